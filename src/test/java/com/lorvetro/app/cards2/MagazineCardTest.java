package com.lorvetro.app.cards2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.cardsA.Hosts;
import com.lorvetro.app.cardsB.Services;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.network.models.news.NewsResponse;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.solnotra.sdk.magazine.ui.imagemagazine.magazinepage.ImageMagazinePageView;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 27: the feed's magazine card (a native-supported custom card, made as the feed adapter makes
 * it inside the home screen) asks the service for its magazine and shows the first page's picture
 * and text; a tap on the page's click area opens the action's link.
 */
@RunWith(RobolectricTestRunner.class)
public class MagazineCardTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  @Test
  public void magazineCardShowsTheServedPageAndRunsItsAction() throws Exception {
    Application app = Hosts.prepare();
    // Frames run here: with the choreographer paused the home screen's first traversal never
    // comes, and its sync barrier holds back every main-thread post (the magazine's answer too).
    ShadowChoreographer.setPaused(false);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
        new Intent(app, HomeActivity.class)).setup().get();
    HttpURLConnection c = (HttpURLConnection)
        new URL(Services.services.baseUrl() + "news/en/v2/hash_id/search").openConnection();
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    c.getOutputStream().write("{\"card_hash_ids\":[\"card-en-mag\"]}".getBytes(StandardCharsets.UTF_8));
    NewsResponse served = InShortsApp.getInstance().getGson().fromJson(
        new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), NewsResponse.class);
    CardView card = CardView.createCardView(new CustomTypeCard(served.getCards().get(0).convert()), home);
    FrameLayout container = new FrameLayout(home);
    card.inflate(home.getLayoutInflater(), container);
    View root = card.getBinding().getRoot();
    container.addView(root);
    home.setContentView(container);

    assertTrue(Services.await(() -> Services.findText(root, "First showers over the Kerala coast") != null
        && Services.findImage(root) != null));
    // The page's click layer under its areas; its areas are laid out at the magazine's page size
    // (the picture fills it), larger than this small screen's page: tap the right half directly.
    View layer = Hosts.find(root, ImageMagazinePageView.class).findViewById(com.solnotra.sdk.magazine.R.id.first_image);
    View picture = Services.findImage(root);
    float x = picture.getWidth() * 0.75f;
    float y = picture.getHeight() * 0.5f;
    long t = SystemClock.uptimeMillis();
    layer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    ShadowLooper.idleMainLooper();

    Intent opened = shadowOf(app).getNextStartedActivity();
    while (opened != null && opened.getData() == null) {
      opened = shadowOf(app).getNextStartedActivity();
    }
    assertNotNull(opened);
    assertEquals(Services.services.baseUrl() + "news/card/card-en-mag", opened.getDataString());
  }
}
