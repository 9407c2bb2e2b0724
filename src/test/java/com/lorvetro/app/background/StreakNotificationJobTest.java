package com.lorvetro.app.background;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import androidx.work.testing.TestListenableWorkerBuilder;
import com.lorvetro.app.jobs.StreakNotificationJob;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.service.ServiceReplacement;

/** Job 36: the streak reminder fetches the day's streak notice and posts it. */
@RunWith(RobolectricTestRunner.class)
public class StreakNotificationJobTest {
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
  public void reminderPostsTheStreakNotification() throws Exception {
    Context app = Background.onboardedApp();
    TestListenableWorkerBuilder.from(app, StreakNotificationJob.class).build().startWork().get();
    assertNotNull(Background.awaitNotification("Keep your streak going"));
  }
}
