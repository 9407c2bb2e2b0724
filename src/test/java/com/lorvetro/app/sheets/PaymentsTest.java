package com.lorvetro.app.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import com.lorvetro.app.cards.Services;
import com.lorvetro.app.ui.activities.payments.MakePurchase;
import com.lorvetro.app.ui.activities.payments.PaymentsActivity;
import com.solnotra.sdk.payments.viewmodel.PaymentsViewModel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 34: the payments screen opened as the app opens it. The plan the user taps is the one
 * ordered, and the order stays unpaid; on a campaign's single plan a wrong coupon is refused with
 * the service's message and the served one accepted with its price.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the Compose screens lay out and draw as on a device
public class PaymentsTest {
  @Before
  public void startServices() {
    Services.start();
  }

  @After
  public void stopServices() {
    Services.stop();
  }

  private static PaymentsActivity act;

  private static View open(String campaign) {
    // The device has one UPI app installed, which the payment options list.
    ResolveInfo upi = new ResolveInfo();
    upi.activityInfo = new ActivityInfo();
    upi.activityInfo.packageName = "in.example.upi";
    upi.activityInfo.name = "in.example.upi.Pay";
    upi.activityInfo.applicationInfo = new ApplicationInfo();
    upi.activityInfo.applicationInfo.packageName = "in.example.upi";
    Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), upi);
    MakePurchase.PurchaseParams params = new MakePurchase.PurchaseParams("SUBSCRIPTION", "payment_card", null, campaign);
    act = Robolectric.buildActivity(PaymentsActivity.class,
        new MakePurchase().createIntent(RuntimeEnvironment.getApplication(), params)).setup().get();
    return act.getWindow().getDecorView();
  }

  @Test
  public void pickedPlanIsOrderedAndStaysUnpaid() throws Exception {
    View screen = open(null);
    assertTrue(Services.await(() -> find(screen, "Premium yearly") != null));
    click(find(screen, "Premium yearly"));
    // Pay once the plan shows in the button and the installed UPI app is the chosen method.
    assertTrue(Services.await(() -> find(screen, "Pay Now ₹799/year") != null && model().getOptionsUiState().getValue().getSelectedPaymentMethod() != null));
    click(find(screen, "Pay Now"));
    assertTrue(Services.await(() -> !Services.services.orders().isEmpty()));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the checkout fails
    assertEquals(List.of("premium-yearly CREATED"), Services.services.orders());
  }

  private static PaymentsViewModel model() {
    for (Object k : act.getViewModelStore().keys()) {
      Object m = act.getViewModelStore().get(String.valueOf(k));
      if (m instanceof PaymentsViewModel) return (PaymentsViewModel) m;
    }
    return null;
  }

  @Test
  public void wrongCouponIsRefused() throws Exception {
    View screen = open("monsoon-offer");
    // The screen's and the coupon entry's texts are the campaign's.
    assertTrue(Services.await(() -> find(screen, "Got a monsoon coupon?") != null && find(screen, "Monsoon offer") != null));
    click(find(screen, "Got a monsoon coupon?"));
    assertTrue(Services.await(() -> ShadowDialog.getLatestDialog() != null
        && !editable(ShadowDialog.getLatestDialog().getWindow().getDecorView()).isEmpty()));
    View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    type(editable(sheet).get(0), "RAINY50");
    done(editable(sheet).get(0));
    assertTrue(Services.await(() -> find(sheet, "This code is not valid for the plan") != null));
    // The served coupon for this plan is accepted, and the pay button then shows its new price.
    type(editable(sheet).get(0), "MONSOON20");
    done(editable(sheet).get(0));
    assertTrue(Services.await(() -> find(sheet, "20% off your first payment") != null && find(sheet, "Apply") != null));
    click(find(sheet, "Apply"));
    assertTrue(Services.await(() -> find(screen, "Pay ₹99 ₹79") != null));
  }

  // ---- a Compose screen through its semantics, as accessibility services read it ----

  /** Draws the window as the display would, which lays out its Compose content. */
  private static void frame(View v) {
    v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
  }

  private static List<SemanticsNode> nodes(View v) {
    if (v.getRootView() == v) frame(v);
    List<SemanticsNode> out = new ArrayList<>();
    if (v instanceof RootForTest) {
      out.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) v).getSemanticsOwner(), true, true));
    }
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      out.addAll(nodes(((ViewGroup) v).getChildAt(i)));
    }
    return out;
  }

  private static SemanticsNode find(View root, String text) {
    for (SemanticsNode n : nodes(root)) {
      List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
      StringBuilder b = new StringBuilder();
      if (texts != null) texts.forEach(t -> b.append(t.getText()));
      if (b.toString().contains(text)) return n;
    }
    return null;
  }

  private static List<SemanticsNode> editable(View root) {
    List<SemanticsNode> out = new ArrayList<>();
    for (SemanticsNode n : nodes(root)) {
      if (SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null) out.add(n);
    }
    return out;
  }

  @SuppressWarnings("unchecked")
  private static void click(SemanticsNode n) {
    ((AccessibilityAction<Function0<Boolean>>) SemanticsConfigurationKt.getOrNull(n.getConfig(),
        SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
  }

  @SuppressWarnings("unchecked")
  private static void done(SemanticsNode field) {
    ((AccessibilityAction<Function0<Boolean>>) SemanticsConfigurationKt.getOrNull(field.getConfig(),
        SemanticsActions.INSTANCE.getOnImeAction())).getAction().invoke();
  }

  @SuppressWarnings("unchecked")
  private static void type(SemanticsNode field, String value) {
    ((AccessibilityAction<Function1<AnnotatedString, Boolean>>) SemanticsConfigurationKt.getOrNull(field.getConfig(),
        SemanticsActions.INSTANCE.getSetText())).getAction().invoke(new AnnotatedString(value, List.of(), List.of()));
  }
}
