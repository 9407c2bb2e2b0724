package com.lorvetro.app.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.databinding.CardViewStocksBinding;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.fragments.ContentFragment;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 29: in the feed, "Add to watchlist" under a story that names a stock puts that stock on the
 * watchlist, the feed's watchlist card lists it, and a tap on it opens the stock's page.
 */
@RunWith(RobolectricTestRunner.class)
public class StocksCardTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  @Test
  public void addedStockIsListedOnTheWatchlistCard() throws Exception {
    InShortsApp.getInstance().getPreferenceManager().setOnboardingCompleted(true);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
    Hosts.started(home);
    assertTrue(Services.await(() -> home.getCurrentCard() instanceof NewsCard));
    ContentFragment feed = home.getContentFragment();
    // The second story (stubs/data: en-002) names Riverbank Financial; its bottom bar offers the stock.
    feed.getViewBinding().viewPager.setCurrentItem(1);
    assertTrue(Services.await(() -> feed.getCardView(1) != null
        && Services.findText(feed.getCardView(1).getBinding().getRoot(), "Add to watchlist") != null));
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // past the button's tap debounce
    Services.findText(feed.getCardView(1).getBinding().getRoot(), "Add to watchlist").performClick();
    assertTrue(Services.await(() -> Services.findText(feed.getCardView(1).getBinding().getRoot(), "Added to watchlist") != null));

    feed.getViewBinding().viewPager.setCurrentItem(8);
    assertTrue(Services.await(() -> feed.getCardView(8) != null
        && Services.findText(feed.getCardView(8).getBinding().getRoot(), "Riverbank Financial") != null));
    View card = feed.getCardView(8).getBinding().getRoot();
    Hosts.frames(home, 5); // the stock's row shows on the card, under its header
    assertTrue(Services.findText(card, "Riverbank Financial").getGlobalVisibleRect(new android.graphics.Rect()));
    assertNotNull(Services.findText(card, "Your watchlist"));
    ((View) Services.findText(card, "Riverbank Financial").getParent()).performClick();
    assertTrue(Services.await(() -> ShadowDialog.getLatestDialog() != null));
    WebView page = Services.findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    assertEquals(Services.services.baseUrl() + "user/stock/web?id=RIVERBANK&theme=light", page.getUrl());
    assertTrue(new String(new URL(page.getUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8)
        .contains("<h1>Riverbank Financial</h1>"));
  }

  /**
   * The top gainers card says when its prices were taken, and its "Manage" opens the watchlist
   * picker, whose title and button have words.
   */
  @Test
  public void managePickerHasWords() throws Exception {
    HomeActivity home = Hosts.home();
    View card = Hosts.swipeTo(home, c -> c != null && c.getCardType() == Card.Type.OTHER_CARD).getBinding().getRoot();
    assertTrue(Services.await(() -> Services.findText(card, "Updated at ") != null)); // when its prices were taken
    Hosts.frames(home, 20);
    Hosts.tap(home, Services.findText(card, "Manage"));
    // The top gainers follow the stand-in's prices, which move with the clock, so no stock is named.
    assertTrue(Services.await(() -> ShadowDialog.getLatestDialog() != null
        && Services.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Update watchlist") != null));
    assertNotNull(Services.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pick the stocks for your watchlist"));
  }

  /** The stocks service is down when the reader swipes to the top gainers card: the card shows its error. */
  @Test
  public void failedFetchShowsTheError() throws Exception {
    HomeActivity home = Hosts.home();
    Services.services.setDown(true);
    try {
      CardViewStocksBinding card = (CardViewStocksBinding)
          Hosts.swipeTo(home, c -> c != null && c.getCardType() == Card.Type.OTHER_CARD).getBinding();
      assertTrue(Services.await(() -> card.tvError.getVisibility() == View.VISIBLE));
    } finally {
      Services.services.setDown(false);
    }
  }
}
