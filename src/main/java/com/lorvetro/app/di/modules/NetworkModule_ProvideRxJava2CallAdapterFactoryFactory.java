/*
 * Exposes NetworkModule's no-argument RxJava2CallAdapterFactory method through Dagger's Factory
 * interface; holding no state, the factory is a single shared instance returned by create.
 */
package com.lorvetro.app.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NetworkModule_ProvideRxJava2CallAdapterFactoryFactory
    implements Factory<RxJava2CallAdapterFactory> {
  @Override
  public RxJava2CallAdapterFactory get() {
    // Each get calls the module method again rather than caching its result.
    return proxyProvideRxJava2CallAdapterFactory();
  }

  public static NetworkModule_ProvideRxJava2CallAdapterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link NetworkModule#provideRxJava2CallAdapterFactory()}. */
  public static RxJava2CallAdapterFactory proxyProvideRxJava2CallAdapterFactory() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRxJava2CallAdapterFactory());
  }

  /**
   * Built lazily on the first create call; class initialization gives thread-safe publication with
   * no locking.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvideRxJava2CallAdapterFactoryFactory INSTANCE =
        new NetworkModule_ProvideRxJava2CallAdapterFactoryFactory();
  }
}
