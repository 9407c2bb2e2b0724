package com.lorvetro.app.sheets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.ui.activities.VideoPlayerActivity;
import com.lorvetro.app.ui.activities.VideoPlayerActivityViewModel;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import stubs.service.ServiceReplacement;

/** Job 11: a story's video opens in the full-screen player, which loads the story's YouTube video when ready. */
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

  @Test
  public void playerLoadsTheStoryVideo() throws Exception {
    News news = Sheets.story(null).news;
    news.setCover("https://www.youtube.com/watch?v=dQw4w9WgXcQ"); // a video story carries its link and YouTube id
    news.setExt69("dQw4w9WgXcQ");
    Activity card = Robolectric.buildActivity(Activity.class).setup().get();
    VideoPlayerActivityViewModel.launchVideo(card, news, 0f, null);
    Intent intent = shadowOf(card).getNextStartedActivity();

    VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    WebView web = Sheets.find(player.getWindow().getDecorView(), WebView.class);
    ConnectivityManager network = player.getSystemService(ConnectivityManager.class);
    for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
      callback.onAvailable(ShadowNetwork.newInstance(1)); // the player view starts once the network is up
    }
    shadowOf(Looper.getMainLooper()).idle();
    YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
    bridge.sendYouTubeIFrameAPIReady(); // what the player page reports once loaded
    bridge.sendReady();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("javascript:loadVideo('dQw4w9WgXcQ'"));
  }
}
