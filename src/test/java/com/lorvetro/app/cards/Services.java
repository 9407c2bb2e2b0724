package com.lorvetro.app.cards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

/** The service stand-in for the card tests, a wait that runs the main looper, a text lookup. */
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

  /** Runs the main looper (its clock too, for layout frames) until the condition holds, for at most ten seconds. */
  public static boolean await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200; i++) {
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      if (condition.getAsBoolean()) {
        return true;
      }
      Thread.sleep(50);
    }
    return false;
  }

  /** The first shown TextView under root whose text contains the given text, or null. */
  public static TextView findText(View root, String text) {
    if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
      return (TextView) root;
    }
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        TextView found = findText(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The first ImageView under root that shows a loaded picture (a bitmap), or null. */
  public static android.widget.ImageView findImage(View root) {
    if (root instanceof android.widget.ImageView
        && ((android.widget.ImageView) root).getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
      return (android.widget.ImageView) root;
    }
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        android.widget.ImageView found = findImage(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The first WebView under root, or null. */
  static android.webkit.WebView findWebView(View root) {
    if (root instanceof android.webkit.WebView) {
      return (android.webkit.WebView) root;
    }
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      android.webkit.WebView found = findWebView(((ViewGroup) root).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
