package com.lorvetro.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.view.View;
import androidx.compose.ui.semantics.SemanticsNode;
import com.lorvetro.app.utils.AuthHelper;
import com.lorvetro.app.utils.FirebaseUserUtils;
import com.solnotra.sdk.auth.AuthActivity;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 19: the login SDK's screen, started as the settings' sign-in starts it, takes a phone number,
 * asks for the OTP sent to it, and reports the refusal of the phone-auth service's stand-in (which
 * verifies no one), so no user is logged in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginTest.SignedApp.class)
public class LoginTest {
  /** The app's signing certificate, which the phone-auth SDK hashes into its device info. */
  @Implements(SigningInfo.class)
  public static class SignedApp {
    @Implementation
    protected Signature[] getSigningCertificateHistory() {
      return new Signature[] {new Signature("30820122")};
    }
  }

  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  @Test
  public void phoneLoginAsksForTheOtpAndTheServiceRefusesIt() throws Exception {
    // An installed app is signed; Robolectric's package is not (see SignedApp).
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signingInfo = new SigningInfo();
    AuthHelper.startLogin(RuntimeEnvironment.getApplication(), AuthHelper.allOptions, "settings", () -> {});
    AuthActivity activity = Robolectric.buildActivity(AuthActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class)).setup().get();
    View root = activity.getWindow().getDecorView();
    Services.await(() -> ComposeNodes.texts(root).contains("Login with Phone"));
    assertTrue(ComposeNodes.texts(root).containsAll(List.of("Login with Google", "Login with Facebook")));

    ComposeNodes.click(root, "Login with Phone");
    Services.await(() -> !ComposeNodes.editable(root).isEmpty());
    ComposeNodes.type(ComposeNodes.editable(root).get(0), "9876543210");
    Services.await(() -> ComposeNodes.texts(root).contains("9876543210"));
    ComposeNodes.click(root, "Continue");
    Services.await(() -> ComposeNodes.texts(root).contains("+91 9876543210"));
    assertTrue(ComposeNodes.texts(root).contains("Enter OTP"));

    List<SemanticsNode> digits = ComposeNodes.editable(root);
    assertEquals(6, digits.size());
    for (int i = 0; i < 6; i++) {
      ComposeNodes.type(ComposeNodes.editable(root).get(i), String.valueOf(i + 1));
      Services.await(() -> true);
    }
    Services.await(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
    assertFalse(FirebaseUserUtils.isLoggedIn());
  }
}
