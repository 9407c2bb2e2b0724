/*
 * Dagger members injector that sets the preferenceManager field of a HeaderTopicsAdapter. Unlike
 * the other injectors here, it has no static helper: injectMembers pulls a value from the stored
 * provider and writes the field itself.
 */
package com.lorvetro.app.ui.adapters;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata(
    {
    }
)
public final class HeaderTopicsAdapter_MembersInjector implements MembersInjector<HeaderTopicsAdapter> {
  @Override
  public void injectMembers(HeaderTopicsAdapter instance) {
    // A new get() call is made for each adapter injected.
    instance.preferenceManager = preferenceManagerProvider.get();
  }

  public static MembersInjector<HeaderTopicsAdapter> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new HeaderTopicsAdapter_MembersInjector(preferenceManagerProvider);
  }

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private HeaderTopicsAdapter_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }
}
