/*
 * Manages the single MQTT connection used for notifications, stored in Connections under the name
 * "notification". connect creates the connection if needed and starts it when it is inactive.
 * disconnect closes and removes it. reconnect always replaces it with a new one. connectToBroker
 * installs the callback that sets CONNECTED or DISCONNECTED on later events, and subscribes to the
 * topics of the current tenant. Every public entry point does nothing when the device has no
 * network.
 */
package com.lorvetro.app.paho;

import android.content.Context;
import android.text.TextUtils;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import javax.inject.Singleton;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

@Singleton
public class MqttNotificationConnectionManager {
  private static final String TAG = "ConnectionManager";
  private final Context context;
  private final PreferenceManager preferenceManager;
  private final NotificationDataRepository notificationRepository;
  private final RelevancyDataRepository relevancyRepository;
  private final NotificationHelper notificationHelper;
  private final ImageUtils imageUtils;
  private final Connections connections;

  public MqttNotificationConnectionManager(Connections connections,
      PreferenceManager preferenceManager, Context context,
      NotificationDataRepository notificationRepository,
      NotificationHelper notificationHelper, ImageUtils imageUtils,
      RelevancyDataRepository relevancyRepository) {
    this.connections = connections;
    this.preferenceManager = preferenceManager;
    this.context = context;
    this.notificationRepository = notificationRepository;
    this.notificationHelper = notificationHelper;
    this.relevancyRepository = relevancyRepository;
    this.imageUtils = imageUtils;
  }


