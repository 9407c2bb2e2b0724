package com.lorvetro.app.gaps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.auth.FirebaseAuth;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.common.AuthLoginResultCallback;
import com.solnotra.sdk.auth.domain.model.AuthResult;
import com.lorvetro.app.account.Services;
import com.lorvetro.app.sheets.Sheets;
import com.lorvetro.app.ui.activities.ProfileActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 22: a logged-in user deletes an own short from the own profile's list, through its menu and the confirmation. */
@RunWith(RobolectricTestRunner.class)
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
    // Signed in as the login SDK leaves Firebase and answers the app; the app's login-result callback syncs the login.
    FirebaseAuth.getInstance().signInWithCustomToken("reader-token");
    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    new AuthLoginResultCallback(RuntimeEnvironment.getApplication(), false, Sheets.provided("analyticsManager"), prefs,
        Sheets.provided("userDataRepositoryProvider")).onActivityResult(new AuthResult(true, null, null, null, null, null, "phone"));
    Services.await(prefs::isLoginStateSynced);
    ((ConfigDataRepository) Sheets.provided("configDataRepositoryProvider")).sync(); // as the sync job does: create_short_enabled
    Services.await(prefs::isCreateShortEnabled);
    String title = "Ferry service resumes after the storm";
    Services.callAsApp("POST", "profile/en/v1/post/create_post", "{\"title\":\"" + title + "\",\"content\":\"Boats run again.\"}");

    ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
        ProfileActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    View root = activity.getWindow().getDecorView();
    Services.await(() -> Services.texts(root).contains(title));
    View item = rowWith(root, title);
    if (item == null) throw new AssertionError(prefs.getFirebaseUserId() + " " + prefs.isLoginStateSynced() + " " + Services.texts(root)
        + Services.callAsApp("GET", "profile/v1/user/user_profile", null) + Services.callAsApp("GET", "profile/en/v1/post/get_all_post", null));
    item.findViewById(R.id.button_menu).performClick();
    Services.await(() -> findInDialogs(R.id.n1) != null);
    findInDialogs(R.id.n1).performClick();
    Services.await(() -> findInDialogs(R.id.l1) != null);
    findInDialogs(R.id.l1).performClick();

    Services.await(() -> !Services.texts(root).contains(title));
    String listed = Services.callAsApp("GET", "profile/en/v1/post/get_all_post", null);
    assertFalse(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + listed, listed.contains(title));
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
