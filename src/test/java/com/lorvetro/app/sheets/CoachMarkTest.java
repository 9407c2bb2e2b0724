package com.lorvetro.app.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.databinding.PugmarkNewBinding;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.cards.Hosts;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.ui.fragments.PreferencesPugmarkFragment;
import com.lorvetro.app.ui.fragments.PugmarksFragment;
import com.lorvetro.app.ui.fragments.UserJourneyPugmarkFragment;
import java.lang.reflect.Field;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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

  /** A swipe to the next story shows the preferences coach mark; the screen turns and the feed comes back. */
  @Test
  public void theScreenTurnsWhileThePreferencesMarkShows() throws Exception {
    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    prefs.setOnboardingCompleted(true);
    prefs.setStreakPugmarkShown(true);
    prefs.setLearnedAboutFullStory(true); // the hints that a swipe would show first were seen
    prefs.markQuickActionPugmarkShown();
    prefs.markNewsSwipeUpPugmarkShown();
    ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName())).setup();
    Sheets.await(() -> home.get().getCurrentCard() instanceof NewsCard);
    Hosts.started(home.get());
    Hosts.swipe(home.get(), 0.8f, 0.2f);
    assertTrue(home.get().getSupportFragmentManager().findFragmentByTag("BaseBottomSheetFragment")
        .getChildFragmentManager().findFragmentById(R.id.j7) instanceof PreferencesPugmarkFragment);
    home.recreate(); // the turned screen's sheet closes itself: the feed shows again
    Sheets.await(() -> home.get().getSupportFragmentManager().findFragmentByTag("BaseBottomSheetFragment") == null);
    assertTrue(home.get().getCurrentCard() instanceof NewsCard);
    assertNull(home.get().getSupportFragmentManager().findFragmentByTag("BaseBottomSheetFragment"));
  }
}
