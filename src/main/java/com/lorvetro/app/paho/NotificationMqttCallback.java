/*
 * Receives events from the MQTT client for the notification connection. Each incoming payload is
 * parsed as a JSON string map, turned into a notification model and passed to NotificationService
 * together with MQTT analytics data and user preferences. Connect-complete and connection-lost
 * events update the status of the Connection stored under this callback's name.
 */
package com.lorvetro.app.paho;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.reflect.TypeToken;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.common.NotificationService;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.models.NotificationAnalyticsData;
import com.lorvetro.app.network.models.notification.SuperNotificationModel;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.core.utility.LogUtils;

import java.util.Map;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class NotificationMqttCallback implements MqttCallbackExtended {
  private final Connections connections;
  private final NotificationDataRepository notificationRepository;
  private final RelevancyDataRepository relevancyRepository;
  private final PreferenceManager preferenceManager;
  private final NotificationHelper notificationHelper;
  private final ImageUtils imageUtils;
  /**
   * This is the registry key of the connection, "notification" as passed by the manager, not the
   * MQTT topic a message came from; the topic parameter of messageArrived is not used.
   */
  private final String topic;

  NotificationMqttCallback(String topic, Connections connections,
      NotificationDataRepository notificationRepository,
      NotificationHelper notificationHelper,
      RelevancyDataRepository relevancyRepository, ImageUtils imageUtils,
      PreferenceManager preferenceManager) {
    this.topic = topic;
    this.connections = connections;
    this.notificationRepository = notificationRepository;
    this.notificationHelper = notificationHelper;
    this.relevancyRepository = relevancyRepository;
    this.imageUtils = imageUtils;
    this.preferenceManager = preferenceManager;
  }

  /**
   * Returns null for a null message. Otherwise it decodes the payload and parses it with the app's
   * Gson into a map from string to string.
   */
  private Map parseMessage(final MqttMessage message) {
    if (message == null) {
      return null;
    }
    // new String(byte[]) decodes with the platform default charset.
    final String jsonMessage = new String(message.getPayload());
    final Map msgMap =
        InShortsApp.getInstance().getGson().fromJson(jsonMessage, new TypeToken<Map<String, String>>() {
        }.getType());
    return msgMap;
  }

  /**
   * Returns null when the model constructor throws, including on a null map, and logs the error.
   * The null value is still passed on to NotificationService.sendNotification.
   */
  private SuperNotificationModel toNotificationModel(final Map msgMap) {
    SuperNotificationModel superNotificationModel = null;
    try {
      superNotificationModel = new SuperNotificationModel(msgMap);
    } catch (Exception | IncompatibleClassChangeError e) {
      LogUtils.logErrorWithThrowable("NotificationMqttCallback",
          "caught exception in getNotificationModel", e);
    }
    return superNotificationModel;
  }


  /**
   * Every failure, whether in parsing, building the model or sending, is caught and sent to
   * Crashlytics, so no exception from a single message escapes into the MQTT client.
   */
  @Override
  public void messageArrived(String topic, MqttMessage message) {
    try {
      final Map msgMap = parseMessage(message);
      final SuperNotificationModel superNotificationModel = toNotificationModel(msgMap);
      final NotificationAnalyticsData notificationData = NotificationAnalyticsData.fromMQTT();
      // Records whether the app currently has started activities, so the analytics can tell
      // foreground deliveries from background ones.
      notificationData.setAppOpen(InShortsApp.getInstance().hasStartedActivities());
      final boolean isHdImageEnabled = preferenceManager.isHdImagePreferenceEnabled();
      final int maxNotificationCount = preferenceManager.getMaxNotificationsCount();
      NotificationService.sendNotification(superNotificationModel, notificationData,
          notificationRepository, notificationHelper, relevancyRepository, imageUtils,
          isHdImageEnabled, maxNotificationCount);
    } catch (Exception | IncompatibleClassChangeError e) {
      // The null check covers the case where Crashlytics cannot provide an instance; in that case
      // the error is dropped silently.
      FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
      if (crashlytics != null) {
        crashlytics.recordException(e);
      }
    }
  }

  /**
   * The status changes to DISCONNECTED only when a cause is given; with a null cause it stays as
   * it was. The client's automatic reconnect can later trigger connectComplete.
   */
  @Override
  public void connectionLost(Throwable cause) {
    if (cause != null) {
      final Connection connection = connections.get(topic);
      if (connection != null) {
        connection.setStatus(ConnectionStatus.DISCONNECTED);
      }
    }
  }

  @Override
  public void deliveryComplete(IMqttDeliveryToken token) {

  }

  /**
   * Runs both after the first connect and after each automatic reconnect, since the reconnect flag
   * is ignored; either way the connection is marked CONNECTED.
   */
  @Override
  public void connectComplete(boolean reconnect, String serverURI) {
    final Connection c = connections.get(topic);
    if (c != null) {
      c.setStatus(ConnectionStatus.CONNECTED);
    }
  }
}
