/*
 * Logs a user in, opens the profile tab, and follows the profile header's edit link into the edit
 * screen, which is built from the intent the home screen started for result. A name with extra
 * spaces and a bio are entered and saved. The screen's result is then handed back to the home
 * screen, and the test checks the saved values in the service's profile and on the profile header.
 * The class signs out after stopping the services.
 */
package com.lorvetro.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ItemProfileInfoBinding;
import com.lorvetro.app.ui.activities.EditProfileActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 21: a logged-in user opens edit profile from the own profile's edit link (the profile tab);
 * the new name and bio reach the service and show on the profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginTest.SignedApp.class)
public class EditProfileTest {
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
  public void editedNameAndBioReachTheServiceAndTheProfile() throws Exception {
    HomeActivity home = Services.home();
    Services.logIn(home, "9876500002");
    home.findViewById(R.id.nav_profile).performClick();
    Services.await(() -> home.findViewById(R.id.gf) != null && Services.texts(home.findViewById(R.id.gf)).contains("Reader"));
    View info = home.findViewById(R.id.gf);
    // The header is a data-bound layout inside gf; its binding gives direct access to the title
    // text that the test clicks to edit.
    ItemProfileInfoBinding shown = DataBindingUtil.getBinding(((ViewGroup) info).getChildAt(0));
    shown.titleText.performClick();
    Services.await(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
    ShadowActivity.IntentForResult edit = shadowOf(home).getNextStartedActivityForResult();

    EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class, edit.intent).setup().get();
    EditText name = activity.findViewById(R.id.u6);
    EditText bio = activity.findViewById(R.id.r6);
    // The field starts from the current name, "Reader", which shows the screen edits the existing
    // profile.
    assertEquals("Reader", name.getText().toString());
    // The spaces around the name are deliberate: the assertion below expects the service to hold
    // the name without them.
    name.setText("  Meera Iyer ");
    bio.setText("Follows the monsoon");
    activity.findViewById(R.id.I1).performClick();
    Services.await(activity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    // Robolectric does not deliver an activity's result by itself. This hands the edit screen's
    // code and data to the home screen's pending request.
    shadowOf(home).receiveResult(edit.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());

    JsonObject saved = JsonParser.parseString(Services.callAsApp("GET", "profile/v1/user/user_profile", null)).getAsJsonObject();
    assertEquals("Meera Iyer", saved.get("name").getAsString());
    assertEquals("Follows the monsoon", saved.get("bio").getAsString());
    // The header changes after the result arrives, so its new name is awaited before the bio is
    // checked.
    Services.await(() -> Services.texts(home.findViewById(R.id.gf)).contains("Meera Iyer"));
    assertTrue(Services.texts(home.findViewById(R.id.gf)).toString(), Services.texts(home.findViewById(R.id.gf)).contains("Follows the monsoon"));
  }
}
