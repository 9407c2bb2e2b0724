/*
 * Dagger-generated factory that builds the view model through its constructor, using five
 * providers. create keeps the providers behind a private constructor, and get resolves them all on
 * each call. newInstance passes the bus, analytics manager, preference manager, profile repository
 * and feed repository in that order.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.ProfileDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProfileFeedFragmentViewModel_Factory implements Factory<ProfileFeedFragmentViewModel> {
  private final Provider<RxBus> busProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * The two repositories come last, both in the provider list and in the constructor call.
   */
  private final Provider<ProfileDataRepository> profileRepositoryProvider;

  private final Provider<FeedDataRepository> feedRepositoryProvider;

  private ProfileFeedFragmentViewModel_Factory(Provider<RxBus> busProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ProfileDataRepository> profileRepositoryProvider,
      Provider<FeedDataRepository> feedRepositoryProvider) {
    this.busProvider = busProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public ProfileFeedFragmentViewModel get() {
    // Each call resolves all five providers again and builds a new view model, so any sharing
    // comes from the providers' bindings.
    return newInstance(busProvider.get(), analyticsManagerProvider.get(), preferenceManagerProvider.get(), profileRepositoryProvider.get(), feedRepositoryProvider.get());
  }

  public static ProfileFeedFragmentViewModel_Factory create(Provider<RxBus> busProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ProfileDataRepository> profileRepositoryProvider,
      Provider<FeedDataRepository> feedRepositoryProvider) {
    return new ProfileFeedFragmentViewModel_Factory(busProvider, analyticsManagerProvider, preferenceManagerProvider, profileRepositoryProvider, feedRepositoryProvider);
  }

  /**
   * Calls the constructor directly with the five values in fixed order. It can also be used to
   * build the view model without providers.
   */
  public static ProfileFeedFragmentViewModel newInstance(RxBus bus,
      AnalyticsManager analyticsManager, PreferenceManager preferenceManager,
      ProfileDataRepository profileRepository, FeedDataRepository feedRepository) {
    return new ProfileFeedFragmentViewModel(bus, analyticsManager, preferenceManager, profileRepository, feedRepository);
  }
}
