/*
 * Fills the preferenceManager field of a NewsImageGalleryVM from a Provider. injectMembers asks
 * the provider for a PreferenceManager on each call and hands it to the static setter. The setter
 * writes the field directly and can also be called on its own.
 */
package com.lorvetro.app.ui.customView.imageGallery;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NewsImageGalleryVM_MembersInjector implements MembersInjector<NewsImageGalleryVM> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public NewsImageGalleryVM_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(NewsImageGalleryVM instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(NewsImageGalleryVM instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
