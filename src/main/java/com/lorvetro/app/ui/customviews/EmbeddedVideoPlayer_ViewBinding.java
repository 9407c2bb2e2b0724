/*
 * Connects an EmbeddedVideoPlayer to the views inside a source view and later releases them. The
 * constructor fills nineteen view fields of the target by resource id. The play/pause image and
 * the exit-expanded-mode image also get click listeners that call onImgPlayPauseClick and
 * onImgExitClick. unbind nulls all nineteen fields and detaches both listeners, and may succeed
 * only once per binding; after it, the player's bound fields are null.
 */
package com.lorvetro.app.ui.customviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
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
public class EmbeddedVideoPlayer_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null here makes any later unbind
   * throw.
   */
  private EmbeddedVideoPlayer target;

  /**
   * Same view object as target.imgPlayPauseVideo, held so unbind can detach its listener after
   * that field is cleared.
   */
  private View playPauseView;

  /**
   * Likewise the view behind target.imgExitExpandedMode, kept for the same reason.
   */
  private View exitExpandedModeView;

  @UiThread
  public EmbeddedVideoPlayer_ViewBinding(final EmbeddedVideoPlayer target, View source) {
    this.target = target;

    View view;
    target.viewBackground = Utils.a(source, R.id.view_background, "field 'viewBackground'");
    target.layoutVideoView = Utils.a(source, R.id.layout_video_view, "field 'layoutVideoView'");
    target.textureView = Utils.a(source, R.id.texture_view, "field 'textureView'", TextureView.class);
    target.seekBarVideo = Utils.a(source, R.id.seek_bar_video, "field 'seekBarVideo'", SeekBar.class);
    target.txtCurrentTrackTime = Utils.a(source, R.id.txt_current_track_time, "field 'txtCurrentTrackTime'", TextView.class);
    target.txtTotalTrackTime = Utils.a(source, R.id.txt_total_track_time, "field 'txtTotalTrackTime'", TextView.class);
    target.videoLoadingIndicator = Utils.a(source, R.id.video_loading_indicator, "field 'videoLoadingIndicator'", ProgressBar.class);
    // The view is fetched once and reused: the field below is filled from this local rather than
    // by a second search of source, so field and listener share one view.
    view = Utils.a(source, R.id.img_play_pause_video, "field 'imgPlayPauseVideo' and method 'onImgPlayPauseClick'");
    target.imgPlayPauseVideo = Utils.b(view, R.id.img_play_pause_video, "field 'imgPlayPauseVideo'", ImageView.class);
    playPauseView = view;
    // Each listener holds the constructor's target parameter, so a click reaches the player that
    // was bound, independent of the separate this.target field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A registered hot patch, if any, runs instead of this body.
        final Patch patch = HanselCrashReporter.getPatch(getClass(), "a", View.class);

        if (patch != null) {
          // When a patch exists, it receives the anonymous listener as its target and the clicked
          // view as its single argument, and onImgPlayPauseClick is not called.
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
          return;
        }

        target.onImgPlayPauseClick();
      }
    });
    view = Utils.a(source, R.id.img_exit_expanded_mode, "field 'imgExitExpandedMode' and method 'onImgExitClick'");
    target.imgExitExpandedMode = Utils.b(view, R.id.img_exit_expanded_mode, "field 'imgExitExpandedMode'", ImageView.class);
    exitExpandedModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Looked up under this second listener's own anonymous class, so it can be patched apart
        // from the play/pause listener above.
        final Patch patch = HanselCrashReporter.getPatch(getClass(), "a", View.class);

        if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
          return;
        }

        target.onImgExitClick();
      }
    });
    target.txtNewsTitle = Utils.a(source, R.id.txt_news_title, "field 'txtNewsTitle'", TextView.class);
    target.layoutVideoContainer = Utils.a(source, R.id.layout_video_container, "field 'layoutVideoContainer'");
    target.layoutTrackTime = Utils.a(source, R.id.layout_track_time, "field 'layoutTrackTime'");
    target.layoutSilentVideo = Utils.a(source, R.id.layout_silent_video, "field 'layoutSilentVideo'");
    target.layoutSilentPillar1 = Utils.a(source, R.id.view_silent_pillar_1, "field 'layoutSilentPillar1'");
    target.layoutSilentPillar2 = Utils.a(source, R.id.view_silent_pillar_2, "field 'layoutSilentPillar2'");
    target.layoutSilentPillar3 = Utils.a(source, R.id.view_silent_pillar_3, "field 'layoutSilentPillar3'");
    target.layoutFirstLoading = Utils.a(source, R.id.layout_first_loading, "field 'layoutFirstLoading'");
    target.imgFirstLoadPlay = Utils.a(source, R.id.img_first_load_play, "field 'imgFirstLoadPlay'", ImageView.class);
    target.viewControllerBackground = Utils.a(source, R.id.view_controller_background, "field 'viewControllerBackground'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Passes null parameter classes because unbind takes none; a patch found here skips every
    // field clear and listener removal below.
    final Patch patch = HanselCrashReporter.getPatch(EmbeddedVideoPlayer_ViewBinding.class, "a", null);

    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
      return;
    }

    EmbeddedVideoPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first means a second call fails at the check above, even though the steps below
    // have no guard of their own.
    this.target = null;

    target.viewBackground = null;
    target.layoutVideoView = null;
    target.textureView = null;
    target.seekBarVideo = null;
    target.txtCurrentTrackTime = null;
    target.txtTotalTrackTime = null;
    target.videoLoadingIndicator = null;
    target.imgPlayPauseVideo = null;
    target.imgExitExpandedMode = null;
    target.txtNewsTitle = null;
    target.layoutVideoContainer = null;
    target.layoutTrackTime = null;
    target.layoutSilentVideo = null;
    target.layoutSilentPillar1 = null;
    target.layoutSilentPillar2 = null;
    target.layoutSilentPillar3 = null;
    target.layoutFirstLoading = null;
    target.imgFirstLoadPlay = null;
    target.viewControllerBackground = null;

    // Listeners go last, through the binding's own view references, since the target's matching
    // image fields were already nulled above.
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    exitExpandedModeView.setOnClickListener(null);
    exitExpandedModeView = null;
  }
}
