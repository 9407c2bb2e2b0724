/*
 * ButterKnife binding that fills NativeView's nativeView field with the CustomNativeView found
 * under native_root_view, and clears it again in unbind.
 */
package com.lorvetro.app.ui.customviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.app.R;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class NativeView_ViewBinding implements Unbinder {
  private NativeView target;

  @UiThread
  public NativeView_ViewBinding(NativeView target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a CustomNativeView.
    target.nativeView = Utils.findRequiredViewAsType(source, R.id.native_root_view, "field 'nativeView'", CustomNativeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Patch patch = HanselCrashReporter.getPatch(NativeView_ViewBinding.class, "a", null);
    //Begin: Hansel Instrumentation
    if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
    }
        //End: Hansel Instrumentation
    
    NativeView target = this.target;
    // unbind works once; a second call throws IllegalStateException. Only unbind checks for a
    // HanselCrashReporter patch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nativeView = null;
  }
}
