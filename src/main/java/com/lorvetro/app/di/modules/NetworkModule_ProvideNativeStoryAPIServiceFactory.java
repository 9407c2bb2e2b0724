/*
 * Supplies a NativeStoryApiService by combining an OkHttpClient, a GsonConverterFactory, an
 * RxJava2CallAdapterFactory and an okhttp Cache. Providers for these are fixed at create time;
 * each get call resolves them and passes the values to the static proxy, which delegates to
 * NetworkModule and rejects a null return.
 */
package com.lorvetro.app.di.modules;

import com.lorvetro.app.network.apis.NativeStoryApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NetworkModule_ProvideNativeStoryAPIServiceFactory
    implements Factory<NativeStoryApiService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * Private, so create is the only way to obtain an instance.
   */
  private NetworkModule_ProvideNativeStoryAPIServiceFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<Cache> cacheProvider) {
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public NativeStoryApiService get() {
    // Each call resolves the four providers again, so whether the client, converter, adapter and
    // cache are shared across services depends on the providers passed to create.
    return proxyProvideNativeStoryApiService(
        clientProvider.get(),
        converterFactoryProvider.get(),
        callAdapterFactoryProvider.get(),
        cacheProvider.get());
  }

  public static NetworkModule_ProvideNativeStoryAPIServiceFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvideNativeStoryAPIServiceFactory(
        clientProvider, converterFactoryProvider, callAdapterFactoryProvider, cacheProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideNativeStoryAPIService(OkHttpClient, GsonConverterFactory,
   * RxJava2CallAdapterFactory, Cache)}.
   */
  public static NativeStoryApiService proxyProvideNativeStoryApiService(
      OkHttpClient client,
      GsonConverterFactory converterFactory,
      RxJava2CallAdapterFactory callAdapterFactory,
      Cache cache) {
    // Wraps the module result in checkNotNullFromProvides, which throws NullPointerException on
    // null, so a provider method that returns nothing fails at injection time.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideNativeStoryApiService(
        client, converterFactory, callAdapterFactory, cache));
  }
}
