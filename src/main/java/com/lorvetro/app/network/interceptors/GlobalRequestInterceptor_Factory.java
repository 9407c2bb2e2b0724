/*
 * A Dagger factory for GlobalRequestInterceptor. It holds a provider for PreferenceManager and
 * builds a new interceptor from it on every get. create wraps a given provider, and newInstance
 * builds an interceptor from a PreferenceManager directly.
 */
package com.lorvetro.app.network.interceptors;

import com.lorvetro.app.common.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GlobalRequestInterceptor_Factory implements Factory<GlobalRequestInterceptor> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private GlobalRequestInterceptor_Factory(
      final Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public GlobalRequestInterceptor get() {
    // The provider is queried on each call, so every interceptor gets whatever PreferenceManager
    // the provider returns at that moment.
    return newInstance(preferenceManagerProvider.get());
  }

  public static GlobalRequestInterceptor_Factory create(
      final Provider<PreferenceManager> preferenceManagerProvider) {
    return new GlobalRequestInterceptor_Factory(preferenceManagerProvider);
  }

  public static GlobalRequestInterceptor newInstance(
      final PreferenceManager preferenceManager) {
    return new GlobalRequestInterceptor(preferenceManager);
  }
}
