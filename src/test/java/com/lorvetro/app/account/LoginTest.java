/*
 * Covers logging in under Robolectric. One test takes the phone path through a login screen drawn
 * with Compose and read through ComposeNodes. Another checks the avatar's place in the settings
 * panel once logged in, and a third checks where the Facebook button leads. The phone test types a
 * number, checks the field's border colour by reading its border modifier, enters a wrong code and
 * then the issued one, and checks that the login reached the service. SignedApp, applied to the
 * class, gives the app a fixed signing certificate, and each test ends signed out.
 */
package com.lorvetro.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.view.View;
import androidx.compose.ui.layout.LayoutInfo;
import androidx.compose.ui.layout.ModifierInfo;
import com.google.firebase.auth.FirebaseAuth;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.utils.FirebaseUserUtils;
import com.solnotra.sdk.auth.AuthActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 19: the settings panel's login row opens the login SDK's screen; a phone number gets a code
 * from the phone-auth stand-in (as its SMS would bring it); a wrong code shows the SDK's message and
 * the issued one logs the user in, back on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginTest.SignedApp.class)
public class LoginTest {
  /** The app's signing certificate, which the phone-auth SDK hashes into its device info. */
  @Implements(SigningInfo.class)
  public static class SignedApp {
    @Implementation
    protected Signature[] getSigningCertificateHistory() {
      // Only the certificate history is overridden. It returns one fixed certificate, so every
      // call sees the same signature.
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

  @After
  public void signOut() {
    FirebaseAuth.getInstance().signOut();
  }

  @Test
  public void theIssuedCodeLogsInAndAWrongOneShowsTheSdksMessage() throws Exception {
    HomeActivity home = Services.home();
    ShadowActivity.IntentForResult login = Services.openLogin(home);
    AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, login.intent).setup().get();
    View root = activity.getWindow().getDecorView();
    // The screen is Compose, so its words are read from semantics nodes rather than from views.
    Services.await(() -> ComposeNodes.texts(root).contains("Login with Phone"));
    ComposeNodes.click(root, "Login with Phone");
    Services.await(() -> !ComposeNodes.editable(root).isEmpty());
    // After the phone button, the first editable node is the phone number field.
    ComposeNodes.type(ComposeNodes.editable(root).get(0), "9876543210");
    Services.await(() -> ComposeNodes.texts(root).contains("9876543210"));
    // Job 19: a valid number's field keeps its blue border (0xFF369AF8); red tells of an error.
    String border = phoneFieldBorder(root);
    // Compose prints a colour as its float channels, so the expected text is each byte over 255
    // followed by full alpha. For example, 0x36 / 255f is about 0.2118.
    assertTrue(border, border.contains("Color(" + 0x36 / 255f + ", " + 0x9A / 255f + ", " + 0xF8 / 255f + ", 1.0"));
    ComposeNodes.click(root, "Continue");
    // Both conditions are needed: the OTP screen must show, and the services must have recorded a
    // code for this number.
    Services.await(() -> ComposeNodes.texts(root).contains("Enter OTP") && Services.services.issuedCode("9876543210") != null);
    String code = Services.services.issuedCode("9876543210");

    // A wrong code: the last digit off by one.
    String wrong = code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);
    // The OTP screen has one field per digit, in walk order, so digit i goes into editable node i.
    for (int i = 0; i < 6; i++) {
      ComposeNodes.type(ComposeNodes.editable(root).get(i), wrong.substring(i, i + 1));
      Services.await(() -> true);
    }
    Services.await(() -> ComposeNodes.texts(root).contains("Invalid OTP"));
    assertTrue(ComposeNodes.texts(root).toString(), ComposeNodes.texts(root).contains("Invalid OTP"));
    assertFalse(FirebaseUserUtils.isLoggedIn());

    // Only the last field is retyped, because the first five already hold the right digits; the
    // wrong code differed only at the end.
    ComposeNodes.type(ComposeNodes.editable(root).get(5), code.substring(5));
    Services.await(activity::isFinishing);
    assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    // The login screen's result is passed to the home screen's pending request by hand, since
    // Robolectric does not deliver it.
    shadowOf(home).receiveResult(login.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());

    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    // Being logged in is not enough: the wait also covers the synced login state before the
    // service is asked.
    Services.await(() -> FirebaseUserUtils.isLoggedIn() && prefs.isLoginStateSynced());
    assertTrue(FirebaseUserUtils.isLoggedIn());
    assertTrue(Services.callAsApp("GET", "profile/v1/user/user_profile", null).contains("\"is_logged_in\":true"));
  }

  /** Job 17: logged in, the profile tab visited, the settings panel's avatar keeps above its header's separator. */
  @Test
  public void theSettingsAvatarStaysInTheAccountHeader() throws Exception {
    HomeActivity home = Services.home();
    Services.logIn(home, "9876500041");
    home.onBackPressed();
    com.lorvetro.app.cards.Hosts.tap(home, home.findViewById(com.lorvetro.app.R.id.nav_profile));
    // The avatar is looked at only after the profile image URL has been stored.
    Services.await(() -> InShortsApp.getInstance().getPreferenceManager().getUserProfileImageUrl() != null);
    View panel = Services.openSettings(home);
    com.lorvetro.app.databinding.OptionAccountHeaderBinding header = ((com.lorvetro.app.databinding.ViewCategoryWithSearchOptionsBinding)
        androidx.databinding.DataBindingUtil.getBinding(((android.view.ViewGroup) panel).getChildAt(0))).accountHeader;
    // The avatar is measured only once its image has been set as a bitmap.
    Services.await(() -> header.switchRow.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    com.lorvetro.app.cards.Hosts.frames(home, 10);
    int[] avatar = new int[2];
    int[] line = new int[2];
    header.switchRow.getLocationInWindow(avatar);
    header.separatorBinding.separatorView.getLocationInWindow(line);
    // The avatar's bottom edge must not reach below the separator's top edge; the failure message
    // prints both values.
    assertTrue(avatar[1] + header.switchRow.getHeight() + " > " + line[1], avatar[1] + header.switchRow.getHeight() <= line[1]);
  }

  @Test
  public void facebookLoginOpensTheFacebookSdksScreen() throws Exception {
    AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, Services.openLogin(Services.home()).intent).setup().get();
    View root = activity.getWindow().getDecorView();
    Services.await(() -> ComposeNodes.texts(root).contains("Login with Facebook"));
    ComposeNodes.click(root, "Login with Facebook");
    Services.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals("com.facebook.FacebookActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  /** The brush of the border that the phone field is drawn with, as its layout carries it. */
  private static String phoneFieldBorder(View root) throws Exception {
    String border = "";
    // Walks from the phone field's layout up through its parents and stops at the first layout
    // that carries a border. Inside that layout, the last border modifier read wins.
    for (LayoutInfo l = ComposeNodes.editable(root).get(0).getLayoutInfo(); l != null && border.isEmpty(); l = l.getParentInfo()) {
      for (ModifierInfo m : l.getModifierInfo()) {
        if (!m.getModifier().getClass().getSimpleName().equals("BorderModifierNodeElement")) continue;
        // The brush is a private field of the modifier element, so it is read by reflection. An
        // empty result means no layout on the way up had a border.
        java.lang.reflect.Field brush = m.getModifier().getClass().getDeclaredField("brush");
        brush.setAccessible(true);
        border = String.valueOf(brush.get(m.getModifier()));
      }
    }
    return border;
  }
}
