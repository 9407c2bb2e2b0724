/*
 * Factory for the base OkHttpClient. Each get() reads the PreferenceManager from its provider and
 * hands it to NetworkModule.provideBaseOkHttpClient, which returns a client with OkHttp defaults,
 * so every call yields a new client object.
 */
package com.lorvetro.app.di.modules;

import com.lorvetro.app.common.PreferenceManager;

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
public final class NetworkModule_ProvideBaseOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<PreferenceManager> managerProvider;

  private NetworkModule_ProvideBaseOkHttpClientFactory(
      Provider<PreferenceManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideBaseOkHttpClient(managerProvider.get());
  }

  public static NetworkModule_ProvideBaseOkHttpClientFactory create(
      Provider<PreferenceManager> managerProvider) {
    return new NetworkModule_ProvideBaseOkHttpClientFactory(managerProvider);
  }

  /**
   * Callers already holding a PreferenceManager can build the client directly; a null return from
   * the module throws a NullPointerException.
   */
  public static OkHttpClient provideBaseOkHttpClient(PreferenceManager prefManager) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideBaseOkHttpClient(prefManager));
  }
}
