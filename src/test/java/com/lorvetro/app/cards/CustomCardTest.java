package com.lorvetro.app.cards;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity;
import com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewJSInterface;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

/**
 * Job 25: a custom card opened as the live score bar opens it loads the card's page in its web
 * view, with the device's id, and answers the page's JS calls for the device's parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomCardTest {
  static ServiceReplacement services;

  @BeforeClass
  public static void startServices() throws Exception {
    services = ServiceReplacement.start(0);
    System.setProperty("lorvetro.services.url", services.baseUrl());
  }

  @AfterClass
  public static void stopServices() {
    services.stop();
    System.clearProperty("lorvetro.services.url");
  }

  @Test
  public void customCardLoadsItsPageAndServesTheJsInterface() {
    Application app = Hosts.prepare();
    String url = services.baseUrl() + "news/card/card-en-quiz";
    ActivityController<CustomCardActivity> opened = Robolectric.buildActivity(CustomCardActivity.class,
        CustomCardActivity.createIntent(app, "live_score", url, "card-en-quiz", "c1")).create();
    CustomCardActivity activity = opened.get();
    ShadowLooper.idleMainLooper();

    WebView web = Hosts.find(activity.getWindow().getDecorView(), WebView.class);
    String loaded = shadowOf(web).getLastLoadedUrl();
    assertTrue(loaded, loaded.startsWith(url));
    CustomCardViewJSInterface js =
        (CustomCardViewJSInterface) shadowOf(web).getJavascriptInterface("android");
    assertNotNull(js);
    assertTrue(js.getDeviceParams("{\"callback\":\"onParams\"}").contains("\"tenant\":\"en\""));
    // Resumed, the screen shows its card: the page runs and hears that it appeared (the teardown paused it).
    opened.start().resume();
    assertTrue(shadowOf(web).wasOnResumeCalled() && !shadowOf(web).wasOnPauseCalled());
    assertTrue(shadowOf(web).getLastLoadedUrl().contains("custom_card_did_appear"));
  }
}
