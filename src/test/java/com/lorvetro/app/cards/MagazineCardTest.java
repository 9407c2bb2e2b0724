package com.lorvetro.app.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.ui.customView.cardView.NativeMagazineCardView;
import com.solnotra.sdk.magazine.ui.imagemagazine.magazinepage.ImageMagazinePageView;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 27: the feed's magazine card, swiped to in the home screen, asks the service for its
 * magazine and shows the first page's picture and text; a tap on the page's click area opens the
 * action's link.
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
    Application app = RuntimeEnvironment.getApplication();
    HomeActivity home = Hosts.home();
    CardView card = Hosts.swipeTo(home, c -> home.getCurrentCardView() instanceof NativeMagazineCardView);
    assertNotNull("the feed's magazine card", card);
    View root = card.getBinding().getRoot();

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
