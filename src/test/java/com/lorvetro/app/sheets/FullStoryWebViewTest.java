package com.lorvetro.app.sheets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import com.lorvetro.app.models.WebViewActivityData;
import com.lorvetro.app.ui.activities.WebViewActivity;
import com.lorvetro.app.ui.activities.WebViewActivityVM;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.service.ServiceReplacement;

/** Job 9: a story's full story opens in the web view screen, which loads the story's link. */
@RunWith(RobolectricTestRunner.class)
public class FullStoryWebViewTest {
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
  public void fullStoryLoadsTheStoryLinkInTheWebView() {
    String link = services.baseUrl() + "news/web/en-001";
    Activity home = Robolectric.buildActivity(Activity.class).setup().get();
    WebViewActivityData data = new WebViewActivityData(link);
    data.setHashId("en-001");
    WebViewActivityVM.launch(home, data);
    Intent intent = shadowOf(home).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

    WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    WebView web = Sheets.find(screen.getWindow().getDecorView(), WebView.class);
    assertEquals(link, shadowOf(web).getLastLoadedUrl());
  }
}
