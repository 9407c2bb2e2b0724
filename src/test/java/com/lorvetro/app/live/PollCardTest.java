package com.lorvetro.app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorvetro.app.R;
import com.lorvetro.app.cards.Hosts;
import com.lorvetro.app.cards.Services;
import com.lorvetro.app.databinding.PollViewBinding;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.PollView;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 28, polls: the feed's poll story shows its question and options in the news card's bottom
 * bar; a tap on the first option sends the vote, and the card then shows the readers' shares, each
 * answer's whole in a place of its own, under the result bar; its Share then offers the poll's
 * image to the share chooser.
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

    // The display's frames: the feed's pager moves to the card as it draws (its scroll runs in draw).
    for (int i = 0; i < 20; i++) {
      root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }
    // A coach mark over the feed (the overlay frame) goes with a tap on it, as the user sends it away.
    View overlay = home.findViewById(R.id.k7);
    if (Services.findText(overlay, "Tap here") != null) {
      Hosts.tap(home, overlay);
      assertTrue(Services.await(() -> Services.findText(overlay, "Tap here") == null));
    }
    Hosts.tap(home, ((PollViewBinding) poll.getBinding()).optionFiveBar);
    assertTrue(Services.await(() -> Services.findText(poll, "Yes (67%)") != null
        && Services.findText(poll, "No (33%)") != null));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the result's animation and layout
    Rect yes = new Rect();
    Rect no = new Rect();
    assertTrue(Services.findText(poll, "Yes (67%)").getGlobalVisibleRect(yes));
    assertTrue(Services.findText(poll, "No (33%)").getGlobalVisibleRect(no));
    assertFalse(yes + " " + no, Rect.intersects(yes, no));
    // Each share is laid out whole, in its own row: the bar's strip does not reach it.
    Rect bar = new Rect();
    ((PollViewBinding) poll.getBinding()).optionThreeBar.getGlobalVisibleRect(bar);
    for (Rect share : new Rect[] {yes, no}) {
      assertFalse(share + " " + bar, Rect.intersects(share, bar));
    }
    for (String share : new String[] {"Yes (67%)", "No (33%)"}) {
      TextView text = Services.findText(poll, share);
      assertTrue(share, text.getLayout().getEllipsisCount(0) == 0 && text.getLayout().getLineWidth(0)
          <= text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight());
    }
    // Share shows with the result (not before the vote) and a tap opens the chooser with the image.
    View share = ((PollViewBinding) poll.getBinding()).optionFourBar;
    assertTrue(share.isShown());
    Hosts.tap(home, share);
    Intent[] chooser = new Intent[1];
    assertTrue(Services.await(() -> (chooser[0] = shadowOf(home.getApplication()).getNextStartedActivity()) != null
        && Intent.ACTION_CHOOSER.equals(chooser[0].getAction())));
    Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("image/jpeg", send.getType());
    assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
  }
}
