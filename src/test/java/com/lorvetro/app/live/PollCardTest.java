package com.lorvetro.app.live;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import androidx.work.testing.TestListenableWorkerBuilder;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.cardsA.Hosts;
import com.lorvetro.app.cardsB.Services;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.jobs.QuestionNotificationJob;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.network.models.news.NewsFromApi;
import com.lorvetro.app.ui.activities.SingleCardActivity;
import com.lorvetro.app.ui.customView.PollView;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Job 28, polls: the served poll story, converted as the feed converts it (its question saved as
 * NewsLocalDataSource.saveNews saves it), shows its poll (question and the two options) in the news
 * card's bottom bar. Not yet: the vote (PollViewViewModel.vote -> submitAnswer) did not reach the
 * service here (the repository got no answer); not traced.
 */
@RunWith(RobolectricTestRunner.class)
public class PollCardTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  @Test
  public void pollCardShowsTheServedQuestion() throws Exception {
    Application app = Hosts.prepare();
    ShadowChoreographer.setPaused(false);

    String body = new String(new URL(Services.services.baseUrl() + "news/en/v2/news/en-poll-1").openStream()
        .readAllBytes(), StandardCharsets.UTF_8);
    News news = InShortsApp.getInstance().getGson().fromJson(body, NewsFromApi.class).convert();
    assertNotNull(news.getQuestion());
    QuestionNotificationJob job = TestListenableWorkerBuilder.from(app, QuestionNotificationJob.class).build();
    InShortsApp.getInstance().getAppComponent().inject(job);
    Field field = QuestionNotificationJob.class.getDeclaredField("questionRepository");
    field.setAccessible(true);
    QuestionDataRepository questions = (QuestionDataRepository) field.get(job);
    questions.saveQuestion(news.getQuestion()).blockingAwait();

    SingleCardActivity host = Robolectric.buildActivity(SingleCardActivity.class,
        SingleCardActivity.Companion.createIntent(app, new NewsCard(news))).setup().get();
    View root = host.getWindow().getDecorView();
    assertTrue(Services.await(() -> Hosts.find(root, PollView.class) != null
        && Services.findText(root, "Would you switch to an electric scooter this year?") != null));
    PollView poll = Hosts.find(root, PollView.class);
    assertTrue(poll.isShown());
    assertNotNull(Services.findText(poll, "Yes"));
    assertNotNull(Services.findText(poll, "No"));
  }
}
