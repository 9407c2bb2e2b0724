package com.lorvetro.app.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import com.lorvetro.app.databinding.MainCardBinding;
import com.lorvetro.app.databinding.YoutubeNativeViewBinding;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.VideoPlayerActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import stubs.service.ServiceReplacement;

/** Job 11: a feed card's YouTube video cues at its link's time when played in the card, and the full-screen player goes on from there. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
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

  /** The player page under the view once the network is up and the page reports ready, as on a device. */
  private static WebView readyPlayer(Activity screen, View under) {
    ConnectivityManager network = screen.getSystemService(ConnectivityManager.class);
    for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
      callback.onAvailable(ShadowNetwork.newInstance(1)); // the player view starts once the network is up
    }
    shadowOf(Looper.getMainLooper()).idle();
    WebView web = Sheets.find(under, WebView.class);
    YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
    bridge.sendYouTubeIFrameAPIReady();
    bridge.sendReady();
    shadowOf(Looper.getMainLooper()).idle();
    return web;
  }

  @Test
  public void cardVideoCuesAtItsLinkTimeAndGoesFullScreen() throws Exception {
    HomeActivity home = Sheets.home();
    MainCardBinding card = Sheets.card(home, "en-005"); // its video link ends in t=12s (stubs/data)
    assertEquals(View.VISIBLE, card.youtubePlayer.getVisibility());
    ((YoutubeNativeViewBinding) card.youtubePlayer.getBinding()).container.performClick();
    WebView web = readyPlayer(home, card.youtubePlayer);
    // Cued at 12 s, then muted (the mute preference is on by default).
    assertEquals("javascript:mute()", shadowOf(web).getLastLoadedUrl());

    // The player's full-screen button: the page asks the web view for its full-screen view.
    shadowOf(web).getWebChromeClient().onShowCustomView(new View(home), () -> {});
    shadowOf(Looper.getMainLooper()).idle();
    Intent[] opened = new Intent[1];
    Sheets.await(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null
        && VideoPlayerActivity.class.getName().equals(opened[0].getComponent().getClassName()));
    VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, opened[0]).setup().get();
    String loaded = shadowOf(readyPlayer(player, player.getWindow().getDecorView())).getLastLoadedUrl();
    assertTrue(loaded, loaded.startsWith("javascript:loadVideo('dQw4w9WgXcQ',12"));
  }

  /** Closing the full-screen player, then the home screen (the system destroys each), releases each one's player page. */
  @Test
  public void closedScreensReleaseTheirPlayers() throws Exception {
    HomeActivity home = Sheets.home();
    MainCardBinding card = Sheets.card(home, "en-005");
    ((YoutubeNativeViewBinding) card.youtubePlayer.getBinding()).container.performClick();
    WebView web = readyPlayer(home, card.youtubePlayer);
    shadowOf(web).getWebChromeClient().onShowCustomView(new View(home), () -> {});
    shadowOf(Looper.getMainLooper()).idle();
    Intent[] opened = new Intent[1];
    Sheets.await(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null
        && VideoPlayerActivity.class.getName().equals(opened[0].getComponent().getClassName()));
    ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, opened[0]).setup();
    WebView full = readyPlayer(player.get(), player.get().getWindow().getDecorView());
    player.pause().stop().destroy();
    assertTrue(shadowOf(full).wasDestroyCalled());
    Sheets.homeScreen.pause().stop().destroy();
    assertTrue(shadowOf(web).wasDestroyCalled());
  }
}
