/*
 * Binds two views of a CustomCardPresenter's layout to its fields and can undo that binding. The
 * constructor looks each view up in source by id and stores it on the target. a() nulls those
 * fields and drops the target, so unbinding works only once.
 */
package com.lorvetro.app.ui.cardpresenters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customviews.CustomErrorView;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class CustomCardPresenter_ViewBinding implements Unbinder {
    private CustomCardPresenter target;

    @UiThread
    public CustomCardPresenter_ViewBinding(CustomCardPresenter target, View source) {
        this.target = target;
        // errorView and webView are assigned directly on the target, so those fields must stay
        // visible to this package.
        target.errorView = Utils.a(source, R.id.error_view, "field 'errorView'", CustomErrorView.class);
        target.webView = Utils.a(source, R.id.custom_card_web_view, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void a() {
        Patch patch = HanselCrashReporter.getPatch(CustomCardPresenter_ViewBinding.class, "a", null);
        if (patch != null) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The stored target doubles as the bound/unbound flag: a second call finds it null and
            // throws IllegalStateException rather than clearing again.
            CustomCardPresenter target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target = null;
                target.errorView = null;
                target.webView = null;
            }
        }
    }
}
