/*
 * Supplies a Gson from NetworkModule's no-argument method through Dagger's Factory interface;
 * since the factory holds no state, create hands out one shared instance instead of allocating a
 * new one.
 */
package com.lorvetro.app.di.modules;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return proxyProvideGson();
  }

  public static NetworkModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link NetworkModule#provideGson()}. */
  public static Gson proxyProvideGson() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideGson());
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches this class, and JVM class
   * initialization makes that thread-safe without locking.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvideGsonFactory INSTANCE =
        new NetworkModule_ProvideGsonFactory();
  }
}
