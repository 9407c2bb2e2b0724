package com.lorvetro.app.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.cards.Hosts;
import com.lorvetro.app.cards.Services;
import com.lorvetro.app.databinding.ActivitySearchBinding;
import com.lorvetro.app.databinding.MainCardBinding;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import com.lorvetro.app.ui.activities.WebViewActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.service.ServiceReplacement;

/** Job 9: the feed card's quick-article control and source footer (it names the story's source), tapped, open the story's link in the web view; a topic's story, swiped aside by a finger, shows its native full story, its title and text drawn with a width. */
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

  /**
   * The address that the web view opened by a finger's tap on the control loads. Screens started
   * before it (the location permission request of the feed's reload) are passed over.
   */
  private static String loadedBy(HomeActivity home, View control) throws Exception {
    Hosts.dismissCoachMark(home);
    Hosts.tap(home, control);
    Intent opened = null;
    for (Intent started; opened == null && (started = shadowOf(home).getNextStartedActivity()) != null; ) {
      opened = started.getComponent() != null
          && WebViewActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
    }
    assertNotNull("the tap opens the web view", opened);
    WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
    return shadowOf(Sheets.find(screen.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
  }

  /** The shown text view under root whose text starts with the given text, or null. */
  private static TextView shown(View root, String start) {
    if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().startsWith(start)) {
      return (TextView) root;
    }
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      TextView found = shown(((ViewGroup) root).getChildAt(i), start);
      if (found != null) return found;
    }
    return null;
  }

  @Test
  public void quickArticleAndSourceFooterLoadTheStoryLink() throws Exception {
    HomeActivity home = Sheets.home();
    MainCardBinding card = Sheets.card(home, "en-001");
    assertTrue(card.cardImageNine.isShown()); // en-001 has a native article
    assertOnScreen(home.getWindow().getDecorView(), card.cardTextSix, "Feedhub Desk", 0);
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
    // The reader's finger swipes the story aside to its full story, en-001's native article, and scrolls to its text.
    View window = results.getWindow().getDecorView();
    int[] pager = at(screen.scrollPager);
    int w = screen.scrollPager.getWidth();
    drag(results, pager[0] + w * 0.9f, pager[1] + 200, pager[0] + w * 0.1f, pager[1] + 200);
    String text = "The south-west monsoon set in over Kerala on Tuesday, three days earlier than the weather office had forecast.";
    Sheets.await(() -> shown(screen.fullStory.getRoot(), text) != null);
    Hosts.frames(results, 30);
    TextView title = screen.fullStory.getRoot().findViewById(com.lorvetro.app.R.id.ga);
    assertOnScreen(window, title, "Monsoon reaches Kerala");
    TextView article = shown(screen.fullStory.getRoot(), text);
    for (int i = 0; i < 5 && at(article)[1] > window.getHeight() / 2; i++) {
      drag(results, w / 2f, window.getHeight() * 0.8f, w / 2f, window.getHeight() * 0.3f);
    }
    assertOnScreen(window, article, text);
  }

  /** With the services down, the story swiped aside shows its error page with its words drawn. */
  @Test
  public void nativeFullStoryErrorPageShowsItsWords() throws Exception {
    SearchResultActivity results = Sheets.topic("India");
    ActivitySearchBinding screen = (ActivitySearchBinding) results.getBinding();
    services.stop();
    try {
      View window = results.getWindow().getDecorView();
      int[] pager = at(screen.scrollPager);
      int w = screen.scrollPager.getWidth();
      drag(results, pager[0] + w * 0.9f, pager[1] + 200, pager[0] + w * 0.1f, pager[1] + 200);
      View page = screen.fullStory.getRoot();
      Sheets.await(() -> shown(page, "Retry") != null);
      assertOnScreen(window, shown(page, "Try again"), "Try again");
      assertOnScreen(window, shown(page, "Something went wrong"), "Something went wrong. Try again");
    } finally {
      services = ServiceReplacement.start(services.port());
    }
  }

  /** The text view shows the text, drawn within the screen with a width (not only in the tree). */
  private static void assertOnScreen(View window, TextView v, String text) throws InterruptedException {
    assertOnScreen(window, v, text, window.getWidth() / 2);
  }

  private static void assertOnScreen(View window, TextView v, String text, int minWidth) throws InterruptedException {
    java.util.function.BooleanSupplier onScreen = () -> {
      int[] p = at(v);
      return v.isShown() && v.getText().toString().startsWith(text) && v.getWidth() > minWidth && v.getHeight() > 0
          && p[0] >= 0 && p[0] + v.getWidth() <= window.getWidth() && p[1] >= 0 && p[1] < window.getHeight();
    };
    // A card that the feed's answers bind again lays out on the next frames, as the reader sees it.
    Services.await(onScreen);
    int[] p = at(v);
    assertTrue(v.getText() + " at " + p[0] + "," + p[1] + " " + v.getWidth() + "x" + v.getHeight(), onScreen.getAsBoolean());
  }

  private static int[] at(View v) {
    int[] p = new int[2];
    v.getLocationInWindow(p);
    return p;
  }

  /** A finger's drag through the window from one point to another; then the display's frames. */
  private static void drag(Activity screen, float x0, float y0, float x1, float y1) {
    View window = screen.getWindow().getDecorView();
    long t = SystemClock.uptimeMillis();
    for (int i = 0; i <= 7; i++) {
      int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 7 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      float f = Math.min(i, 6) / 6f;
      window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, x0 + (x1 - x0) * f, y0 + (y1 - y0) * f, 0));
    }
    Hosts.frames(screen, 60);
  }
}
