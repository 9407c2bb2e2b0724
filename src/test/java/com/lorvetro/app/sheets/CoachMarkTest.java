package com.lorvetro.app.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.databinding.PugmarkNewBinding;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.fragments.PugmarksFragment;
import com.lorvetro.app.ui.fragments.UserJourneyPugmarkFragment;
import java.lang.reflect.Field;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

/** Job 31: a first bookmark on a feed card shows the bookmark coach mark; a tap on its cut-out records it as learned. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CoachMarkTest {
  static ServiceReplacement services;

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
  public void firstBookmarkShowsTheBookmarkCoachMark() throws Exception {
    PugmarksFragment.pugmarkVisible = false; // a static flag that other tests' home screens in this JVM may have left set
    Field journey = UserJourneyPugmarkFragment.class.getDeclaredField("active"); // so is this one (a hint of a card further down the feed)
    journey.setAccessible(true);
    journey.setBoolean(null, false);
    HomeActivity home = Sheets.home();
    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    assertFalse(prefs.isLearnedAboutBookmarks());

    Sheets.card(home, "en-001").cardImageOne.performClick();
    ShadowLooper.idleMainLooper();
    PugmarksFragment mark = (PugmarksFragment) home.getSupportFragmentManager().findFragmentByTag("pugmarks_fragment");
    assertNotNull("the bookmark coach mark shows", mark);
    PugmarkNewBinding views = (PugmarkNewBinding) mark.getBinding();
    assertEquals(home.getString(R.string.pugmark_bookmark), views.titleText.getText().toString());

    Rect bookmark = mark.requireArguments().getParcelable("PARAM_BOUNDS");
    long t = SystemClock.uptimeMillis();
    views.getRoot().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bookmark.exactCenterX(), bookmark.exactCenterY(), 0));
    ShadowLooper.idleMainLooper();
    assertTrue(prefs.isLearnedAboutBookmarks());
  }
}
