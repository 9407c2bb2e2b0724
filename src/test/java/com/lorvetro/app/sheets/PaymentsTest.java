package com.lorvetro.app.sheets;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import com.lorvetro.app.ui.activities.payments.MakePurchase;
import com.lorvetro.app.ui.activities.payments.PaymentsActivity;
import com.solnotra.sdk.payments.data.response.PaymentPlan;
import com.solnotra.sdk.payments.data.response.PaymentPlanData;
import com.solnotra.sdk.payments.viewmodel.PaymentsViewModel;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import stubs.service.ServiceReplacement;

/** Job 34: the payments screen opened as the app opens it loads the plans the payments service offers into its plan list. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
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
  public void plansOfTheServiceAreListed() throws Exception {
    MakePurchase.PurchaseParams params = new MakePurchase.PurchaseParams("SUBSCRIPTION", "payment_card", null, null);
    PaymentsActivity screen = Robolectric.buildActivity(PaymentsActivity.class,
        new MakePurchase().createIntent(RuntimeEnvironment.getApplication(), params)).setup().get();
    List<String> listed = new ArrayList<>();
    for (int i = 0; i < 50 && listed.isEmpty(); i++) { // the plans arrive from the service
      Thread.sleep(100);
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      for (Object key : screen.getViewModelStore().keys()) {
        Object model = screen.getViewModelStore().get(String.valueOf(key));
        PaymentPlanData plans = model instanceof PaymentsViewModel
            ? ((PaymentsViewModel) model).getPlansUiState().getValue().getPlanData() : null;
        if (plans != null) for (PaymentPlan plan : plans.getPaymentPlans()) listed.add(plan.getName());
      }
    }
    assertEquals(List.of("Premium monthly", "Premium yearly"), listed);
  }
}
