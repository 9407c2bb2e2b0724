package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger assigns the three package-private fields through these static setters. Making those
 * fields private would break this class.
 */
@DaggerGenerated
@QualifierMetadata
public final class PauseNotificationFragmentVM_MembersInjector implements MembersInjector<PauseNotificationFragmentVM> {
    // Members are injected through the static methods below
    @Override
    public void injectMembers(PauseNotificationFragmentVM instance) {
    }

    public static void injectUserDataRepository(PauseNotificationFragmentVM instance,
    UserDataRepository userDataRepository) {
        instance.userDataRepository = userDataRepository;
    }

    public static void injectPreferenceManager(PauseNotificationFragmentVM instance,
        PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }

    public static void injectAnalyticsManager(PauseNotificationFragmentVM instance,
        AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
