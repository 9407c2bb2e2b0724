package com.lorvetro.app.background;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import com.lorvetro.app.cards.Hosts;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import com.lorvetro.app.common.PreferenceManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** What the background tests share: an onboarded user who allows notifications, and waiting for a posted one. */
public final class Background {
  private Background() {}

  static Application onboardedApp() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    new PreferenceManager(app).setOnboardingCompleted(true);
    return app;
  }

  /** The launcher opens the home screen; waits (up to 10 s) until its feed shows a story, then until it has started (Hosts.started). */
  static HomeActivity openHome(Application app) throws InterruptedException {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
        new Intent(Intent.ACTION_MAIN).setClassName(app, HomeActivity.class.getName())).setup().get();
    await(() -> home.getCurrentCard() instanceof NewsCard, 10_000);
    Hosts.started(home);
    return home;
  }

  /** Runs the main looper until the condition holds, while background calls come back. */
  static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
    for (long i = 0; i < millis / 50 && !condition.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    return condition.getAsBoolean();
  }

  /** The first notification whose title or text contains the given text, waiting up to 10 s for background threads. */
  public static Notification awaitNotification(String text) throws InterruptedException {
    return awaitNotification(text, 10_000);
  }

  static Notification awaitNotification(String text, long millis) throws InterruptedException {
    NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    for (long i = 0; i < millis / 50; i++) {
      ShadowLooper.idleMainLooper();
      for (Notification n : shadowOf(manager).getAllNotifications()) {
        if (String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)).contains(text)
            || String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains(text)) {
          return n;
        }
      }
      Thread.sleep(50);
    }
    return null;
  }
}
