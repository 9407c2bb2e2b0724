/*
 * Dagger members injector for ContentFragment, holding a single PreferenceManager provider that is
 * queried once per injectMembers call.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Writes the injected PreferenceManager into preferenceManager, which must stay non-private.
 */
@QualifierMetadata
@DaggerGenerated
public final class ContentFragment_MembersInjector implements MembersInjector<ContentFragment> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public ContentFragment_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(ContentFragment instance) {
    // The public static setter also lets a caller that already holds a PreferenceManager fill the
    // field without using the provider.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }


  public static void injectPreferenceManager(ContentFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
