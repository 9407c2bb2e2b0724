/*
 * Sets StocksLayoutVM's API service and preference manager from Dagger providers when the view
 * model requests injection in its constructor.
 */
package com.lorvetro.app.ui.customView.discover.stocks;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.network.apis.LiveScoreApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class StocksLayoutVM_MembersInjector implements MembersInjector<StocksLayoutVM> {
  /**
   * Both fields must be filled before initAdapter or any fetch, since those read preferenceManager
   * and apiService.
   */
  @Override
  public void injectMembers(StocksLayoutVM instance) {
    injectApiService(instance, (LiveScoreApiService) ((javax.inject.Provider<LiveScoreApiService>) apiServiceProvider).get());
    injectPreferenceManager(instance, (PreferenceManager) ((javax.inject.Provider<PreferenceManager>) preferenceManagerProvider).get());
  }

  private final Provider<LiveScoreApiService> apiServiceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public StocksLayoutVM_MembersInjector(Provider<LiveScoreApiService> apiServiceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Direct field writes, relying on the fields being package-private in this same package.
   */
  public static void injectApiService(StocksLayoutVM instance, LiveScoreApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectPreferenceManager(StocksLayoutVM instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
