/*
 * Pins down the rules that decide whether a notification appears. The poll is checked to run only
 * after onboarding and to skip a run made right after a poll. Pushes for another tenant are
 * checked to stay hidden, a PUSH_EDIT with action DELETE to withdraw an earlier push, and a zero
 * active-notification limit to still allow a first push. A helper's parsing of push times is also
 * checked against a first-open instant. Pushes are built by the news and push helpers, and absence
 * is tested with 1000 ms waits that are expected to return null.
 */
package com.lorvetro.app.background;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import androidx.work.testing.TestListenableWorkerBuilder;
import com.google.firebase.messaging.RemoteMessage;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.fcm.FcmListenerService;
import com.lorvetro.app.jobs.NotificationJob;
import com.lorvetro.app.utils.Utilities;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.service.ServiceReplacement;

/** The rules the notification jobs rest on: when the poll runs, and which pushes are shown or taken back. */
@RunWith(RobolectricTestRunner.class)
public class NotificationRulesTest {
  /**
   * This stub is shared by every test here, so stories queued with pushNotification stay queued
   * across tests.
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
  public void pollWaitsForOnboardingAndSkipsRunsSoonAfterAPoll() throws Exception {
    // Uses the bare application rather than Background.onboardedApp(), so onboarding is not yet
    // complete. Notification permission is granted so that the missing post comes from the
    // onboarding rule and not from a denied permission.
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    services.pushNotification("en-004");
    TestListenableWorkerBuilder.from(app, NotificationJob.class).build().startWork().get();
    assertNull(Background.awaitNotification("Riverside Royals", 1000));

    new PreferenceManager(app).setOnboardingCompleted(true);
    TestListenableWorkerBuilder.from(app, NotificationJob.class).build().startWork().get();
    // After onboarding is set, the same queued story is expected to be posted on the next run.
    assertNotNull(Background.awaitNotification("Riverside Royals"));

    services.pushNotification("en-006");
    TestListenableWorkerBuilder.from(app, NotificationJob.class).build().startWork().get();
    // A run straight after a successful poll is expected to skip, so the newly queued en-006 is
    // not posted within the wait.
    assertNull(Background.awaitNotification("Island nations", 1000));
  }

  @Test
  public void otherTenantsStoriesAreNotShownAndAnEditTakesANotificationBack() throws Exception {
    Background.onboardedApp();
    FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();
    // A HINDI-tenant story sent to the English-onboarded app is expected never to be posted.
    service.onMessageReceived(push("fcm-hi", "NEWS", news("hi-001", "HINDI", "Hindi story")));
    assertNull(Background.awaitNotification("Hindi story", 1000));

    service.onMessageReceived(push("fcm-en", "NEWS", news("en-005", "ENGLISH", "The Salt Road crosses 100 crore")));
    assertNotNull(Background.awaitNotification("The Salt Road"));
    // The edit points at the earlier push fcm-en through previous_push_id with action DELETE, and
    // after it the story's notification is expected to be gone.
    RemoteMessage edit = new RemoteMessage.Builder("push@fcm.googleapis.com").setData(Map.of(
        "push_id", "fcm-edit", "event_name", "PUSH_EDIT", "action", "DELETE", "previous_push_id", "fcm-en")).build();
    service.onMessageReceived(edit);
    assertNull(Background.awaitNotification("The Salt Road", 1000));
  }

  /** With the served limit of active notifications at zero and none showing, a push is still shown. */
  @Test
  public void aPushIsShownUnderAZeroLimitWithNoneShowing() throws Exception {
    Application app = Background.onboardedApp();
    // The active-notification limit is set to zero while no notification is showing.
    new PreferenceManager(app).setMaxNotificationsCount(0);
    FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();
    service.onMessageReceived(push("fcm-zero", "NEWS", news("en-005", "ENGLISH", "The Salt Road crosses 100 crore")));
    assertNotNull(Background.awaitNotification("The Salt Road"));
  }

  /** A polled push's time is read on the 24-hour clock: one from the noon hour is newer than a morning first open. */
  @Test
  public void aPushFromTheNoonHourIsNewerThanAMorningFirstOpen() {
    // First open is 11:00 UTC. A push at 12:30 is not before it and one at 10:30 is, so "12" must
    // be read as noon and not as midnight.
    long firstOpen = java.time.Instant.parse("2026-12-16T11:00:00Z").toEpochMilli();
    assertFalse(Utilities.isBeforeTime("2026-12-16T12:30:00.000+0000", firstOpen));
    assertTrue(Utilities.isBeforeTime("2026-12-16T10:30:00.000+0000", firstOpen));
  }

  /**
   * Splices its arguments into the JSON unescaped, so none of them may contain a double quote.
   */
  private static String news(String hashId, String tenant, String title) {
    return "{\"hash_id\":\"" + hashId + "\",\"tenant\":\"" + tenant + "\",\"country_code\":\"IN\",\"title\":\"" + title + "\"}";
  }

  /**
   * Every push built here carries force_show "false" and the NEWS-style data keys.
   */
  private static RemoteMessage push(String pushId, String event, String news) {
    return new RemoteMessage.Builder("push@fcm.googleapis.com").setData(Map.of(
        "push_id", pushId, "event_name", event, "force_show", "false", "news", news)).build();
  }
}
