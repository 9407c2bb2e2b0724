/*
 * Looks up the toolbar, vertical pager, title and two toolbar image buttons in a
 * LiveCardsActivity's view tree and stores them in the activity's fields. unbind nulls those
 * fields again. The constructor does every lookup at once and keeps the activity only so unbind
 * can clear it. unbind may succeed once per binding, and it first checks HanselCrashReporter for a
 * patch, which runs instead of the clearing when found.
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
import com.lorvetro.app.ui.customviews.VerticalViewPager;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class LiveCardsActivity_ViewBinding implements Unbinder {
  private LiveCardsActivity target;

  @UiThread
  public LiveCardsActivity_ViewBinding(LiveCardsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field name appears in that error. Lookups stop at the first failure, leaving
    // earlier fields set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'viewPager'", VerticalViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTop = Utils.findRequiredViewAsType(source, R.id.toolbar_top_button, "field 'toolbarTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When a patch applies, target is neither cleared nor its fields nulled, so a later call can
    // still reach the else branch.
    Patch patch = HanselCrashReporter.getPatch(LiveCardsActivity_ViewBinding.class, "a", null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      LiveCardsActivity target = this.target;
      // Nulling this.target before clearing the fields makes a second unbind throw here instead of
      // repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.toolbar = null;
      target.viewPager = null;
      target.title = null;
      target.toolbarBack = null;
      target.toolbarTop = null;
    }
  }
}
