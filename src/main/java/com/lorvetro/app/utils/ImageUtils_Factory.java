/*
 * Dagger Factory for ImageUtils. Each get() reads the ImageUrlFetcher from its provider and
 * returns a new ImageUtils built through newInstance. Instances come only from create, since the
 * constructor is private.
 */
package com.lorvetro.app.utils;

import com.lorvetro.app.utils.imageDimen.ImageUrlFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ImageUtils_Factory implements Factory<ImageUtils> {
  private final Provider<ImageUrlFetcher> urlFetcherProvider;

  private ImageUtils_Factory(Provider<ImageUrlFetcher> urlFetcherProvider) {
    this.urlFetcherProvider = urlFetcherProvider;
  }

  @Override
  public ImageUtils get() {
    return newInstance(urlFetcherProvider.get());
  }

  public static ImageUtils_Factory create(Provider<ImageUrlFetcher> urlFetcherProvider) {
    return new ImageUtils_Factory(urlFetcherProvider);
  }

  public static ImageUtils newInstance(ImageUrlFetcher urlFetcher) {
    return new ImageUtils(urlFetcher);
  }
}
