/*
 * Dagger members injector for HomeActivityIntentHandler. It holds one NotificationFetchHelper
 * provider, and each injectMembers call takes a value from it and writes that value into the
 * handler's fetchHelper field.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.common.NotificationFetchHelper;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeActivityIntentHandler_MembersInjector implements MembersInjector<HomeActivityIntentHandler> {
  private final Provider<NotificationFetchHelper> notificationFetchHelperProvider;

  public HomeActivityIntentHandler_MembersInjector(Provider<NotificationFetchHelper> notificationFetchHelperProvider) {
    this.notificationFetchHelperProvider = notificationFetchHelperProvider;
  }

  @Override
  public void injectMembers(HomeActivityIntentHandler instance) {
    // Provider.get runs once per injection, so whether handlers share one helper depends on how
    // the provider's binding is scoped.
    injectNotificationFetchHelper(instance, notificationFetchHelperProvider.get());
  }

  public static void injectNotificationFetchHelper(HomeActivityIntentHandler instance,
      NotificationFetchHelper notificationFetchHelper) {
    instance.fetchHelper = notificationFetchHelper;
  }
}
