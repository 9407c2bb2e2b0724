package com.lorvetro.app.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.cardsA.Hosts;
import com.lorvetro.app.databinding.ActivitySearchBinding;
import com.lorvetro.app.databinding.MainCardBinding;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import com.lorvetro.app.ui.activities.WebViewActivity;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

/** Job 9: the feed card's quick-article control and source footer open the story's link in the web view; a topic's story, swiped aside, shows its native full story. */
@RunWith(RobolectricTestRunner.class)
public class FullStoryWebViewTest {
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

  private static String loadedBy(HomeActivity home, View control) throws Exception {
    control.performClick();
    Intent[] opened = new Intent[1];
    Sheets.await(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null);
    assertEquals(WebViewActivity.class.getName(), opened[0].getComponent().getClassName());
    WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, opened[0]).setup().get();
    return shadowOf(Sheets.find(screen.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
  }

  @Test
  public void quickArticleAndSourceFooterLoadTheStoryLink() throws Exception {
    HomeActivity home = Sheets.home();
    MainCardBinding card = Sheets.card(home, "en-001");
    assertEquals(View.VISIBLE, card.cardImageNine.getVisibility()); // en-001 has a native article
    assertEquals(services.baseUrl() + "news/web/en-001", loadedBy(home, card.cardImageNine));
    assertEquals(services.baseUrl() + "news/web/en-001", loadedBy(home, card.cardFrameThree));
  }

  @Test
  public void topicStorySwipedAsideShowsItsNativeFullStory() throws Exception {
    SearchResultActivity results = Sheets.topic("India");
    // India has four stories in the data set; the list's first layout went through.
    assertTrue(results.getCurrentCardView() != null);
    assertEquals("en-001", ((NewsCard) results.getCurrentCard()).getModel().news.getNewsId());
    // The reader leaves and comes back past the refresh interval (its stored start moved back): the stories load again.
    InShortsApp.getInstance().getPreferenceManager().setLastSearchRefreshTime(0);
    InstrumentationRegistry.getInstrumentation().callActivityOnPause(results);
    InstrumentationRegistry.getInstrumentation().callActivityOnResume(results);
    Sheets.await(() -> results.getCurrentCardView().getBinding() instanceof MainCardBinding);
    assertEquals("en-001", ((NewsCard) results.getCurrentCard()).getModel().news.getNewsId());
    ActivitySearchBinding screen = (ActivitySearchBinding) results.getBinding();
    assertEquals(2, screen.scrollPager.getAdapter().getCount()); // content and full story
    // The reader swipes the story aside to its full story: en-001's native article.
    int w = screen.scrollPager.getWidth();
    long t = SystemClock.uptimeMillis();
    screen.scrollPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, 200, 0));
    screen.scrollPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w * 0.6f, 200, 0));
    screen.scrollPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, w * 0.1f, 200, 0));
    screen.scrollPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, w * 0.1f, 200, 0));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    String text = "The south-west monsoon set in over Kerala on Tuesday, three days earlier than the weather office had forecast.";
    Sheets.await(() -> Hosts.texts(screen.fullStory.getRoot()).stream().anyMatch(s -> s.startsWith(text)));
    assertTrue(Hosts.texts(screen.fullStory.getRoot()).toString(),
        Hosts.texts(screen.fullStory.getRoot()).stream().anyMatch(s -> s.startsWith(text)));
  }
}
