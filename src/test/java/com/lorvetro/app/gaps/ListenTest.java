package com.lorvetro.app.gaps;

import static org.junit.Assert.assertEquals;

import android.support.v4.media.MediaBrowserCompat;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.lorvetro.app.account.Services;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.application.TestInShortsApp;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.network.models.news.NewsResponse;
import com.lorvetro.app.sheets.Sheets;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.solnotra.sdk.listen.exoplayer.ListenServiceConnection;
import java.lang.reflect.Field;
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

/** Job 12: a listen card shown after another hands its audio to the listen service, whose player then holds the second card's audio. */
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

  /** The audio the listen service's player is set to play (its notification's play action plays it). */
  private static String playerAudio() throws Exception {
    Field f = TestInShortsApp.listenService.getClass().getDeclaredField("exoPlayer");
    f.setAccessible(true);
    MediaItem item = ((SimpleExoPlayer) f.get(TestInShortsApp.listenService)).getCurrentMediaItem();
    return item == null ? null : String.valueOf(item.localConfiguration.uri);
  }

  @Test
  public void aSecondListenCardsAudioFollowsTheFirst() throws Exception {
    HomeActivity home = Sheets.home();
    ListenServiceConnection connection = Sheets.provided("listenServiceConnectionProvider");
    Services.await(() -> connection.getConnectionResult().getValue() != null);
    String served = Services.call("POST", "news/en/v2/hash_id/search", "device",
        "{\"card_hash_ids\":[\"card-en-listen-1\",\"card-en-listen-2\"]}");
    NewsResponse cards = InShortsApp.getInstance().getGson().fromJson(served, NewsResponse.class);
    for (int i = 0; i < 2; i++) { // the feed inflates the first listen card, then the second
      CardView card = CardView.createCardView(new CustomTypeCard(cards.getCards().get(i).convert()), home);
      card.inflate(home.getLayoutInflater(), new FrameLayout(home));
      for (int t = 0; t < 20; t++) { // the service takes the card's audio
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Thread.sleep(50);
      }
    }
    String second = Services.services.baseUrl() + "static/audio/card-en-listen-2.mp3";
    Services.await(() -> {
      try {
        return second.equals(playerAudio());
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
    assertEquals(second, playerAudio());

    List<String> queue = new ArrayList<>();
    connection.subscribe("root_id", new MediaBrowserCompat.SubscriptionCallback() {
      @Override
      public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
        for (MediaBrowserCompat.MediaItem item : children) queue.add(item.getMediaId());
      }
    });
    Services.await(() -> !queue.isEmpty());
    assertEquals(List.of("card-en-listen-2"), queue);
  }
}
