package com.lorvetro.app.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.databinding.DialogRelevancy2Binding;
import com.lorvetro.app.databinding.ItemRelevancyPersonalizeBinding;
import com.lorvetro.app.databinding.MainCardBinding;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheet2;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Job 8: a news card's relevancy button opens the relevancy sheet; a choice there is synced to the service when it closes. */
@RunWith(RobolectricTestRunner.class)
public class RelevancySheetTest {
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

  @Test
  public void relevancyButtonOpensTheSheetAndSyncsTheChoice() throws Exception {
    // A returning user's card on a topic's screen: the home screen, finishing behind the refused licence check, shows no sheets.
    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    prefs.setOnboardingCompleted(true);
    SearchResultActivity topic = Sheets.topic("India");
    Sheets.await(() -> topic.getCurrentCardView().getBinding() instanceof MainCardBinding);
    MainCardBinding card = (MainCardBinding) topic.getCurrentCardView().getBinding();
    assertTrue("the relevancy button shows", card.cardMenuButton.isShown());
    card.cardMenuButton.performClick();
    ShadowLooper.idleMainLooper();
    RelevancyBottomSheet2 sheet = (RelevancyBottomSheet2)
        topic.getSupportFragmentManager().findFragmentByTag(RelevancyBottomSheet2.class.getSimpleName());
    assertNotNull("the relevancy sheet shows", sheet);
    DialogRelevancy2Binding views = DataBindingUtil.getBinding(sheet.requireView());
    Sheets.await(() -> views.itemList.isShown() && !rows(views.itemList).isEmpty());
    List<String> titles = new ArrayList<>();
    for (ItemRelevancyPersonalizeBinding row : rows(views.itemList)) titles.add(row.titleText.getText().toString());
    // en-001's topics (stubs/data: national, monsoon) by their labels.
    assertEquals(Arrays.asList("India", "Monsoon"), titles);
    // "More like this" tapped on and off again: the row's icon returns to its unselected look.
    ItemRelevancyPersonalizeBinding monsoon = rows(views.itemList).get(1);
    int before = color(monsoon.secondaryIcon);
    monsoon.secondaryIcon.performClick();
    monsoon.secondaryIcon.performClick();
    assertEquals(before, color(monsoon.secondaryIcon));
    rows(views.itemList).get(0).secondaryIcon.performClick(); // the story's first topic: more like this
    views.closeIcon.performClick();
    Sheets.await(() -> String.valueOf(prefs.getLastSyncedRelevancyTags(prefs.getTenant())).contains("GREEN"));
    assertTrue(prefs.getLastSyncedRelevancyTags(prefs.getTenant()), prefs.getLastSyncedRelevancyTags(prefs.getTenant()).contains("GREEN"));
  }

  /** In the immersive bucket the menu buttons hide until the card is tapped; a returning user's tap slides in the relevancy button. */
  @Test
  public void aReturningUsersTapOnAnImmersiveCardShowsTheRelevancyButton() throws Exception {
    InShortsApp.getInstance().getPreferenceManager().setBucketingImmersive(true); // as the service's bucketing stores it
    HomeActivity home = Sheets.home();
    MainCardBinding card = (MainCardBinding) home.getCurrentCardView().getBinding();
    assertFalse(card.cardMenuButton.isShown());
    card.cardRelativeLayout.performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertTrue("the relevancy button shows", card.cardMenuButton.isShown());
    assertFalse(card.cardMenuButtonTwo.isShown());
  }

  private static int color(ImageView icon) {
    return ((GradientDrawable) icon.getDrawable()).getColor().getDefaultColor();
  }

  private static List<ItemRelevancyPersonalizeBinding> rows(RecyclerView list) {
    List<ItemRelevancyPersonalizeBinding> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      Object b = DataBindingUtil.getBinding(list.getChildAt(i));
      if (b instanceof ItemRelevancyPersonalizeBinding) rows.add((ItemRelevancyPersonalizeBinding) b);
    }
    return rows;
  }
}
