package com.lorvetro.app.ui.activities;

import com.lorvetro.app.common.NotificationFetchHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger assigns the helper straight to the field, so HomeActivityIntentHandler must keep
 * notificationFetchHelper non-private in this package.
 */
@QualifierMetadata
@DaggerGenerated
public final class HomeActivityIntentHandler_MembersInjector implements MembersInjector<HomeActivityIntentHandler> {
  public static void injectNotificationFetchHelper(HomeActivityIntentHandler instance,
      NotificationFetchHelper notificationFetchHelper) {
    instance.notificationFetchHelper = notificationFetchHelper;
  }
}
