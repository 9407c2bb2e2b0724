/*
 * Builds CreateShortActivityViewModel objects from five providers: a composite disposable, the
 * event bus, analytics, preferences and the profile repository. create is the only way to get the
 * factory. get resolves every provider on each call and passes the values to newInstance in the
 * constructor's order, producing a new view model every time. Whether two view models share one
 * CompositeDisposable or bus depends on how those providers are bound, not on this class.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.ProfileDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateShortActivityViewModel_Factory implements Factory<CreateShortActivityViewModel> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ProfileDataRepository> profileDataRepositoryProvider;

  private CreateShortActivityViewModel_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<RxBus> rxBusProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ProfileDataRepository> profileDataRepositoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.rxBusProvider = rxBusProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.profileDataRepositoryProvider = profileDataRepositoryProvider;
  }

  @Override
  public CreateShortActivityViewModel get() {
    // The argument order must stay in step with newInstance and the view model constructor. All
    // five types differ, so a mismatch fails to compile rather than silently swapping values.
    return newInstance(compositeDisposableProvider.get(), rxBusProvider.get(), analyticsManagerProvider.get(), preferenceManagerProvider.get(), profileDataRepositoryProvider.get());
  }

  public static CreateShortActivityViewModel_Factory create(
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<RxBus> rxBusProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ProfileDataRepository> profileDataRepositoryProvider) {
    return new CreateShortActivityViewModel_Factory(compositeDisposableProvider, rxBusProvider, analyticsManagerProvider, preferenceManagerProvider, profileDataRepositoryProvider);
  }

  /**
   * Skips the providers entirely, for example to build the view model by hand from dependencies
   * that already exist.
   */
  public static CreateShortActivityViewModel newInstance(CompositeDisposable compositeDisposable,
      RxBus rxBus, AnalyticsManager analyticsManager, PreferenceManager preferenceManager,
      ProfileDataRepository profileDataRepository) {
    return new CreateShortActivityViewModel(compositeDisposable, rxBus, analyticsManager, preferenceManager, profileDataRepository);
  }
}
