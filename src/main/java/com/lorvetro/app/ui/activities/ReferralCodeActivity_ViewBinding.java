/*
 * Attaches the referral screen's views to fields of a ReferralCodeActivity and wires two click
 * handlers, then undoes both in unbind. The constructor assigns every view field from the source
 * view. For the exit icon and the share button it also keeps the view in a private field and sets
 * a DebouncingOnClickListener that forwards the click to the activity. unbind reverses this: it
 * nulls every activity field, detaches both listeners and drops the stored views. Each listener
 * and unbind first ask HanselCrashReporter for a patch, and when one is returned they apply it
 * instead of running the local body.
 */
package com.lorvetro.app.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customviews.AppLoadingIndicator;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class ReferralCodeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind, which sets it to null and relies on that null to reject
   * a second unbind.
   */
  private ReferralCodeActivity target;

  /**
   * Kept so unbind can remove the exit icon's click listener; the same view also sits in
   * target.imgExitActivity, but unbind nulls that field before it detaches the listener.
   */
  private View imgExitActivityView;

  /**
   * Same role as imgExitActivityView, for the share button.
   */
  private View txtShareBtnView;

  /**
   * Must run on the UI thread; target is captured by both listeners below, which is why the
   * parameter is final.
   */
  @UiThread
  public ReferralCodeActivity_ViewBinding(final ReferralCodeActivity target, View source) {
    this.target = target;

    target.layoutReferralCode = Utils.a(source, R.id.layout_referral_code, "field 'layoutReferralCode'");
    View view;
    // One view serves two bindings: it is assigned to target.imgExitActivity and also receives the
    // click listener, so its description string names both the field and the method.
    view = Utils.a(source, R.id.img_exit_activity, "field 'imgExitActivity' and method 'onExitActivityClick'");
    target.imgExitActivity = Utils.b(view, R.id.img_exit_activity, "field 'imgExitActivity'", ImageView.class);
    imgExitActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {

        // Patches are looked up against the listener's own class
        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", View.class);
        // A returned patch replaces the click handling entirely, and onExitActivityClick is then
        // not called here.
        if (patch != null) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {v}).toPatchJoinPoint());
        }else {
  
                // Calls through the captured constructor parameter rather than this.target, so
                // clearing that field in unbind does not stop this call; detaching the listener in
                // unbind does.
                target.onExitActivityClick();
              
  
        }
      }
    });
    target.txtActivityTitle = Utils.a(source, R.id.txt_activity_title, "field 'txtActivityTitle'", TextView.class);
    target.layoutAdFreeDays = Utils.a(source, R.id.layout_ad_free_days, "field 'layoutAdFreeDays'");
    target.txtAdFreeDays = Utils.a(source, R.id.txt_ad_free_days, "field 'txtAdFreeDays'", TextView.class);
    target.txtAdFreeTitle = Utils.a(source, R.id.txt_ad_free_title, "field 'txtAdFreeTitle'", TextView.class);
    target.txtAdFreeStep1Indicator = Utils.a(source, R.id.txt_ad_free_step_1_indicator, "field 'txtAdFreeStep1Indicator'", TextView.class);
    target.txtAdFreeStep1 = Utils.a(source, R.id.txt_ad_free_step_1, "field 'txtAdFreeStep1'", TextView.class);
    target.txtAdFreeStep2Indicator = Utils.a(source, R.id.txt_ad_free_step_2_indicator, "field 'txtAdFreeStep2Indicator'", TextView.class);
    target.txtAdFreeStep2 = Utils.a(source, R.id.txt_ad_free_step_2, "field 'txtAdFreeStep2'", TextView.class);
    target.txtAdFreeStep3Indicator = Utils.a(source, R.id.txt_ad_free_step_3_indicator, "field 'txtAdFreeStep3Indicator'", TextView.class);
    target.txtAdFreeStep3 = Utils.a(source, R.id.txt_ad_free_step_3, "field 'txtAdFreeStep3'", TextView.class);
    target.txtAdFreeStep4Indicator = Utils.a(source, R.id.txt_ad_free_step_4_indicator, "field 'txtAdFreeStep4Indicator'", TextView.class);
    target.txtAdFreeStep4 = Utils.a(source, R.id.txt_ad_free_step_4, "field 'txtAdFreeStep4'", TextView.class);
    target.layoutShareReferralCode = Utils.a(source, R.id.layout_share_referral_code, "field 'layoutShareReferralCode'");
    target.txtReferralCode = Utils.a(source, R.id.txt_referral_code, "field 'txtReferralCode'", TextView.class);
    // As with the exit icon, the share button view is both a field and a click source, and it is
    // kept in txtShareBtnView for unbind.
    view = Utils.a(source, R.id.txt_share_btn, "field 'txtShareBtn' and method 'onShareReferralCodeClick'");
    target.txtShareBtn = Utils.b(view, R.id.txt_share_btn, "field 'txtShareBtn'", TextView.class);
    txtShareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {

        // Patches are looked up against the listener's own class
        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {v}).toPatchJoinPoint());
        }else {
  
                // Same dispatch as the exit listener: it runs only when no patch was returned.
                target.onShareReferralCodeClick();
              
  
        }
      }
    });
    target.loadingIndicatorAdFreeDays = Utils.a(source, R.id.loading_indicator_ad_free_days, "field 'loadingIndicatorAdFreeDays'", AppLoadingIndicator.class);
    target.loadingIndicatorReferralCode = Utils.a(source, R.id.loading_indicator_referral_code, "field 'loadingIndicatorReferralCode'", AppLoadingIndicator.class);
    target.viewSeparator = Utils.a(source, R.id.view_separator, "field 'viewSeparator'");
  }

  @CallSuper
  @Override public void unbind() {

    Patch patch = HanselCrashReporter.getPatch(ReferralCodeActivity_ViewBinding.class, "a", null);
    // With a patch, none of the clearing below runs and this.target stays set.
    if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {}).toPatchJoinPoint());
    }else {
  
            ReferralCodeActivity target = this.target;
            // A second unbind ends here, because the first call set this.target to null on the
            // next line.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;
  
            target.layoutReferralCode = null;
            target.imgExitActivity = null;
            target.txtActivityTitle = null;
            target.layoutAdFreeDays = null;
            target.txtAdFreeDays = null;
            target.txtAdFreeTitle = null;
            target.txtAdFreeStep1Indicator = null;
            target.txtAdFreeStep1 = null;
            target.txtAdFreeStep2Indicator = null;
            target.txtAdFreeStep2 = null;
            target.txtAdFreeStep3Indicator = null;
            target.txtAdFreeStep3 = null;
            target.txtAdFreeStep4Indicator = null;
            target.txtAdFreeStep4 = null;
            target.layoutShareReferralCode = null;
            target.txtReferralCode = null;
            target.txtShareBtn = null;
            target.loadingIndicatorAdFreeDays = null;
            target.loadingIndicatorReferralCode = null;
            target.viewSeparator = null;
  
            // Listeners are removed through the private copies because the activity's own fields
            // were just nulled; after this no click reaches the activity.
            imgExitActivityView.setOnClickListener(null);
            imgExitActivityView = null;
            txtShareBtnView.setOnClickListener(null);
            txtShareBtnView = null;
          
  
    }
  }
}
