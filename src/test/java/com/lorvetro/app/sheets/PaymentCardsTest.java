package com.lorvetro.app.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvetro.app.cardsA.Hosts;
import com.lorvetro.app.cardsB.Services;
import com.lorvetro.app.databinding.CardViewPaymentBinding;
import com.lorvetro.app.databinding.CardViewSubscriptionBinding;
import com.lorvetro.app.database.dao.OtherCard;
import com.lorvetro.app.models.cards.OtherCardsData;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.payment.PaymentCardView;
import com.lorvetro.app.ui.customView.cardView.payment.SubscriptionCardView;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 34 from the launcher's feed (the services start before the app builds its clients, so not in PaymentsTest):
 * the payment card's buy button orders its plan; the subscription card after it shows its content (no subscription).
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
  public void feedsPaymentCardOrdersItsPlanAndSubscriptionCardFollows() throws Exception {
    HomeActivity home = Hosts.home();
    PaymentCardView card = (PaymentCardView) Hosts.swipeTo(home,
        c -> c instanceof OtherCardsData && OtherCard.isPaymentCard(((OtherCardsData) c).getModel()));
    CardViewPaymentBinding pay = card.getBinding();
    assertTrue(Services.await(() -> pay.plansView.isShown() && pay.plansView.getBinding().d0.getText().length() > 0));
    assertEquals("Buy Spaces Monthly \u00b7 9900", pay.plansView.getBinding().d0.getText().toString());
    // The buy button orders the plan shown (the order stays unpaid), and the card turns to its success view.
    Hosts.tap(home, pay.plansView.getBinding().d0);
    assertTrue(Services.await(() -> pay.successView.isShown()));
    assertEquals(List.of("spaces-monthly CREATED"), Services.services.orders());

    Hosts.swipe(home, 0.8f, 0.2f);
    CardViewSubscriptionBinding sub = ((SubscriptionCardView) home.getCurrentCardView()).getBinding();
    assertTrue(Services.await(() -> sub.containerContent.isShown() && sub.btnCancel.getText().length() > 0));
  }
}
