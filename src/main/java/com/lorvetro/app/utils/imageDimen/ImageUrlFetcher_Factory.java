/*
 * Dagger factory that creates a new ImageUrlFetcher on each get() call, using the
 * PreferenceManager the provider returns at that time. The constructor is private, so the static
 * create() is the only way to obtain a factory. newInstance() builds directly from a
 * PreferenceManager that is already resolved.
 */
package com.lorvetro.app.utils.imageDimen;

import com.lorvetro.app.common.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageUrlFetcher_Factory implements Factory<ImageUrlFetcher> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private ImageUrlFetcher_Factory(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public ImageUrlFetcher get() {
    return newInstance(preferenceManagerProvider.get());
  }

  public static ImageUrlFetcher_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new ImageUrlFetcher_Factory(preferenceManagerProvider);
  }

  public static ImageUrlFetcher newInstance(PreferenceManager preferenceManager) {
    return new ImageUrlFetcher(preferenceManager);
  }
}
