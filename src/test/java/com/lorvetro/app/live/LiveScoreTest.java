package com.lorvetro.app.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.network.apis.LiveScoreApiService;
import io.reactivex.Observable;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 28, live score: the manager polls the score of the match that the config names while the
 * match is live.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveScoreTest {

  /** A match that started a minute ago and ends in an hour, polled every 60 s. */
  private static String liveMatch() {
    long now = System.currentTimeMillis();
    return "{\"sport\":\"cricket\",\"tournament_id\":\"t1\",\"match_id\":\"m1\","
        + "\"team1_name\":\"A\",\"team2_name\":\"B\",\"polling_interval\":60,"
        + "\"start_time\":" + (now - 60_000) + ",\"end_time\":" + (now + 3_600_000) + "}";
  }

  @Test
  public void pollingFetchesAgainAfterTheMatchWasBrieflyMissing() {
    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    AtomicInteger fetches = new AtomicInteger();
    LiveScoreApiService api = (LiveScoreApiService) Proxy.newProxyInstance(
        LiveScoreApiService.class.getClassLoader(), new Class<?>[] {LiveScoreApiService.class},
        (proxy, method, args) -> {
          if (method.getName().equals("fetchLiveScore")) {
            fetches.incrementAndGet();
          }
          return Observable.never();
        });
    LiveScoreManager manager = new LiveScoreManager(prefs, api, null);

    prefs.setMatchDetails(liveMatch());
    manager.startLiveUpdates();
    // The config drops the match before the first tick runs.
    prefs.setMatchDetails(null);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, fetches.get());

    // The match comes back and polling restarts: its first tick fetches the score.
    prefs.setMatchDetails(liveMatch());
    manager.startLiveUpdates();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, fetches.get());
    manager.stopPolling();
  }
}
