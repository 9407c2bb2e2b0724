/*
 * Dagger members injector that fills UpdateStockWatchListDialogFragment's preferenceManager field
 * once the fragment already exists. injectMembers takes one PreferenceManager from the provider
 * and passes it to the static setter, which assigns the field directly, so that field cannot be
 * private.
 */
package com.lorvetro.app.ui.dialog.updatestockwatchlist;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UpdateStockWatchListDialogFragment_MembersInjector
        implements MembersInjector<UpdateStockWatchListDialogFragment> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public UpdateStockWatchListDialogFragment_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(UpdateStockWatchListDialogFragment instance) {
    // The provider is queried again on every injection, so whether fragments share one
    // PreferenceManager depends on how the provider is bound.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }


  public static void injectPreferenceManager(UpdateStockWatchListDialogFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
