package com.lorvetro.app.gaps;

import static org.junit.Assert.assertEquals;

import android.support.v4.media.MediaBrowserCompat;
import com.lorvetro.app.account.Services;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.sheets.Sheets;
import com.lorvetro.app.ui.activities.HomeFeedListenManager;
import com.solnotra.sdk.listen.data.entities.Audio;
import com.solnotra.sdk.listen.exoplayer.ListenServiceConnection;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;

/** Job 12: a story handed to the listen manager becomes the listen service's queue, which its browser lists. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ListenTest.Session.class, ListenTest.Controller.class})
public class ListenTest {
  /**
   * On a device a media controller reads its session's metadata (the service's notification shows
   * it); Robolectric's controller reads none, so these hand the session's last metadata over.
   */
  @Implements(android.media.session.MediaSession.class)
  public static class Session extends ShadowMediaSession {
    static android.media.MediaMetadata metadata;

    @Implementation
    protected void setMetadata(android.media.MediaMetadata m) {
      metadata = m;
    }
  }

  @Implements(android.media.session.MediaController.class)
  public static class Controller extends ShadowMediaController {
    @Implementation
    @Override
    protected android.media.MediaMetadata getMetadata() {
      return Session.metadata;
    }
  }

  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  @Test
  public void aStoryToListenToIsTheServicesQueue() throws Exception {
    NewsCardData story = Sheets.story(null);
    String id = story.news.getNewsId();
    HomeFeedListenManager listen = Sheets.provided("homeFeedListenManagerProvider");
    ListenServiceConnection connection = Sheets.provided("listenServiceConnectionProvider");
    Services.await(() -> connection.getConnectionResult().getValue() != null);

    listen.playAudio(id, new Audio(id, story.news.getImageUrl(), story.news.getTag(), story.news.getCategory(), story.getImageUrl()));
    List<String> queue = new ArrayList<>();
    connection.subscribe("root_id", new MediaBrowserCompat.SubscriptionCallback() {
      @Override
      public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
        for (MediaBrowserCompat.MediaItem item : children) {
          queue.add(item.getMediaId() + " " + item.getDescription().getTitle());
        }
      }
    });
    Services.await(() -> !queue.isEmpty());
    assertEquals(List.of(id + " " + story.news.getImageUrl()), queue);
  }
}
