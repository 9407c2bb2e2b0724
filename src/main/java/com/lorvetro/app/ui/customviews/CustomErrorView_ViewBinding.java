/*
 * Connects CustomErrorView's annotated fields and retry handler to the child views of its inflated
 * layout. The constructor looks up each child by id, stores it in the target's fields and attaches
 * a click listener to the retry button that calls btnTryAgain. a() undoes all of this by clearing
 * the fields and the listener, and it may succeed only once. Both methods, and the listener's
 * callback, first check for a Hansel patch and run it instead when one is present.
 */
package com.lorvetro.app.ui.customviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
public class CustomErrorView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by a(); a null value marks the bindings as already
     * cleared.
     */
    private CustomErrorView target;
    /**
     * Kept only so a() can remove the retry listener after the target's field for that button has
     * been cleared.
     */
    private View retryClickView;

    @UiThread
    public CustomErrorView_ViewBinding(CustomErrorView target, View source) {
        this.target = target;
        target.tvErrorDesc = Utils.a(source, R.id.txt_message, "field 'tvErrorDesc'", TextView.class);
        target.tvErrorTitle = Utils.a(source, R.id.txt_message_title, "field 'tvErrorTitle'", TextView.class);
        target.image = Utils.a(source, R.id.image, "field 'image'", ImageView.class);
        // The button is looked up once as a plain View and then used both for the btnRetry field
        // and for the click listener.
        View view = Utils.a(source, R.id.btn_try_again, "field 'btnRetry' and method 'btnTryAgain'");
        target.btnRetry = Utils.b(view, R.id.btn_try_again, "field 'btnRetry'", Button.class);
        retryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View clickedView) {
                // Patches for this listener are registered under the anonymous class itself
                final Patch patch = HanselCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
                } else {
                    // Here target is the constructor parameter captured by the listener, not the
                    // field, so a() nulling the field does not reach it; a() detaches the listener
                    // instead.
                    target.btnTryAgain();
                }
            }
        });
        target.progressBar = Utils.a(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void a() {
        final Patch patch = HanselCrashReporter.getPatch(CustomErrorView_ViewBinding.class, "a", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            CustomErrorView customErrorView = target;
            // A second call throws, because the first call set target to null.
            if (customErrorView == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target = null;
                customErrorView.tvErrorDesc = null;
                customErrorView.tvErrorTitle = null;
                customErrorView.image = null;
                customErrorView.btnRetry = null;
                customErrorView.progressBar = null;
                retryClickView.setOnClickListener(null);
                retryClickView = null;
            }
        }
    }
}
