/*
 * Drives the create screen end to end under Robolectric. It starts the screen for a vendor and
 * answers its picture request with a small file from the cache directory. It then fills the
 * headline, link and body fields, ticks the checkbox, and presses the action label twice, first to
 * preview and then to post. The shared test services are started once for the class and stopped
 * after it. The result is checked both in the toast and in the service's post list.
 */
package com.lorvetro.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import com.lorvetro.app.R;
import com.lorvetro.app.models.VendorInfo;
import com.lorvetro.app.ui.activities.CreateShortActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 22: a short written on the create screen (picture, headline, link, text), previewed and posted, reaches the service. */
@RunWith(RobolectricTestRunner.class)
public class CreateShortTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  @Test
  public void aWrittenShortIsPreviewedPostedAndListed() throws Exception {
    Intent intent = CreateShortActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
        new VendorInfo("", "Reader", null, null), null);
    CreateShortActivity activity = Robolectric.buildActivity(CreateShortActivity.class, intent).setup().get();

    activity.findViewById(R.id.f0).performClick();
    // The click on f0 must have started an activity for result; its intent is kept so the answer
    // below can be matched to that request.
    Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
    File picture = new File(activity.getCacheDir(), "short.png");
    // Only a few bytes are written, because the test needs a real file behind the returned Uri,
    // not a whole picture.
    Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    String title = "Monsoon reaches the southern coast two days early";
    ((EditText) activity.findViewById(R.id.t6)).setText(title);
    ((EditText) activity.findViewById(R.id.v6)).setText("https://example.org/monsoon");
    ((EditText) activity.findViewById(R.id.w6)).setText(
        "The weather office said on Monday that the monsoon arrived over the southern coast two days ahead of "
            + "its usual date, bringing heavy rain to several districts. Farmers welcomed the early arrival, "
            + "while city officials asked residents to avoid low lying roads until the water clears away.");
    ((CheckBox) activity.findViewById(R.id.le)).setChecked(true);
    android.widget.TextView action = activity.findViewById(R.id.short_title);
    // The action is pressed only once it reports itself activated.
    Services.await(action::isActivated);

    action.performClick();
    // The first press changes the label to "Post"; the second press must wait for that, or it
    // would not post.
    Services.await(() -> "Post".contentEquals(action.getText()));
    action.performClick();
    Services.await(activity::isFinishing);

    assertEquals("Short posted", ShadowToast.getTextOfLatestToast());
    assertTrue(Services.callAsApp("GET", "profile/en/v1/post/get_all_post", null).contains(title));
  }
}
