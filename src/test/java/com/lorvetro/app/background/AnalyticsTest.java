package com.lorvetro.app.background;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.lorvetro.app.databinding.MainCardBinding;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import stubs.service.ServiceReplacement;

/**
 * Job 44: a bookmark tap on the feed's story is tracked, and the analytics module's Segment client
 * uploads the event in its next batch (it sends every 30 s) to the service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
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
  public void bookmarkTapReachesTheService() throws Exception {
    Application app = Background.onboardedApp();
    HomeActivity home = Background.openHome(app);
    String hashId = ((NewsCard) home.getCurrentCard()).getModel().news.getNewsId();
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the button drops taps in its first 200 ms
    ((MainCardBinding) ((NewsCardView) home.getContentFragment().getCardView(0)).getBinding()).cardImageOne.performClick();
    assertTrue(services.trackedEvents().toString(), Background.await(() -> services.trackedEvents().stream()
        .anyMatch(e -> e.startsWith("News Bookmarked ") && e.contains("\"hashId\":\"" + hashId + "\"")
        && e.contains("\"source\":\"newsTitle\"")), 45_000));
  }
}
