/*
 * A Dagger factory for UserServiceInterceptor. It holds a PreferenceManager provider and creates a
 * new interceptor from it on every get.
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
public final class UserServiceInterceptor_Factory implements Factory<UserServiceInterceptor> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private UserServiceInterceptor_Factory(final Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public UserServiceInterceptor get() {
    // The provider is resolved on each call, not once when the factory is built.
    return newInstance(preferenceManagerProvider.get());
  }

  // Each call returns a new factory wrapping the given provider.
  public static UserServiceInterceptor_Factory create(
      final Provider<PreferenceManager> preferenceManagerProvider) {
    return new UserServiceInterceptor_Factory(preferenceManagerProvider);
  }

  public static UserServiceInterceptor newInstance(final PreferenceManager preferenceManager) {
    return new UserServiceInterceptor(preferenceManager);
  }
}
