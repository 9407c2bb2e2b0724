package com.lorvetro.app.cardsB;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import com.lorvetro.app.models.PortfolioCardData;
import com.lorvetro.app.models.cards.PortfolioCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.CardView;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 29: the feed's portfolio card, when selected in the home pager, fetches its token from the
 * portfolio service (a JWT naming the service's portfolio pages) and shows the portfolio SDK's web
 * view on them.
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
  public void selectedPortfolioCardShowsTheSdkView() throws Exception {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
    CardView card = CardView.createCardView(new PortfolioCard(new PortfolioCardData("pf-1", 1, "RENBETIX_CARD", 1)), home);
    FrameLayout container = new FrameLayout(home);
    container.addView(card.inflate(home.getLayoutInflater(), container).getRoot());
    card.onSelectedChanged(true);
    assertTrue(Services.await(() -> Services.findWebView(container) != null));
    WebView sdk = Services.findWebView(container);
    assertTrue(sdk.getUrl(), sdk.getUrl().startsWith(Services.services.baseUrl() + "portfolio"));
  }
}
