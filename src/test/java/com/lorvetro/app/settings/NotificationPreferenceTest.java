package com.lorvetro.app.settings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.databinding.FragmentNotificationPreferenceBinding;
import com.lorvetro.app.ui.activities.NotificationPreferenceActivity;
import com.lorvetro.app.ui.fragments.NotificationPrefFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 18: the notification switch sends the new preference to the service and keeps it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPreferenceTest extends ServiceTestBase {

  @Test
  public void switchStoresPreferenceTheServiceAccepted() throws Exception {
    // As OptionViewModel.openNotificationPreferences builds it.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationPreferenceActivity.class);
    NotificationPreferenceActivity activity =
        Robolectric.buildActivity(NotificationPreferenceActivity.class, intent).setup().get();
    NotificationPrefFragment fragment = (NotificationPrefFragment) activity.getSupportFragmentManager()
        .getFragments().stream().filter(f -> f instanceof NotificationPrefFragment).findFirst().get();
    FragmentNotificationPreferenceBinding screen = DataBindingUtil.getBinding(fragment.getView());
    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    boolean before = prefs.isNotificationPreferenceEnabled();
    assertEquals(before, screen.switchView.isChecked());

    screen.switchView.performClick();
    waitFor("service answer", () -> prefs.isNotificationPreferenceEnabled() != before
        && screen.progressBar.getVisibility() == View.GONE);
    assertEquals(!before, screen.switchView.isChecked());
  }
}
