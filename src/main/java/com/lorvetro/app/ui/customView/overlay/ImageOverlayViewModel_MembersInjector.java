/*
 * Supplies an existing ImageOverlayViewModel with its analytics manager and overlay repository
 * from two stored providers; injectMembers sets both, and the public static setters each write one
 * field for callers that already hold the value.
 */
package com.lorvetro.app.ui.customView.overlay;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.OverlayDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger-generated. Sets the analytics and overlay repository fields directly, so they cannot be
 * private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageOverlayViewModel_MembersInjector implements MembersInjector<ImageOverlayViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<OverlayDataRepository> overlayDataRepositoryProvider;

  public ImageOverlayViewModel_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<OverlayDataRepository> overlayDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.overlayDataRepositoryProvider = overlayDataRepositoryProvider;
  }

  @Override
  public void injectMembers(ImageOverlayViewModel instance) {
    // Both providers are asked on every injection rather than at construction, so the injector
    // itself holds no dependency values.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // Runs after the analytics field is set; if this provider throws, the analytics field stays
    // assigned and the repository field keeps its old value.
    injectOverlayDataRepository(instance, overlayDataRepositoryProvider.get());
  }

  public static void injectAnalyticsManager(ImageOverlayViewModel instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectOverlayDataRepository(ImageOverlayViewModel instance, OverlayDataRepository overlayDataRepository) {
    instance.overlayDataRepository = overlayDataRepository;
  }
}
