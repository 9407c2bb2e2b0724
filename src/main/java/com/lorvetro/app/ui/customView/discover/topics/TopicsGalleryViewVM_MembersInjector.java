/*
 * Holds one provider each for PreferenceManager, AnalyticsManager, RelevancyDataRepository and
 * SearchDataRepository, and copies a value from each into the matching field of a
 * TopicsGalleryViewVM when injectMembers runs. injectMembers does no assignment itself. It asks
 * each provider for a value and hands it to a static setter, so a component can also call a single
 * setter on its own. The setters write the fields directly, so the target fields must be visible
 * from this package.
 */
package com.lorvetro.app.ui.customView.discover.topics;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TopicsGalleryViewVM_MembersInjector implements MembersInjector<TopicsGalleryViewVM> {
  /**
   * Each provider's get() runs on every injectMembers call, so whether two view models share an
   * object depends on how the provider is bound, not on this class.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<RelevancyDataRepository> relevancyDataRepositoryProvider;
  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  public TopicsGalleryViewVM_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RelevancyDataRepository> relevancyDataRepositoryProvider,
      Provider<SearchDataRepository> searchDataRepositoryProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.relevancyDataRepositoryProvider = relevancyDataRepositoryProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
  }

  @Override
  public void injectMembers(TopicsGalleryViewVM instance) {
    // Fields are filled in a fixed order: preference manager, analytics, relevancy repository,
    // search repository. If a provider fails, the fields after it stay unset.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRelevancyDataRepository(instance, relevancyDataRepositoryProvider.get());
    injectSearchDataRepository(instance, searchDataRepositoryProvider.get());
  }

  /**
   * Static so a caller can set this one dependency without building the injector. It assigns
   * straight to the field and does no null check.
   */
  public static void injectAnalyticsManager(TopicsGalleryViewVM instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceManager(TopicsGalleryViewVM instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectRelevancyDataRepository(TopicsGalleryViewVM instance,
      RelevancyDataRepository relevancyDataRepository) {
    // The field written here is relevancyRepository, so renaming it in TopicsGalleryViewVM means
    // changing this line as well.
    instance.relevancyRepository = relevancyDataRepository;
  }

  public static void injectSearchDataRepository(TopicsGalleryViewVM instance,
      SearchDataRepository searchDataRepository) {
    // Writes searchRepository, which has a different name from the provider and the method.
    instance.searchRepository = searchDataRepository;
  }
}
