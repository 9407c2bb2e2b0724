/*
 * Dagger members injector that sets the single preference field of
 * FeedNotificationPermissionCardViewModel from its provider. Because the field is package-private,
 * the injector sits in the same package and writes it directly.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FeedNotificationPermissionCardViewModel_MembersInjector implements MembersInjector<FeedNotificationPermissionCardViewModel> {
  private final Provider<PreferenceManager> preferenceManager7Provider;

  public FeedNotificationPermissionCardViewModel_MembersInjector(Provider<PreferenceManager> preferenceManager7Provider) {
    this.preferenceManager7Provider = preferenceManager7Provider;
  }

  @Override
  public void injectMembers(FeedNotificationPermissionCardViewModel instance) {
    // Each injection asks the provider again; whether the same PreferenceManager comes back
    // depends on the binding's scope.
    injectPreferenceManager7(instance, preferenceManager7Provider.get());
  }

  public static void injectPreferenceManager7(FeedNotificationPermissionCardViewModel instance,
      PreferenceManager preferenceManager7) {
    // Direct assignment with no null check.
    instance.preferenceManager7 = preferenceManager7;
  }
}
