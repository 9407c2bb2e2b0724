package com.lorvetro.app.cards;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.models.cards.FeedLocationCard;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.network.models.news.NewsFromApi;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.SingleCardActivity;
import com.lorvetro.app.ui.customView.cardView.CardView;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The feed's news card (CardView.createCardView for a NEWS card): a story as the service serves it
 * and NewsFromApi converts it (as NewsRemoteDataSource does) shows its title, summary and image
 * (Glide loads the served picture).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsCardTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  @Test
  public void newsCardShowsTheStory() throws Exception {
    String body = new String(new URL(Services.services.baseUrl() + "news/en/v2/news/en-001").openStream()
        .readAllBytes(), StandardCharsets.UTF_8);
    News news = InShortsApp.getInstance().getGson().fromJson(body, NewsFromApi.class).convert();
    SingleCardActivity host = Robolectric.buildActivity(SingleCardActivity.class,
        SingleCardActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), new NewsCard(news)))
        .setup().get();
    View root = host.getWindow().getDecorView();
    assertTrue(Services.await(() -> Services.findImage(root) != null));
    assertTrue(Services.findText(root, "Monsoon reaches Kerala three days ahead of forecast") != null);
    assertTrue(Services.findText(root, "The south-west monsoon set in over Kerala on Tuesday") != null);
  }

  /**
   * A returning reader swipes to the feed's location permission card (served at the feed's second
   * place for this test) and taps its Allow button: the app asks for the location permission.
   */
  @Test
  public void allowOnTheLocationCardAsksForLocation() throws Exception {
    Services.services.serveLocationCard("en", 1);
    HomeActivity home = Hosts.home();
    CardView card = Hosts.swipeTo(home, c -> c instanceof FeedLocationCard);
    assertNotNull("the feed's location card", card);
    ShadowActivity.PermissionsRequest before = shadowOf(home).getLastRequestedPermission();
    Hosts.tap(home, Services.findText(card.getBinding().getRoot(), "Allow"));
    ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
    assertNotSame("a request on the tap", before, asked);
    assertArrayEquals(new String[] {"android.permission.ACCESS_FINE_LOCATION"}, asked.requestedPermissions);
  }
}
