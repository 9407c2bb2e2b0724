package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Writes the injected PreferenceManager into contentPreferenceManager, which must stay
 * non-private.
 */
@QualifierMetadata
@DaggerGenerated
public final class ContentFragment_MembersInjector implements MembersInjector<ContentFragment> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(ContentFragment instance) {
  }


  public static void injectContentPreferenceManager(ContentFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
