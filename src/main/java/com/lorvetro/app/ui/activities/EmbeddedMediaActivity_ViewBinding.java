/*
 * Binds the embedded video player of an EmbeddedMediaActivity and forwards its clicks to the
 * activity, using Butter Knife. The constructor finds the required view, stores it in the
 * activity's field and attaches a debouncing click listener that calls onEmbeddedVideoClick;
 * unbind later clears the field and detaches the listener, and may run only once.
 */
package com.lorvetro.app.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customviews.EmbeddedVideoPlayer;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class EmbeddedMediaActivity_ViewBinding implements Unbinder {
  private EmbeddedMediaActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View clickView;

  @UiThread
  public EmbeddedMediaActivity_ViewBinding(final EmbeddedMediaActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks this id; the description string goes into that
    // error message.
    View clickView = Utils.findRequiredView(source, R.id.embedded_video_player, "field 'embeddedVideoPlayer' and method 'onEmbeddedVideoClick'");
    target.embeddedVideoPlayer = Utils.castView(clickView, R.id.embedded_video_player, "field 'embeddedVideoPlayer'", EmbeddedVideoPlayer.class);

    this.clickView = clickView;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Patches are keyed by this anonymous listener class
        Patch hanselIncludePatch = HanselCrashReporter.getPatch(getClass(), "a", new Class[]{View.class});
        // With a patch, the patch runs instead of the activity's click handler.
        if (hanselIncludePatch != null) {
          hanselIncludePatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(hanselIncludePatch.getClassForPatch())
              .setMethod(hanselIncludePatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
              .toPatchJoinPoint());
        } else {
          target.onEmbeddedVideoClick();
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {

      Patch hanselIncludePatch = HanselCrashReporter.getPatch(EmbeddedMediaActivity_ViewBinding.class, "a", null);
      if (hanselIncludePatch != null) {
          hanselIncludePatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(hanselIncludePatch.getClassForPatch())
                  .setMethod(hanselIncludePatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
          EmbeddedMediaActivity target = this.target;
          // A second unbind throws IllegalStateException because the first one cleared
          // this.target.
          if (target == null) {
              throw new IllegalStateException("Bindings already cleared.");
          }
          this.target = null;

          target.embeddedVideoPlayer = null;

          // The listener holds the activity it captured, so detaching it stops the view from
          // keeping the activity reachable.
          clickView.setOnClickListener(null);
          clickView = null;
      }

  }
}
