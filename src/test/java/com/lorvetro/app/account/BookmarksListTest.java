package com.lorvetro.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvetro.app.R;
import com.lorvetro.app.data.source.BookmarkDataRepository;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.sheets.Sheets;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.ProfileActivity;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 6: a bookmarked story is listed on the own profile's bookmarks tab, and its row opens the bookmarks story list. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksListTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  @Test
  public void aBookmarkedStoryShowsOnTheBookmarksTab() throws Exception {
    NewsCardData story = Sheets.story(null);
    BookmarkDataRepository bookmarks = Sheets.provided("bookmarkDataRepository");
    bookmarks.toggleNewsBookmark(story.news, "bottomBar").blockingAwait();
    String headline = story.news.getImageUrl(); // the stored story keeps its headline there (NewsFromApi.convert)

    ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
        ProfileActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    View root = activity.getWindow().getDecorView();
    Services.await(() -> Services.texts(root).contains(headline));
    RecyclerView list = root.findViewById(R.id.feed_list);
    View row = null;
    for (int i = 0; i < list.getChildCount(); i++) {
      if (Services.texts(list.getChildAt(i)).contains(headline)) row = list.getChildAt(i);
    }
    row.performClick();
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals("ACTION_BOOKMARK_SEARCH", opened.getAction());
    assertEquals(story.news.getNewsId(), opened.getStringExtra("EXTRA_SELECTED_HASH_ID"));
  }

  /** The story's bookmark, tapped on its feed card; answers the headline its bookmarks row shows. */
  private static String bookmarkOnTheFeed(String newsId) throws Exception {
    HomeActivity home = Sheets.home();
    Sheets.card(home, newsId).cardImageOne.performClick();
    return ((NewsCard) home.getCurrentCard()).getModel().news.getImageUrl();
  }

  /** The bookmarks tab's row with the headline, tapped: the story list it starts. */
  private static Intent openFromBookmarks(ProfileActivity profile, String headline) throws Exception {
    View root = profile.getWindow().getDecorView();
    Services.await(() -> Services.texts(root).contains(headline));
    RecyclerView list = root.findViewById(R.id.feed_list);
    for (int i = 0; i < list.getChildCount(); i++) {
      if (Services.texts(list.getChildAt(i)).contains(headline)) list.getChildAt(i).performClick();
    }
    return shadowOf(profile).getNextStartedActivity();
  }

  private static String myBookmarks() {
    try {
      return Services.callAsApp("POST", "user/en/v1/bookmark/my_bookmarks", "{}");
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /** Job 6: back from a bookmark's story list, a second tap on its row opens a list that ends after the story. */
  @Test
  public void aBookmarkOpenedAgainListsItsStoryToTheEnd() throws Exception {
    String headline = bookmarkOnTheFeed("en-002");
    ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class,
        ProfileActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup();
    openFromBookmarks(profile.get(), headline);
    profile.pause().resume(); // back from the list: the tab reloads its bookmarks
    View root = profile.get().getWindow().getDecorView();
    Services.await(() -> !Services.texts(root).contains(headline)); // the old rows go until the reload
    Intent again = openFromBookmarks(profile.get(), headline);
    // The second load of the tab counts two pages, so the list fetches bookmark pages 1 and 2 at once.
    SearchResultActivity stories = Robolectric.buildActivity(SearchResultActivity.class, again).setup().get();
    Services.await(() -> stories.getCurrentCard() instanceof NewsCard);
    assertEquals(1, stories.getViewModel().getCardCount()); // the story, and no loading card after it
  }

  /** Job 6: a bookmark the user removed on another device stays removed when this device lists its bookmarks. */
  @Test
  public void aBookmarkRemovedElsewhereStaysRemoved() throws Exception {
    String headline = bookmarkOnTheFeed("en-002");
    Services.await(() -> myBookmarks().contains("en-002")); // the tap's sync reached the service
    Services.callAsApp("POST", "user/en/v3/sync/sync_meta", "{\"bookmarks\":[{\"id\":\"en-002\",\"eventType\":-1}]}");
    ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
        ProfileActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    Services.await(() -> Services.texts(profile.getWindow().getDecorView()).contains(headline));
    assertFalse(myBookmarks().contains("en-002"));
  }
}
