package com.lorvetro.app.settings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import com.lorvetro.app.databinding.ActivityTopicSelectionBinding;
import com.lorvetro.app.ui.activities.TopicSelectionActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 15: the done button appears once enough topics are chosen; they are sent to the service on done. */
@RunWith(RobolectricTestRunner.class)
public class TopicSelectionTest extends ServiceTestBase {

  private static ActivityTopicSelectionBinding open() throws Exception {
    // As OptionViewModel.openTopicSelection builds it.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicSelectionActivity.class);
    ActivityController<TopicSelectionActivity> c = Robolectric.buildActivity(TopicSelectionActivity.class, intent);
    ActivityTopicSelectionBinding screen = binding(c.setup().visible().get());
    waitFor("topics", () -> screen.topicsList.getChildCount() > 3);
    return screen;
  }

  @Test
  public void chosenTopicsAreSentToTheServiceOnDone() throws Exception {
    ActivityTopicSelectionBinding screen = open();
    // Nothing chosen yet: no done button (a tap would send an empty list).
    assertEquals(View.GONE, screen.doneButton.getVisibility());
    for (int i = 0; i < 3; i++) {
      screen.topicsList.getChildAt(i).performClick();
    }
    waitFor("done button", () -> screen.doneButton.getVisibility() == View.VISIBLE);
    screen.doneButton.performClick();
    waitFor("saved toast", () -> ShadowToast.getLatestToast() != null);
    assertEquals("Your topics are saved", ShadowToast.getTextOfLatestToast());

    // Reopened, the screen counts the three topics the service now answers as selected.
    assertEquals(3, open().progressBar.getProgress());
  }
}
