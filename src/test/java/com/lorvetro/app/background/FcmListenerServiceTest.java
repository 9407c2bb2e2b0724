/*
 * Checks that the app's FCM messaging service turns a data push into a posted notification,
 * whether the push is handed to onMessageReceived directly or arrives as a Play-services-style
 * broadcast that FCM's receiver forwards through a bound service. A tapped header-topic
 * notification is also checked to open the home screen on that topic's tab. The last test checks
 * that a new token reaches the stub service. One stub ServiceReplacement is shared by the whole
 * class, and its base URL is published in the lorvetro.services.url system property before any
 * test runs. Each test first calls Background.onboardedApp(), then waits for a notification with a
 * known title.
 */
package com.lorvetro.app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.RemoteMessage;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import com.lorvetro.app.fcm.FcmListenerService;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.fragments.ContentFragment;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

/** Job 39: a push message becomes a notification; a new push token is registered with the service. */
@RunWith(RobolectricTestRunner.class)
public class FcmListenerServiceTest {
  /**
   * Started once before the tests and stopped after them, so every test talks to the same stub and
   * sees the state left by earlier tests.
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
    // The property is cleared so that later classes in the same JVM are not pointed at a stub that
    // has stopped.
    System.clearProperty("lorvetro.services.url");
  }

  @Test
  public void messageIsPostedAsNotification() throws Exception {
    Background.onboardedApp();
    String title = "Island nations agree on shared early-warning system for cyclones";
    FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();
    // The news value is itself a JSON string with the title spliced in, and that same title is the
    // text awaitNotification searches for. The title must not contain a double quote, or the JSON
    // breaks.
    service.onMessageReceived(new RemoteMessage.Builder("push@fcm.googleapis.com").setData(Map.of(
        "push_id", "fcm-1", "event_name", "NEWS", "force_show", "false",
        "news", "{\"hash_id\":\"en-006\",\"tenant\":\"ENGLISH\",\"country_code\":\"IN\",\"title\":\"" + title + "\"}"))
        .build());
    assertNotNull(Background.awaitNotification(title));
  }

  /**
   * Job 39: a push as Play services delivers it, a broadcast to the app, reaches FCM's receiver, which
   * hands it to the app's messaging service (bound, as Android binds it; Robolectric would give a null binder).
   */
  @Test
  public void pushBroadcastReachesTheMessagingService() throws Exception {
    Application app = Background.onboardedApp();
    Intent bind = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
    // Registers the real binder from a created FcmListenerService for the MESSAGING_EVENT intent,
    // so that when FCM's receiver binds with that intent it reaches the app's service.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, FcmListenerService.class),
        Robolectric.buildService(FcmListenerService.class, bind).create().get().onBind(bind));
    String title = "Hill railway to run extra toy trains for the summer holidays";
    // Extras mirror an FCM delivery: "from" and "google.message_id" sit beside the same data keys
    // the direct push uses, but with their own push and story ids.
    app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
        .putExtra("from", "1234567890").putExtra("google.message_id", "0:fcm-3")
        .putExtra("push_id", "fcm-3").putExtra("event_name", "NEWS").putExtra("force_show", "false")
        .putExtra("news", "{\"hash_id\":\"en-009\",\"tenant\":\"ENGLISH\",\"country_code\":\"IN\",\"title\":\"" + title + "\"}"));
    assertNotNull(Background.awaitNotification(title));
  }

  /** Jobs 2 and 39: a header topic's notification, tapped while the app is closed, opens the home screen at that topic's tab. */
  @Test
  public void headerTopicNotificationOpensItsTabFromAClosedApp() throws Exception {
    Background.onboardedApp();
    String title = "Follow the Sports tab for today's matches";
    Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(
        new RemoteMessage.Builder("push@fcm.googleapis.com").setData(Map.of("push_id", "fcm-2",
            "event_name", "HEADER_TOPIC", "topic_id", "sports", "alert", title)).build());
    Notification posted = Background.awaitNotification(title);
    assertNotNull(posted);
    // The activity is built from the Intent saved in the notification's content PendingIntent,
    // which has the same effect as a tap with no activity already running.
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
        shadowOf(posted.contentIntent).getSavedIntent()).setup().get();
    // The tab is chosen after setup, so the test waits up to 10 s and then asserts, which gives a
    // readable failure if the topic never appears.
    Background.await(() -> shownTopic(home).equals("sports"), 10_000);
    assertEquals("sports", shownTopic(home));
  }

  /**
   * Returns "" while the content fragment or its toolbar data is still null, so the await
   * predicate can poll without throwing.
   */
  private static String shownTopic(HomeActivity home) {
    ContentFragment page = home.getContentFragment();
    return page == null || page.getFeedToolbarData() == null ? "" : page.getFeedToolbarData().getTopicId();
  }

  @Test
  public void newTokenIsRegistered() throws Exception {
    Background.onboardedApp();
    Robolectric.buildService(FcmListenerService.class).create().get().onNewToken("token-fcm-1");
    // Polls up to 200 times, 50 ms apart (about 10 s). Each pass idles the main looper so that
    // main-thread work queued by onNewToken can run and reach the stub.
    for (int i = 0; i < 200 && !services.installationTokens().contains("token-fcm-1"); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    assertTrue(services.installationTokens().contains("token-fcm-1"));
  }
}
