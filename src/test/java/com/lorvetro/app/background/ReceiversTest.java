/*
 * Sends the manifest receivers their broadcasts, an install referrer and a connectivity change,
 * then reads what they wrote to PreferenceManager. It posts a push through FcmListenerService,
 * fires the notification's delete intent, and polls the service's own repository until that push
 * is no longer marked visible. A second test checks the manifest for the boot permission and
 * checks which receiver resolves BOOT_COMPLETED.
 */
package com.lorvetro.app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import com.google.firebase.messaging.RemoteMessage;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.fcm.FcmListenerService;
import com.lorvetro.app.receivers.BootReceiver;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

/**
 * Job 41: the manifest's receivers get their broadcasts: the install referrer is stored, a network
 * change records the link state, and dismissing a posted notification marks it no longer visible.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
  /**
   * This stub is shared by both tests and reached through the lorvetro.services.url property.
   */
  static ServiceReplacement services;

  @BeforeClass
  public static void startServices() {
    services = ServiceReplacement.start(0);
    System.setProperty("lorvetro.services.url", services.baseUrl());
  }

  @AfterClass
  public static void stopServices() {
    services.stop();
    System.clearProperty("lorvetro.services.url");
  }

  @Test
  public void receiversHandleTheirBroadcasts() throws Exception {
    Application app = Background.onboardedApp();
    PreferenceManager prefs = new PreferenceManager(app);
    // These are implicit broadcasts with no package set, so Robolectric delivers them to receivers
    // that are registered in the manifest.
    app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=store"));
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    // Idling runs the receivers' queued main-thread work before the preferences are read.
    ShadowLooper.idleMainLooper();
    assertEquals("utm_source=store", prefs.getInstallReferrer());
    // A value other than -1 shows that the connectivity receiver recorded some link state.
    assertNotEquals(-1, prefs.getLastInternetEventStatus());

    String title = "Benchmark index closes at record high on strong bank earnings";
    FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();
    service.onMessageReceived(new RemoteMessage.Builder("push@fcm.googleapis.com").setData(Map.of(
        "push_id", "fcm-dismiss", "event_name", "NEWS", "force_show", "false",
        "news", "{\"hash_id\":\"en-002\",\"tenant\":\"ENGLISH\",\"country_code\":\"IN\",\"title\":\"" + title + "\"}"))
        .build());
    Notification posted = Background.awaitNotification(title);
    // Sending the delete intent has the same effect as the user dismissing the notification.
    posted.deleteIntent.send();
    // Reflection reads the service's own repository, so the check sees the record written for
    // "fcm-dismiss".
    Field field = FcmListenerService.class.getDeclaredField("notificationRepository");
    field.setAccessible(true);
    NotificationDataRepository notifications = (NotificationDataRepository) field.get(service);
    // Polls up to 100 times, 50 ms apart (about 5 s), while the record is still visible.
    // Boolean.TRUE.equals keeps a null visible value from throwing inside the loop.
    for (int i = 0; i < 100 && Boolean.TRUE.equals(notifications.getNotification("fcm-dismiss").getVisible()); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    assertFalse(notifications.getNotification("fcm-dismiss").getVisible());
  }

  /** Job 41: Android sends BOOT_COMPLETED only to apps that hold RECEIVE_BOOT_COMPLETED; then the boot receiver gets it. */
  @Test
  public void bootBroadcastCanReachTheBootReceiver() throws Exception {
    Application app = Background.onboardedApp();
    // requestedPermissions lists the permissions the merged manifest asks for.
    String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
    assertTrue(Arrays.asList(asked).contains(Manifest.permission.RECEIVE_BOOT_COMPLETED));
    // The first receiver resolved for BOOT_COMPLETED within the app's package must be
    // BootReceiver.
    assertEquals(BootReceiver.class.getName(), app.getPackageManager().queryBroadcastReceivers(
        new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()), 0).get(0).activityInfo.name);
  }
}
