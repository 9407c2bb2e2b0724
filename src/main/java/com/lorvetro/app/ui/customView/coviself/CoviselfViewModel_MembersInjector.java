/*
 * Fills the two injected fields of CoviselfViewModel. injectMembers takes one value from each
 * provider per call and assigns it straight to the package-private fields, which is why those
 * fields cannot be private. The static inject methods do the same assignment for a single field.
 */
package com.lorvetro.app.ui.customView.coviself;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.network.apis.LiveScoreApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CoviselfViewModel_MembersInjector implements MembersInjector<CoviselfViewModel> {
  @Override
  public void injectMembers(CoviselfViewModel instance) {
    // The providers are asked anew on every injectMembers call, so whether instances are shared
    // depends on the providers' scope.
    injectLiveScoreApiService(instance, liveScoreApiServiceProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  private final Provider<LiveScoreApiService> liveScoreApiServiceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public CoviselfViewModel_MembersInjector(
      Provider<LiveScoreApiService> liveScoreApiServiceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.liveScoreApiServiceProvider = liveScoreApiServiceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static void injectLiveScoreApiService(CoviselfViewModel instance,
      LiveScoreApiService liveScoreApiService) {
    instance.liveScoreApiService = liveScoreApiService;
  }

  public static void injectPreferenceManager(CoviselfViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
