/*
 * Started Android service that runs the notification MQTT connection on a background
 * HandlerThread. Each start command schedules connect or disconnect after 5 seconds, depending on
 * whether notifications are allowed and MQTT is enabled. Destruction schedules a disconnect and
 * then stops the thread's looper.
 */
package com.lorvetro.app.paho;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;

public class NotificationMqttService extends Service {

  MqttNotificationConnectionManager connectionManager;
  PreferenceManager preferenceManager;

  private Handler handler;

  /**
   * Returns null, so the service cannot be bound and can only be started.
   */
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Injection happens before any command arrives, so connectionManager and preferenceManager are
    // set before onStartCommand reads them.
    InShortsApp.getInstance().getAppComponent().inject(this);

    // A single background thread runs every connect and disconnect call in the order they were
    // posted, off the main thread.
    HandlerThread handlerThread = new HandlerThread("BackgroundSyncService",
        android.os.Process.THREAD_PRIORITY_BACKGROUND);
    handlerThread.start();
    handler = new Handler(handlerThread.getLooper());
  }

  @Override
  public void onDestroy() {
    // The disconnect is posted rather than called directly, so it runs on the same thread as
    // earlier connect calls.
    handler.post(() -> connectionManager.disconnect());
    // quitSafely still runs messages that are already due, such as the disconnect just posted, but
    // drops delayed ones not yet due, such as a pending 5-second connect.
    handler.getLooper().quitSafely();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    final InShortsApp inShortsapp = InShortsApp.getInstance();
    // Both conditions must hold; if either fails, the else path schedules a disconnect.
    if (inShortsapp.canShowNotifications() && !preferenceManager.isMqttNotificationDisabled()) {
      handler.postDelayed(() -> connectionManager.connect(), 5000);
      // START_STICKY asks the system to recreate the service after it is killed, so the connection
      // attempt is made again.
      return START_STICKY;
    }
    // START_NOT_STICKY means the system will not restart the service just to run this disconnect
    // again.
    handler.postDelayed(() -> connectionManager.disconnect(), 5000);
    return START_NOT_STICKY;
  }

}
