/*
 * Fills the injected fields of OverlayDetailFragmentViewModel. injectMembers takes a Gson and then
 * an OverlayDataRepository from the stored providers. It assigns each through a static setter that
 * writes the field directly. The providers are held rather than resolved up front, so each
 * injectMembers call asks them again.
 */
package com.lorvetro.app.ui.fragments.overlay;

import com.google.gson.Gson;
import com.lorvetro.app.data.source.OverlayDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OverlayDetailFragmentViewModel_MembersInjector
    implements MembersInjector<OverlayDetailFragmentViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OverlayDataRepository> overlayDataRepositoryProvider;

  public OverlayDetailFragmentViewModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<OverlayDataRepository> overlayDataRepositoryProvider) {
    this.gsonProvider = gsonProvider;
    this.overlayDataRepositoryProvider = overlayDataRepositoryProvider;
  }

  @Override
  public void injectMembers(OverlayDetailFragmentViewModel instance) {
    injectGson(instance, gsonProvider.get());
    injectOverlayDataRepository(instance, overlayDataRepositoryProvider.get());
  }

  /**
   * Usable without a provider, for example when a caller already holds the Gson instance to set.
   */
  public static void injectGson(OverlayDetailFragmentViewModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectOverlayDataRepository(OverlayDetailFragmentViewModel instance,
      OverlayDataRepository overlayDataRepository) {
    instance.overlayDataRepository = overlayDataRepository;
  }
}
