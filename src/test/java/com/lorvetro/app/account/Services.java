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

  public static void start() {
    services = ServiceReplacement.start(0);
    System.setProperty("lorvetro.services.url", services.baseUrl());
  }

  public static void stop() {
    services.stop();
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

  private Services() {}
}
