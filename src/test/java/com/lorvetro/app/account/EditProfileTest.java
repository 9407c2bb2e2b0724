package com.lorvetro.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvetro.app.R;
import com.lorvetro.app.network.models.profile.UserProfile;
import com.lorvetro.app.ui.activities.EditProfileActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 21: the edit profile screen, started with the user's loaded profile, saves the new name and bio to the service. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  @Test
  public void editedNameAndBioReachTheService() throws Exception {
    UserProfile profile = new Gson().fromJson(Services.callAsApp("GET", "profile/v1/user/user_profile", null), UserProfile.class);
    EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
        new EditProfileActivity.EditProfile().createIntent(RuntimeEnvironment.getApplication(), profile)).setup().get();
    EditText name = activity.findViewById(R.id.u6);
    EditText bio = activity.findViewById(R.id.r6);
    assertEquals("Reader", name.getText().toString());
    name.setText("  Meera Iyer ");
    bio.setText("Follows the monsoon");
    activity.findViewById(R.id.I1).performClick();
    Services.await(activity::isFinishing);

    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    JsonObject saved = JsonParser.parseString(Services.callAsApp("GET", "profile/v1/user/user_profile", null)).getAsJsonObject();
    assertEquals("Meera Iyer", saved.get("name").getAsString());
    assertEquals("Follows the monsoon", saved.get("bio").getAsString());
  }
}
