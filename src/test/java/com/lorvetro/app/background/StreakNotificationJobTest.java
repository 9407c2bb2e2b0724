package com.lorvetro.app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import com.lorvetro.app.application.TestInShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.jobs.StreakNotificationJob;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.service.ServiceReplacement;

/** Job 36: the streak reminder fetches the day's streak notice and posts it; a start schedules it. */
@RunWith(RobolectricTestRunner.class)
public class StreakNotificationJobTest {
  static ServiceReplacement services;
  static TimeZone zone;

  /** A user whose config turned streaks on, starting the app at ten past seven local time. */
  public static class StreakUserApp extends TestInShortsApp {
    @Override
    public void onCreate() {
      new PreferenceManager(this).setUserStreakFeatureActive(true);
      // The zone is set here, as the app starts (a sandbox reused from an earlier class set it back).
      int offset = (7 * 60 + 10) - ZonedDateTime.now(ZoneOffset.UTC).toLocalTime().toSecondOfDay() / 60;
      offset = Math.floorMod(offset + 12 * 60, 24 * 60) - 12 * 60;
      TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(offset * 60)));
      super.onCreate();
    }
  }

  @BeforeClass
  public static void startServices() {
    services = ServiceReplacement.start(0);
    System.setProperty("lorvetro.services.url", services.baseUrl());
    zone = TimeZone.getDefault();
  }

  @AfterClass
  public static void stopServices() {
    services.stop();
    System.clearProperty("lorvetro.services.url");
    TimeZone.setDefault(zone);
  }

  @Test
  public void reminderPostsTheStreakNotification() throws Exception {
    Context app = Background.onboardedApp();
    TestListenableWorkerBuilder.from(app, StreakNotificationJob.class).build().startWork().get();
    assertNotNull(Background.awaitNotification("Keep your streak going"));
  }

  /** Past the progress reset (05:30), a start at 07:10 (as one at 07:40) reminds the next evening at 21:00. */
  @Test
  @Config(application = StreakUserApp.class)
  public void startPastTheResetRemindsTheNextEvening() throws Exception {
    WorkInfo reminder = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        .getWorkInfosForUniqueWork("StreakNotificationJob").get().get(0);
    ZonedDateTime now = ZonedDateTime.now(TimeZone.getDefault().toZoneId());
    ZonedDateTime at = Instant.ofEpochMilli(System.currentTimeMillis() + reminder.getInitialDelayMillis() + 60_000)
        .atZone(now.getZone());
    assertEquals(now.toLocalDate().plusDays(1), at.toLocalDate());
    assertEquals(21, at.getHour());
  }
}
