package com.lorvetro.app.gaps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.auth.FirebaseAuth;
import com.lorvetro.app.R;
import com.lorvetro.app.account.LoginTest;
import com.lorvetro.app.account.Services;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.activities.HomeActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 22: a user logged in from the settings panel deletes an own short from the own profile's list (the profile tab), through its menu and the confirmation. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginTest.SignedApp.class)
public class DeleteShortTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
    FirebaseAuth.getInstance().signOut();
  }

  @Test
  public void anOwnShortDeletedFromTheProfileLeavesTheServiceAndTheList() throws Exception {
    HomeActivity home = Services.home();
    Services.logIn(home, "9876500001");
    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    Services.await(prefs::isCreateShortEnabled); // from the config that the home screen's start syncs
    String title = "Ferry service resumes after the storm";
    Services.callAsApp("POST", "profile/en/v1/post/create_post", "{\"title\":\"" + title + "\",\"content\":\"Boats run again.\"}");

    // The own profile, from the bottom navigation's profile tab.
    home.findViewById(R.id.nav_profile).performClick();
    Services.await(() -> home.findViewById(R.id.kf) != null && Services.texts(home.findViewById(R.id.kf)).contains(title));
    View root = home.findViewById(R.id.kf);
    assertTrue(root == null ? "no profile" : Services.texts(root).toString(), root != null && Services.texts(root).contains(title));
    rowWith(root, title).findViewById(R.id.button_menu).performClick();
    Services.await(() -> findInDialogs(R.id.n1) != null);
    findInDialogs(R.id.n1).performClick();
    Services.await(() -> findInDialogs(R.id.l1) != null);
    findInDialogs(R.id.l1).performClick();

    Services.await(() -> !Services.texts(root).contains(title));
    assertFalse(Services.callAsApp("GET", "profile/en/v1/post/get_all_post", null).contains(title));
    assertFalse(Services.texts(root).contains(title));
  }

  /** The list row that shows the title (the profile's pager holds one list per tab). */
  private static View rowWith(View v, String title) {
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
    for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
      View found = d.isShowing() ? d.findViewById(id) : null;
      if (found != null && found.isShown()) return found;
    }
    return null;
  }
}
