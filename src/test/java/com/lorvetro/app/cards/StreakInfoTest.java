package com.lorvetro.app.cards;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import com.lorvetro.app.jobs.SyncJob;
import com.lorvetro.app.ui.activities.HomeActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 30: a user who read a story today opens the app; My Feed's answer carries the streak, the
 * streak intro shows once, and after "Got it" the feed streak plays over the bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
public class StreakInfoTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  @Test
  public void aDaysReadsPlayTheFeedStreakAfterItsIntro() throws Exception {
    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    View window = homeShowingTheIntro().get().getWindow().getDecorView();
    Services.findText(window, "Got it").performClick();
    // The streak plays over the bottom bar and hides when its animation ends; the app records
    // that it was shown today, only when it plays.
    assertTrue(Services.await(() -> prefs.isStreakShownRecently()));
  }

  /** Job 30: the screen turns while the streak intro shows; the home screen comes back. */
  @Test
  public void theHomeScreenTurnsWhileTheIntroShows() throws Exception {
    ActivityController<HomeActivity> home = homeShowingTheIntro();
    home.recreate(); // the turned screen's sheet closes itself: the feed shows again
    assertTrue(Services.await(() -> home.get().getSupportFragmentManager().findFragmentByTag("BaseBottomSheetFragment") == null));
    assertTrue(Services.findText(home.get().getWindow().getDecorView(), "My Feed") != null);
  }

  private static ActivityController<HomeActivity> homeShowingTheIntro() throws Exception {
    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    prefs.setOnboardingCompleted(true);
    // Earlier today this device read a story (the app reports reads as news_read).
    HttpURLConnection read = (HttpURLConnection) new URL(Services.services.baseUrl() + "news/en/v2/news/news_read").openConnection();
    read.setDoOutput(true);
    read.setRequestProperty("Content-Type", "application/json");
    read.setRequestProperty("X-DEVICE-ID", prefs.getDeviceId());
    read.getOutputStream().write("{\"read_hash_ids\":[\"en-001\"]}".getBytes(StandardCharsets.UTF_8));
    assertTrue(read.getResponseCode() == 200);

    // The app's periodic sync brings the config (streaks on, bucketing on), and on its next run
    // the screen's bucketing.
    for (int run = 0; run < 2; run++) {
      SyncJob sync = TestListenableWorkerBuilder.from(RuntimeEnvironment.getApplication(), SyncJob.class).build();
      InShortsApp.getInstance().getAppComponent().inject(sync);
      sync.startWork().get();
      assertTrue(Services.await(() -> prefs.isUserStreakActive()));
    }
    assertTrue(Services.await(() -> Boolean.TRUE.equals(prefs.getBucketingNavbar())));

    ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
    View window = home.get().getWindow().getDecorView();
    assertTrue(Services.await(() -> Services.findText(window, "Start a reading streak") != null));
    return home;
  }
}
