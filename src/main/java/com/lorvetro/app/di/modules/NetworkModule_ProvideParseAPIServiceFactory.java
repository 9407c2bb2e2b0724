/*
 * Yields a ParseApiService from just three inputs, an OkHttpClient, a GsonConverterFactory and an
 * RxJava2CallAdapterFactory, with neither cache nor interceptor. The providers are captured by
 * create; each get resolves them and routes the values through the static proxy to NetworkModule,
 * whose result must be non-null.
 */
package com.lorvetro.app.di.modules;

import com.lorvetro.app.network.apis.ParseApiService;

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
public final class NetworkModule_ProvideParseAPIServiceFactory
    implements Factory<ParseApiService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  /**
   * Private; instances come only from create.
   */
  private NetworkModule_ProvideParseAPIServiceFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public ParseApiService get() {
    // Resolves client, converter and adapter on every call, so repeated gets rebuild the service
    // unless the upstream providers return shared instances.
    return proxyProvideParseApiService(
        clientProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static NetworkModule_ProvideParseAPIServiceFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider) {
    return new NetworkModule_ProvideParseAPIServiceFactory(
        clientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideParseAPIService(OkHttpClient, GsonConverterFactory,
   * RxJava2CallAdapterFactory)}.
   */
  public static ParseApiService proxyProvideParseApiService(
      OkHttpClient client,
      GsonConverterFactory converterFactory,
      RxJava2CallAdapterFactory callAdapterFactory) {
    // checkNotNullFromProvides turns a null from provideParseApiService into a
    // NullPointerException at this call instead of handing null to the injection site.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideParseApiService(client, converterFactory, callAdapterFactory));
  }
}
