package com.lorvetro.app.application;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import android.content.ComponentName;
import android.content.Intent;
import android.service.media.MediaBrowserService;
import com.facebook.FacebookSdk;
import com.solnotra.sdk.listen.exoplayer.ListenService;
import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * Robolectric runs this in place of the manifest's InShortsApp (its Test-prefix rule). Robolectric
 * installs no manifest content provider, so the providers that start WorkManager (androidx.startup)
 * and the Facebook SDK (FacebookInitProvider) on a device before the Application starts do not run:
 * this does their steps, then runs the app's own onCreate. Robolectric also starts no service on
 * bindService: the listen service, which the home screen's media browser binds, and the MQTT service,
 * which the home screen's MQTT client binds, are created and their binders handed over as a device would.
 * Firebase's session service, which this manifest does not declare, is left unbindable.
 */
public class TestInShortsApp extends InShortsApp {
  /** The listen service this Application created, as tests look into its player. */
  public static ListenService listenService;

  @Override
  public void onCreate() {
    // Each test makes a new Application in the same JVM: the previous one's WorkManager goes first
    // (getInstance answers the delegate, which initialize leaves as it is once set).
    try {
      for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
        java.lang.reflect.Field instance = WorkManagerImpl.class.getDeclaredField(name);
        instance.setAccessible(true);
        instance.set(null, null);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    Shadows.shadowOf(this).declareComponentUnbindable(
        new ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"));
    // Android grants the manifest's normal permissions at install (Segment's client asks for it).
    Shadows.shadowOf(this).grantPermissions(android.Manifest.permission.INTERNET);
    WorkManager.initialize(this, new Configuration.Builder().build());
    FacebookSdk.sdkInitialize(this);
    super.onCreate();
    ListenService listen = Robolectric.setupService(ListenService.class);
    listenService = listen;
    ComponentName name = new ComponentName(this, ListenService.class);
    Intent bind = new Intent(MediaBrowserService.SERVICE_INTERFACE).setComponent(name);
    Shadows.shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(bind, name, listen.onBind(bind));
    ComponentName mqtt = new ComponentName(this, MqttService.class);
    Intent mqttBind = new Intent().setComponent(mqtt);
    Shadows.shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(mqttBind, mqtt,
        Robolectric.setupService(MqttService.class).onBind(mqttBind));
  }
}
