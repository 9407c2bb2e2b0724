/*
 * Checks, under Robolectric on a phone-sized screen, that a logged-in user can edit and then
 * delete an own short from the profile tab, and that a delete the service refuses leaves it in
 * place. Each test logs in with its own number, posts a short straight to the service and opens
 * the profile. It then works the row menu and the bottom sheets with touches through Hosts.tap.
 * shown drags the profile until the row's menu button clears the bottom bar, rowWith finds the
 * row, and findInDialogs reads the sheets. Services start once per class, and each test ends
 * signed out.
 */
package com.lorvetro.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.auth.FirebaseAuth;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.cards.Hosts;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.activities.CreateShortActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 22: a user logged in from the settings panel deletes an own short from the own profile's list (the profile tab), through its menu and the confirmation, by touch. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginTest.SignedApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class DeleteShortTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  @After
  public void signOut() {
    FirebaseAuth.getInstance().signOut();
  }

  /**
   * Body text shared by both tests' posts, so only the titles tell their shorts apart.
   */
  private static final String TEXT = "The ferry company said on Tuesday that its boats would run on the usual timetable again after "
      + "three days of storms kept them in harbour. Passengers were asked to check departure times before travelling, as some "
      + "crossings will run later than usual while the crews catch up with the delayed trips.";

  @Test
  public void anOwnShortDeletedFromTheProfileLeavesTheServiceAndTheList() throws Exception {
    HomeActivity home = Services.home();
    Services.logIn(home, "9876500001");
    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    Services.await(prefs::isCreateShortEnabled); // from the config that the home screen's start syncs
    String title = "Ferry service resumes after the storm";
    // The short is created through the service rather than the screen, so the test starts from a
    // known post under the logged-in user.
    Services.callAsApp("POST", "profile/en/v1/post/create_post", "{\"title\":\"" + title + "\",\"content\":\"" + TEXT + "\"}");

    // The own profile, from the bottom navigation's profile tab.
    Hosts.tap(home, home.findViewById(R.id.nav_profile));
    // The profile list fills in after the tab opens, so the test waits for both the list view and
    // the posted title.
    Services.await(() -> home.findViewById(R.id.kf) != null && Services.texts(home.findViewById(R.id.kf)).contains(title));
    View root = home.findViewById(R.id.kf);
    assertTrue(root == null ? "no profile" : Services.texts(root).toString(), root != null && Services.texts(root).contains(title));
    // Edit: the row menu's edit opens the short's screen; the new headline is posted.
    Hosts.tap(home, shown(home, rowWith(root, title).findViewById(R.id.button_menu)));
    Services.await(() -> findInDialogs(R.id.q1) != null);
    // Earlier starts are cleared so the peek below sees only the activity that the edit item
    // starts.
    shadowOf(home).clearNextStartedActivities();
    Hosts.tap(home, findInDialogs(R.id.q1));
    Services.await(() -> shadowOf(home).peekNextStartedActivity() != null);
    // Robolectric does not run the started intent; the edit screen is built from it by hand.
    CreateShortActivity edit = Robolectric.buildActivity(CreateShortActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    String edited = "Ferry service resumes after the long storm";
    ((EditText) edit.findViewById(R.id.t6)).setText(edited);
    TextView action = edit.findViewById(R.id.short_title);
    Services.await(action::isActivated);
    Hosts.tap(edit, action);
    Services.await(() -> "Post".contentEquals(action.getText()));
    Hosts.tap(edit, action);
    Services.await(edit::isFinishing);
    // The edited headline must replace the old one in the service rather than sit beside it.
    String afterEdit = Services.callAsApp("GET", "profile/en/v1/post/get_all_post", null);
    assertTrue(afterEdit, afterEdit.contains(edited) && !afterEdit.contains(title));

    // Delete, through the menu and the confirmation: one "Short deleted" toast, none before.
    assertFalse(ShadowToast.showedToast("Short deleted"));
    // The count before the delete lets the end check that exactly one toast was added.
    int toasts = ShadowToast.shownToastCount();
    Hosts.tap(home, shown(home, rowWith(root, title).findViewById(R.id.button_menu)));
    Services.await(() -> findInDialogs(R.id.n1) != null);
    Hosts.tap(home, findInDialogs(R.id.n1));
    Services.await(() -> findInDialogs(R.id.l1) != null);
    Hosts.tap(home, findInDialogs(R.id.l1));

    // Removal from the list is awaited before the service is queried, so both checks follow the
    // same delete.
    Services.await(() -> !Services.texts(root).contains(title));
    assertFalse(Services.callAsApp("GET", "profile/en/v1/post/get_all_post", null).contains(edited));
    assertFalse(Services.texts(root).contains(title));
    assertEquals(toasts + 1, ShadowToast.shownToastCount());
    assertEquals("Short deleted", ShadowToast.getTextOfLatestToast());
  }

  /** With the service unavailable (it answers 503) the delete fails: no "Short deleted" toast, and the short stays in the list. */
  @Test
  public void aFailedDeleteKeepsTheShortAndSaysNothingDeleted() throws Exception {
    HomeActivity home = Services.home();
    Services.logIn(home, "9876500006");
    Services.await(InShortsApp.getInstance().getPreferenceManager()::isCreateShortEnabled);
    String title = "Harbour bridge closes for repairs";
    Services.callAsApp("POST", "profile/en/v1/post/create_post", "{\"title\":\"" + title + "\",\"content\":\"" + TEXT + "\"}");
    Hosts.tap(home, home.findViewById(R.id.nav_profile));
    Services.await(() -> home.findViewById(R.id.kf) != null && Services.texts(home.findViewById(R.id.kf)).contains(title));
    View root = home.findViewById(R.id.kf);
    int toasts = ShadowToast.shownToastCount();
    // The service is turned down inside try and back up in finally, so later tests find it working
    // even when an await or tap here fails.
    Services.services.setDown(true);
    try {
      Hosts.tap(home, shown(home, rowWith(root, title).findViewById(R.id.button_menu)));
      Services.await(() -> findInDialogs(R.id.n1) != null);
      Hosts.tap(home, findInDialogs(R.id.n1));
      Services.await(() -> findInDialogs(R.id.l1) != null);
      Hosts.tap(home, findInDialogs(R.id.l1));
      // Either outcome ends the wait: a toast of any kind, or the row leaving the list. The
      // assertions below then decide which one happened.
      Services.await(() -> ShadowToast.shownToastCount() > toasts || !Services.texts(root).contains(title));
    } finally {
      Services.services.setDown(false);
    }
    assertFalse(ShadowToast.showedToast("Short deleted"));
    assertTrue(Services.texts(root).contains(title));
  }

  /** The view, once a finger has dragged the profile up until the view stands above the bottom navigation. */
  private static View shown(HomeActivity home, View v) {
    // Tries at most five drags. Each round first checks, in window coordinates, whether the view's
    // bottom edge lies at or above the bottom bar's top edge, and stops if so. Otherwise it sends
    // one swipe along the page's vertical centre line, with eight events 10 ms apart. The finger
    // goes down at 80 percent of the page height and moves up a tenth of the height per step,
    // reaching 20 percent at step six. It lifts there at step seven, because the min caps the
    // step. The view is returned whether or not it came into place.
    View page = home.findViewById(R.id.kf);
    int[] at = new int[2];
    int[] nav = new int[2];
    for (int i = 0; i < 5; i++) {
      v.getLocationInWindow(at);
      home.findViewById(R.id.bottom_bar).getLocationInWindow(nav);
      if (at[1] + v.getHeight() <= nav[1]) break;
      page.getLocationInWindow(at);
      long t = SystemClock.uptimeMillis();
      for (int s = 0; s <= 7; s++) {
        // For example, with the page top at y 100 and a height of 1000, the steps give 900, 800
        // and so on down to 300, and the lift also happens at 300.
        float y = at[1] + page.getHeight() * (0.8f - 0.6f * Math.min(s, 6) / 6f);
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * s,
            s == 0 ? MotionEvent.ACTION_DOWN : s == 7 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, at[0] + page.getWidth() / 2f, y, 0));
      }
      Hosts.frames(home, 60);
    }
    return v;
  }

  /** The list row that shows the title (the profile's pager holds one list per tab). */
  private static View rowWith(View v, String title) {
    // Depth-first search: the row is the first view that sits directly in a RecyclerView and whose
    // texts hold the title. The result is null when no such view exists.
    if (v.getParent() instanceof RecyclerView && Services.texts(v).contains(title)) return v;
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
        View row = rowWith(((android.view.ViewGroup) v).getChildAt(i), title);
        if (row != null) return row;
      }
    }
    return null;
  }

  /** A view of the shown bottom sheet (a dialog window of its own). */
  private static View findInDialogs(int id) {
    // The shadow's list holds dialogs shown so far, so only those still showing are searched, and
    // a match must itself be shown. Returning null lets callers use the lookup as an await
    // condition.
    for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
      View found = d.isShowing() ? d.findViewById(id) : null;
      if (found != null && found.isShown()) return found;
    }
    return null;
  }
}
