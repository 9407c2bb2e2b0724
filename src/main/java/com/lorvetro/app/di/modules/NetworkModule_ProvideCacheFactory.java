/*
 * Supplies the HTTP response Cache by reading the application from its provider and passing it to
 * NetworkModule.provideCache, which places the cache under the app's cache directory. Each get()
 * constructs a new Cache object for that same directory.
 */
package com.lorvetro.app.di.modules;

import com.lorvetro.app.application.InShortsApp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Cache;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideCacheFactory implements Factory<Cache> {
  private final Provider<InShortsApp> appProvider;

  private NetworkModule_ProvideCacheFactory(Provider<InShortsApp> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Cache get() {
    return provideCache(appProvider.get());
  }

  /**
   * Each create() returns a new factory bound to the given provider.
   */
  public static NetworkModule_ProvideCacheFactory create(Provider<InShortsApp> appProvider) {
    return new NetworkModule_ProvideCacheFactory(appProvider);
  }

  public static Cache provideCache(InShortsApp app) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideCache(app));
  }
}
