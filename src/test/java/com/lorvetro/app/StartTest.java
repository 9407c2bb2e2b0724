/*
 * Robolectric tests of the app's start, run against a local service that is started once for the
 * class. The service's URL is put in a system property before the tests build the application. The
 * first test checks the Application and its background work. The second checks that HomeActivity
 * finishes but still sets up its pager. The third marks onboarding as done and waits for the
 * feed's first news card from the service's data.
 */
package com.lorvetro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.databinding.ActivityHomeBinding;
import com.lorvetro.app.databinding.MainCardBinding;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

/**
 * The program's start: the manifest's Application runs its onCreate to the end (DI, SDK set-up)
 * and schedules the background jobs; then the launcher's HomeActivity. The licence check (first in
 * onCreate) refuses and finishes the activity; the rest of onCreate runs behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  private static ServiceReplacement services;

  @BeforeClass
  public static void startServices() {
    services = ServiceReplacement.start(0);
    System.setProperty("lorvetro.services.url", services.baseUrl());
  }

  @AfterClass
  public static void stopServices() {
    services.stop();
    // Clearing the property stops the URL from reaching test classes that run later in the same
    // JVM.
    System.clearProperty("lorvetro.services.url");
  }

  @Test
  public void applicationStartsAndSchedulesTheBackgroundJobs() throws Exception {
    assertTrue(RuntimeEnvironment.getApplication() instanceof InShortsApp);
    assertTrue(InShortsApp.getInstance().getAppComponent() != null);
    WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
    // Each of the two unique jobs must have exactly one entry, and that entry must be waiting to
    // run, not running or finished.
    for (String job : new String[] {"PollJob", "job_sync"}) {
      // get() blocks until WorkManager's future has the list.
      List<WorkInfo> infos = work.getWorkInfosForUniqueWork(job).get();
      assertEquals(job, 1, infos.size());
      assertEquals(job, WorkInfo.State.ENQUEUED, infos.get(0).getState());
    }
  }

  @Test
  public void launcherStartsHomeBehindTheLicenceCheck() {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
    // setup() drives create, start and resume; idling the looper afterwards runs the work that
    // onCreate posted.
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
    ShadowLooper.idleMainLooper();
    assertTrue("the licence stand-in refuses", home.isFinishing());
    ActivityHomeBinding binding = (ActivityHomeBinding) home.getBinding();
    assertNotNull("onCreate went on behind the check", binding.pager.getAdapter());
  }

  @Test
  public void returningUserSeesTheFeedFromTheServices() throws InterruptedException {
    InShortsApp.getInstance().getPreferenceManager().setOnboardingCompleted(true);
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
    // Polls up to 100 times at 50 ms each, about five seconds in all, idling the main looper every
    // time so the service's responses are delivered.
    for (int i = 0; i < 100 && !(home.getCurrentCard() instanceof NewsCard); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    // The top English story of the data set (stubs/data/stories.json), by its author line.
    NewsCard card = (NewsCard) home.getCurrentCard();
    // The model and the shown card must agree: the id is read from the model, and the author is
    // read from the bound view's text.
    assertEquals("en-001", card.getModel().news.getNewsId());
    MainCardBinding shown = (MainCardBinding) home.getCurrentCardView().getBinding();
    assertTrue(shown.cardTextFour.getText().toString().contains("Asha Verma"));
  }
}
