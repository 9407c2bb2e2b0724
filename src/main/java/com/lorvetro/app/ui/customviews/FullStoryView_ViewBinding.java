/*
 * Fills FullStoryView's two view fields from ids in the inflated layout and nulls them again on
 * unbind.
 */
package com.lorvetro.app.ui.customviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.app.R;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

@HanselInclude
public class FullStoryView_ViewBinding implements Unbinder {
  private FullStoryView target;

  @UiThread
  public FullStoryView_ViewBinding(FullStoryView target, View view) {
    this.target = target;

    // Required lookups: a missing id fails here, and the quoted field name appears in the error.
    target.fullStoryFake = Utils.findRequiredView(view, R.id.full_story_fake, "field 'fullStoryFake'");
    target.fullStoryContainer = Utils.findRequiredViewAsType(view, R.id.full_story_container, "field 'fullStoryContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {

    FullStoryView target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullStoryFake = null;
    target.fullStoryContainer = null;
  }
}
