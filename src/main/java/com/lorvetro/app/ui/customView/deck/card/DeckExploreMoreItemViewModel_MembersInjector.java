/*
 * Dagger MembersInjector that sets the imageUtils field of a DeckExploreMoreItemViewModel from a
 * stored Provider, calling get() once per injectMembers call.
 */
package com.lorvetro.app.ui.customView.deck.card;

import com.lorvetro.app.utils.ImageUtils;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DeckExploreMoreItemViewModel_MembersInjector implements MembersInjector<DeckExploreMoreItemViewModel> {
  private final Provider<ImageUtils> instanceProvider;

  public DeckExploreMoreItemViewModel_MembersInjector(Provider<ImageUtils> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public void injectMembers(DeckExploreMoreItemViewModel instance) {
    injectImageUtils(instance, instanceProvider.get());
  }

  /**
   * Assigns the field directly, so imageUtils must stay package-visible.
   */
  public static void injectImageUtils(DeckExploreMoreItemViewModel instance,
      ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
