/*
 * Builds an OkHttpClient for injection from a base client and three interceptors. create() wires
 * four providers into a new factory. Each get() pulls one value from every provider and routes
 * them through the static provideVideosOkHttpClient, which delegates to NetworkModule. A null
 * result becomes a failure through checkNotNullFromProvides. No client is cached here, so any
 * reuse depends on the providers and on NetworkModule.
 */
package com.lorvetro.app.di.modules;

import com.lorvetro.app.network.interceptors.ExceptionInterceptor;
import com.lorvetro.app.network.interceptors.GlobalRequestInterceptor;
import com.lorvetro.app.network.interceptors.UserServiceInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for the videos OkHttpClient. Each get() resolves all four dependencies again and
 * passes them to NetworkModule.provideUserOkHttpClient.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideVideosOkHttpClientFactory implements
    Factory<OkHttpClient> {
  /**
   * Supplies the base client passed first to NetworkModule; each get() calls it once.
   */
  private final Provider<OkHttpClient> valueProvider1;

  private final Provider<GlobalRequestInterceptor> interceptorProvider;

  private final Provider<ExceptionInterceptor> exceptionInterceptorProvider;

  private final Provider<UserServiceInterceptor> userServiceInterceptorProvider;

  /**
   * Private, so instances come only from create().
   */
  private NetworkModule_ProvideVideosOkHttpClientFactory(
      Provider<OkHttpClient> valueProvider1,
      Provider<GlobalRequestInterceptor> interceptorProvider,
      Provider<ExceptionInterceptor> exceptionInterceptorProvider,
      Provider<UserServiceInterceptor> userServiceInterceptorProvider) {
    this.valueProvider1 = valueProvider1;
    this.interceptorProvider = interceptorProvider;
    this.exceptionInterceptorProvider = exceptionInterceptorProvider;
    this.userServiceInterceptorProvider = userServiceInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are read left to right, so the base client is resolved before any interceptor.
    return provideVideosOkHttpClient(valueProvider1.get(), interceptorProvider.get(), exceptionInterceptorProvider.get(), userServiceInterceptorProvider.get());
  }

  public static NetworkModule_ProvideVideosOkHttpClientFactory create(
      Provider<OkHttpClient> valueProvider1,
      Provider<GlobalRequestInterceptor> interceptorProvider,
      Provider<ExceptionInterceptor> exceptionInterceptorProvider,
      Provider<UserServiceInterceptor> userServiceInterceptorProvider) {
    return new NetworkModule_ProvideVideosOkHttpClientFactory(valueProvider1, interceptorProvider, exceptionInterceptorProvider, userServiceInterceptorProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideVideosOkHttpClient(OkHttpClient, GlobalRequestInterceptor, ExceptionInterceptor, UserServiceInterceptor)}.
   */
  public static OkHttpClient provideVideosOkHttpClient(OkHttpClient value1,
      GlobalRequestInterceptor interceptor, ExceptionInterceptor exceptionInterceptor,
      UserServiceInterceptor userServiceInterceptor) {
    // checkNotNullFromProvides throws if NetworkModule returns null, rather than letting a null
    // client be injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideUserOkHttpClient(value1, interceptor, exceptionInterceptor, userServiceInterceptor));
  }
}
