package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FeedLocationCardVM_MembersInjector implements MembersInjector<FeedLocationCardVM> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(FeedLocationCardVM instance) {
  }

  /**
   * Writes the package-private field directly, so preferenceManager6 must not be made private in
   * FeedLocationCardVM.
   */
  public static void injectPreferenceManager6(FeedLocationCardVM instance,
      PreferenceManager preferenceManager6) {
    instance.preferenceManager6 = preferenceManager6;
  }
}
