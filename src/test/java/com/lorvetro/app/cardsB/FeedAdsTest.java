package com.lorvetro.app.cardsB;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.models.FullPageAd;
import com.lorvetro.app.ads.models.FullPageAdFallback;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.CardView;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 32: the full-page ad slot of the served config (stubs/data/config.json), stored by the home
 * screen's sync, requests an ad; the ad SDK stand-in fails with an internal error, so the manager
 * fetches the service's ad fallback card, and the feed's AD card for it (CardView.createCardView) shows that card's page.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedAdsTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  @Test
  public void failedAdSlotShowsTheFallbackCard() throws Exception {
    InShortsApp.getInstance().getPreferenceManager().setOnboardingCompleted(true);
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
    HomeActivity host = Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
    FullPageAdsManager ads = (FullPageAdsManager) host.getFullPageAdsManager();
    assertTrue(Services.await(() -> !ads.getFallbackAds().isEmpty()));
    FullPageAd fallback = (FullPageAd) ads.getFallbackAds().get(0);
    assertTrue(fallback instanceof FullPageAdFallback);
    CardView card = CardView.createCardView(new AdCard(fallback), host);
    FrameLayout container = new FrameLayout(host);
    container.addView(card.inflate(host.getLayoutInflater(), container).getRoot());
    card.onVisible();
    WebView page = Services.findWebView(container);
    assertNotNull(page);
    assertTrue(page.getUrl(), page.getUrl().startsWith(Services.services.baseUrl() + "news/card/card-en-house"));
  }
}
