package com.lorvetro.app.sheets;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.databinding.DialogRelevancy2Binding;
import com.lorvetro.app.databinding.ItemRelevancyPersonalizeBinding;
import com.lorvetro.app.databinding.MainCardBinding;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheet2;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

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
    // A topic's card: the home screen, finishing behind the refused licence check, shows no sheets.
    SearchResultActivity topic = Sheets.topic("India");
    ((MainCardBinding) topic.getCurrentCardView().getBinding()).cardMenuButton.performClick();
    ShadowLooper.idleMainLooper();
    RelevancyBottomSheet2 sheet = (RelevancyBottomSheet2)
        topic.getSupportFragmentManager().findFragmentByTag(RelevancyBottomSheet2.class.getSimpleName());
    assertNotNull("the relevancy sheet shows", sheet);
    DialogRelevancy2Binding views = DataBindingUtil.getBinding(sheet.requireView());
    RecyclerView list = views.itemList;
    Sheets.await(() -> list.getAdapter().getItemCount() > 0 && firstRow(list) != null);
    ItemRelevancyPersonalizeBinding row = firstRow(list);
    row.secondaryIcon.performClick(); // the story's first topic: more like this
    views.closeIcon.performClick();
    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    Sheets.await(() -> String.valueOf(prefs.getLastSyncedRelevancyTags(prefs.getTenant())).contains("GREEN"));
    assertTrue(prefs.getLastSyncedRelevancyTags(prefs.getTenant()), prefs.getLastSyncedRelevancyTags(prefs.getTenant()).contains("GREEN"));
  }

  private static ItemRelevancyPersonalizeBinding firstRow(RecyclerView list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    for (int i = 0; i < list.getChildCount(); i++) {
      Object b = DataBindingUtil.getBinding(list.getChildAt(i));
      if (b instanceof ItemRelevancyPersonalizeBinding) return (ItemRelevancyPersonalizeBinding) b;
    }
    return null;
  }
}
