package com.lorvetro.app.background;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.work.testing.TestListenableWorkerBuilder;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.database.dao.Question;
import com.lorvetro.app.database.dao.QuestionNotification;
import com.lorvetro.app.database.dao.QuestionResult;
import com.lorvetro.app.jobs.QuestionNotificationJob;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 37: a due poll-question notice (as the poll-result sync schedules it for a stable poll) is
 * posted with the question's text, and is then used up.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionNotificationJobTest {

  @Test
  public void dueStablePollIsPosted() throws Exception {
    Context app = Background.onboardedApp();
    QuestionNotificationJob job = TestListenableWorkerBuilder.from(app, QuestionNotificationJob.class).build();
    InShortsApp.getInstance().getAppComponent().inject(job);
    Field field = QuestionNotificationJob.class.getDeclaredField("questionRepository");
    field.setAccessible(true);
    QuestionDataRepository questions = (QuestionDataRepository) field.get(job);
    long now = System.currentTimeMillis();
    String text = "Would you switch to an electric scooter this year?";
    questions.saveQuestion(new Question(null, "q-en-ev", text, null, "yes", "Yes", "no", "No", "en",
        "Readers' poll", now, now + 86_400_000L, false, null, null, null)).blockingAwait();
    questions.updateQuestionResults(List.of(new QuestionResult(null, "q-en-ev", true, 60, 40, now, 6, 4))).blockingAwait();
    questions.insertNotification(new QuestionNotification(null, "q-en-ev", now - 1000)).blockingAwait();

    job.startWork().get();
    assertNotNull(Background.awaitNotification(text));
    // The shown notice is used up, so the job does not schedule it again.
    for (int i = 0; i < 100 && !QuestionNotification.isQuestionIdEmpty(questions.observeAllQuestions().blockingFirst()); i++) {
      Thread.sleep(50);
    }
    assertTrue(QuestionNotification.isQuestionIdEmpty(questions.observeAllQuestions().blockingFirst()));
  }
}
