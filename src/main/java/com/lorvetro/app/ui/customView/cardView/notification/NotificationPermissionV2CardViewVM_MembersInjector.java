package com.lorvetro.app.ui.customView.cardView.notification;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.OtherCardDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated. Each static method writes one injected field directly, so these fields must
 * stay non-private and in this package.
 */
@QualifierMetadata
@DaggerGenerated
public final class NotificationPermissionV2CardViewVM_MembersInjector implements MembersInjector<NotificationPermissionV2CardViewVM> {
    // Members are injected through the static methods below
    @Override
    public void injectMembers(NotificationPermissionV2CardViewVM instance) {
    }

    public static void injectAnalyticsManager(NotificationPermissionV2CardViewVM instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectOtherCardDataRepository(NotificationPermissionV2CardViewVM instance, OtherCardDataRepository otherCardDataRepository) {
        instance.otherCardDataRepository = otherCardDataRepository;
    }
}
