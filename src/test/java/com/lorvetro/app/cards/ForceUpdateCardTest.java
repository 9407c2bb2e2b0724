package com.lorvetro.app.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import androidx.work.testing.TestListenableWorkerBuilder;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.jobs.SyncJob;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.models.cards.Card;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 33: when a new major version is out, the feed opens on the force-update card, with the
 * config's message and the update button, and the button opens the app's page in the store; so does the
 * rate-us card's button.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateCardTest {

  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  private static Application withStore(Application app) {
    ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
    IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
    market.addCategory(Intent.CATEGORY_DEFAULT);
    market.addDataScheme("market");
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, market);
    return app;
  }

  /**
   * A finger on the button's centre, once a tap has sent the feed's coach mark away, and the streak
   * intro sheet that can come up over the card as the feed refreshes.
   */
  private static void tapThrough(HomeActivity home, View button) {
    Hosts.frames(home, 20);
    View overlay = home.findViewById(com.lorvetro.app.R.id.k7);
    if (Services.findText(overlay, "Tap here") != null) {
      Hosts.tap(home, overlay);
    }
    Hosts.dismissCoachMark(home);
    Hosts.tap(home, button);
  }

  /** The activity the home screen started next, past the notification permission's request that the feed may start first, on its clock. */
  private static Intent nextStartedActivity(HomeActivity home) {
    Intent opened = shadowOf(home).getNextStartedActivity();
    while (opened != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(opened.getAction())) {
      opened = shadowOf(home).getNextStartedActivity();
    }
    return opened;
  }

  /** A new major version is out: after the sync brings the config, the feed opens on the card. */
  @Test
  public void forceUpdateCardOpensTheStore() throws Exception {
    Application app = withStore(RuntimeEnvironment.getApplication());
    Services.services.releaseVersion(940);
    InShortsApp.getInstance().getPreferenceManager().setOnboardingCompleted(true);
    TestListenableWorkerBuilder.from(app, SyncJob.class).build().startWork().get();
    Services.await(() -> InShortsApp.getInstance().getPreferenceManager().getLastMajorVersion() == 940);

    HomeActivity home = Hosts.home();
    assertEquals(Card.Type.FORCE_UPDATE, home.getCurrentCard().getCardType());
    View root = home.getCurrentCardView().getBinding().getRoot();
    assertTrue(Hosts.texts(root).toString(), Hosts.texts(root).containsAll(
        java.util.List.of("Please update the app to continue", "A new version of the app is available.")));

    tapThrough(home, Hosts.find(root, Button.class));
    Intent opened = nextStartedActivity(home);
    assertEquals("market://details?id=com.lorvetro.app", String.valueOf(opened.getData()));
  }

  /** A version released within a quarter of an hour of the last config fetch: the sync job doesn't fetch it, a forced sync does. */
  @Test
  public void syncJobWithinAQuarterHourOfTheLastConfigFetchesNone() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    prefs.setOnboardingCompleted(true);
    Services.services.releaseVersion(900);
    TestListenableWorkerBuilder.from(app, SyncJob.class).build().startWork().get();
    assertTrue("config fetched", Services.await(() -> prefs.getLastConfigFetchTime() > 0));
    assertEquals(900, prefs.getLastMajorVersion());

    Services.services.releaseVersion(901); // still older than the app
    TestListenableWorkerBuilder.from(app, SyncJob.class).build().startWork().get();
    assertFalse(Services.await(() -> prefs.getLastMajorVersion() == 901));
    InShortsApp.getInstance().getRxBus().post(new ConfigDataRepository.SyncConfigEvent(true));
    assertTrue(Services.await(() -> prefs.getLastMajorVersion() == 901));
  }

  /** The feed's rate-us card, swiped to in the home screen: rating opens the store and marks the user rated. */
  @Test
  public void rateUsCardOpensTheStoreAndMarksRated() throws Exception {
    withStore(RuntimeEnvironment.getApplication());
    Services.services.releaseVersion(900); // no newer major version (the other test releases one)
    HomeActivity home = Hosts.home();
    CardView card = Hosts.swipeTo(home, c -> c != null && c.getCardType() == Card.Type.RATE_US);
    assertNotNull("the feed's rate-us card", card);

    Hosts.find(card.getBinding().getRoot(), Button.class).performClick();
    Intent opened = nextStartedActivity(home);
    assertEquals("market://details?id=com.lorvetro.app", String.valueOf(opened.getData()));
    assertTrue(InShortsApp.getInstance().getPreferenceManager().isRated());
  }
}
