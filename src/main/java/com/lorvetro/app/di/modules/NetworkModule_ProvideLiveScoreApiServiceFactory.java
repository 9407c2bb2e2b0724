/*
 * Builds a LiveScoreApiService from four collaborators: an HTTP client, a Gson converter factory,
 * an RxJava2 call adapter factory and an HTTP cache. create captures providers for each, get
 * resolves all four in a fixed order and forwards them to the static proxy, and the proxy calls
 * NetworkModule and refuses a null service.
 */
package com.lorvetro.app.di.modules;

import com.lorvetro.app.network.apis.LiveScoreApiService;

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
public final class NetworkModule_ProvideLiveScoreApiServiceFactory
    implements Factory<LiveScoreApiService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  /**
   * Cache source; unlike the News or User factories, this service takes a Cache rather than a
   * UserServiceInterceptor.
   */
  private final Provider<Cache> cacheProvider;

  private NetworkModule_ProvideLiveScoreApiServiceFactory(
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
  public LiveScoreApiService get() {
    // Every call resolves all four providers again and rebuilds the service unless the providers
    // themselves return shared instances; arguments go in the proxy's declared order of client,
    // converter, adapter, cache.
    return proxyProvideLiveScoreApiService(
        clientProvider.get(),
        converterFactoryProvider.get(),
        callAdapterFactoryProvider.get(),
        cacheProvider.get());
  }

  public static NetworkModule_ProvideLiveScoreApiServiceFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvideLiveScoreApiServiceFactory(
        clientProvider, converterFactoryProvider, callAdapterFactoryProvider, cacheProvider);
  }

  /** Proxies {@link NetworkModule#provideLiveScoreApiService(OkHttpClient, GsonConverterFactory, RxJava2CallAdapterFactory, Cache)}. */
  public static LiveScoreApiService proxyProvideLiveScoreApiService(
      OkHttpClient client,
      GsonConverterFactory converterFactory,
      RxJava2CallAdapterFactory callAdapterFactory,
      Cache cache) {
    // Throws NullPointerException if the module method returns null, keeping a null service out of
    // the graph.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideLiveScoreApiService(
        client, converterFactory, callAdapterFactory, cache));
  }
}
