package com.lorvetro.app.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.ui.activities.HomeActivityCardDataManager;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.PortfolioCardView;
import com.lorvetro.app.ui.fragments.ContentFragment;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;

/**
 * Job 29: swiped to in the feed, the portfolio card fetches its token from the portfolio service
 * (a JWT naming the service's portfolio pages) and shows the portfolio SDK's web view on them;
 * a user swipes onto it and off it.
 */
@RunWith(RobolectricTestRunner.class)
public class PortfolioCardTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  @Test
  public void feedsPortfolioCardShowsTheSdkView() throws Exception {
    InShortsApp.getInstance().getPreferenceManager().setOnboardingCompleted(true);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
    Hosts.started(home);
    assertTrue(Services.await(() -> home.getCurrentCard() instanceof NewsCard));
    // The English feed's portfolio card (stubs/data/cards.json) is its eleventh entry.
    // The user swipes up card by card (a card that scrolls takes a swipe of its own first).
    ContentFragment feed = home.getContentFragment();
    for (int i = 0; i < 15 && feed.getCurrentPosition() < 10; i++) {
      Hosts.swipe(home, 0.8f, 0.2f);
    }
    assertTrue(Services.await(() -> feed.getCardView(10) instanceof PortfolioCardView
        && Services.findWebView(feed.getCardView(10).getBinding().getRoot()) != null));
    WebView sdk = Services.findWebView(feed.getCardView(10).getBinding().getRoot());
    assertTrue(sdk.getUrl(), sdk.getUrl().startsWith(Services.services.baseUrl() + "portfolio"));
    // A swipe leaves it for the next card.
    Hosts.swipe(home, 0.8f, 0.2f);
    assertEquals(11, feed.getCurrentPosition());
    // The next page rebuilds the feed from the cards it holds (here an empty page): the card stays.
    HomeActivityCardDataManager cards = feed.getViewModel().getCardDataManager();
    cards.appendToFeed(new ArrayList<>(), NewsTag.MY_FEED);
    assertEquals(Card.Type.PORTFOLIO, cards.getCardAt(10).getCardType());
  }
}
