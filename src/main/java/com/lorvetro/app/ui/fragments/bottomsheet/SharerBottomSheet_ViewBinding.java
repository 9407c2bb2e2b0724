/*
 * Attaches a SharerBottomSheet's loading indicator and app list to views under a source view, and
 * clears both on unbind. loadingIndicator is a plain View, so it is fetched with findRequiredView
 * and no type argument. list is fetched through Utils.a with AppRecyclerView.class. unbind can
 * succeed only once.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customviews.app_recycler_view.AppRecyclerView;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class SharerBottomSheet_ViewBinding
  implements Unbinder {
  /**
   * Cleared on the first unbind; a null value marks the bindings as already released.
   */
  private SharerBottomSheet target;

  @UiThread
  public SharerBottomSheet_ViewBinding(SharerBottomSheet target, View source) {
    this.target = target;

    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.list = Utils.a(source, R.id.list, "field 'list'", AppRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The no-argument unbind passes null as its parameter types for the patch lookup.
    Patch patch1 = HanselCrashReporter.getPatch(SharerBottomSheet_ViewBinding.class, "a", null);
    if (patch1 != null) {
      patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    SharerBottomSheet target = this.target;
    // A second unbind throws IllegalStateException instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingIndicator = null;
    target.list = null;
  }
}
