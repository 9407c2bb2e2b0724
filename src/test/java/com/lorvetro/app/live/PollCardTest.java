package com.lorvetro.app.live;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import com.lorvetro.app.cardsA.Hosts;
import com.lorvetro.app.cardsB.Services;
import com.lorvetro.app.databinding.PollViewBinding;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.PollView;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 28, polls: the feed's poll story shows its question and options in the news card's bottom
 * bar; a tap on the first option sends the vote, and the card then shows the readers' shares.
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

  /** Another reader (device) votes on the poll, as the app's PUT does. */
  private static void otherReaderVotes(String device, String option) throws Exception {
    HttpURLConnection c = (HttpURLConnection)
        new URL(Services.services.baseUrl() + "news/en/v2/poll/answer").openConnection();
    c.setRequestMethod("PUT");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    c.setRequestProperty("x-device-id", device);
    c.getOutputStream().write(("{\"question_id\":\"q-en-ev\",\"option\":\"" + option + "\"}")
        .getBytes(StandardCharsets.UTF_8));
    assertTrue(c.getResponseCode() == 200);
  }

  /** The shown PollView under root, or null. */
  private static PollView shownPoll(View root) {
    if (root instanceof PollView && root.isShown()) {
      return (PollView) root;
    }
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      PollView found = shownPoll(((ViewGroup) root).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  @Test
  public void tapOnAnOptionVotesAndShowsTheShares() throws Exception {
    otherReaderVotes("reader-a", "yes");
    otherReaderVotes("reader-b", "no");
    HomeActivity home = Hosts.home();
    assertNotNull(Hosts.swipeTo(home, c -> c instanceof NewsCard
        && ((NewsCard) c).getModel().news.getExt30() != null));
    View root = home.getWindow().getDecorView();
    assertTrue(Services.await(() -> shownPoll(root) != null
        && Services.findText(shownPoll(root), "Would you switch to an electric scooter this year?") != null));
    PollView poll = shownPoll(root);
    assertNotNull(Services.findText(poll, "Readers' poll"));
    assertNotNull(Services.findText(poll, "No"));

    ((PollViewBinding) poll.getBinding()).optionFiveBar.performClick();
    assertTrue(Services.await(() -> Services.findText(poll, "Yes (67%)") != null));
  }
}
