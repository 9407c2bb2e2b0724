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
    waitFor("districts", () -> screen.districtList.getAdapter().getItemCount() > 0);
    assertEquals("पुणे", ((ItemDistrictListBinding) DataBindingUtil.getBinding(row(screen.districtList, 0))).districtName.getText().toString());

    screen.searchInput.setText("Mumbai");
    waitFor("filter", () -> screen.districtList.getAdapter().getItemCount() == 1);
    View first = row(screen.districtList, 0);
    ItemDistrictListBinding item = DataBindingUtil.getBinding(first);
    assertEquals("मुंबई", item.districtName.getText().toString());
    item.frameLayout.performClick();

    // The service's district id (the built-in list's ids use '_'), stored and reported as chosen.
    assertEquals("MH-MUM", InShortsApp.getInstance().getPreferenceManager().getCurrentDistrict());
    assertEquals(200, shadowOf(activity).getResultCode());
    assertTrue(activity.isFinishing());
  }
}
