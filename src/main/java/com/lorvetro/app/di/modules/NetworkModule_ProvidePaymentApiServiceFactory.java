/*
 * Creates a PaymentApiService from an OkHttpClient, a GsonConverterFactory, a
 * UserServiceInterceptor and an RxJava2CallAdapterFactory. create records one provider per input;
 * each get resolves all four and passes them through the static proxy to NetworkModule, which must
 * not return null.
 */
package com.lorvetro.app.di.modules;

import com.lorvetro.app.network.apis.PaymentApiService;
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
public final class NetworkModule_ProvidePaymentApiServiceFactory
    implements Factory<PaymentApiService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  /**
   * Interceptor source; it is the third argument of the module method, ahead of the call adapter
   * factory, unlike the News and User factories, where it comes last.
   */
  private final Provider<UserServiceInterceptor> interceptorProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private NetworkModule_ProvidePaymentApiServiceFactory(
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
  public PaymentApiService get() {
    // Argument order follows the proxy: client, converter, interceptor, adapter; reordering the
    // module method's parameters requires matching edits here, in create and in the proxy.
    return proxyProvidePaymentApiService(
        clientProvider.get(),
        converterFactoryProvider.get(),
        interceptorProvider.get(),
        callAdapterFactoryProvider.get());
  }

  public static NetworkModule_ProvidePaymentApiServiceFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<UserServiceInterceptor> interceptorProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider) {
    // Only stores the providers; nothing is resolved until get.
    return new NetworkModule_ProvidePaymentApiServiceFactory(
        clientProvider, converterFactoryProvider, interceptorProvider, callAdapterFactoryProvider);
  }

  /**
   * Proxies {@link NetworkModule#providePaymentApiService(OkHttpClient, GsonConverterFactory,
   * UserServiceInterceptor, RxJava2CallAdapterFactory)}.
   */
  public static PaymentApiService proxyProvidePaymentApiService(
      OkHttpClient client,
      GsonConverterFactory converterFactory,
      UserServiceInterceptor interceptor,
      RxJava2CallAdapterFactory callAdapterFactory) {
    // A null PaymentApiService from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.providePaymentApiService(
        client, converterFactory, interceptor, callAdapterFactory));
  }
}
