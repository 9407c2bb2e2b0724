/*
 * Attaches an OptionSelectorBottomSheet's option list field to the AppRecyclerView with id
 * recycler_view_option_item under a source view, and clears it again on unbind. unbind works only
 * once, because it clears the stored target first.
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
public class OptionSelectorBottomSheet_ViewBinding
  implements Unbinder {
  /**
   * A null target means unbind has already run.
   */
  private OptionSelectorBottomSheet target;

  @UiThread
  public OptionSelectorBottomSheet_ViewBinding(OptionSelectorBottomSheet target, View source) {
    this.target = target;

    target.recyclerViewOptionItem = Utils.a(source, R.id.recycler_view_option_item, "field 'recyclerViewOptionItem'", AppRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The patch lookup passes null as the parameter types for this no-argument method.
    Patch patch1 = HanselCrashReporter.getPatch(OptionSelectorBottomSheet_ViewBinding.class, "a", null);
    if (patch1 != null) {
      patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    OptionSelectorBottomSheet target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOptionItem = null;
  }
}
