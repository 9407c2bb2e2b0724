package com.lorvetro.app.ui.adapters;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TopicsAdapter_MembersInjector implements MembersInjector<TopicsAdapter> {
    // Members are injected through the static methods below
    @Override
    public void injectMembers(TopicsAdapter instance) {
    }

    /**
     * Writes the package-private field directly. preferenceManager must stay non-private and in
     * this package.
     */
    public static void injectPreferenceManager(TopicsAdapter instance, PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }
}
