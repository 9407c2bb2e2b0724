/*
 * Drives the home screen into its settings panel under Robolectric and checks what the panel's
 * rows do. The tests find rows by walking the window's view tree with find and then filtering. The
 * first test flips the HD-images switch and checks that night mode stays put. The second checks
 * Back behaviour. openPauseScreen goes from the search tab through the panel's Notifications row
 * and the preferences screen to the pause fragment, and two tests share it. The last test saves a
 * pause, then compares three label-to-enabled maps: the stored preference JSON, the switches the
 * rows show, and the services' config answer.
 */
package com.lorvetro.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvetro.app.R;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.databinding.ActivityHomeBinding;
import com.lorvetro.app.databinding.FragmentNotificationPreferenceBinding;
import com.lorvetro.app.databinding.FragmentPauseNotificationBinding;
import com.lorvetro.app.databinding.OptionItemViewBinding;
import com.lorvetro.app.databinding.SubNotificationsItemBinding;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.OptionItemView;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import com.lorvetro.app.ui.activities.NotificationPreferenceActivity;
import com.lorvetro.app.ui.fragments.NotificationPrefFragment;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 17: the toolbar's settings action opens the settings panel with its rows; the HD-images
 * switch turns HD images over and nothing else.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsOptionsTest extends ServiceTestBase {

  /**
   * Depth-first walk that adds every OptionItemView in tree order, so a match can precede its own
   * descendants; callers filter the list afterwards.
   */
  private static void find(View v, List<OptionItemView> out) {
    if (v instanceof OptionItemView) {
      out.add((OptionItemView) v);
    }
    // An OptionItemView that is also a ViewGroup is still searched, so nested rows are found too.
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        find(((ViewGroup) v).getChildAt(i), out);
      }
    }
  }

  @Test
  public void settingsActionOpensThePanelAndItsHdSwitch() throws Exception {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
    // setup() runs create, start and resume before the activity is returned.
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
    ShadowLooper.idleMainLooper();
    ((ActivityHomeBinding) home.getBinding()).toolbarBinding.actionFrame.performClick();
    // The HD row is told apart only by its switch's content description, "Toggle " followed by
    // that string resource.
    String hdSwitch = "Toggle " + home.getString(R.string.X6);
    List<OptionItemView> rows = new ArrayList<>();
    waitFor("the panel's HD-images row", () -> {
      // Each poll measures and lays out the whole window at exactly 1080x4000, so views added
      // after the click get a size; the tall height keeps lower rows inside the layout.
      View root = home.getWindow().getDecorView();
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 4000);
      // Cleared on each poll; otherwise rows from earlier polls would pile up as duplicates.
      rows.clear();
      find(root, rows);
      rows.removeIf(r -> !r.isShown() || !hdSwitch.equals(String.valueOf(binding(r).toggleSwitch.getContentDescription())));
      return !rows.isEmpty();
    });

    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    // Both preferences are read before the click, so the asserts compare states before and after
    // it.
    boolean hd = prefs.isHdImagePreferenceEnabled();
    boolean night = prefs.isNightMode();
    // Takes the first matching row in tree order.
    binding(rows.get(0)).toggleSwitch.performClick();
    // Lets one second of main-looper time pass, so delayed work from the click runs before the
    // preferences are read again.
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    assertNotEquals(hd, prefs.isHdImagePreferenceEnabled());
    assertEquals(night, prefs.isNightMode());
  }

  /** Job 17: on the feed, a finger on "Settings" brings its page with the panel's rows in sight; Back closes the panel, and Back again returns to the feed. */
  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  public void settingsWordOnTheFeedShowsThePanel() throws Exception {
    HomeActivity home = launchHome();
    ActivityHomeBinding screen = (ActivityHomeBinding) home.getBinding();
    // The toolbar label is checked only once a current card exists.
    waitFor("the feed", () -> home.getCurrentCard() != null);
    assertEquals("Settings", screen.toolbarBinding.toolbarViewActionView.getText().toString());
    tap(home, screen.toolbarBinding.toolbarViewActionView);
    List<OptionItemView> rows = new ArrayList<>();
    find(home.getWindow().getDecorView(), rows);
    // getGlobalVisibleRect is false for a row with no visible part on screen, so only rows
    // actually in sight count towards the more-than-three check.
    rows.removeIf(r -> !r.getGlobalVisibleRect(new android.graphics.Rect()));
    assertTrue("the panel's rows in sight: " + rows.size(), rows.size() > 3);
    home.onBackPressed();
    com.lorvetro.app.cards.Hosts.frames(home, 60);
    assertTrue("Back closes the panel", !home.categoriesFragment.isCategoriesVisible());
    home.onBackPressed();
    com.lorvetro.app.cards.Hosts.frames(home, 60);
    // Any pager page other than 0 is taken as the feed.
    assertTrue("Back again shows the feed", screen.pager.getCurrentItem() != 0);
  }

  /** Job 18: with the services' config, the discover page's settings panel (the toolbar's action) lists Notifications, whose row opens its screen. */
  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  public void notificationsRowOpensTheNotificationPreferences() throws Exception {
    // All of this test's checks are the asserts inside openPauseScreen.
    openPauseScreen();
  }

  /** The launcher's home, its settings panel's Notifications row, then the pause entry, by touch. */
  private NotificationPreferenceActivity openPauseScreen() throws Exception {
    HomeActivity home = launchHome();
    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    // Waits until the stored sub-notification JSON mentions "sports", i.e. the services' config
    // has been saved, before the panel is opened.
    waitFor("config", () -> prefs.getPreferenceSubNotifications().contains("sports"));
    tap(home, home.findViewById(R.id.nav_search));
    tap(home, ((ActivityHomeBinding) home.getBinding()).toolbarBinding.toolbarViewActionView);
    List<OptionItemView> rows = new ArrayList<>();
    find(home.getWindow().getDecorView(), rows);
    // Exactly one shown row must carry the subtitle "Notifications".
    rows.removeIf(r -> !r.isShown() || !"Notifications".contentEquals(binding(r).subtitleText.getText()));
    assertEquals("the Notifications row", 1, rows.size());
    // Earlier launches are cleared, so getNextStartedActivity returns the intent from this tap.
    shadowOf(home).clearNextStartedActivities();
    tap(home, rows.get(0));
    // Robolectric only records the intent; the test builds the activity from it itself.
    Intent opened = shadowOf(home).getNextStartedActivity();
    assertEquals(NotificationPreferenceActivity.class.getName(), opened.getComponent().getClassName());
    // The pause entry shows its label before a pause is set; a finger on it opens the pause screen.
    NotificationPreferenceActivity screen = Robolectric.buildActivity(NotificationPreferenceActivity.class, opened).setup().get();
    android.widget.TextView label = screen.findViewById(R.id.ee);
    // Frames run before the checks, because the label's width is zero until layout.
    com.lorvetro.app.cards.Hosts.frames(screen, 30);
    assertEquals("Pause notifications", label.getText().toString());
    assertTrue(label.isShown() && label.getWidth() > 0);
    tap(screen, label);
    assertTrue(screen.getSupportFragmentManager().findFragmentByTag("PauseNotificationFragment") != null);
    return screen;
  }

  /** Job 18: after a pause is saved, each sub-notification row shows its own stored state; a tap changes only that row. */
  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  public void subNotificationRowsKeepTheirOwnStateAfterThePauseScreen() throws Exception {
    NotificationPreferenceActivity screen = openPauseScreen();
    FragmentPauseNotificationBinding pause = DataBindingUtil.getBinding(
        screen.getSupportFragmentManager().findFragmentByTag("PauseNotificationFragment").getView());
    // A finger on the lower part of the first picker moves it on by one, which shows Save.
    int[] at = new int[2];
    pause.endHourPicker.getLocationInWindow(at);
    // Aims at the picker's horizontal centre, 85% of the way down; for a picker 200px tall at
    // y=100 that is y=270.
    float x = at[0] + pause.endHourPicker.getWidth() / 2f, y = at[1] + pause.endHourPicker.getHeight() * 0.85f;
    long t = android.os.SystemClock.uptimeMillis();
    // DOWN and UP share down time t and are 50ms apart, a short tap.
    screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    com.lorvetro.app.cards.Hosts.frames(screen, 30);
    assertTrue("Save shows", pause.durationLabel.isShown());
    tap(screen, pause.durationLabel);
    // The fragment's removal by its tag marks the return to the preferences.
    waitFor("back on the preferences", () -> screen.getSupportFragmentManager().findFragmentByTag("PauseNotificationFragment") == null);

    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    Map<String, Boolean> stored = new LinkedHashMap<>();
    // Builds label to enabled from the stored JSON array; a repeated label keeps its last value.
    for (JsonElement e : JsonParser.parseString(prefs.getPreferenceSubNotifications()).getAsJsonArray()) {
      stored.put(e.getAsJsonObject().get("label").getAsString(), e.getAsJsonObject().get("enabled").getAsBoolean());
    }
    // Both states must be present, so the next compare proves that each row shows its own value
    // rather than one shared value.
    assertTrue(stored.toString(), stored.containsValue(true) && stored.containsValue(false));
    assertEquals(stored, shown(screen));

    tap(screen, switchOf(screen, "Live scores"));
    // switchOf is queried again on each poll, since the rows may be rebuilt when the answer
    // arrives.
    waitFor("service answer", () -> switchOf(screen, "Live scores").isShown() && switchOf(screen, "Live scores").isChecked());
    // Only Live scores changes in the expectation, so a change in any other row fails both
    // compares.
    stored.put("Live scores", true);
    assertEquals(stored, shown(screen));
    // The services' config is read straight from the services with this device's id header, to see
    // what was sent.
    HttpURLConnection c = (HttpURLConnection) new URL(services.baseUrl() + "news/v1/config/android_config").openConnection();
    c.setRequestProperty("x-device-id", prefs.getDeviceId());
    JsonArray sent = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
        .getAsJsonObject("notification_preference").getAsJsonArray("sub_notification_preference");
    Map<String, Boolean> served = new LinkedHashMap<>();
    sent.forEach(e -> served.put(e.getAsJsonObject().get("label").getAsString(), e.getAsJsonObject().get("enabled").getAsBoolean()));
    assertEquals("the service keeps every row, Live scores now on", stored, served);
  }

  /** The sub-notification rows the preferences screen shows, in order. */
  private static List<SubNotificationsItemBinding> rows(NotificationPreferenceActivity screen) {
    // Binding of the first NotificationPrefFragment's root view; get() throws if no such fragment
    // is attached.
    FragmentNotificationPreferenceBinding prefs = DataBindingUtil.getBinding(screen.getSupportFragmentManager()
        .getFragments().stream().filter(f -> f instanceof NotificationPrefFragment).findFirst().get().getView());
    List<SubNotificationsItemBinding> out = new ArrayList<>();
    // Each child of optionsLayout is read as a sub-notification row, in child order.
    for (int i = 0; i < prefs.optionsLayout.getChildCount(); i++) {
      out.add(DataBindingUtil.getBinding(prefs.optionsLayout.getChildAt(i)));
    }
    return out;
  }

  /** Each row's label and whether its switch shows on. */
  private static Map<String, Boolean> shown(NotificationPreferenceActivity screen) {
    Map<String, Boolean> out = new LinkedHashMap<>();
    // Rows with the same title collapse into one entry, and the last one wins.
    rows(screen).forEach(r -> out.put(r.titleText.getText().toString(), r.switchButton.isChecked()));
    return out;
  }

  private static android.widget.CompoundButton switchOf(NotificationPreferenceActivity screen, String label) {
    // First row whose title equals the label; get() throws when none does.
    return rows(screen).stream().filter(r -> label.contentEquals(r.titleText.getText())).findFirst().get().switchButton;
  }

  private static OptionItemViewBinding binding(OptionItemView row) {
    // The data binding sits on the row's first child, not on the OptionItemView itself.
    return DataBindingUtil.getBinding(row.getChildAt(0));
  }
}
