/*
 * Opens the personalise-feed screen against the service and waits for its rows. It marks the first
 * tag row, saves, and checks two things: the activity finishes with RESULT_OK, and the current
 * tenant's synced-tags preference later contains "GREEN".
 */
package com.lorvetro.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.databinding.ActivityPersonalizeFeed2Binding;
import com.lorvetro.app.databinding.ItemRelevancyPersonalizeBinding;
import com.lorvetro.app.ui.activities.PersonalizeFeedActivity2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 8: the personalise screen lists the service's tags; a marked tag is saved and synced. */
@RunWith(RobolectricTestRunner.class)
public class PersonalizeFeedTest extends ServiceTestBase {

  @Test
  public void markedTagIsSavedAndSyncedToTheService() throws Exception {
    // As OptionViewModel.openPersonalizeFeed and RelevancyBottomSheet2.openPersonalize build it.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalizeFeedActivity2.class);
    PersonalizeFeedActivity2 activity =
        Robolectric.buildActivity(PersonalizeFeedActivity2.class, intent).setup().get();
    ActivityPersonalizeFeed2Binding screen = binding(activity);
    // The rows come from a network fetch, so the test polls the adapter count rather than reading
    // it once.
    waitFor("tags", () -> screen.recyclerList.getAdapter().getItemCount() > 2);

    ItemRelevancyPersonalizeBinding item = null;
    // The loop stops at the first row whose binding is ItemRelevancyPersonalizeBinding. Rows of
    // other types, or positions with no laid-out view, give null and are passed over. If none
    // match, item stays null and the label read throws.
    for (int i = 0; item == null && i < screen.recyclerList.getAdapter().getItemCount(); i++) {
      View row = row(screen.recyclerList, i);
      Object found = row == null ? null : DataBindingUtil.getBinding(row);
      item = found instanceof ItemRelevancyPersonalizeBinding ? (ItemRelevancyPersonalizeBinding) found : null;
    }
    String label = item.titleText.getText().toString();
    assertTrue(label.length() > 0);
    // Marking a tag is what shows the action button; idling the looper lets that change reach the
    // view.
    item.secondaryIcon.performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(View.VISIBLE, screen.actionButton.getVisibility());

    screen.actionButton.performClick();
    // The result code is read only once the activity is finishing, after the save has set it.
    waitFor("saved", activity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    // The sync is awaited separately, because it can complete after the screen has already closed.
    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    // Set once the service accepted the tag sync.
    waitFor("sync", () -> String.valueOf(prefs.getLastSyncedRelevancyTags(prefs.getTenant())).contains("GREEN"));
  }
}
