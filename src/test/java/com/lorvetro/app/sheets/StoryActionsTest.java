/*
 * Robolectric tests that click a feed card's bookmark and share buttons on the home screen against
 * a replacement of the app's services. The replacement starts once per class with its base URL put
 * in the lorvetro.services.url property, and it is stopped after the last test. The bookmark tests
 * poll the bookmarks feed until the story's id appears. The share test runs the click with
 * RxJava's io work on the test thread, then waits for the chooser that wraps the send intent.
 */
package com.lorvetro.app.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import com.lorvetro.app.cards.Hosts;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.databinding.MainCardBinding;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.core.Tenant;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.service.ServiceReplacement;

/** Jobs 6 and 7: the feed card's bookmark button stores and lists the story; its share button shares the story's link. */
@RunWith(RobolectricTestRunner.class)
public class StoryActionsTest {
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
   * Awaits a refresh of the English bookmarks feed, then reads its first emission and keeps the
   * ids of its news cards in feed order, skipping other items.
   */
  private static List<String> bookmarked() throws Exception {
    FeedDataRepository feed = Sheets.provided("feedDataRepositoryProvider");
    feed.refreshFeed(NewsTag.BOOKMARKS, Tenant.ENGLISH, Sheets.region(), false).blockingAwait();
    List<String> listed = new ArrayList<>();
    for (Object item : feed.getFeed(NewsTag.BOOKMARKS, Tenant.ENGLISH, Sheets.region(), null).blockingFirst().items) {
      if (item instanceof NewsCardData) listed.add(((NewsCardData) item).news.getNewsId());
    }
    return listed;
  }

  @Test
  public void bookmarkButtonStoresAndListsTheStory() throws Exception {
    HomeActivity home = Sheets.home();
    Sheets.card(home, "en-002").cardImageOne.performClick();
    // A one-slot array because the lambda can only capture effectively final locals; it keeps the
    // last list polled.
    List<String>[] listed = new List[1];
    Sheets.await(() -> {
      try {
        listed[0] = bookmarked();
      } catch (Exception e) {
        throw new AssertionError(e);
      }
      return listed[0].contains("en-002");
    });
    // Exact equality: a second copy of en-002 or any other bookmarked story makes the list differ,
    // so this also checks that the story is stored once.
    assertEquals(List.of("en-002"), listed[0]);
  }

  /** At 360x640 dp a story with a three-line title over its watchlist button (en-002) shows its bookmark whole; a tap on it stores the story. */
  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // the card's text measured as drawn
  public void bookmarkShowsWholeOnALongStory() throws Exception {
    HomeActivity home = Sheets.home();
    MainCardBinding card = Sheets.card(home, "en-002");
    Hosts.dismissCoachMark(home);
    Rect shown = new Rect();
    assertTrue(card.cardImageOne.getGlobalVisibleRect(shown));
    // The visible rectangle must be as tall as the button, so a button 100 px tall with only 80 px
    // on screen fails here.
    assertEquals(card.cardImageOne.getHeight(), shown.height());
    Hosts.tap(home, card.cardImageOne);
    Sheets.await(() -> {
      try {
        return bookmarked().contains("en-002");
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
    assertTrue(bookmarked().contains("en-002"));
  }

  @Test
  public void shareButtonSharesTheStoryLink() throws Exception {
    HomeActivity home = Sheets.home();
    MainCardBinding card = Sheets.card(home, "en-001");
    Sheets.forgetShareRoots();
    Throwable[] failure = new Throwable[1];
    // Errors sent to RxJava's global handler are kept and rethrown after the reset, so one raised
    // while drawing the share card fails the test.
    RxJavaPlugins.setErrorHandler(e -> failure[0] = e);
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline()); // the share card is drawn in this thread
    try {
      card.cardImageTen.performClick();
    } finally {
      // Reset in finally so these hooks never reach later tests, even if the click throws.
      RxJavaPlugins.reset();
    }
    if (failure[0] != null) throw new AssertionError(failure[0]);
    Intent[] chooser = new Intent[1];
    // Each poll takes the next started activity off the queue, so activities started before the
    // chooser are passed over.
    Sheets.await(() -> (chooser[0] = shadowOf(home).getNextStartedActivity()) != null
        && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
    assertNotNull(chooser[0]);
    Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(services.baseUrl() + "news/web/en-001"));
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Monsoon reaches Kerala three days ahead of forecast"));
  }
}
