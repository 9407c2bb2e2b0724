/*
 * Sets the injected fields of NotificationMqttService from two providers. injectMembers fills the
 * connection manager first and then the preference manager. The static helpers write the
 * package-private fields directly, which works because they are in the same package.
 */
package com.lorvetro.app.paho;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NotificationMqttService_MembersInjector implements MembersInjector<NotificationMqttService> {
  /**
   * Providers are read in injectMembers, so every injected service receives whatever instances
   * they supply at that moment.
   */
  private final Provider<MqttNotificationConnectionManager> connectionManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public NotificationMqttService_MembersInjector(
      Provider<MqttNotificationConnectionManager> connectionManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Both fields are assigned in one call, so after it returns the service has neither field null
   * unless a provider returned null.
   */
  @Override
  public void injectMembers(NotificationMqttService instance) {
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * Plain field assignment; it runs no checks and does not call the provider itself.
   */
  public static void injectConnectionManager(NotificationMqttService instance,
      MqttNotificationConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectPreferenceManager(NotificationMqttService instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
