package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FeedNotificationPermissionCardViewModel_MembersInjector implements MembersInjector<FeedNotificationPermissionCardViewModel> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(FeedNotificationPermissionCardViewModel instance) {
  }

  /**
   * Writes the package-private field directly, so preferenceManager7 must not be made private.
   */
  public static void injectPreferenceManager7(FeedNotificationPermissionCardViewModel instance,
      PreferenceManager preferenceManager7) {
    instance.preferenceManager7 = preferenceManager7;
  }
}
