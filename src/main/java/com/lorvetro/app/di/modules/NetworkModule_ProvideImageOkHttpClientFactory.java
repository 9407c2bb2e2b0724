/*
 * Produces an OkHttpClient from another OkHttpClient supplied by a provider: get resolves the
 * input client and passes it through the static proxy to NetworkModule, whose result must be
 * non-null.
 */
package com.lorvetro.app.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NetworkModule_ProvideImageOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> clientProvider;

  private NetworkModule_ProvideImageOkHttpClientFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideImageOkHttpClient(clientProvider.get());
  }

  public static NetworkModule_ProvideImageOkHttpClientFactory create(Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideImageOkHttpClientFactory(clientProvider);
  }

  /** Proxies {@link NetworkModule#provideImageOkHttpClient(OkHttpClient)}. */
  public static OkHttpClient proxyProvideImageOkHttpClient(OkHttpClient client) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing client fails here at injection rather than later at first use.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideOkHttpClient(client));
  }
}
