/*
 * Dagger-generated injector that holds a provider for the HTTP client. On injectMembers it asks
 * the provider for a client and stores it in the Glide module's package-private field. The static
 * create method only wraps the provider, and injectHttpClient is the single assignment step.
 */
package com.lorvetro.app.application;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
public final class InshortsGlideModule_MembersInjector implements MembersInjector<InshortsGlideModule> {
  private final Provider<OkHttpClient> httpClientProvider;

  public InshortsGlideModule_MembersInjector(Provider<OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  public static MembersInjector<InshortsGlideModule> create(Provider<OkHttpClient> httpClientProvider) {
    return new InshortsGlideModule_MembersInjector(httpClientProvider);
  }

  @Override
  public void injectMembers(InshortsGlideModule instance) {
    injectHttpClient(instance, httpClientProvider.get());
  }

  public static void injectHttpClient(InshortsGlideModule instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }
}
