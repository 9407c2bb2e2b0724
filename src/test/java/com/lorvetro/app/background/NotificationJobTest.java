/*
 * Queues a story notification on the stub service, runs one NotificationJob through
 * TestListenableWorkerBuilder, and checks that the worker succeeds. It then checks that the story
 * is posted and that its expanded view shows the "Read story" label.
 */
package com.lorvetro.app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Notification;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;
import com.lorvetro.app.R;
import com.lorvetro.app.jobs.NotificationJob;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.service.ServiceReplacement;

/** Job 35: the periodic poll fetches the queued notification and posts it with the story's title and its expanded view. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {
  /**
   * This stub is shared by the class, and its base URL reaches the app through the
   * lorvetro.services.url property.
   */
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
    // Queues story en-004 on the stub, and its title is the one awaited below.
    services.pushNotification("en-004");
    ListenableWorker.Result result =
        TestListenableWorkerBuilder.from(app, NotificationJob.class).build().startWork().get();
    assertEquals(ListenableWorker.Result.success(), result);
    Notification posted = Background.awaitNotification("Riverside Royals chase down 198 in final over thriller");
    assertNotNull(posted);
    // Expanded, with the story's picture: its "Read story" label beside the share button.
    Background.await(() -> posted.bigContentView != null, 10_000);
    // The expanded RemoteViews are inflated into a real view tree under a throwaway parent so that
    // the label's text can be read back.
    View expanded = posted.bigContentView.apply(app, new FrameLayout(app));
    assertEquals("Read story", ((TextView) expanded.findViewById(R.id.Oh)).getText().toString());
  }
}
