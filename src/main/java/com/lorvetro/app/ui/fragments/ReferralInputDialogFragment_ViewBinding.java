/*
 * Connects a ReferralInputDialogFragment to the views of its layout and tears that link down
 * again. The constructor resolves each view from the source view by resource id into the
 * fragment's fields. It also hooks the negative button so that clicks call the fragment's
 * cancelClicked. unbind nulls every field it set, removes that click listener and then forgets the
 * fragment, so a second unbind throws IllegalStateException. unbind and the click handler each
 * consult HanselCrashReporter.getPatch first and run a found patch instead of their own body.
 */
package com.lorvetro.app.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvetro.app.R;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class ReferralInputDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. Its null state is what marks the bindings
     * as cleared.
     */
    private ReferralInputDialogFragment target;

    /**
     * Kept only so unbind can detach the click listener after the fragment's field has been
     * nulled.
     */
    private View txtNegativeButtonView;

    /**
     * Meant for the UI thread. Each lookup passes the id, a text naming the field, and, for typed
     * fields, the expected widget class.
     */
    @UiThread
    public ReferralInputDialogFragment_ViewBinding(final ReferralInputDialogFragment target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.a(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtBody = Utils.a(source, R.id.txt_body, "field 'txtBody'", TextView.class);
        target.textInputReferralCode = Utils.a(source, R.id.text_input_referral_code, "field 'textInputReferralCode'", TextInputLayout.class);
        target.edtReferralCode = Utils.a(source, R.id.edt_referral_code, "field 'edtReferralCode'", EditText.class);
        target.txtPositiveButton = Utils.a(source, R.id.txt_positive_btn, "field 'txtPositiveButton'", TextView.class);
        // The negative button is looked up once into view and then reused for the typed field, the
        // stored listener view and the listener, so all three refer to the same widget.
        view = Utils.a(source, R.id.txt_negative_btn, "field 'txtNegativeButton' and method 'cancelClicked'");
        target.txtNegativeButton = Utils.b(view, R.id.txt_negative_btn, "field 'txtNegativeButton'", TextView.class);
        txtNegativeButtonView = view;
        // The butterknife DebouncingOnClickListener passes clicks to doClick and drops a click
        // that arrives too soon after one it has already handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // getClass() is the anonymous listener's class, not the binding's, so this
                // handler's patch is keyed separately from the binding's own methods.
                Patch patch = HanselCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                } else {
                    // The handler holds the final target parameter rather than the field, so it
                    // still reaches the fragment after unbind has nulled this.target.
                    target.cancelClicked(view);
                }
            }
        });
        target.layoutLoadingProgress = Utils.a(source, R.id.layout_loading_progress, "field 'layoutLoadingProgress'");
        target.btnContainer = Utils.a(source, R.id.button_container, "field 'btnContainer'");
        target.txtVerificationOngoing = Utils.a(source, R.id.txt_verification_ongoing, "field 'txtVerificationOngoing'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The null parameter types match unbind's empty signature, and a found patch gets an empty
        // argument array.
        Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment_ViewBinding.class, "a", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The local copy lets this.target be cleared first while the fields are still reached
        // through the copy.
        ReferralInputDialogFragment target = this.target;
        if (target != null) {
            this.target = null;

            target.txtTitle = null;
            target.txtBody = null;
            target.textInputReferralCode = null;
            target.edtReferralCode = null;
            target.txtPositiveButton = null;
            target.txtNegativeButton = null;
            target.layoutLoadingProgress = null;
            target.btnContainer = null;
            target.txtVerificationOngoing = null;

            // Detaching the listener drops the listener's hold on the fragment, which the
            // anonymous class keeps through target.
            txtNegativeButtonView.setOnClickListener(null);
            txtNegativeButtonView = null;
            return;
        }
        // Reached only when target is already null, that is, on a repeated unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
