/*
 * Checks that the language card on a first start lays out every language as its own visible row.
 * The test turns the choreographer's frames on, builds the home screen, then polls the looper
 * until the feed's vertical pager has a second page. It jumps there and finds the card's list in
 * the window. Each attached row must sit inside the screen's visible rectangle and overlap no
 * earlier row. The row count must equal the number of Tenant values, so the whole list fits on
 * screen at once.
 */
package com.lorvetro.app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.lorvetro.app.R;
import com.lorvetro.app.cards.Hosts;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.VerticalViewPagerFixed;
import com.lorvetro.core.Tenant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

/**
 * Job 3, as drawn: on a first start the user swipes from the first story to the language card,
 * which lays out every language as a row of its own on the 360x640 dp screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LanguageCardLayoutTest {
  private static ServiceReplacement services;

  @BeforeClass
  public static void startServices() {
    services = ServiceReplacement.start(0);
    System.setProperty("lorvetro.services.url", services.baseUrl());
  }

  @AfterClass
  public static void stopServices() {
    services.stop();
    System.clearProperty("lorvetro.services.url");
  }

  @Test
  public void everyLanguageHasItsOwnRowOnScreen() throws Exception {
    Hosts.prepare();
    // Unpaused, the choreographer runs frame callbacks as the looper's clock moves, so the pager
    // and list lay out while idling.
    ShadowChoreographer.setPaused(false);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName())).setup().get();
    RecyclerView list = null;
    // Up to 60 rounds of 100 ms looper time plus 50 ms real sleep, so at most about 3 s of real
    // waiting for background calls.
    for (int i = 0; i < 60 && list == null; i++) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      Thread.sleep(50);
      // Before the content fragment exists this passes null, and find returns null for null.
      ViewPager feed = find(home.getContentFragment() == null ? null
          : home.getContentFragment().getView(), VerticalViewPagerFixed.class);
      // A count above 1 means the page after the first story exists; setCurrentItem(1, false)
      // jumps there without animating.
      if (feed != null && feed.getAdapter() != null && feed.getAdapter().getCount() > 1) {
        feed.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        list = (RecyclerView) home.getWindow().getDecorView().findViewById(R.id.Ed);
      }
    }
    assertTrue("language card shown", list != null && list.isShown());

    List<Rect> rows = new ArrayList<>();
    Rect screen = new Rect();
    home.getWindow().getDecorView().getGlobalVisibleRect(screen);
    // Only attached children are counted, so a row scrolled off or never bound fails the count
    // check below.
    for (int i = 0; i < list.getChildCount(); i++) {
      Rect row = new Rect();
      list.getChildAt(i).getGlobalVisibleRect(row);
      assertTrue("row " + i + " on screen: " + row, screen.contains(row) && !row.isEmpty());
      for (Rect other : rows) {
        // Comparing with every earlier row makes the check pairwise; with 5 rows that is 10
        // comparisons.
        assertFalse("rows overlap: " + row + " " + other, Rect.intersects(row, other));
      }
      rows.add(row);
    }
    assertEquals(Tenant.values().length, rows.size());
  }

  /**
   * Depth-first, parent before children: returns the first view of the given type, or null.
   */
  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
