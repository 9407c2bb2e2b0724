package com.lorvetro.app.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.MotionEvent;
import android.view.View;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.lorvetro.app.account.Services;
import com.lorvetro.app.application.TestInShortsApp;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.VerticalViewPagerFixed;
import com.solnotra.sdk.listen.exoplayer.ListenServiceConnection;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 12: the feed's listen card, swiped onto, hands its audio to the listen service, whose queue, player and notification then hold it. */
@RunWith(RobolectricTestRunner.class)
public class ListenTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  /** The listen service's player (its notification's play action plays it). */
  private static SimpleExoPlayer player() throws Exception {
    Field f = TestInShortsApp.listenService.getClass().getDeclaredField("exoPlayer");
    f.setAccessible(true);
    return (SimpleExoPlayer) f.get(TestInShortsApp.listenService);
  }

  /** The audio the listen service's player is set to play. */
  private static String playerAudio() throws Exception {
    MediaItem item = player().getCurrentMediaItem();
    return item == null ? null : String.valueOf(item.localConfiguration.uri);
  }

  /** The reader swipes the feed up to the next card; the display draws the frames while the page settles. */
  private static void swipeUp(VerticalViewPagerFixed pager) {
    float x = pager.getWidth() / 2f;
    int h = pager.getHeight();
    long t = SystemClock.uptimeMillis();
    pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, h * 0.8f, 0));
    pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, h * 0.5f, 0));
    pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, h * 0.1f, 0));
    pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, h * 0.1f, 0));
    View window = pager.getRootView();
    Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
    for (int frame = 0; frame < 60; frame++) {
      ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
      window.draw(canvas);
    }
  }

  private static boolean onListenCard(HomeActivity home) {
    return home.getCurrentCard() instanceof CustomTypeCard
        && "card-en-listen-1".equals(((CustomTypeCard) home.getCurrentCard()).getId());
  }

  /**
   * With notifications allowed, the home screen once the listen service is connected, its feed
   * swiped up a card at a time until the listen card shows (at most ten swipes).
   */
  private static HomeActivity homeOnTheListenCard() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    HomeActivity home = Sheets.home();
    ListenServiceConnection connection = Sheets.provided("listenServiceConnectionProvider");
    Services.await(() -> connection.getConnectionResult().getValue() != null);
    VerticalViewPagerFixed pager = home.getContentFragment().getViewBinding().viewPager;
    for (int i = 0; i < 10 && !onListenCard(home); i++) {
      swipeUp(pager);
      Services.await(() -> home.getCurrentCard() != null && home.getCurrentCard().getCardType() != Card.Type.LOAD_MORE);
    }
    return home;
  }

  /** The title of the listen service's notification, or null while none is posted. */
  private static String notificationTitle() {
    NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    for (Notification n : shadowOf(manager).getAllNotifications()) {
      if ("music".equals(n.getChannelId())) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
      }
    }
    return null;
  }

  @Test
  public void swipingOntoTheFeedsListenCardQueuesItsAudio() throws Exception {
    HomeActivity home = homeOnTheListenCard();
    ListenServiceConnection connection = Sheets.provided("listenServiceConnectionProvider");
    assertTrue("the feed's listen card shows", onListenCard(home));

    String audio = Services.services.baseUrl() + "static/audio/card-en-listen-1.wav";
    Services.await(() -> {
      try {
        return audio.equals(playerAudio());
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
    assertEquals(audio, playerAudio());

    List<String> queue = new ArrayList<>();
    connection.subscribe("root_id", new MediaBrowserCompat.SubscriptionCallback() {
      @Override
      public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
        for (MediaBrowserCompat.MediaItem item : children) queue.add(item.getMediaId());
      }
    });
    Services.await(() -> !queue.isEmpty());
    assertEquals(List.of("card-en-listen-1"), queue);
    // The notification names the card's audio.
    Services.await(() -> "Morning briefing".equals(notificationTitle()));
    assertEquals("Morning briefing", notificationTitle());
    // The player loads the served sound and gets past buffering, with no source error.
    Services.await(() -> {
      try {
        return player().getPlaybackState() == Player.STATE_READY || player().getPlayerError() != null;
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
    assertEquals(null, player().getPlayerError());
    assertEquals(Player.STATE_READY, player().getPlaybackState());
    assertTrue("its sound is played", player().getCurrentTracks().isTypeSelected(C.TRACK_TYPE_AUDIO));
  }

  /**
   * The reader leaves with the listen card's audio queued but not played; the system then destroys
   * the listen service: its notification goes and its media session ends.
   */
  @Test
  public void destroyedServiceEndsItsNotificationAndSession() throws Exception {
    HomeActivity home = homeOnTheListenCard();
    Services.await(() -> "Morning briefing".equals(notificationTitle()));
    assertEquals("Morning briefing", notificationTitle());

    Sheets.homeScreen.pause().stop().destroy();
    TestInShortsApp.listenService.onDestroy(); // the system's step once no client is bound
    ShadowLooper.idleMainLooper();
    assertEquals(null, notificationTitle());
    Field f = TestInShortsApp.listenService.getClass().getDeclaredField("mediaSession");
    f.setAccessible(true);
    assertFalse(((MediaSessionCompat) f.get(TestInShortsApp.listenService)).isActive());
  }
}
