/*
 * Sends a magazine share message into a custom card's web page through its JavaScript bridge, then
 * checks each row of the share sheet it opens. A tapped row must start a chooser whose wrapped
 * intent sends one item for "Just this page" and several for "All pages". The service replacement
 * serves the card and both images, and its URL is published as a system property before the card
 * activity is built. Each pass waits for the sheet, taps a row, reads the started chooser, then
 * waits for the sheet to close.
 */
package com.lorvetro.app.sheets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import com.lorvetro.app.cards.Hosts;
import com.lorvetro.app.databinding.DialogShareMagazineBinding;
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity;
import com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewJSInterface;
import com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheet;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import stubs.service.ServiceReplacement;

/** Job 7: the magazine share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {
  /**
   * Started once for the class; its base URL feeds the card address and the image URLs in the
   * message.
   */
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

  /** Job 7: a custom card's page shares several pictures; the sheet's rows share what their labels say. */
  @Test
  public void magazineShareSheetRowsShareWhatTheySay() throws Exception {
    // Clears cached FileProvider roots so share files under this JVM's current data folder are
    // accepted.
    Sheets.forgetShareRoots();
    Application app = Hosts.prepare();
    ShadowChoreographer.setPaused(false);
    CustomCardActivity card = Robolectric.buildActivity(CustomCardActivity.class, CustomCardActivity.createIntent(
        app, "live_score", services.baseUrl() + "news/card/card-en-quiz", "card-en-quiz", "c1")).setup().get();
    CustomCardViewJSInterface page = (CustomCardViewJSInterface)
        shadowOf(Sheets.find(card.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("android");
    // Each pass posts the same message; only the tapped row and the expected action differ.
    for (String row : List.of("Just this page", "All pages")) {
      page.postMessage("{\"action_type\":\"magazine_share\",\"params\":{\"share_images\":[\""
          + services.baseUrl() + "static/img/en-001.png\",\"" + services.baseUrl() + "static/img/en-002.png\"],"
          + "\"current_index\":0,\"text\":\"Monsoon in pictures\",\"txt_only_this_card\":\"Just this page\","
          + "\"txt_entire_magazine\":\"All pages\"}}");
      // A one-element array lets the wait's lambda keep the fragment it found.
      Fragment[] sheet = new Fragment[1];
      Sheets.await(() -> (sheet[0] = card.getSupportFragmentManager().findFragmentByTag(
          ConfirmationBottomSheet.class.getCanonicalName())) != null && sheet[0].getView() != null);
      DialogShareMagazineBinding rows = DataBindingUtil.getBinding(sheet[0].requireView());
      (row.contentEquals(rows.facebookText.getText()) ? rows.facebookText : rows.twitterText).performClick();
      Intent[] chooser = new Intent[1];
      Sheets.await(() -> (chooser[0] = shadowOf(card).getNextStartedActivity()) != null);
      Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
      // The row text doubles as the failure message.
      assertEquals(row, row.equals("Just this page") ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE, share.getAction());
      // Without this wait, the next pass could find this pass's closing sheet.
      Sheets.await(() -> card.getSupportFragmentManager().findFragmentByTag(ConfirmationBottomSheet.class.getCanonicalName()) == null);
    }
  }
}
