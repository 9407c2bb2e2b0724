/*
 * Connects a SocialActionView to the views in its layout: the constructor finds each required view
 * by id in source, stores it in the matching field of the target, and gives five clickable layouts
 * a click listener that calls the target's handler. It also keeps those five views in its own
 * fields so that a() can later remove their listeners. a() clears every bound field of the target
 * and may run only once per binding. Each listener and a() first look up a HanselCrashReporter
 * patch and run it instead of their own body.
 */
package com.lorvetro.app.ui.customviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
public class SocialActionView_ViewBinding implements Unbinder {
  /**
   * Set to null by a(); a null target means the bindings were already cleared.
   */
  private SocialActionView target;

  /**
   * The five click views are held only so that a() can detach their listeners; they are the same
   * views stored in the target's layout fields.
   */
  private View socialActionClickView;

  private View likeNewsClickView;

  private View shareNewsClickView;

  private View bookmarkNewsClickView;

  private View tossNewsClickView;

  /**
   * Meant to run on the main thread, once the hierarchy under source holds these ids.
   */
  @UiThread
  public SocialActionView_ViewBinding(final SocialActionView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.layout_social_action, "field 'layoutSocialAction' and method 'onSocialActionLayoutClick'");
    target.layoutSocialAction = view;
    socialActionClickView = view;
    // Butter Knife's DebouncingOnClickListener forwards a click to a(View) only when it is not
    // still ignoring clicks after an earlier one, so rapid repeat taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        // getClass() is the anonymous listener class here, so each of the five listeners looks up
        // a patch under its own class.
        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
              .toPatchJoinPoint());
        } else {
          target.onSocialActionLayoutClick();
        }
      }
    });
    target.separator = Utils.findRequiredView(source, R.id.social_action_view_separator, "field 'separator'");
    target.layoutSocialInteraction = Utils.findRequiredView(source, R.id.layout_social_interaction, "field 'layoutSocialInteraction'");
    view = Utils.findRequiredView(source, R.id.layout_like_news, "field 'layoutLikeNews' and method 'onLikeButtonClick'");
    target.layoutLikeNews = view;
    likeNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
              .toPatchJoinPoint());
        } else {
          target.onLikeButtonClick();
        }
      }
    });
    // findRequiredViewAsType also casts the found view to the given class and throws if the view
    // is of another type.
    target.txtLikeCount = Utils.findRequiredViewAsType(source, R.id.txt_like_count, "field 'txtLikeCount'", TextView.class);
    target.ibLike = Utils.findRequiredViewAsType(source, R.id.ib_like, "field 'ibLike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_share_news, "field 'layoutShareNews' and method 'onShareButtonClick'");
    target.layoutShareNews = view;
    shareNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
              .toPatchJoinPoint());
        } else {
          target.onShareButtonClick();
        }
      }
    });
    target.ibShare = Utils.findRequiredViewAsType(source, R.id.ib_share, "field 'ibShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_bookmark_news, "field 'layoutBookMarkNews' and method 'onBookmarkNewsClick'");
    target.layoutBookMarkNews = view;
    bookmarkNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
              .toPatchJoinPoint());
        } else {
          target.onBookmarkNewsClick();
        }
      }
    });
    target.ibBookmark = Utils.findRequiredViewAsType(source, R.id.ib_bookmark, "field 'ibBookmark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_toss_news, "field 'layoutTossNews' and method 'onTossNewsClick'");
    target.layoutTossNews = view;
    tossNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
              .toPatchJoinPoint());
        } else {
          target.onTossNewsClick();
        }
      }
    });
    target.ibToss = Utils.findRequiredViewAsType(source, R.id.ib_toss, "field 'ibToss'", ImageView.class);
    target.progressBarToss = Utils.findRequiredViewAsType(source, R.id.progress_bar_toss, "field 'progressBarToss'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void a() {
    Patch patch = HanselCrashReporter.getPatch(SocialActionView_ViewBinding.class, "a", null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // The field is copied to a local and nulled before clearing, so a second call finds null and
    // throws instead of clearing again.
    SocialActionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set on the target is nulled here, dropping the target's
    // references to the layout views.
    target.layoutSocialAction = null;
    target.separator = null;
    target.layoutSocialInteraction = null;
    target.layoutLikeNews = null;
    target.txtLikeCount = null;
    target.ibLike = null;
    target.layoutShareNews = null;
    target.ibShare = null;
    target.layoutBookMarkNews = null;
    target.ibBookmark = null;
    target.layoutTossNews = null;
    target.ibToss = null;
    target.progressBarToss = null;

    // Listeners are removed before the references are dropped, so clicks after unbinding no longer
    // call into the target.
    socialActionClickView.setOnClickListener(null);
    socialActionClickView = null;
    likeNewsClickView.setOnClickListener(null);
    likeNewsClickView = null;
    shareNewsClickView.setOnClickListener(null);
    shareNewsClickView = null;
    bookmarkNewsClickView.setOnClickListener(null);
    bookmarkNewsClickView = null;
    tossNewsClickView.setOnClickListener(null);
    tossNewsClickView = null;
  }
}