  /**
   * Marks the connection CONNECTING before the asynchronous connect starts, so a repeated
   * connect() call made in the meantime sees it as active and does not start a second attempt.
   */
  private void connectToBroker(final Connection connection) {
    connection.setStatus(ConnectionStatus.CONNECTING);
    // Topics and device hashes for both tenants are read up front, because the success handler
    // must unsubscribe from one tenant and subscribe to the other.
    final String englishTopic = preferenceManager.getMqttNotificationTopic(Tenant.ENGLISH);
    final String hindiTopic = preferenceManager.getMqttNotificationTopic(Tenant.HINDI);

    final String englishDeviceHash = preferenceManager.getMqttNotificationTopicDeviceHash(Tenant.ENGLISH);
    final String hindiDeviceHash = preferenceManager.getMqttNotificationTopicDeviceHash(Tenant.HINDI);

    // set MQTT callback
    connection.getClient().setCallback(
        new NotificationMqttCallback("notification", connections, notificationRepository,
            notificationHelper, relevancyRepository, imageUtils, preferenceManager));

    // connect client
    MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
    // The callback installed above uses the name "notification" to look up this connection again
    // when it reports connect-complete or connection-lost events.
    mqttConnectOptions.setPassword(preferenceManager.getMqttNotificationPassword().toCharArray());
    mqttConnectOptions.setUserName(preferenceManager.getMqttNotificationUsername());
    // A session that is not clean lets the broker keep this client id's subscriptions and its
    // queued QoS 1 messages across reconnects.
    mqttConnectOptions.setCleanSession(false);
    // With automatic reconnect enabled, the client reconnects on its own after a loss, and
    // connectComplete in the callback then sets the status back to CONNECTED.
    mqttConnectOptions.setAutomaticReconnect(true);
    connection.setConnectOptions(mqttConnectOptions);

    try {
      // The connect call returns at once. The status is not set to CONNECTED here; it is set by
      // the callback's connectComplete, while onFailure below sets ERROR.
      connection.getClient().connect(connection.getConnectOptions(), null, new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
          final MqttAndroidClient client = connection.getClient();
          if (asyncActionToken != null) {
            try {
              // Example: for a HINDI tenant, the English topic and the English device hash (when
              // non-empty) are unsubscribed, then the Hindi topic and device hash are subscribed
              // at QoS 1. Any other tenant takes the English branch the other way round.
              if (preferenceManager.getTenant() == Tenant.HINDI) {
                client.unsubscribe(englishTopic);
                if (!TextUtils.isEmpty(englishDeviceHash)) {
                  client.unsubscribe(englishDeviceHash);
                }

                client.subscribe(hindiTopic, 1);
                if (!TextUtils.isEmpty(hindiDeviceHash)) {
                  client.subscribe(hindiDeviceHash, 1);
                }
              } else {
                client.unsubscribe(hindiTopic);
                if (!TextUtils.isEmpty(hindiDeviceHash)) {
                  client.unsubscribe(hindiDeviceHash);
                }

                client.subscribe(englishTopic, 1);
                if (!TextUtils.isEmpty(englishDeviceHash)) {
                  client.subscribe(englishDeviceHash, 1);
                }
              }
            } catch (Exception e) {
              // A failure in any subscribe call is only logged, and the calls after it are
              // skipped; the status stays as set by connectComplete.
              LogUtils.logDebugWithThrowable(TAG, "exception caught while subscribing mqtt mqtt topic", e);
            }
          }
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
          // ERROR counts as inactive, so the next connect() call will try again.
          connection.setStatus(ConnectionStatus.ERROR);
          LogUtils.logDebugWithThrowable(TAG, "exception caught while connecting mqtt broker", exception);
        }

      });
    } catch (MqttException e) {
      // A synchronous failure while starting the connect is handled the same way as an
      // asynchronous one.
      connection.setStatus(ConnectionStatus.ERROR);
      LogUtils.logDebugWithThrowable(TAG, "exception caught while connecting mqtt broker", e);
    }
  }

  /**
   * If disconnect throws, the status stays DISCONNECTING and the exception is only logged.
   */
  private void closeConnection(Connection connection) {
    try {
      connection.setStatus(ConnectionStatus.DISCONNECTING);
      // Disconnects with a quiesce timeout of 1000 ms, which gives in-flight work up to one second
      // to finish.
      connection.getClient().disconnect(1000L);
      connection.setStatus(ConnectionStatus.DISCONNECTED);
    } catch (Exception e1) {
      LogUtils.logDebugWithThrowable(TAG, "exception caught while disconnecting mqtt", e1);
    } finally {
      // Runs whether or not the disconnect succeeded, so the client's Android resources are always
      // released before the connection is dropped from the registry.
      connection.getClient().unregisterResources();
    }
  }

  /**
   * Does nothing while the device is offline.
   */
  public void connect() {
    // Check for internet connectivity.
    if (Connectivity.isConnected(InShortsApp.getInstance())) {
      Connection connection = connections.get("notification");
      // If there is no connection and is connected to network, create a connection
      if (connection == null) {
        // The device id serves as the MQTT client id, so it stays the same across restarts, which
        // the persistent session depends on. The port is 1883 and the transport is plain TCP.
        connection =
            Connection.create("notification", preferenceManager.getDeviceId(), preferenceManager.getMqttNotificationHost(), 1883, context, false);
        connections.add(connection);
      }
      // Establish the connection if it is not active
      if (!connection.isActive()) {
        // A connection that is already CONNECTING or CONNECTED is left alone, so repeated calls do
        // not stack up connect attempts.
        connectToBroker(connection);
      }
    }
  }

  /**
   * When offline, nothing happens at all, so the existing connection is neither closed nor
   * removed.
   */
  public void disconnect() {
    // Check for internet connectivity.
    if (Connectivity.isConnected(InShortsApp.getInstance())) {
      //Check for any available connections
      Connection connection = connections.get("notification");
      //Perform connection shutdown.
      if (connection != null) {
        // The connection is closed before it is removed, so the registry still holds it while the
        // status changes to DISCONNECTING and DISCONNECTED.
        closeConnection(connection);
        connections.remove(connection);
      }
    }
  }

  /**
   * Unlike connect, this always discards any existing connection whatever its status, then builds
   * a fresh client and starts connecting it.
   */
  public void reconnect() {
    // Check for internet connectivity.
    if (Connectivity.isConnected(InShortsApp.getInstance())) {
      //Check for any available connections
      Connection lostConnection = connections.get("notification");
      //Clean up the existing connection.
      if (lostConnection != null) {
        closeConnection(lostConnection);
        connections.remove(lostConnection);
      }
      final Connection connection =
          Connection.create("notification", preferenceManager.getDeviceId(),
              preferenceManager.getMqttNotificationHost(), 1883, context, false);
      connections.add(connection);
      connectToBroker(connection);
    }
  }
}
