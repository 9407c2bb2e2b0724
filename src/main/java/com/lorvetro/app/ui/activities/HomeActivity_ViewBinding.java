/*
 * Binds sixteen views of a HomeActivity layout to the activity's fields using Butter Knife and
 * clears them again. The constructor looks up each view by id in the source view, casting it to
 * the field's type where needed, and unbind sets every one of those fields back to null. A view
 * added here has to be assigned in the constructor and nulled in unbind, or the activity keeps
 * holding it after unbind.
 */
package com.lorvetro.app.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customviews.FullStoryView;
import com.lorvetro.app.ui.customviews.PullRefreshLayout;
import com.lorvetro.app.ui.customviews.VerticalViewPager;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses it to detect a second call.
   */
  private HomeActivity target;

  /**
   * Must run on the UI thread; source is the view in which every id is searched.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing or the view is not
    // of the given class, so a layout change that removes or retypes one of these views fails here
    // at binding time.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'mPager'", VerticalViewPager.class);
    // These four are bound as plain View, so only the id is checked, not the type.
    target.mainCanvas = Utils.findRequiredView(source, R.id.main_canvas, "field 'mainCanvas'");
    target.splashCanvas = Utils.findRequiredView(source, R.id.splash_canvas, "field 'splashCanvas'");
    target.contentFrame = Utils.findRequiredView(source, R.id.content_frame, "field 'contentFrame'");
    target.leftDrawer = Utils.findRequiredView(source, R.id.left_drawer, "field 'leftDrawer'");
    target.mFragmentsCanvas = Utils.findRequiredViewAsType(source, R.id.fragments_canvas, "field 'mFragmentsCanvas'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBarOnToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_progress_bar, "field 'progressBarOnToolbar'", ProgressBar.class);
    target.btToolbarRefresh = Utils.findRequiredViewAsType(source, R.id.toolbar_refresh_button, "field 'btToolbarRefresh'", ImageButton.class);
    target.btToolbarCategories = Utils.findRequiredViewAsType(source, R.id.toolbar_category_button, "field 'btToolbarCategories'", Button.class);
    target.btToolbarGoToTop = Utils.findRequiredViewAsType(source, R.id.toolbar_top_button, "field 'btToolbarGoToTop'", ImageButton.class);
    target.tvToolbarNewNewsCount = Utils.findRequiredViewAsType(source, R.id.toolbar_new_news_count, "field 'tvToolbarNewNewsCount'", TextView.class);
    target.toastView = Utils.findRequiredView(source, R.id.toastlayout, "field 'toastView'");
    target.toastTextView = Utils.findRequiredViewAsType(source, R.id.toastText, "field 'toastTextView'", TextView.class);
    target.fullStoryView = Utils.findRequiredViewAsType(source, R.id.full_story, "field 'fullStoryView'", FullStoryView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
  }

  /**
   * Must be called at most once; no listeners are attached by this binding, so clearing the fields
   * is all it does.
   */
  @Override
  @CallSuper
  public void unbind() {

      Patch hanselIncludePatch = HanselCrashReporter.getPatch(HomeActivity_ViewBinding.class, "a", null);
      if (hanselIncludePatch != null) {
          hanselIncludePatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(hanselIncludePatch.getClassForPatch())
                  .setMethod(hanselIncludePatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
          HomeActivity target = this.target;
          if (target == null) {
              throw new IllegalStateException("Bindings already cleared.");
          }
          // this.target is cleared first so a repeated call hits the exception above instead of
          // clearing the fields again.
          this.target = null;

          // Dropping each reference lets the views be collected even while the activity object is
          // still reachable.
          target.mPager = null;
          target.mainCanvas = null;
          target.splashCanvas = null;
          target.contentFrame = null;
          target.leftDrawer = null;
          target.mFragmentsCanvas = null;
          target.toolbar = null;
          target.progressBarOnToolbar = null;
          target.btToolbarRefresh = null;
          target.btToolbarCategories = null;
          target.btToolbarGoToTop = null;
          target.tvToolbarNewNewsCount = null;
          target.toastView = null;
          target.toastTextView = null;
          target.fullStoryView = null;
          target.pullRefreshLayout = null;
      }

  }
}
