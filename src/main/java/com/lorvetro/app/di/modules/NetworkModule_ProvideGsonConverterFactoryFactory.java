/*
 * Adapts NetworkModule's Gson-to-converter-factory method to Dagger's Factory interface: create
 * stores a Gson provider, and each get call pulls a Gson from it and passes it through the static
 * proxy, which rejects a null result.
 */
package com.lorvetro.app.di.modules;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.converter.gson.GsonConverterFactory;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NetworkModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final Provider<Gson> gsonProvider;

  private NetworkModule_ProvideGsonConverterFactoryFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // Resolves the Gson on every call, so whether Gson instances are shared is decided by the
    // provider handed to create, not here.
    return proxyProvideGsonConverterFactory(gsonProvider.get());
  }

  public static NetworkModule_ProvideGsonConverterFactoryFactory create(Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideGsonConverterFactoryFactory(gsonProvider);
  }

  /** Proxies {@link NetworkModule#provideGsonConverterFactory(Gson)}. */
  public static GsonConverterFactory proxyProvideGsonConverterFactory(Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideGsonConverterFactory(gson));
  }
}
