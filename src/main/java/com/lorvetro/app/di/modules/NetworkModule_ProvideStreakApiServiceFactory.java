/*
 * Supplies a StreakApiService built from an OkHttpClient, a GsonConverterFactory and an
 * RxJava2CallAdapterFactory, the same three inputs as the parse factory, with no interceptor or
 * cache. create keeps one provider per input; get resolves them and passes the values through the
 * static proxy to NetworkModule, which must return non-null.
 */
package com.lorvetro.app.di.modules;

import com.lorvetro.app.network.apis.StreakApiService;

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
public final class NetworkModule_ProvideStreakApiServiceFactory
    implements Factory<StreakApiService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  /**
   * Private; instances come only from create.
   */
  private NetworkModule_ProvideStreakApiServiceFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public StreakApiService get() {
    // Resolved per call in the order client, converter, adapter, which is also the module method's
    // parameter order.
    return proxyProvideStreakApiService(
        clientProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static NetworkModule_ProvideStreakApiServiceFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider) {
    // Stores the three providers without invoking any.
    return new NetworkModule_ProvideStreakApiServiceFactory(
        clientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideStreakApiService(OkHttpClient, GsonConverterFactory,
   * RxJava2CallAdapterFactory)}.
   */
  public static StreakApiService proxyProvideStreakApiService(
      OkHttpClient client,
      GsonConverterFactory converterFactory,
      RxJava2CallAdapterFactory callAdapterFactory) {
    // A null from provideStreakApiService is turned into a NullPointerException here rather than
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideStreakApiService(client, converterFactory, callAdapterFactory));
  }
}
