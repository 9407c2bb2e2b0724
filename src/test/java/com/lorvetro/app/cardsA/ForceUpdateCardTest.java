package com.lorvetro.app.cardsA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.FeedRateCard;
import com.lorvetro.app.models.cards.FeedRateUsCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.SingleCardActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 33: the force-update card shows its title, message and update button, and the button opens
 * the app's page in the store; so does the rate-us card's button.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateCardTest {

  private static Application withStore() {
    Application app = Hosts.prepare();
    ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
    IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
    market.addCategory(Intent.CATEGORY_DEFAULT);
    market.addDataScheme("market");
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, market);
    return app;
  }

  @Test
  public void forceUpdateCardOpensTheStore() {
    Application app = withStore();

    SingleCardActivity activity = Robolectric.buildActivity(SingleCardActivity.class,
        SingleCardActivity.Companion.createIntent(app, new Card<>(Card.Type.FORCE_UPDATE)))
        .setup().get();
    ShadowLooper.idleMainLooper();
    View root = activity.getWindow().getDecorView();
    assertTrue(Hosts.texts(root).toString(), Hosts.texts(root).containsAll(
        java.util.List.of("Update available", "Please update the app to continue", "Update")));

    Hosts.find(root, Button.class).performClick();
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals("market://details?id=com.lorvetro.app", String.valueOf(opened.getData()));
  }

  /** The feed's rate-us card, in the home screen: rating opens the store and marks the user rated. */
  @Test
  public void rateUsCardOpensTheStoreAndMarksRated() {
    Application app = withStore();
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
        new Intent(app, HomeActivity.class)).setup().get();
    CardView card = CardView.createCardView(new FeedRateUsCard(new FeedRateCard("rate-1", false)), home);
    card.inflate(home.getLayoutInflater(), new FrameLayout(home));
    ShadowLooper.idleMainLooper();

    Hosts.find(card.getBinding().getRoot(), Button.class).performClick();
    Intent opened = shadowOf(home).getNextStartedActivity();
    assertEquals("market://details?id=com.lorvetro.app", String.valueOf(opened.getData()));
    assertTrue(InShortsApp.getInstance().getPreferenceManager().isRated());
  }
}
