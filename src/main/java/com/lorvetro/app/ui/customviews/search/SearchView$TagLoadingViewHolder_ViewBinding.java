/*
 * Binds SearchView.TagLoadingViewHolder's root view, loading indicator and txtMore text from a
 * source view, and clears all three in unbind. The root view and indicator use the same ids as the
 * LoadingViewHolder binding, item_root and loading_indicator, with txt_more added. Unbind throws
 * IllegalStateException if its default path has already run. When HanselCrashReporter returns a
 * patch, the patch runs instead of that path.
 */
package com.lorvetro.app.ui.customviews.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customviews.AppLoadingIndicator;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class SearchView$TagLoadingViewHolder_ViewBinding implements Unbinder {
  private SearchView.TagLoadingViewHolder target;

  @UiThread
  public SearchView$TagLoadingViewHolder_ViewBinding(SearchView.TagLoadingViewHolder target,
      View source) {
    this.target = target;

    target.rootView = Utils.a(source, R.id.item_root, "field 'rootView'");
    target.appLoadingIndicator = Utils.a(source, R.id.loading_indicator, "field 'appLoadingIndicator'", AppLoadingIndicator.class);
    // txtMore is the only field this holder has beyond the plain loading holder, and it is typed
    // as TextView.
    target.txtMore = Utils.a(source, R.id.txt_more, "field 'txtMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A non-null patch is applied with this binding as target and no arguments, and the three
    // holder fields are then left untouched.
    Patch patch = HanselCrashReporter.getPatch(SearchView$TagLoadingViewHolder_ViewBinding.class, "a", null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      SearchView.TagLoadingViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Nulling target before the fields means that a second unbind throws instead of clearing
      // twice.
      this.target = null;

      target.rootView = null;
      target.appLoadingIndicator = null;
      target.txtMore = null;
    }
  }
}
