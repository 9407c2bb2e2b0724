/*
 * Binds the root view and loading indicator of SearchView.LoadingViewHolder from a source view and
 * clears both in unbind. No click listeners are attached, so teardown consists only of nulling
 * fields. A patch returned by HanselCrashReporter replaces the default unbind body; otherwise a
 * second unbind throws IllegalStateException.
 */
package com.lorvetro.app.ui.customviews.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customviews.AppLoadingIndicator;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class SearchView$LoadingViewHolder_ViewBinding implements Unbinder {
  private SearchView.LoadingViewHolder target;

  @UiThread
  public SearchView$LoadingViewHolder_ViewBinding(SearchView.LoadingViewHolder target, View source
  ) {
    this.target = target;

    // Both fields come from calls on the same source view, keyed by item_root and
    // loading_indicator.
    target.rootView = Utils.a(source, R.id.item_root, "field 'rootView'");
    target.appLoadingIndicator = Utils.a(source, R.id.loading_indicator, "field 'appLoadingIndicator'", AppLoadingIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Patch patch = HanselCrashReporter.getPatch(SearchView$LoadingViewHolder_ViewBinding.class, "a", null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      SearchView.LoadingViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing this field before the holder's fields means any repeat call fails at the null
      // check instead of touching the holder again.
      this.target = null;

      target.rootView = null;
      target.appLoadingIndicator = null;
    }
  }
}
