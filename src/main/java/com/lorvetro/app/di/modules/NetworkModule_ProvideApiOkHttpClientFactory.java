/*
 * Factory that produces the main API OkHttpClient. It stores five providers, one for the starting
 * client and one for each interceptor. On every get() it reads all five and passes them to
 * NetworkModule.provideApiOkHttpClient, which derives a new client with the timeouts and
 * interceptor chain. No client is cached here, so each get() builds a fresh client over whatever
 * instances the providers return.
 */
package com.lorvetro.app.di.modules;

import com.lorvetro.app.network.interceptors.ExceptionInterceptor;
import com.lorvetro.app.network.interceptors.GlobalRequestInterceptor;
import com.lorvetro.app.network.interceptors.RequestDeduplicationInterceptor;
import com.lorvetro.app.network.interceptors.ResponseInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideApiOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Source of the client the new one is derived from; its settings and existing interceptors carry
   * over.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GlobalRequestInterceptor> globalInterceptorProvider;

  private final Provider<ExceptionInterceptor> exceptionInterceptorProvider;

  private final Provider<ResponseInterceptor> responseInterceptorProvider;

  /**
   * Deduplication is stored last here but added first to the chain by the module, so it runs
   * outermost.
   */
  private final Provider<RequestDeduplicationInterceptor> deduplicationInterceptorProvider;

  private NetworkModule_ProvideApiOkHttpClientFactory(Provider<OkHttpClient> clientProvider,
      Provider<GlobalRequestInterceptor> globalInterceptorProvider,
      Provider<ExceptionInterceptor> exceptionInterceptorProvider,
      Provider<ResponseInterceptor> responseInterceptorProvider,
      Provider<RequestDeduplicationInterceptor> deduplicationInterceptorProvider) {
    this.clientProvider = clientProvider;
    this.globalInterceptorProvider = globalInterceptorProvider;
    this.exceptionInterceptorProvider = exceptionInterceptorProvider;
    this.responseInterceptorProvider = responseInterceptorProvider;
    this.deduplicationInterceptorProvider = deduplicationInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are read in the module method's parameter order: client, global, exception,
    // response, deduplication. The module then adds the interceptors in its own order.
    return provideApiOkHttpClient(clientProvider.get(), globalInterceptorProvider.get(), exceptionInterceptorProvider.get(), responseInterceptorProvider.get(), deduplicationInterceptorProvider.get());
  }

  public static NetworkModule_ProvideApiOkHttpClientFactory create(
      Provider<OkHttpClient> clientProvider, Provider<GlobalRequestInterceptor> globalInterceptorProvider,
      Provider<ExceptionInterceptor> exceptionInterceptorProvider,
      Provider<ResponseInterceptor> responseInterceptorProvider,
      Provider<RequestDeduplicationInterceptor> deduplicationInterceptorProvider) {
    return new NetworkModule_ProvideApiOkHttpClientFactory(clientProvider, globalInterceptorProvider, exceptionInterceptorProvider, responseInterceptorProvider, deduplicationInterceptorProvider);
  }

  /**
   * Static path for callers that already hold the instances; a null client from the module makes
   * checkNotNullFromProvides throw a NullPointerException.
   */
  public static OkHttpClient provideApiOkHttpClient(OkHttpClient okHttpClient,
      GlobalRequestInterceptor globalRequestInterceptor,
      ExceptionInterceptor exceptionInterceptor, ResponseInterceptor responseInterceptor,
      RequestDeduplicationInterceptor deduplicationInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideApiOkHttpClient(okHttpClient, globalRequestInterceptor, exceptionInterceptor, responseInterceptor, deduplicationInterceptor));
  }
}
