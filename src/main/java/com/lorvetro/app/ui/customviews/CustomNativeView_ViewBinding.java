/*
 * Connects a CustomNativeView to views found inside a source view and later releases them. The
 * constructor fills ten view fields of the target by resource id and sets a click listener on the
 * tv_back view that calls backPressed. unbind clears those fields and the listener, and can
 * succeed only once per binding.
 */
package com.lorvetro.app.ui.customviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
public class CustomNativeView_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is what marks the binding as spent.
   */
  private CustomNativeView target;

  private View backView;

  @UiThread
  public CustomNativeView_ViewBinding(final CustomNativeView target, View source) {
    this.target = target;

    View view;
    target.mainBackdrop = Utils.a(source, R.id.native_backdrop, "field 'mainBackdrop'", ImageView.class);
    target.nativeTitle = Utils.a(source, R.id.native_title, "field 'nativeTitle'", TextView.class);
    target.nativeSubtitle = Utils.a(source, R.id.native_subtitle, "field 'nativeSubtitle'", TextView.class);
    target.linearLayout = Utils.a(source, R.id.native_content, "field 'linearLayout'", LinearLayout.class);
    target.logoDiv = Utils.a(source, R.id.logo_div, "field 'logoDiv'");
    target.errorView = Utils.a(source, R.id.error_view, "field 'errorView'", CustomErrorView.class);
    target.imgLogoTitle = Utils.a(source, R.id.img_provider, "field 'imgLogoTitle'", ImageView.class);
    target.txtProviderTitle = Utils.a(source, R.id.img_provider_text, "field 'txtProviderTitle'", TextView.class);
    target.contentView = Utils.a(source, R.id.native_nested_scroll, "field 'contentView'", ScrollView.class);
    target.backDropDiv = Utils.a(source, R.id.back_drop_div, "field 'backDropDiv'");
    // This view only carries the click handler, so it goes to backView instead of a target field.
    view = Utils.a(source, R.id.tv_back, "method 'backPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A registered hot patch, if any, runs instead of this body.
        final Patch patch = HanselCrashReporter.getPatch(getClass(), "a", View.class);

        if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
          return;
        }

        // Calls the target captured as a constructor parameter, not this.target, so the call does
        // not depend on the binding's own field.
        target.backPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind takes no arguments, so the lookup passes null for the parameter classes; when a patch
    // is found, none of the clearing below runs.
    final Patch patch = HanselCrashReporter.getPatch(CustomNativeView_ViewBinding.class, "a", null);

    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
      return;
    }

    CustomNativeView target = this.target;
    // A second unbind throws here, because the next line nulls the field on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBackdrop = null;
    target.nativeTitle = null;
    target.nativeSubtitle = null;
    target.linearLayout = null;
    target.logoDiv = null;
    target.errorView = null;
    target.imgLogoTitle = null;
    target.txtProviderTitle = null;
    target.contentView = null;
    target.backDropDiv = null;

    // The anonymous listener captures the target, so detaching it stops the view from keeping the
    // target reachable or calling backPressed.
    backView.setOnClickListener(null);
    backView = null;
  }
}
