/*
 * Connects a CustomWebView to views found inside a source view and later releases them. The
 * constructor fills nine view fields of the target by resource id. One of them, the toolbar menu
 * button, also gets a click listener that calls toolbarOverflowClick. unbind clears all nine
 * fields and removes that listener, and works only once per binding.
 */
package com.lorvetro.app.ui.customviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customviews.webview.VideoEnabledWebView;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class CustomWebView_ViewBinding implements Unbinder {
  private CustomWebView target;

  private View toolbarMenuView;

  @UiThread
  public CustomWebView_ViewBinding(final CustomWebView target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.a(source, R.id.web_view, "field 'webView'", VideoEnabledWebView.class);
    target.toolbar = Utils.a(source, R.id.webview_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarBackButton = Utils.a(source, R.id.toolbar_back, "field 'toolbarBackButton'", ImageView.class);
    // One lookup serves both the field and the click handler, so they always refer to the same
    // view.
    view = Utils.a(source, R.id.toolbar_menu_button, "field 'toolbarMenuButton' and method 'toolbarOverflowClick'");
    target.toolbarMenuButton = view;
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A registered hot patch, if any, runs instead of this body.
        final Patch patch = HanselCrashReporter.getPatch(getClass(), "a", View.class);

        if (patch != null) {
          // The anonymous listener, not the binding, is passed as the patch target, with the
          // clicked view as the only argument.
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
          return;
        }

        target.toolbarOverflowClick();
      }
    });
    target.toolbarSubTitle = Utils.a(source, R.id.subtitle, "field 'toolbarSubTitle'", TextView.class);
    target.progressBar = Utils.a(source, R.id.webview_progress_bar, "field 'progressBar'");
    target.progressBarContainer = Utils.a(source, R.id.progress_bar_container, "field 'progressBarContainer'");
    target.errorView = Utils.a(source, R.id.error_view, "field 'errorView'", CustomErrorView.class);
    target.videoView = Utils.a(source, R.id.video, "field 'videoView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The class literal is used here, while the listener lookup uses getClass() of the anonymous
    // listener, so the two are looked up under different classes.
    final Patch patch = HanselCrashReporter.getPatch(CustomWebView_ViewBinding.class, "a", null);

    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
      return;
    }

    CustomWebView target = this.target;
    // Guards against a second unbind: the next line nulls the stored target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
    target.toolbarBackButton = null;
    target.toolbarMenuButton = null;
    target.toolbarSubTitle = null;
    target.progressBar = null;
    target.progressBarContainer = null;
    target.errorView = null;
    target.videoView = null;

    // Runs after the fields are cleared, so it must use toolbarMenuView rather than
    // target.toolbarMenuButton, which is already null.
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
  }
}
