package com.lorvetro.app.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import stubs.service.ServiceReplacement;

/** The account tests' shared service replacement, a wait on the main looper, and a plain call to it. */
public final class Services {
  public static ServiceReplacement services;

  /**
   * One stand-in serves all the account tests of a run: the phone-auth SDK keeps the client it built
   * for its first server for the life of the test run (a static of the SDK, as in the app's process).
   */
  public static void start() {
    if (services == null) services = ServiceReplacement.start(0);
    System.setProperty("lorvetro.services.url", services.baseUrl());
  }

  public static void stop() {
    System.clearProperty("lorvetro.services.url");
  }

  /** Runs the main looper until the condition holds (background calls to the service finish). */
  public static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A call to the service as another device (header x-device-id), answering the body. */
  public static String call(String method, String path, String device, String body) throws Exception {
    return call(method, path, "x-device-id", device, body);
  }

  /** A call to the service as the app's user: its auth token, else its device id, as the app's interceptors send them. */
  public static String callAsApp(String method, String path, String body) throws Exception {
    com.lorvetro.app.common.PreferenceManager prefs = com.lorvetro.app.application.InShortsApp.getInstance().getPreferenceManager();
    String token = prefs.getAuthToken();
    return token == null || token.isEmpty()
        ? call(method, path, "x-device-id", prefs.getDeviceId(), body) : call(method, path, "x-auth-token", token, body);
  }

  private static String call(String method, String path, String header, String value, String body) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(services.baseUrl() + path).openConnection();
    c.setRequestMethod(method);
    c.setRequestProperty(header, value);
    if (body != null) {
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/json");
      try (OutputStream o = c.getOutputStream()) {
        o.write(body.getBytes(StandardCharsets.UTF_8));
      }
    }
    try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      in.transferTo(out);
      return out.toString(StandardCharsets.UTF_8);
    }
  }

  /** The texts of the shown text views under a view. */
  public static java.util.List<String> texts(android.view.View v) {
    java.util.List<String> out = new java.util.ArrayList<>();
    if (v.getVisibility() != android.view.View.VISIBLE) return out;
    if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
    }
    return out;
  }

  /** The home screen of a returning user (onboarding done, the streak intro seen once: its sheet covers the bottom navigation) from the launcher intent. */
  public static com.lorvetro.app.ui.activities.HomeActivity home() {
    com.lorvetro.app.application.InShortsApp.getInstance().getPreferenceManager().setOnboardingCompleted(true);
    com.lorvetro.app.application.InShortsApp.getInstance().getPreferenceManager().setStreakPugmarkShown(true);
    return org.robolectric.Robolectric.buildActivity(com.lorvetro.app.ui.activities.HomeActivity.class,
        new android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER)
            .setClassName(org.robolectric.RuntimeEnvironment.getApplication(), com.lorvetro.app.ui.activities.HomeActivity.class.getName()))
        .setup().get();
  }

  /** The settings panel, opened from the home screen's toolbar action. */
  public static com.lorvetro.app.ui.customView.search.OptionView openSettings(android.app.Activity home) throws InterruptedException {
    com.lorvetro.app.databinding.ActivityHomeBinding screen = androidx.databinding.DataBindingUtil.getBinding(
        ((android.view.ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
    screen.toolbarBinding.actionFrame.performClick();
    await(() -> find(home.getWindow().getDecorView(), com.lorvetro.app.ui.customView.OptionItemLoginView.class) != null
        || com.lorvetro.app.utils.FirebaseUserUtils.isLoggedIn());
    com.lorvetro.app.ui.customView.search.OptionView panel =
        find(home.getWindow().getDecorView(), com.lorvetro.app.ui.customView.search.OptionView.class);
    if (panel == null || !panel.isShown()) throw new AssertionError("the settings panel did not open from the toolbar's action");
    return panel;
  }

  /** The settings panel's login row: the login screen it starts for a result. */
  public static org.robolectric.shadows.ShadowActivity.IntentForResult openLogin(android.app.Activity home) throws InterruptedException {
    // An installed app is signed; Robolectric's package is not (see LoginTest.SignedApp).
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
        org.robolectric.RuntimeEnvironment.getApplication().getPackageName()).signingInfo = new android.content.pm.SigningInfo();
    find(openSettings(home), com.lorvetro.app.ui.customView.OptionItemLoginView.class).getChildAt(0).performClick();
    await(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
    return shadowOf(home).getNextStartedActivityForResult();
  }

  /** Logs in from the settings panel with a phone number and the code the phone-auth stand-in issued for it. */
  public static void logIn(android.app.Activity home, String phone) throws InterruptedException {
    org.robolectric.shadows.ShadowActivity.IntentForResult login = openLogin(home);
    android.app.Activity auth = org.robolectric.Robolectric.buildActivity(com.solnotra.sdk.auth.AuthActivity.class, login.intent).setup().get();
    android.view.View root = auth.getWindow().getDecorView();
    await(() -> ComposeNodes.texts(root).contains("Login with Phone"));
    ComposeNodes.click(root, "Login with Phone");
    await(() -> !ComposeNodes.editable(root).isEmpty());
    ComposeNodes.type(ComposeNodes.editable(root).get(0), phone);
    await(() -> ComposeNodes.texts(root).contains(phone));
    ComposeNodes.click(root, "Continue");
    await(() -> ComposeNodes.texts(root).contains("Enter OTP") && services.issuedCode(phone) != null);
    String code = services.issuedCode(phone);
    for (int i = 0; i < 6; i++) {
      ComposeNodes.type(ComposeNodes.editable(root).get(i), code.substring(i, i + 1));
      await(() -> true);
    }
    await(auth::isFinishing);
    shadowOf(home).receiveResult(login.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
    await(() -> com.lorvetro.app.utils.FirebaseUserUtils.isLoggedIn()
        && com.lorvetro.app.application.InShortsApp.getInstance().getPreferenceManager().isLoginStateSynced());
  }

  /** The first view of a type under a view. */
  public static <T extends android.view.View> T find(android.view.View v, Class<T> type) {
    if (type.isInstance(v)) return type.cast(v);
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
        T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  private Services() {}
}
