/*
 * Dagger factory that builds a new AppCoreProperties on each get() call. It takes the
 * PreferenceManager from the provider at that moment. create() wraps a provider, while
 * newInstance() builds directly from a PreferenceManager that is already resolved.
 */
package com.lorvetro.app.utils.core;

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
public final class AppCoreProperties_Factory implements Factory<AppCoreProperties> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public AppCoreProperties_Factory(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static AppCoreProperties_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new AppCoreProperties_Factory(preferenceManagerProvider);
  }

  @SuppressWarnings("unchecked")
  @Override
  public AppCoreProperties get() {
    // The provider is queried on every call, so each new instance parses the Datadog JSON as it is
    // stored at that time.
    return newInstance(preferenceManagerProvider.get());
  }

  public static AppCoreProperties newInstance(PreferenceManager preferenceManager) {
    return new AppCoreProperties(preferenceManager);
  }
}
