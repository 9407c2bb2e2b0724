package com.lorvetro.app.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import androidx.work.testing.TestListenableWorkerBuilder;
import com.lorvetro.app.jobs.SyncJob;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.overlay.OverlayDetailActivity;
import com.lorvetro.app.ui.activities.overlay.OverlayDetailActivityViewModel;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.ui.customView.overlay.ImageOverlayView;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 26: once the sync brings it, the config's overlay campaign shows its overlay on the feed's story that allows one; a
 * finger's tap on it (drawn at its share of the picture, in its corner) opens the overlay detail screen, which shows the campaign's detail card and loads its page.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleCardTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  @Test
  public void overlayOnAStoryOpensItsDetailCard() throws Exception {
    HomeActivity home = Hosts.home();
    // The periodic sync runs while the feed is shown and brings the config's overlay campaign.
    TestListenableWorkerBuilder.from(RuntimeEnvironment.getApplication(), SyncJob.class).build().startWork().get();
    CardView story = Hosts.swipeTo(home,
        c -> c instanceof NewsCard && ((NewsCard) c).getModel().isOverlaySupported());
    assertNotNull("the feed's story that allows overlays", story);
    View root = story.getBinding().getRoot();
    assertTrue(Services.await(() -> Hosts.find(root, ImageOverlayView.class) != null
        && Hosts.find(root, ImageOverlayView.class).isShown()));

    // Drawn at its share of the picture (the data's width 0.25, ratio 1:1) in its named corner (TOP_RIGHT).
    Hosts.frames(home, 30);
    ImageOverlayView overlay = Hosts.find(root, ImageOverlayView.class);
    ImageView image = Hosts.find(overlay, ImageView.class);
    assertEquals(((View) overlay.getParent()).getHeight(), overlay.getHeight()); // the overlay spans the picture
    assertEquals(overlay.getWidth() * 0.25f, image.getWidth(), 2f);
    assertEquals(image.getWidth(), image.getHeight());
    assertTrue(image.getLeft() > overlay.getWidth() / 2 && image.getTop() <= (overlay.getHeight() - image.getHeight()) / 2);

    // The source coach mark that the story's first showing puts over the screen goes with the reader's tap.
    View mark = home.findViewById(com.lorvetro.app.R.id.k7);
    if (mark.isShown()) {
      Hosts.tap(home, mark);
    }
    Hosts.tap(home, image);
    Intent opened = shadowOf(home).getNextStartedActivity();
    while (opened != null && (opened.getComponent() == null
        || !OverlayDetailActivity.class.getName().equals(opened.getComponent().getClassName()))) {
      opened = shadowOf(home).getNextStartedActivity();
    }
    assertNotNull("the overlay detail screen", opened);
    ActivityController<OverlayDetailActivity> screen = Robolectric.buildActivity(OverlayDetailActivity.class, opened).create().start();
    View page = screen.get().getWindow().getDecorView();
    assertTrue(Services.await(() -> Hosts.find(page, WebView.class) != null
        && shadowOf(Hosts.find(page, WebView.class)).getLastLoadedUrl() != null));
    // The card's web view loads the card's page, and the services answer it with the campaign's card.
    String url = shadowOf(Hosts.find(page, WebView.class)).getLastLoadedUrl();
    assertTrue(url, url.startsWith(Services.services.baseUrl() + "news/card/card-en-overlay"));
    HttpURLConnection load = (HttpURLConnection) new URL(url).openConnection();
    assertEquals(200, load.getResponseCode());
    assertTrue(new String(load.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("Stay dry this monsoon"));
    OverlayDetailActivity detail = screen.postCreate(null).resume().visible().get();
    assertEquals("card-en-overlay",
        ((OverlayDetailActivityViewModel) detail.getViewModel()).detailCard.getModel().getCardId());
    assertEquals("monsoon-overlay", opened.getStringExtra("campaign_id"));
  }
}
