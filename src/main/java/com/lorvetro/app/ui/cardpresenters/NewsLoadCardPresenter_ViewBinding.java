/*
 * Binds ten views of a NewsLoadCardPresenter's layout to the presenter's fields when constructed,
 * calling Utils.a with each resource id and a field label, plus a class for the typed fields.
 * unbind sets every bound field and its own target reference to null, so it can succeed once; a
 * second call throws IllegalStateException. The unbind body can be replaced by a crash-reporter
 * patch.
 */
package com.lorvetro.app.ui.cardpresenters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.app.R;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class NewsLoadCardPresenter_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NewsLoadCardPresenter target;

  @UiThread
  public NewsLoadCardPresenter_ViewBinding(NewsLoadCardPresenter target, View source) {
    this.target = target;

    target.cardView = Utils.a(source, R.id.news_load_card, "field 'cardView'");
    target.boxTop = Utils.a(source, R.id.box_top, "field 'boxTop'");
    target.boxMiddle = Utils.a(source, R.id.box_middle, "field 'boxMiddle'");
    target.boxBottom = Utils.a(source, R.id.box_bottom, "field 'boxBottom'");
    target.progressBar = Utils.a(source, R.id.news_load_progress, "field 'progressBar'", ProgressBar.class);
    target.swipeUpArrow = Utils.a(source, R.id.swipe_up_arrow, "field 'swipeUpArrow'");
    target.newsLoadFailSwipe = Utils.a(source, R.id.news_load_fail_swipe, "field 'newsLoadFailSwipe'", TextView.class);
    target.newsLoadFailRetry = Utils.a(source, R.id.news_load_fail_retry, "field 'newsLoadFailRetry'", TextView.class);
    target.retryButton = Utils.a(source, R.id.retry_button, "field 'retryButton'", Button.class);
    target.errorImage = Utils.a(source, R.id.error_image, "field 'errorImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Patch patch = HanselCrashReporter.getPatch(NewsLoadCardPresenter_ViewBinding.class, "a", (Class[]) null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    } else {
      // Copied to a local so the field can be cleared while the fields below are still nulled
      // through the copy.
      NewsLoadCardPresenter target = this.target;
      // Throwing here makes a second unbind fail loudly instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // After this the presenter holds no reference to any of the bound views.
      target.cardView = null;
      target.boxTop = null;
      target.boxMiddle = null;
      target.boxBottom = null;
      target.progressBar = null;
      target.swipeUpArrow = null;
      target.newsLoadFailSwipe = null;
      target.newsLoadFailRetry = null;
      target.retryButton = null;
      target.errorImage = null;
    }
  }
}
