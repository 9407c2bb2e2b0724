package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger sets preferenceManager directly, so the field must stay visible to this package.
 */
@DaggerGenerated
@QualifierMetadata
public final class PersonalizeFeedFragmentVM_MembersInjector implements MembersInjector<PersonalizeFeedFragmentVM> {
    // Members are injected through the static methods below
    @Override
    public void injectMembers(PersonalizeFeedFragmentVM instance) {
    }

    public static void injectPreferenceManager(PersonalizeFeedFragmentVM instance,
    PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }
}
