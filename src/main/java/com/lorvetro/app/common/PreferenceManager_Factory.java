/*
 * Supplies PreferenceManager objects to dependency injection from a provider of Context. get reads
 * the provider on each call and passes the result to newInstance, which builds a new
 * PreferenceManager, so nothing is cached here. create is the only way to build the factory.
 */
package com.lorvetro.app.common;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferenceManager_Factory implements Factory<PreferenceManager> {
  private final Provider<Context> contextProvider;

  private PreferenceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceManager get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceManager_Factory create(Provider<Context> contextProvider) {
    return new PreferenceManager_Factory(contextProvider);
  }

  public static PreferenceManager newInstance(Context context) {
    return new PreferenceManager(context);
  }
}
