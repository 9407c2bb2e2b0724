package com.lorvetro.app.ui.dialog.updatestockwatchlist;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Assigns the fragment's injected field directly, so preferenceManager must stay non-private and
 * visible from this package.
 */
@QualifierMetadata
@DaggerGenerated
public final class UpdateStockWatchListDialogFragment_MembersInjector
        implements MembersInjector<UpdateStockWatchListDialogFragment> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(UpdateStockWatchListDialogFragment instance) {
  }


  public static void injectPreferenceManager(UpdateStockWatchListDialogFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
