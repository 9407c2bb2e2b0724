/*
 * Fills the three dependency fields of a SubTopicsHomeCardViewModel from javax.inject providers.
 * The constructor stores one provider per dependency. injectMembers asks each provider for a value
 * and passes it to the matching static setter. The fields must be visible within the package,
 * because the setters assign them directly rather than through the view model's own methods.
 */
package com.lorvetro.app.ui.customView.cardView.subtopicshome;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubTopicsHomeCardViewModel_MembersInjector implements MembersInjector<SubTopicsHomeCardViewModel> {
  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SubTopicsHomeCardViewModel_MembersInjector(Provider<SearchDataRepository> searchDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(SubTopicsHomeCardViewModel instance) {
    // Each call to injectMembers calls get on every provider again, in the order search, user,
    // analytics. Whether two view models share an instance therefore depends on how each binding
    // is scoped.
    injectSearchDataRepository(instance, searchDataRepositoryProvider.get());
    injectUserDataRepository(instance, userDataRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  // Static, so a component can set this one field on an existing instance without building the
  // injector.
  public static void injectSearchDataRepository(SubTopicsHomeCardViewModel instance,
      SearchDataRepository searchDataRepository) {
    instance.searchDataRepository = searchDataRepository;
  }

  public static void injectUserDataRepository(SubTopicsHomeCardViewModel instance,
      UserDataRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }

  public static void injectAnalyticsManager(SubTopicsHomeCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
