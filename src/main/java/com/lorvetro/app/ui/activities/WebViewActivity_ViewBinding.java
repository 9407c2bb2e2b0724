/*
 * Assigns the activity's customWebView field from the source view on construction and nulls it on
 * unbind. If HanselCrashReporter returns a patch for unbind, the patch runs instead of the
 * clearing.
 */
package com.lorvetro.app.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customviews.CustomWebView;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.customWebView = Utils.a(source, R.id.custom_web_view, "field 'customWebView'", CustomWebView.class);
  }

  @CallSuper
  @Override public void unbind() {

    Patch patch = HanselCrashReporter.getPatch(WebViewActivity_ViewBinding.class, "a", null);
    if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {}).toPatchJoinPoint());
    }else {
  
            WebViewActivity target = this.target;
            // this.target is nulled right after this check, so any second unbind throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;
  
            target.customWebView = null;

  }
}
}
