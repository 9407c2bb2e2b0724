/*
 * Dagger-generated injector that fills PollViewViewModel's five package-private dependency fields.
 * The constructor keeps one Provider per field. injectMembers asks each provider for a value and
 * assigns it through the matching static method, in a fixed order: RxBus, analytics, question
 * repository, preferences, image utilities. Generated component code can also call the static
 * methods to set a single field. The fields must stay non-private for these same-package
 * assignments to compile.
 */
package com.lorvetro.app.ui.customView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({})
public final class PollViewViewModel_MembersInjector implements MembersInjector<PollViewViewModel> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<QuestionDataRepository> questionRepositoryProvider;

  private final Provider<PreferenceManager> preferencesProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  // Keeps the providers rather than their values, so nothing is resolved until injectMembers runs.
  public PollViewViewModel_MembersInjector(
      Provider<RxBus> rxBusProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<QuestionDataRepository> questionRepositoryProvider,
      Provider<PreferenceManager> preferencesProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.rxBusProvider = rxBusProvider;
    this.analyticsProvider = analyticsProvider;
    this.questionRepositoryProvider = questionRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  @Override
  public void injectMembers(PollViewViewModel instance) {
    // Calls get() on each provider once per injection. Whether that returns a shared or a fresh
    // object depends on how the binding is scoped, not on this class.
    injectRxBus(instance, rxBusProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectQuestionRepository(instance, questionRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  // A plain field assignment with no null check; the value passed is stored as it is, replacing
  // any earlier one.
  public static void injectRxBus(PollViewViewModel instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectAnalytics(PollViewViewModel instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectQuestionRepository(PollViewViewModel instance,
      QuestionDataRepository questionRepository) {
    instance.questionRepository = questionRepository;
  }

  public static void injectPreferences(PollViewViewModel instance, PreferenceManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectImageUtils(PollViewViewModel instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
