package com.lorvetro.app.settings;

import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

/** Runs the service stand-in for a test class; helpers to wait for the app's background work. */
public abstract class ServiceTestBase {
  static ServiceReplacement services;

  @BeforeClass
  public static void startServices() {
    services = ServiceReplacement.start(0);
    System.setProperty("lorvetro.services.url", services.baseUrl());
  }

  @AfterClass
  public static void stopServices() {
    services.stop();
    System.clearProperty("lorvetro.services.url");
  }

  /** Runs the main looper until the condition holds (Rx work runs on real io threads). */
  protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    ShadowLooper.idleMainLooper();
    assertTrue("timed out waiting for " + what, condition.getAsBoolean());
  }

  /** The data binding of the activity's content view. */
  protected static <T extends androidx.databinding.ViewDataBinding> T binding(android.app.Activity activity) {
    android.view.ViewGroup content = activity.findViewById(android.R.id.content);
    return androidx.databinding.DataBindingUtil.getBinding(content.getChildAt(0));
  }

  /** A finger's tap on the middle of the view, sent through the activity's window once the screen has settled. */
  protected static void tap(android.app.Activity activity, View view) {
    com.lorvetro.app.cards.Hosts.frames(activity, 60);
    com.lorvetro.app.cards.Hosts.tap(activity, view);
    com.lorvetro.app.cards.Hosts.frames(activity, 30);
  }

  /** The home screen of a returning user (onboarded, the streak intro seen once), started from the launcher, once it has started (Hosts.started). */
  protected static com.lorvetro.app.ui.activities.HomeActivity launchHome() throws InterruptedException {
    com.lorvetro.app.application.InShortsApp.getInstance().getPreferenceManager().setOnboardingCompleted(true);
    com.lorvetro.app.application.InShortsApp.getInstance().getPreferenceManager().setStreakPugmarkShown(true);
    com.lorvetro.app.ui.activities.HomeActivity home = org.robolectric.Robolectric.buildActivity(com.lorvetro.app.ui.activities.HomeActivity.class,
        new android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER)
            .setClassName(org.robolectric.RuntimeEnvironment.getApplication(),
                com.lorvetro.app.ui.activities.HomeActivity.class.getName())).setup().get();
    com.lorvetro.app.cards.Hosts.started(home);
    return home;
  }

  /** Lays the list out on a phone-sized screen and returns its row at the given position. */
  protected static View row(RecyclerView list, int position) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    return list.getLayoutManager().findViewByPosition(position);
  }
}
