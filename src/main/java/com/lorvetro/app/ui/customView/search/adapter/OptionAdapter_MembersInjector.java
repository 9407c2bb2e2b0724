package com.lorvetro.app.ui.customView.search.adapter;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class OptionAdapter_MembersInjector implements MembersInjector<OptionAdapter> {
    // Members are injected through the static methods below
    @Override
    public void injectMembers(OptionAdapter instance) {
    }

    /**
     * Dagger assigns the field directly, so preferenceManager has to stay non-private and visible
     * within this package.
     */
    public static void injectPreferenceManager(OptionAdapter instance, PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }
}
