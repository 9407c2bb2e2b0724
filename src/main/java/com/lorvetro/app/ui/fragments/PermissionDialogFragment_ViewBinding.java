/*
 * Binds PermissionDialogFragment's five TextView fields to views in its inflated layout, and
 * routes taps on the ok, cancel and black_layer views to okClicked, cancelClicked and
 * blackLayerClicked. The three clickable views are kept so unbind can detach their listeners. The
 * black layer has no field on the fragment, only a listener. unbind clears everything once and
 * throws IllegalStateException on a second call.
 */
package com.lorvetro.app.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
public class PermissionDialogFragment_ViewBinding implements Unbinder {

  /**
   * Non-null until the first unbind, which sets it to null to mark the bindings as cleared.
   */
  private PermissionDialogFragment target;

  private View okView;

  private View cancelView;

  /**
   * The only reference to the black layer view; without it unbind could not remove that view's
   * listener.
   */
  private View blackLayerView;

  @UiThread
  public PermissionDialogFragment_ViewBinding(final PermissionDialogFragment target, View source) {
    this.target = target;

    target.title = Utils.a(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.a(source, R.id.text, "field 'text'", TextView.class);
    target.text2 = Utils.a(source, R.id.text2, "field 'text2'", TextView.class);
    // A single local is reused for all three clickable views, each saved to its own field before
    // being reassigned.
    View view;
    view = Utils.a(source, R.id.ok, "field 'ok' and method 'okClicked'");
    target.ok = Utils.b(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        // patches are looked up on this listener class itself
        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", new Class[]{View.class});
                    if (patch != null) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{p0}).toPatchJoinPoint());
                    } else {
                          // The tapped view is passed through to okClicked and from there to the
                          // ActionListener.
                          target.okClicked(p0);
                      }
}
    });
    view = Utils.a(source, R.id.cancel, "field 'cancel' and method 'cancelClicked'");
    target.cancel = Utils.b(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", new Class[]{View.class});
                    if (patch != null) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{p0}).toPatchJoinPoint());
                    } else {
                          target.cancelClicked(p0);
                      }
}
    });
    // The description names only the method because the fragment has no field for this view.
    view = Utils.a(source, R.id.black_layer, "method 'blackLayerClicked'");
    blackLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", new Class[]{View.class});
                    if (patch != null) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{p0}).toPatchJoinPoint());
                    } else {
                          target.blackLayerClicked(p0);
                      }
}
    });
  }

  @Override
  @CallSuper
  public void unbind() {
        Patch patch = HanselCrashReporter.getPatch(PermissionDialogFragment_ViewBinding.class, "a", null);
                if (patch != null) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                } else {
                    // The target is nulled before clearing, so a second call hits the null check
                    // and throws instead of clearing twice.
                    PermissionDialogFragment target = this.target;
                      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;

      // Only these five fields exist on the fragment; the black layer is reachable solely through
      // blackLayerView.
      target.title = null;
      target.text = null;
      target.text2 = null;
      target.ok = null;
      target.cancel = null;

      // Each listener captures target, so it is detached before the view reference is dropped to
      // release the fragment.
      okView.setOnClickListener(null);
      okView = null;
      cancelView.setOnClickListener(null);
      cancelView = null;
      blackLayerView.setOnClickListener(null);
      blackLayerView = null;
    }
}
}
