/*
 * Assembles a NewsApiService from an OkHttpClient, a GsonConverterFactory, an
 * RxJava2CallAdapterFactory and a UserServiceInterceptor, with no Cache involved. create stores
 * one provider per dependency; get resolves them in declaration order and hands them to the static
 * proxy, which calls NetworkModule.provideNewsApiService and fails with NullPointerException on a
 * null result.
 */
package com.lorvetro.app.di.modules;

import com.lorvetro.app.network.apis.NewsApiService;
import com.lorvetro.app.network.interceptors.UserServiceInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NetworkModule_ProvideNewsApiServiceFactory
    implements Factory<NewsApiService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  /**
   * Source of the interceptor passed as the fourth module argument, after the call adapter
   * factory.
   */
  private final Provider<UserServiceInterceptor> interceptorProvider;

  private NetworkModule_ProvideNewsApiServiceFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<UserServiceInterceptor> interceptorProvider) {
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public NewsApiService get() {
    // Resolution happens on each get, not at construction, so a provider that cannot yet supply
    // its value only fails when the service is first requested.
    return proxyProvideNewsApiService(
        clientProvider.get(),
        converterFactoryProvider.get(),
        callAdapterFactoryProvider.get(),
        interceptorProvider.get());
  }

  /**
   * Static entry point; the providers are only stored here, and none is invoked until get.
   */
  public static NetworkModule_ProvideNewsApiServiceFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<UserServiceInterceptor> interceptorProvider) {
    return new NetworkModule_ProvideNewsApiServiceFactory(
        clientProvider, converterFactoryProvider, callAdapterFactoryProvider, interceptorProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideNewsApiService(OkHttpClient, GsonConverterFactory,
   * RxJava2CallAdapterFactory, UserServiceInterceptor)}.
   */
  public static NewsApiService proxyProvideNewsApiService(
      OkHttpClient client,
      GsonConverterFactory converterFactory,
      RxJava2CallAdapterFactory callAdapterFactory,
      UserServiceInterceptor interceptor) {
    // The null check runs on the module's return value, not on the four inputs.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideNewsApiService(
        client, converterFactory, callAdapterFactory, interceptor));
  }
}
