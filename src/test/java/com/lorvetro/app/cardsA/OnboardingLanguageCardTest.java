package com.lorvetro.app.cardsA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.cards.OnboardingCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.CardView;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

/**
 * Job 3: the in-feed language card, made as the feed adapter makes it inside the home screen,
 * lists every language; tapping one makes it the user's language.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingLanguageCardTest {
  static ServiceReplacement services;

  @BeforeClass
  public static void startServices() throws Exception {
    services = ServiceReplacement.start(0);
    System.setProperty("lorvetro.services.url", services.baseUrl());
  }

  @AfterClass
  public static void stopServices() {
    services.stop();
    System.clearProperty("lorvetro.services.url");
  }

  @Test
  public void languageCardSetsTheChosenLanguage() {
    Application app = Hosts.prepare();
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
        new Intent(app, HomeActivity.class)).setup().get();
    FrameLayout container = new FrameLayout(home);
    CardView card = CardView.createCardView(new OnboardingCard(OnboardingCard.Type.LANGUAGE), home);
    card.inflate(home.getLayoutInflater(), container);
    View root = card.getBinding().getRoot();
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    ShadowLooper.idleMainLooper();

    RecyclerView list = Hosts.find(root, RecyclerView.class);
    assertEquals(Tenant.values().length, list.getAdapter().getItemCount());
    RecyclerView.Adapter adapter = list.getAdapter();
    RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
    adapter.bindViewHolder(row, Tenant.HINDI.ordinal());
    row.itemView.performClick();
    ShadowLooper.idleMainLooper();

    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    assertEquals(Tenant.HINDI, prefs.getTenant());
    assertTrue(prefs.isOnboardingLanguageSelected());
  }
}
