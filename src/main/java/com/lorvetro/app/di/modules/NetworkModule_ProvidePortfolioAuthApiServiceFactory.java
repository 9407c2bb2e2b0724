/*
 * Produces a PortfolioAuthApiService from an OkHttpClient, a GsonConverterFactory, a
 * UserServiceInterceptor and an RxJava2CallAdapterFactory, the same inputs and order as the
 * payment factory. Providers are stored by create, resolved on each get and forwarded to the
 * static proxy, which calls NetworkModule.providePortfolioAuthApiService and throws
 * NullPointerException if it returns null.
 */
package com.lorvetro.app.di.modules;

import com.lorvetro.app.network.apis.PortfolioAuthApiService;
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
public final class NetworkModule_ProvidePortfolioAuthApiServiceFactory
    implements Factory<PortfolioAuthApiService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  /**
   * Supplies the interceptor that the module receives third, between the converter and the call
   * adapter factory.
   */
  private final Provider<UserServiceInterceptor> interceptorProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private NetworkModule_ProvidePortfolioAuthApiServiceFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<UserServiceInterceptor> interceptorProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.interceptorProvider = interceptorProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public PortfolioAuthApiService get() {
    // Each get resolves all four providers anew and calls the module again, so two gets yield
    // distinct services unless the module or the providers return shared objects.
    return proxyProvidePortfolioAuthApiService(
        clientProvider.get(),
        converterFactoryProvider.get(),
        interceptorProvider.get(),
        callAdapterFactoryProvider.get());
  }

  /**
   * Keeps the providers without calling them, so building the factory never triggers creation of a
   * client or interceptor.
   */
  public static NetworkModule_ProvidePortfolioAuthApiServiceFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<UserServiceInterceptor> interceptorProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider) {
    return new NetworkModule_ProvidePortfolioAuthApiServiceFactory(
        clientProvider, converterFactoryProvider, interceptorProvider, callAdapterFactoryProvider);
  }

  /**
   * Proxies {@link NetworkModule#providePortfolioAuthApiService(OkHttpClient, GsonConverterFactory,
   * UserServiceInterceptor, RxJava2CallAdapterFactory)}.
   */
  public static PortfolioAuthApiService proxyProvidePortfolioAuthApiService(
      OkHttpClient client,
      GsonConverterFactory converterFactory,
      UserServiceInterceptor interceptor,
      RxJava2CallAdapterFactory callAdapterFactory) {
    // The non-null check guards only the returned service.
    return Preconditions.checkNotNullFromProvides(NetworkModule.providePortfolioAuthApiService(
        client, converterFactory, interceptor, callAdapterFactory));
  }
}
