/*
 * Checks the district picker against the service. The list loads asynchronously with the nearest
 * district first, typing filters it down, clearing restores it, and a tapped row stores the
 * service's district id and finishes. The first two tests seed the user's latitude and longitude
 * before SelectDistrictActivity starts, so the first row is predictable. The third starts from
 * HomeActivity. It captures the intent that the discover title fires and builds the picker from
 * it. It then hands the picker's result back with receiveResult, and checks the subtitle.
 */
package com.lorvetro.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.databinding.ActivitySelectDistrictBinding;
import com.lorvetro.app.databinding.ItemDistrictListBinding;
import com.lorvetro.app.ui.activities.SelectDistrictActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.lorvetro.app.R;
import com.lorvetro.app.databinding.FragmentCategoriesWithSearchBinding;
import com.lorvetro.app.databinding.ViewCategoryWithSearchBinding;
import com.lorvetro.app.ui.activities.HomeActivity;

/** Job 16: the district list comes from the service nearest first, filters as typed, and a tap stores the choice. */
@RunWith(RobolectricTestRunner.class)
public class SelectDistrictTest extends ServiceTestBase {

  @Test
  public void typedDistrictIsChosenAndStored() throws Exception {
    // The app's last location fix is near Pune: the list starts with the nearest district.
    InShortsApp.getInstance().getPreferenceManager().setUserLatitude(18.6);
    InShortsApp.getInstance().getPreferenceManager().setUserLongitude(73.8);
    // As CategoriesWithSearchFragment starts it (request 800).
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectDistrictActivity.class);
    SelectDistrictActivity activity =
        Robolectric.buildActivity(SelectDistrictActivity.class, intent).setup().get();
    ActivitySelectDistrictBinding screen = binding(activity);
    // The districts arrive from the service, so the test waits until the adapter has any.
    waitFor("districts", () -> screen.districtList.getAdapter().getItemCount() > 0);
    // row() measures and lays out the list at 1080x1920, so position 0 has a view to read.
    assertEquals("पुणे", ((ItemDistrictListBinding) DataBindingUtil.getBinding(row(screen.districtList, 0))).districtName.getText().toString());

    // Setting the text drives the filter, and the test waits until exactly one row is left.
    screen.searchInput.setText("Mumbai");
    waitFor("filter", () -> screen.districtList.getAdapter().getItemCount() == 1);
    View first = row(screen.districtList, 0);
    ItemDistrictListBinding item = DataBindingUtil.getBinding(first);
    assertEquals("मुंबई", item.districtName.getText().toString());
    // The assertions below run without waiting, so the store and finish must happen within the
    // click itself.
    item.frameLayout.performClick();

    // The service's district id (the built-in list's ids use '_'), stored and reported as chosen.
    assertEquals("MH-MUM", InShortsApp.getInstance().getPreferenceManager().getCurrentDistrict());
    // The activity's result code is checked as the activity sets it.
    assertEquals(200, shadowOf(activity).getResultCode());
    assertTrue(activity.isFinishing());
  }

  /** Clearing the search brings the whole list back on screen, nearest district first. */
  @Test
  public void clearedSearchShowsTheWholeListAgain() throws Exception {
    InShortsApp.getInstance().getPreferenceManager().setUserLatitude(18.6);
    InShortsApp.getInstance().getPreferenceManager().setUserLongitude(73.8);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectDistrictActivity.class);
    SelectDistrictActivity activity =
        Robolectric.buildActivity(SelectDistrictActivity.class, intent).setup().get();
    ActivitySelectDistrictBinding screen = binding(activity);
    // More than one row is required so that the count restored after clearing means something.
    waitFor("districts", () -> screen.districtList.getAdapter().getItemCount() > 1);
    // The full count is kept so the list can be compared after the filter is cleared.
    int all = screen.districtList.getAdapter().getItemCount();

    screen.searchInput.setText("Mumbai");
    waitFor("filter", () -> screen.districtList.getAdapter().getItemCount() == 1);
    assertEquals("मुंबई", ((ItemDistrictListBinding) DataBindingUtil.getBinding(row(screen.districtList, 0))).districtName.getText().toString());

    // An empty query must bring back the same number of rows, with the nearest district first
    // again.
    screen.searchInput.setText("");
    waitFor("the whole list", () -> screen.districtList.getAdapter().getItemCount() == all);
    assertEquals("पुणे", ((ItemDistrictListBinding) DataBindingUtil.getBinding(row(screen.districtList, 0))).districtName.getText().toString());
  }

  /** From the launcher: the discover page's title opens the district list, and the district tapped there shows under it. */
  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  public void discoverTitlePicksTheDistrictShownUnderIt() throws Exception {
    HomeActivity home = launchHome();
    waitFor("the feed", () -> home.getCurrentCard() != null);
    // The tap helper runs frames before and after, so the discover page is laid out when it is
    // read.
    tap(home, home.findViewById(R.id.nav_search));
    ViewCategoryWithSearchBinding page =
        ((FragmentCategoriesWithSearchBinding) home.categoriesFragment.getBinding()).defaultCategoryBinding;
    // Before any pick, the subtitle shows the prompt.
    assertEquals("Select your district", page.subtitleText.getText().toString());
    // Clearing earlier intents makes getNextStartedActivity return the one fired by the title tap.
    shadowOf(home).clearNextStartedActivities();
    tap(home, page.titleText);
    Intent pick = shadowOf(home).getNextStartedActivity();
    assertEquals(SelectDistrictActivity.class.getName(), pick.getComponent().getClassName());

    // Robolectric does not start the captured activity, so the test builds it from that intent.
    SelectDistrictActivity list = Robolectric.buildActivity(SelectDistrictActivity.class, pick).setup().get();
    ActivitySelectDistrictBinding screen = binding(list);
    // Laid-out children are counted here, because the row is taken with getChildAt(1), the second
    // one on screen.
    waitFor("districts", () -> screen.districtList.getChildCount() > 1);
    View row = screen.districtList.getChildAt(1);
    String name = ((ItemDistrictListBinding) DataBindingUtil.getBinding(row)).districtName.getText().toString();
    tap(list, row);
    assertTrue(list.isFinishing());
    // The picker's result code and intent are handed back to home, as the system would on return,
    // which is what updates the subtitle.
    shadowOf(home).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    waitFor("the district under the title", () -> page.subtitleText.getText().toString().contains(name));
  }
}
