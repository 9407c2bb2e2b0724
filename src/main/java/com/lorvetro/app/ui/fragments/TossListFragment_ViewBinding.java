/*
 * Links a TossListFragment to the views of its layout and releases them later. The constructor
 * looks up ten views by resource id into the fragment's fields. It gives the back arrow and the
 * share button click listeners that call backArrowClicked and shareButtonClicked. Both views are
 * also kept in this binding so unbind can detach their listeners after the fragment's fields are
 * nulled. unbind clears the fields and listeners once and throws IllegalStateException on any
 * later call. unbind and each click handler first try HanselCrashReporter.getPatch and run a
 * returned patch instead of their own body.
 */
package com.lorvetro.app.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customviews.app_recycler_view.AppRecyclerView;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class TossListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null value is the signal that bindings are already cleared.
   */
  private TossListFragment target;

  /**
   * These two views are held separately from the fragment's fields so their listeners can still be
   * removed after those fields are nulled.
   */
  private View backArrowView;
  private View shareButtonView;

  /**
   * Must run on the UI thread. The shared local view carries each clickable lookup into the field,
   * the stored view and the listener.
   */
  @UiThread
  public TossListFragment_ViewBinding(final TossListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.a(source, R.id.back_arrow, "field 'backArrow' and method 'backArrowClicked'");
    target.backArrow = view;
    backArrowView = view;
    // DebouncingOnClickListener forwards clicks to doClick and ignores clicks that come too soon
    // after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          // getClass() is this anonymous listener's class, so back-arrow and share-button handlers
          // are looked up as distinct patch targets.
          Patch patch = HanselCrashReporter.getPatch(getClass(), "a", View.class);
          if (patch != null) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
          } else {
              // The handler captures the final target parameter, so it can still call the fragment
              // after unbind has cleared this.target.
              target.backArrowClicked(view);
          }
      }
    });
    target.title = Utils.a(source, R.id.title, "field 'title'", TextView.class);
    target.layoutTossEmpty = Utils.a(source, R.id.layout_toss_empty, "field 'layoutTossEmpty'");
    target.layoutTossReader = Utils.a(source, R.id.layout_toss_reader, "field 'layoutTossReader'");
    // view is reassigned here, and the back arrow stays reachable through backArrowView and
    // target.backArrow.
    view = Utils.a(source, R.id.share_button, "field 'shareButton' and method 'shareButtonClicked'");
    target.shareButton = view;
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          Patch patch = HanselCrashReporter.getPatch(getClass(), "a", View.class);
          if (patch != null) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
          } else {
              target.shareButtonClicked(view);
          }
      }
    });
    target.message = Utils.a(source, R.id.no_friend_message, "field 'message'", TextView.class);
    // AppRecyclerView is the expected type for the receiver list; the container is checked as
    // RelativeLayout.
    target.receiverRecyclerView = Utils.a(source, R.id.receiver_recycler_view, "field 'receiverRecyclerView'", AppRecyclerView.class);
    target.containerLayout = Utils.a(source, R.id.container, "field 'containerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
      // Null parameter types fit the no-argument unbind. A patch is applied with an empty argument
      // array and nothing else runs.
      Patch patch = HanselCrashReporter.getPatch(TossListFragment_ViewBinding.class, "a", null);
      if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
          // The local keeps the fragment reachable while this.target is cleared, so a second call
          // lands in the else branch.
          TossListFragment target = this.target;
          if (target != null) {
              this.target = null;

              target.backArrow = null;
              target.title = null;
              target.layoutTossEmpty = null;
              target.layoutTossReader = null;
              target.shareButton = null;
              target.message = null;
              target.receiverRecyclerView = null;
              target.containerLayout = null;

              // Removing the listeners matters because each one still holds the fragment through
              // its captured target.
              backArrowView.setOnClickListener(null);
              backArrowView = null;
              shareButtonView.setOnClickListener(null);
              shareButtonView = null;
          } else {
              // Raised when unbind is called on a binding whose target is already null.
              throw new IllegalStateException("Bindings already cleared.");
          }
      }
  }
}
