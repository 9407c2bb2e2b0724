package com.lorvetro.app.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvetro.app.R;
import com.lorvetro.app.data.source.BookmarkDataRepository;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.sheets.Sheets;
import com.lorvetro.app.ui.activities.ProfileActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
