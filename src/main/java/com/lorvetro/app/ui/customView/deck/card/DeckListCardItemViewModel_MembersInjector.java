/*
 * Dagger MembersInjector for DeckListCardItemViewModel. It keeps one Provider for
 * PreferenceManager and one for ImageUtils. injectMembers fetches from them in that order and
 * passes the values to static setters that assign the package-visible fields directly.
 */
package com.lorvetro.app.ui.customView.deck.card;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.utils.ImageUtils;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DeckListCardItemViewModel_MembersInjector implements MembersInjector<DeckListCardItemViewModel> {
  private final Provider<PreferenceManager> instanceProvider;
  private final Provider<ImageUtils> instanceProvider2;

  public DeckListCardItemViewModel_MembersInjector(Provider<PreferenceManager> instanceProvider,
      Provider<ImageUtils> instanceProvider2) {
    this.instanceProvider = instanceProvider;
    this.instanceProvider2 = instanceProvider2;
  }

  /**
   * get() runs on both providers for every instance, so whether the objects are shared depends on
   * how the providers are bound.
   */
  @Override
  public void injectMembers(DeckListCardItemViewModel instance) {
    injectPreferenceManager(instance, instanceProvider.get());
    injectImageUtils(instance, instanceProvider2.get());
  }

  public static void injectPreferenceManager(DeckListCardItemViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectImageUtils(DeckListCardItemViewModel instance,
      ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
