/*
 * Attaches a ConfirmationBottomSheet's three TextView fields (positive, negative and message) to
 * views under a source view, and clears them on unbind. The constructor assigns each field the
 * result of Utils.a, called with the source, a resource id, a field description and
 * TextView.class. unbind clears the target and then the fields, and only the first call succeeds.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.app.R;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class ConfirmationBottomSheet_ViewBinding
  implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the bindings as cleared.
   */
  private ConfirmationBottomSheet target;

  @UiThread
  public ConfirmationBottomSheet_ViewBinding(ConfirmationBottomSheet target, View source) {
    this.target = target;

    target.btnPositive = Utils.a(source, R.id.txt_positive, "field 'btnPositive'", TextView.class);
    target.btnNegative = Utils.a(source, R.id.txt_negative, "field 'btnNegative'", TextView.class);
    target.txtUserMessage = Utils.a(source, R.id.txt_user_message, "field 'txtUserMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The no-argument method passes null as its parameter types for the patch lookup.
    Patch patch1 = HanselCrashReporter.getPatch(ConfirmationBottomSheet_ViewBinding.class, "a", null);
    if (patch1 != null) {
      patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // A local copy keeps the sheet reachable so its fields can be nulled after the field itself is
    // cleared.
    ConfirmationBottomSheet target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPositive = null;
    target.btnNegative = null;
    target.txtUserMessage = null;
  }
}
