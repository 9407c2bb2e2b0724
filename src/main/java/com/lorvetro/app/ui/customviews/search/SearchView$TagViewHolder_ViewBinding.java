/*
 * Binds SearchView.TagViewHolder's root view and two TagGroup fields from separate ids in a source
 * view, and nulls them in unbind. No listeners are set, so teardown is only field clearing. That
 * clearing is guarded, so a second call throws IllegalStateException. HanselCrashReporter may
 * supply a patch that replaces the teardown.
 */
package com.lorvetro.app.ui.customviews.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customviews.TagGroup;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class SearchView$TagViewHolder_ViewBinding implements Unbinder {
  private SearchView.TagViewHolder target;

  @UiThread
  public SearchView$TagViewHolder_ViewBinding(SearchView.TagViewHolder target, View source
  ) {
    this.target = target;

    target.view = Utils.a(source, R.id.root_view, "field 'view'");
    target.tagGroup = Utils.a(source, R.id.view_tag, "field 'tagGroup'", TagGroup.class);
    // Both TagGroup fields are filled on every construction, from the distinct ids view_tag and
    // view_tag_dark.
    target.tagGroupDark = Utils.a(source, R.id.view_tag_dark, "field 'tagGroupDark'", TagGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When a patch is found, it runs with this binding as target and none of the three fields are
    // cleared here.
    Patch patch = HanselCrashReporter.getPatch(SearchView$TagViewHolder_ViewBinding.class, "a", null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      SearchView.TagViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // After this, the guard above makes any further unbind call throw.
      this.target = null;

      target.view = null;
      target.tagGroup = null;
      target.tagGroupDark = null;
    }
  }
}
