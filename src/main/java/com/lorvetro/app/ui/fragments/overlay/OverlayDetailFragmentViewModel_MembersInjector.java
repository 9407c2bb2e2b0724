package com.lorvetro.app.ui.fragments.overlay;

import com.google.gson.Gson;
import com.lorvetro.app.data.source.OverlayDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated; sets the gson and overlayDataRepository fields on an existing instance, so
 * both fields must stay non-private and keep these names.
 */
@QualifierMetadata
@DaggerGenerated
public final class OverlayDetailFragmentViewModel_MembersInjector
    implements MembersInjector<OverlayDetailFragmentViewModel> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(OverlayDetailFragmentViewModel instance) {
  }

  public static void injectGson(OverlayDetailFragmentViewModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectOverlayDataRepository(OverlayDetailFragmentViewModel instance,
      OverlayDataRepository overlayDataRepository) {
    instance.overlayDataRepository = overlayDataRepository;
  }
}
