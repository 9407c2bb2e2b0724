/*
 * Walks a poll notice from vote to post. A question and an unstable result are saved through the
 * SyncJob's own repository, three other readers vote through the stub's HTTP API, and a SyncJob
 * run then enqueues a QuestionNotificationJob tagged with its class name. The test WorkManager's
 * TestDriver releases that job at once, when no post is expected yet, and again after the
 * Robolectric clock moves six minutes on, when the poll is expected to be posted. This sequence
 * only works because the instrumented classes read the shadowed clock.
 */
package com.lorvetro.app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.database.dao.Question;
import com.lorvetro.app.database.dao.QuestionResult;
import com.lorvetro.app.jobs.QuestionNotificationJob;
import com.lorvetro.app.jobs.SyncJob;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import stubs.service.ServiceReplacement;

/**
 * Job 37: the user voted on a poll before its result was stable; once other readers have voted, the
 * sync finds it stable and writes its notice (five minutes on), and WorkManager's notice job posts
 * the poll when that time has come. The two classes that time the notice read the test's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.lorvetro.app.jobs.QuestionNotificationJob", "com.lorvetro.app.data.source.QuestionDataRepository"})
public class QuestionNotificationJobTest {
  // This stub records poll answers and serves the results that the sync reads.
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
  public void stablePollIsPostedWhenItsNoticeIsDue() throws Exception {
    Context app = Background.onboardedApp();
    // The test WorkManager has to be initialized before the sync enqueues anything and before
    // WorkManager.getInstance is called. The SynchronousExecutor runs work on the calling thread.
    WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    SyncJob sync = TestListenableWorkerBuilder.from(app, SyncJob.class).build();
    // Injection fills the worker's fields, so reflection below gets the same repository instance
    // that the sync will use.
    InShortsApp.getInstance().getAppComponent().inject(sync);
    Field field = SyncJob.class.getDeclaredField("questionRepository");
    field.setAccessible(true);
    QuestionDataRepository questions = (QuestionDataRepository) field.get(sync);
    // What the poll card's vote left: the question and its result, not yet stable.
    long now = System.currentTimeMillis();
    String text = "Would you switch to an electric scooter this year?";
    // The question is open from now until now + 86,400,000 ms, which is one day ahead.
    questions.saveQuestion(new Question(null, "q-en-ev", text, null, "yes", "Yes", "no", "No", "en",
        "Readers' poll", now, now + 86_400_000L, false, null, null, null)).blockingAwait();
    questions.updateQuestionResults(List.of(new QuestionResult(null, "q-en-ev", false, 100, 0, now, 1, 0))).blockingAwait();
    // Three distinct x-device-id values make three separate voters, each answering "no" through a
    // PUT.
    for (String reader : new String[] {"reader-1", "reader-2", "reader-3"}) {
      HttpURLConnection vote = (HttpURLConnection) new URL(services.baseUrl() + "news/en/v2/poll/answer").openConnection();
      vote.setRequestMethod("PUT");
      vote.setRequestProperty("x-device-id", reader);
      vote.setDoOutput(true);
      vote.getOutputStream().write("{\"question_id\":\"q-en-ev\",\"option\":\"no\"}".getBytes(StandardCharsets.UTF_8));
      // Each vote must be accepted by the stub before the sync runs, or the result would not turn
      // stable.
      assertEquals(200, vote.getResponseCode());
    }

    sync.startWork().get();
    WorkManager workManager = WorkManager.getInstance(app);
    String tag = QuestionNotificationJob.class.getName();
    // Waits up to 10 s for work carrying the job's class-name tag to appear.
    Background.await(() -> !workInfos(workManager, tag).isEmpty(), 10_000);
    WorkInfo notice = workInfos(workManager, tag).get(0);
    TestDriver driver = WorkManagerTestInitHelper.getTestDriver(app);
    // Marking the constraints and initial delay as met makes WorkManager run the job now, which is
    // still before its five-minute notice time.
    driver.setAllConstraintsMet(notice.getId());
    driver.setInitialDelayMet(notice.getId());
    assertNull("not due yet", Background.awaitNotification(text, 500));

    // Six minutes puts the shadowed clock past the five-minute notice time.
    ShadowSystemClock.advanceBy(Duration.ofMinutes(6));
    // Takes the ENQUEUED entry among the tagged work. If none is left, get() throws
    // NoSuchElementException and the test fails here.
    WorkInfo again = workInfos(workManager, tag).stream().filter(w -> w.getState() == WorkInfo.State.ENQUEUED).findFirst().get();
    driver.setAllConstraintsMet(again.getId());
    driver.setInitialDelayMet(again.getId());
    assertNotNull(Background.awaitNotification(text));
  }

  // Turns Future.get's checked exceptions into IllegalStateException so the helper can be called
  // inside await lambdas.
  private static List<WorkInfo> workInfos(WorkManager workManager, String tag) {
    try {
      return workManager.getWorkInfosByTag(tag).get();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
