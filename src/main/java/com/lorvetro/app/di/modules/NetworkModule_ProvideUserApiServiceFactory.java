/*
 * Produces a UserApiService from an OkHttpClient, a GsonConverterFactory, an
 * RxJava2CallAdapterFactory and a UserServiceInterceptor, in the same order as the news factory.
 * Providers are held from create onward; each get resolves all four and routes them through the
 * static proxy to NetworkModule.provideUserApiService, whose null result raises
 * NullPointerException.
 */
package com.lorvetro.app.di.modules;

import com.lorvetro.app.network.apis.UserApiService;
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
public final class NetworkModule_ProvideUserApiServiceFactory
    implements Factory<UserApiService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  /**
   * Interceptor source, passed last; the payment and portfolio-auth factories instead place the
   * interceptor before the call adapter factory.
   */
  private final Provider<UserServiceInterceptor> interceptorProvider;

  /**
   * Private; instances come only from create.
   */
  private NetworkModule_ProvideUserApiServiceFactory(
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
  public UserApiService get() {
    // Nothing is cached in this class: every get resolves the four providers and calls the module
    // method again.
    return proxyProvideUserApiService(
        clientProvider.get(),
        converterFactoryProvider.get(),
        callAdapterFactoryProvider.get(),
        interceptorProvider.get());
  }

  /**
   * Argument order must match the private constructor and the fields it fills.
   */
  public static NetworkModule_ProvideUserApiServiceFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<UserServiceInterceptor> interceptorProvider) {
    return new NetworkModule_ProvideUserApiServiceFactory(
        clientProvider, converterFactoryProvider, callAdapterFactoryProvider, interceptorProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideUserApiService(OkHttpClient, GsonConverterFactory,
   * RxJava2CallAdapterFactory, UserServiceInterceptor)}.
   */
  public static UserApiService proxyProvideUserApiService(
      OkHttpClient client,
      GsonConverterFactory converterFactory,
      RxJava2CallAdapterFactory callAdapterFactory,
      UserServiceInterceptor interceptor) {
    // The check covers the returned service, not the four arguments.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideUserApiService(
        client, converterFactory, callAdapterFactory, interceptor));
  }
}
