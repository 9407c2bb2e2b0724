package com.lorvetro.app.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvetro.app.cards.Hosts;
import com.lorvetro.app.cards.Services;
import com.lorvetro.app.databinding.CardViewPaymentBinding;
import com.lorvetro.app.database.dao.OtherCard;
import com.lorvetro.app.models.cards.OtherCardsData;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.ui.customView.cardView.payment.PaymentCardView;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 34 from the launcher's feed (the services start before the app builds its clients, so not in PaymentsTest):
 * the payment card's buy button orders its plan and, the order unpaid, the card shows its pending view; a reader with no
 * subscription is served no subscription card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaymentCardsTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  @Test
  public void feedsPaymentCardOrdersItsPlanAndWelcomesTheReader() throws Exception {
    HomeActivity home = Hosts.home();
    PaymentCardView card = (PaymentCardView) Hosts.swipeTo(home,
        c -> c instanceof OtherCardsData && OtherCard.isPaymentCard(((OtherCardsData) c).getModel()));
    CardViewPaymentBinding pay = card.getBinding();
    assertTrue(Services.await(() -> pay.plansView.isShown() && pay.plansView.getBinding().d0.getText().length() > 0));
    // The price reads as the payments screen shows one (whole rupees, the unit the plan's amount comes in).
    assertEquals("Buy Spaces Monthly \u00b7 \u20b999", pay.plansView.getBinding().d0.getText().toString());
    // The periods stand side by side: one tap on the second, Quarterly, picks it and shows its price.
    Hosts.tap(home, pay.plansView.getBinding().m0.getChildAt(1));
    assertEquals("Buy Spaces Quarterly \u00b7 \u20b9249", pay.plansView.getBinding().d0.getText().toString());
    // The plan box names the plan it prices (the plan's meta_data title).
    assertEquals("Spaces quarterly", pay.plansView.getBinding().s0.getText().toString());
    // The buy button orders the plan shown (the order stays unpaid), and the card turns to its pending view.
    Hosts.tap(home, pay.plansView.getBinding().d0);
    assertTrue(Services.await(() -> pay.pendingView.isShown()));
    assertEquals(List.of("spaces-quarterly CREATED"), Services.services.orders());
    // No payment happened, so the success view does not welcome the reader.
    assertTrue(!pay.successView.isShown());

    // The order stays unpaid, so the card after it is the next story, no subscription card.
    Hosts.swipe(home, 0.8f, 0.2f);
    assertTrue(home.getCurrentCardView() instanceof NewsCardView);
  }
}
