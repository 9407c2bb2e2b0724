/*
 * Dagger-generated member injector for OptionAdapter: injectMembers fetches a PreferenceManager
 * from its provider and assigns it straight to the adapter's package-visible field, so that field
 * must stay accessible within this package.
 */
package com.lorvetro.app.ui.customView.search.adapter;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class OptionAdapter_MembersInjector implements MembersInjector<OptionAdapter> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public OptionAdapter_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(OptionAdapter instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

    public static void injectPreferenceManager(OptionAdapter instance, PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }
}
