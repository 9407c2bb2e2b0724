/*
 * Dagger Factory that builds HomeActivityCardDataManager from five providers. create only stores
 * the providers. Each get() asks every provider for its value in constructor order and hands them
 * to newInstance, which calls the constructor directly.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.ads.TopAdsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.models.TopStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * get() constructs a new HomeActivityCardDataManager on every call, since nothing here caches the
 * instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeActivityCardDataManager_Factory implements Factory<HomeActivityCardDataManager> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<FullPageAdsManager> fullPageAdsManagerProvider;

  private final Provider<StackAdsManager> stackAdsManagerProvider;

  private final Provider<TopAdsManager> topAdsManagerProvider;

  private final Provider<TopStore> topStoreProvider;

  /**
   * Private, so instances come only from create.
   */
  private HomeActivityCardDataManager_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FullPageAdsManager> fullPageAdsManagerProvider,
      Provider<StackAdsManager> stackAdsManagerProvider,
      Provider<TopAdsManager> topAdsManagerProvider, Provider<TopStore> topStoreProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.fullPageAdsManagerProvider = fullPageAdsManagerProvider;
    this.stackAdsManagerProvider = stackAdsManagerProvider;
    this.topAdsManagerProvider = topAdsManagerProvider;
    this.topStoreProvider = topStoreProvider;
  }

  @Override
  public HomeActivityCardDataManager get() {
    return newInstance(preferenceManagerProvider.get(), fullPageAdsManagerProvider.get(), stackAdsManagerProvider.get(), topAdsManagerProvider.get(), topStoreProvider.get());
  }

  public static HomeActivityCardDataManager_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FullPageAdsManager> fullPageAdsManagerProvider,
      Provider<StackAdsManager> stackAdsManagerProvider,
      Provider<TopAdsManager> topAdsManagerProvider, Provider<TopStore> topStoreProvider) {
    return new HomeActivityCardDataManager_Factory(preferenceManagerProvider, fullPageAdsManagerProvider, stackAdsManagerProvider, topAdsManagerProvider, topStoreProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build the manager without providers;
   * the arguments go straight to the constructor in the same order.
   */
  public static HomeActivityCardDataManager newInstance(PreferenceManager preferenceManager,
      FullPageAdsManager fullPageAdsManager, StackAdsManager stackAdsManager,
      TopAdsManager topAdsManager, TopStore topStore) {
    return new HomeActivityCardDataManager(preferenceManager, fullPageAdsManager, stackAdsManager, topAdsManager, topStore);
  }
}
