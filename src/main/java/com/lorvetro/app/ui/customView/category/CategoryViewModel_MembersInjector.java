package com.lorvetro.app.ui.customView.category;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger assigns the field directly, so it must stay non-private.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryViewModel_MembersInjector implements MembersInjector<CategoryViewModel> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(CategoryViewModel instance) {
  }

  public static void injectPreferenceManager(CategoryViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
