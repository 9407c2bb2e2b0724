/*
 * Exercises the notification preference screen in Robolectric against the service started by
 * ServiceTestBase: the main switch, the pause window and one sub-notification switch. Each test
 * builds NotificationPreferenceActivity through setup(), finds a fragment's data binding with
 * fragmentBinding, acts on its views, and uses waitFor so background work and the main looper
 * settle before it asserts. The third test first starts HomeActivity so that the config sync fills
 * the sub-notification list. It ends by reading the config endpoint back with the same device id,
 * to check what the service recorded.
 */
package com.lorvetro.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.databinding.FragmentNotificationPreferenceBinding;
import com.lorvetro.app.databinding.FragmentPauseNotificationBinding;
import com.lorvetro.app.databinding.SubNotificationsItemBinding;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.NotificationPreferenceActivity;
import com.lorvetro.app.ui.fragments.NotificationPrefFragment;
import com.lorvetro.app.ui.fragments.PauseNotificationFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 18: the notification switch and the pause window are sent to the service and kept. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPreferenceTest extends ServiceTestBase {

  @Test
  public void switchStoresPreferenceTheServiceAccepted() throws Exception {
    // As OptionViewModel.openNotificationPreferences builds it.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationPreferenceActivity.class);
    NotificationPreferenceActivity activity =
        Robolectric.buildActivity(NotificationPreferenceActivity.class, intent).setup().get();
    // The fragment is looked up by type among the support fragment manager's fragments;
    // findFirst().get() throws if setup() did not attach one.
    NotificationPrefFragment fragment = (NotificationPrefFragment) activity.getSupportFragmentManager()
        .getFragments().stream().filter(f -> f instanceof NotificationPrefFragment).findFirst().get();
    FragmentNotificationPreferenceBinding screen = DataBindingUtil.getBinding(fragment.getView());
    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    // Reading the stored value first lets the test pass whichever way the switch starts, since it
    // then expects the opposite value after one click.
    boolean before = prefs.isNotificationPreferenceEnabled();
    assertEquals(before, screen.switchView.isChecked());

    screen.switchView.performClick();
    // Both conditions must hold: the stored flag has flipped and the progress bar is gone. Waiting
    // on the flag alone could pass while the screen is still in its loading state.
    waitFor("service answer", () -> prefs.isNotificationPreferenceEnabled() != before
        && screen.progressBar.getVisibility() == View.GONE);
    assertEquals(!before, screen.switchView.isChecked());
  }

  @Test
  public void pauseWindowIsSavedAndShown() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationPreferenceActivity.class);
    NotificationPreferenceActivity activity =
        Robolectric.buildActivity(NotificationPreferenceActivity.class, intent).setup().get();
    FragmentNotificationPreferenceBinding screen = fragmentBinding(activity, NotificationPrefFragment.class);
    // A click on the root layout opens the pause fragment, and idling the looper runs that
    // transaction so fragmentBinding can find it.
    screen.rootLayout.performClick();
    ShadowLooper.idleMainLooper();
    FragmentPauseNotificationBinding pause = fragmentBinding(activity, PauseNotificationFragment.class);
    // Start 9:30 PM, end 7:15 AM (the marker pickers: 1 = AM, 2 = PM).
    pause.endHourPicker.setValue(9);
    // The end* pickers give the window's start, as the footer below shows: hour 9, minute 30 and
    // marker 2 become 09:30 PM.
    pause.endSecondPicker.setValue(30);
    pause.endMinutePicker.setValue(2);
    // The duration* pickers give the window's end: hour 7, minute 15 and marker 1 become 07:15 AM.
    pause.durationHourPicker.setValue(7);
    pause.durationSecondPicker.setValue(15);
    pause.durationMinutePicker.setValue(1);
    // The click on durationLabel submits the window; success shows up as the pause fragment being
    // popped.
    pause.durationLabel.performClick();

    waitFor("back on the preferences", () -> activity.getSupportFragmentManager().getFragments()
        .stream().noneMatch(f -> f instanceof PauseNotificationFragment));
    assertEquals("Notifications paused", ShadowToast.getTextOfLatestToast());
    // The binding is looked up again once the pause fragment is gone. The footer prints each time
    // with two-digit hours, so 9 appears as 09.
    FragmentNotificationPreferenceBinding prefs = fragmentBinding(activity, NotificationPrefFragment.class);
    assertEquals("Paused from 09:30 PM to 07:15 AM", prefs.footerTextView.getText().toString());
  }

  @Test
  public void aSubNotificationSwitchSendsTheStateItShows() throws Exception {
    // A returning user's home screen syncs the config, which lists the sub-notifications.
    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    // With onboarding marked done, HomeActivity runs as for a returning user, and its config sync
    // is what stores the sub-notification keys waited on below.
    prefs.setOnboardingCompleted(true);
    Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName())).setup();
    waitFor("config", () -> prefs.getPreferenceSubNotifications().contains("sports"));
    NotificationPreferenceActivity activity = Robolectric.buildActivity(NotificationPreferenceActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), NotificationPreferenceActivity.class)).setup().get();
    FragmentNotificationPreferenceBinding screen = fragmentBinding(activity, NotificationPrefFragment.class);
    // The scan keeps the last row titled "Live scores". If no row matches, scores stays null and
    // the next assertion throws.
    SubNotificationsItemBinding scores = null;
    for (int i = 0; i < screen.optionsLayout.getChildCount(); i++) {
      SubNotificationsItemBinding row = DataBindingUtil.getBinding(screen.optionsLayout.getChildAt(i));
      scores = "Live scores".contentEquals(row.titleText.getText()) ? row : scores;
    }
    // An effectively final copy, so the lambda passed to waitFor can use it.
    SubNotificationsItemBinding shown = scores;
    assertFalse(shown.switchButton.isChecked());
    shown.switchButton.performClick();
    // Visible and checked must both hold before the test reads the service's record.
    waitFor("service answer", () -> shown.switchButton.getVisibility() == View.VISIBLE && shown.switchButton.isChecked());

    // The same device id is sent, so the service answers with the preferences this device stored.
    java.net.HttpURLConnection c = (java.net.HttpURLConnection)
        new java.net.URL(services.baseUrl() + "news/v1/config/android_config").openConnection();
    c.setRequestProperty("x-device-id", prefs.getDeviceId());
    com.google.gson.JsonObject sent = com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(),
        java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("notification_preference");
    // Only the "sports" entry is asserted; if the array has no such key, the loop asserts nothing.
    for (com.google.gson.JsonElement e : sent.getAsJsonArray("sub_notification_preference")) {
      if ("sports".equals(e.getAsJsonObject().get("key").getAsString())) {
        assertTrue(e.toString(), e.getAsJsonObject().get("enabled").getAsBoolean());
      }
    }
  }

  /**
   * The binding type T is fixed by the caller's assignment, and a fragment of the wrong binding
   * type fails there with a cast error.
   */
  private static <T extends androidx.databinding.ViewDataBinding> T fragmentBinding(
      NotificationPreferenceActivity activity, Class<?> type) {
    return DataBindingUtil.getBinding(activity.getSupportFragmentManager().getFragments()
        .stream().filter(type::isInstance).findFirst().get().getView());
  }
}
