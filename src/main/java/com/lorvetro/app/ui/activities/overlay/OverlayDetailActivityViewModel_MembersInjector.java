/*
 * Dagger members injector that sets the overlayDataRepository field of an
 * OverlayDetailActivityViewModel. create stores the provider, and each injectMembers call takes a
 * value from it and passes it to the static helper, which writes the field directly.
 */
package com.lorvetro.app.ui.activities.overlay;

import com.lorvetro.app.data.source.OverlayDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata(
    {
    }
)
public final class OverlayDetailActivityViewModel_MembersInjector implements MembersInjector<OverlayDetailActivityViewModel> {
  @Override
  public void injectMembers(OverlayDetailActivityViewModel instance) {
    // The provider is asked again on every injection, so each instance gets whatever get() returns
    // at that moment.
    injectOverlayDataRepository(instance, overlayDataRepositoryProvider.get());
  }

  public static MembersInjector<OverlayDetailActivityViewModel> create(
      Provider<OverlayDataRepository> overlayDataRepositoryProvider) {
    return new OverlayDetailActivityViewModel_MembersInjector(overlayDataRepositoryProvider);
  }

  public static void injectOverlayDataRepository(OverlayDetailActivityViewModel instance,
      OverlayDataRepository overlayDataRepository) {
    instance.overlayDataRepository = overlayDataRepository;
  }

  private final Provider<OverlayDataRepository> overlayDataRepositoryProvider;

  private OverlayDetailActivityViewModel_MembersInjector(
      Provider<OverlayDataRepository> overlayDataRepositoryProvider) {
    this.overlayDataRepositoryProvider = overlayDataRepositoryProvider;
  }
}
