package com.lorvetro.app.background;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.RemoteMessage;
import com.lorvetro.app.fcm.FcmListenerService;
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
  public void messageIsPostedAsNotification() throws Exception {
    Background.onboardedApp();
    String title = "Island nations agree on shared early-warning system for cyclones";
    FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();
    service.onMessageReceived(new RemoteMessage.Builder("push@fcm.googleapis.com").setData(Map.of(
        "push_id", "fcm-1", "event_name", "NEWS", "force_show", "false",
        "news", "{\"hash_id\":\"en-006\",\"tenant\":\"ENGLISH\",\"country_code\":\"IN\",\"title\":\"" + title + "\"}"))
        .build());
    assertNotNull(Background.awaitNotification(title));
  }

  @Test
  public void newTokenIsRegistered() throws Exception {
    Background.onboardedApp();
    Robolectric.buildService(FcmListenerService.class).create().get().onNewToken("token-fcm-1");
    for (int i = 0; i < 200 && !services.installationTokens().contains("token-fcm-1"); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    assertTrue(services.installationTokens().contains("token-fcm-1"));
  }
}
