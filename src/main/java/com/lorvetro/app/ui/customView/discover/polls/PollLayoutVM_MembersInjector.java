/*
 * Fills the five package-private dependency fields of a PollLayoutVM from Dagger providers. The
 * view model requests injection from the app component in its constructor, so these fields are set
 * before initListeners runs and before any repository, preference, image or analytics call.
 */
package com.lorvetro.app.ui.customView.discover.polls;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PollLayoutVM_MembersInjector implements MembersInjector<PollLayoutVM> {
  /**
   * Calls get() on each provider in turn and hands the value to the matching static setter.
   * Whether a provider returns a shared or a new object is decided by its binding, not here.
   */
  @Override
  public void injectMembers(PollLayoutVM instance) {
    injectSearchRepository(instance, (SearchDataRepository) ((javax.inject.Provider<SearchDataRepository>) searchRepositoryProvider).get());
    injectQuestionRepository(instance, (QuestionDataRepository) ((javax.inject.Provider<QuestionDataRepository>) questionRepositoryProvider).get());
    injectPreferenceManager(instance, (PreferenceManager) ((javax.inject.Provider<PreferenceManager>) preferenceManagerProvider).get());
    injectImageUtils(instance, (ImageUtils) ((javax.inject.Provider<ImageUtils>) imageUtilsProvider).get());
    injectAnalyticsManager(instance, (AnalyticsManager) ((javax.inject.Provider<AnalyticsManager>) analyticsManagerProvider).get());
  }

  /**
   * Providers are held rather than values, so each injectMembers call asks them again for the
   * objects to assign.
   */
  private final Provider<SearchDataRepository> searchRepositoryProvider;

  private final Provider<QuestionDataRepository> questionRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PollLayoutVM_MembersInjector(Provider<SearchDataRepository> searchRepositoryProvider,
      Provider<QuestionDataRepository> questionRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<ImageUtils> imageUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.questionRepositoryProvider = questionRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * These static setters write the fields directly, which works only because the target fields
   * have package access and this class lives in the same package. Narrowing that access would
   * break injection.
   */
  public static void injectSearchRepository(PollLayoutVM instance,
      SearchDataRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }

  public static void injectQuestionRepository(PollLayoutVM instance,
      QuestionDataRepository questionRepository) {
    instance.questionRepository = questionRepository;
  }

  public static void injectPreferenceManager(PollLayoutVM instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectImageUtils(PollLayoutVM instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectAnalyticsManager(PollLayoutVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
