/*
 * Creates a SearchApiService from an OkHttpClient, a GsonConverterFactory, an
 * RxJava2CallAdapterFactory, a UserServiceInterceptor and an okhttp Cache, matching the profile
 * factory's inputs and order. Providers are saved by create; each get resolves them left to right
 * and sends the values through the static proxy to NetworkModule, and a null service is rejected
 * there.
 */
package com.lorvetro.app.di.modules;

import com.lorvetro.app.network.apis.SearchApiService;
import com.lorvetro.app.network.interceptors.UserServiceInterceptor;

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
public final class NetworkModule_ProvideSearchApiServiceFactory
    implements Factory<SearchApiService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  /**
   * Provides the interceptor given fourth to the module.
   */
  private final Provider<UserServiceInterceptor> interceptorProvider;

  /**
   * Provides the Cache given last; the Parse, Streak, News, Payment, PortfolioAuth and User
   * factories take no cache.
   */
  private final Provider<Cache> cacheProvider;

  /**
   * Private; create is the only way in.
   */
  private NetworkModule_ProvideSearchApiServiceFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<UserServiceInterceptor> interceptorProvider,
      Provider<Cache> cacheProvider) {
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.interceptorProvider = interceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SearchApiService get() {
    // Providers are resolved at call time, so a provider that throws stops the build before later
    // providers are touched and before the module is called.
    return proxyProvideSearchApiService(
        clientProvider.get(),
        converterFactoryProvider.get(),
        callAdapterFactoryProvider.get(),
        interceptorProvider.get(),
        cacheProvider.get());
  }

  public static NetworkModule_ProvideSearchApiServiceFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<UserServiceInterceptor> interceptorProvider,
      Provider<Cache> cacheProvider) {
    // Only wraps the providers; no client, interceptor or cache is created by this call.
    return new NetworkModule_ProvideSearchApiServiceFactory(
        clientProvider,
        converterFactoryProvider,
        callAdapterFactoryProvider,
        interceptorProvider,
        cacheProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideSearchApiService(OkHttpClient, GsonConverterFactory,
   * RxJava2CallAdapterFactory, UserServiceInterceptor, Cache)}.
   */
  public static SearchApiService proxyProvideSearchApiService(
      OkHttpClient client,
      GsonConverterFactory converterFactory,
      RxJava2CallAdapterFactory callAdapterFactory,
      UserServiceInterceptor interceptor,
      Cache cache) {
    // Delegates to provideSearchApiService and throws NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideSearchApiService(
        client, converterFactory, callAdapterFactory, interceptor, cache));
  }
}
