package com.lorvetro.app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;
import com.lorvetro.app.jobs.NotificationJob;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.service.ServiceReplacement;

/** Job 35: the periodic poll fetches the queued notification and posts it with the story's title. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {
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
  public void pollPostsTheStoryNotification() throws Exception {
    Context app = Background.onboardedApp();
    services.pushNotification("en-004");
    ListenableWorker.Result result =
        TestListenableWorkerBuilder.from(app, NotificationJob.class).build().startWork().get();
    assertEquals(ListenableWorker.Result.success(), result);
    assertNotNull(Background.awaitNotification("Riverside Royals chase down 198 in final over thriller"));
  }
}
