package com.lorvetro.app.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.BookmarkDataRepository;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.database.dao.Bookmark;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.Sharer;
import com.lorvetro.core.Tenant;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubs.service.ServiceReplacement;

/** Jobs 6 and 7: a story of the feed is bookmarked and listed, and shared with its link. */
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

  @Test
  public void bookmarkedStoryIsStoredAndListed() throws Exception {
    FeedDataRepository feed = Sheets.provided("feedDataRepositoryProvider");
    BookmarkDataRepository bookmarks = Sheets.provided("bookmarkDataRepository");
    NewsCardData story = Sheets.story(null);
    String id = story.news.getNewsId();

    bookmarks.toggleNewsBookmark(story.news, "bottomBar").blockingAwait();
    List<Bookmark> rows = bookmarks.getBookmarks(List.of(id)).blockingFirst();
    assertEquals(1, rows.size());
    assertTrue(rows.get(0).getBookmarked());

    feed.refreshFeed(NewsTag.BOOKMARKS, Tenant.ENGLISH, Sheets.region(), false).blockingAwait();
    List<String> listed = new ArrayList<>();
    for (Object item : feed.getFeed(NewsTag.BOOKMARKS, Tenant.ENGLISH, Sheets.region(), null).blockingFirst().items) {
      if (item instanceof NewsCardData) listed.add(((NewsCardData) item).news.getNewsId());
    }
    assertEquals(List.of(id), listed);
  }

  @Test
  public void sharedStoryCarriesItsLink() throws Exception {
    NewsCardData story = Sheets.story(null);
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
    AppCompatActivity activity = controller.get();
    activity.setTheme(activity.getResources().getIdentifier("Theme.Lorvetro.Screen.Material", "style", activity.getPackageName()));
    controller.setup();
    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();

    Throwable[] failure = new Throwable[1];
    RxJavaPlugins.setErrorHandler(e -> failure[0] = e);
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline()); // the card is drawn in this thread
    try {
      Sharer.shareNewsCard(activity, story, prefs, (ImageUtils) Sheets.provided("imageUtils"), (AnalyticsManager) Sheets.provided("analyticsManager"));
    } finally {
      RxJavaPlugins.reset();
    }
    if (failure[0] != null) throw new AssertionError(failure[0]);
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertNotNull(chooser);
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(services.baseUrl() + "news/web/" + story.news.getNewsId()));
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(story.news.getImageUrl())); // the entity keeps the headline there (NewsFromApi)
  }
}
