/*
 * Assigns ten view fields of a SearchResultActivity from a source view in the constructor and
 * nulls them all again in unbind. No listeners are attached, so unbinding only clears references.
 * unbind asks HanselCrashReporter for a patch first and runs that instead of the clearing when one
 * is returned.
 */
package com.lorvetro.app.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customviews.FullStoryView;
import com.lorvetro.app.ui.customviews.ScrollControlPager;
import com.lorvetro.app.ui.customviews.VerticalViewPager;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind sets it to null and uses that null
   * to refuse a second call.
   */
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Field names do not always match resource ids: viewPager is bound to R.id.card_list, and
    // likewise slidingPanel to R.id.control_panel and toastView to R.id.toastlayout.
    target.viewPager = Utils.a(source, R.id.card_list, "field 'viewPager'", VerticalViewPager.class);
    target.toastView = Utils.a(source, R.id.toastlayout, "field 'toastView'");
    target.toastTextView = Utils.a(source, R.id.toastText, "field 'toastTextView'", TextView.class);
    target.title = Utils.a(source, R.id.title, "field 'title'", TextView.class);
    target.toolbarBack = Utils.a(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTop = Utils.a(source, R.id.toolbar_top_button, "field 'toolbarTop'", ImageView.class);
    target.slidingPanel = Utils.a(source, R.id.control_panel, "field 'slidingPanel'", ScrollControlPager.class);
    target.mainCanvas = Utils.a(source, R.id.main_canvas, "field 'mainCanvas'");
    target.fullStoryView = Utils.a(source, R.id.full_story, "field 'fullStoryView'", FullStoryView.class);
  }

  @CallSuper
  @Override public void unbind() {

    // A returned patch replaces the whole clearing step, which leaves target and the activity's
    // fields set.
    Patch patch = HanselCrashReporter.getPatch(SearchResultActivity_ViewBinding.class, "a", null);
    if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {}).toPatchJoinPoint());
    }else {
  
            SearchResultActivity target = this.target;
            // Thrown on any unbind after the first, because this.target is cleared on the next
            // line.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;
  
            target.toolbar = null;
            target.viewPager = null;
            target.toastView = null;
            target.toastTextView = null;
            target.title = null;
            target.toolbarBack = null;
            target.toolbarTop = null;
            target.slidingPanel = null;
            target.mainCanvas = null;
            target.fullStoryView = null;

  }
}
}
