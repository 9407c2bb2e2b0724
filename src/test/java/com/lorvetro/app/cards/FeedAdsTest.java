package com.lorvetro.app.cards;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.models.FullPageAdFallback;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.CardView;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 32: with the feed's ads on (a test's own call; the data set serves them off), the full-page ad
 * slot of the served config (stubs/data/config.json), stored by the home screen's sync, requests an
 * ad; the ad SDK stand-in fails with an internal error, so the manager fetches the service's ad
 * fallback card; the slot's next failed try (the manager's periodic fetch) places it in the feed,
 * where the reader swipes to its AD card, which shows that card (its page told it appeared).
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
    Services.services.enableAds();
    HomeActivity home = Hosts.home();
    FullPageAdsManager ads = (FullPageAdsManager) home.getFullPageAdsManager();
    assertTrue(Services.await(() -> !ads.getFallbackAds().isEmpty()));
    // The reader stays on the first story past the manager's next periodic fetch (two minutes), then
    // swipes on; the slot's retry delay after its failure (5 s) runs on the wall clock.
    Thread.sleep(5_000);
    ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
    CardView card = Hosts.swipeTo(home, c -> c != null && c.getCardType() == Card.Type.AD);
    assertNotNull("the feed's ad card", card);
    FullPageAdFallback fallback = (FullPageAdFallback) ((AdCard) home.getCurrentCard()).getAd();
    String source = fallback.getCustomCard().getCardSource();
    assertTrue(source, source.startsWith(Services.services.baseUrl() + "news/card/card-en-house"));
    // The card's page is shown: the card tells it that it appeared.
    assertTrue(Services.await(() -> Services.findWebView(card.getBinding().getRoot()) != null
        && String.valueOf(Services.findWebView(card.getBinding().getRoot()).getUrl()).contains("custom_card_did_appear")));
  }
}
