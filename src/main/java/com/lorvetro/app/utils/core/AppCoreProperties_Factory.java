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
  private Provider<PreferenceManager> preferenceManagerProvider;

  // Each get() builds a new AppCoreProperties, so each instance reads and parses the stored config
  // again.
  @SuppressWarnings("unchecked")
  @Override
  public AppCoreProperties get() {
    return newInstance(preferenceManagerProvider.get());
  }

  public static AppCoreProperties newInstance(PreferenceManager preferenceManager) {
    return new AppCoreProperties(preferenceManager);
  }
}
