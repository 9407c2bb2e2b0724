/*
 * Builds a ProfileApiService from five inputs: an OkHttpClient, a GsonConverterFactory, an
 * RxJava2CallAdapterFactory, a UserServiceInterceptor and an okhttp Cache, the same set and order
 * as the search factory. create captures one provider per input; get resolves all five and passes
 * them to the static proxy, which delegates to NetworkModule and fails on a null result.
 */
package com.lorvetro.app.di.modules;

import com.lorvetro.app.network.apis.ProfileApiService;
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
public final class NetworkModule_ProvideProfileApiServiceFactory
    implements Factory<ProfileApiService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  /**
   * Interceptor source, passed fourth, after the call adapter factory and before the cache.
   */
  private final Provider<UserServiceInterceptor> interceptorProvider;

  /**
   * Cache source, the last argument to the module method.
   */
  private final Provider<Cache> cacheProvider;

  /**
   * Private, so instances come only through create.
   */
  private NetworkModule_ProvideProfileApiServiceFactory(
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
  public ProfileApiService get() {
    // All five providers are resolved on every call in field order; a failure in any of them
    // aborts this get before the module method runs.
    return proxyProvideProfileApiService(
        clientProvider.get(),
        converterFactoryProvider.get(),
        callAdapterFactoryProvider.get(),
        interceptorProvider.get(),
        cacheProvider.get());
  }

  /**
   * Parameter order here must mirror the private constructor; the providers are stored, not
   * invoked.
   */
  public static NetworkModule_ProvideProfileApiServiceFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<UserServiceInterceptor> interceptorProvider,
      Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvideProfileApiServiceFactory(
        clientProvider,
        converterFactoryProvider,
        callAdapterFactoryProvider,
        interceptorProvider,
        cacheProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideProfileApiService(OkHttpClient, GsonConverterFactory,
   * RxJava2CallAdapterFactory, UserServiceInterceptor, Cache)}.
   */
  public static ProfileApiService proxyProvideProfileApiService(
      OkHttpClient client,
      GsonConverterFactory converterFactory,
      RxJava2CallAdapterFactory callAdapterFactory,
      UserServiceInterceptor interceptor,
      Cache cache) {
    // checkNotNullFromProvides rethrows a null module result as NullPointerException, so no null
    // ProfileApiService is injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideProfileApiService(
        client, converterFactory, callAdapterFactory, interceptor, cache));
  }
}
