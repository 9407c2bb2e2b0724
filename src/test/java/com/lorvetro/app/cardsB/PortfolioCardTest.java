package com.lorvetro.app.cardsB;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.NewsCard;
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

/**
 * Job 29: swiped to in the feed, the portfolio card fetches its token from the portfolio service
 * (a JWT naming the service's portfolio pages) and shows the portfolio SDK's web view on them.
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
    assertTrue(Services.await(() -> home.getCurrentCard() instanceof NewsCard));
    // The English feed's portfolio card (stubs/data/cards.json) is its eleventh entry.
    ContentFragment feed = home.getContentFragment();
    feed.getViewBinding().viewPager.setCurrentItem(10);
    assertTrue(Services.await(() -> feed.getCardView(10) instanceof PortfolioCardView
        && Services.findWebView(feed.getCardView(10).getBinding().getRoot()) != null));
    WebView sdk = Services.findWebView(feed.getCardView(10).getBinding().getRoot());
    assertTrue(sdk.getUrl(), sdk.getUrl().startsWith(Services.services.baseUrl() + "portfolio"));
  }
}
