/*
 * Shows the finished state after deck feedback. setupView fills the footer, body and title with
 * tenant-specific strings and paints the footer text with a gradient from a resource array. It
 * then fades and slides the footer and body in together and applies night or day colors. setTenant
 * should be called before setupView, since the tenant picks the strings. The back click listener
 * is attached to the title view.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ViewDeckFeedbackFinishedBinding;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class DeckFeedbackFinishedView extends BaseFrameLayout<ViewDeckFeedbackFinishedBinding, DeckFeedbackFinishedViewModel>
    implements DeckFeedbackFinishedViewNavigator {

  /**
   * Read only by setupView to choose the strings, and null until setTenant is called.
   */
  private Tenant tenant;
  /**
   * Holds the latest animation set. Each setupView call replaces it with a new one.
   */
  private AnimatorSet animatorSet = null;
  public DeckFeedbackFinishedView(@NonNull Context context) {
    this(context, null);
  }

  public DeckFeedbackFinishedView(@NonNull Context context,
      @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DeckFeedbackFinishedView(@NonNull Context context,
      @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutId() {
    // The layout must provide footerView, bodyView, titleView, contentLayout and cardView, since
    // setupView and applyColors use them all.
    return R.layout.Q5;
  }

  public void setBackButtonClickListener(View.OnClickListener clickListener) {
    binding.titleView.setOnClickListener(clickListener);
  }

  public void setTenant(Tenant tenant) {
    this.tenant = tenant;
  }

  @Override
  public DeckFeedbackFinishedViewModel createViewModel() {
    return new DeckFeedbackFinishedViewModel(this, getContext());
  }

  public void setupView() {
    Context context = getContext();
    Utilities.setTenantText(context, tenant, binding.footerView, R.string.t1);
    Utilities.setTenantText(context,tenant, binding.bodyView, R.string.u1);
    Utilities.setTenantText(context, tenant, binding.titleView, R.string.h1);
    int []gradientColors = context.getResources().getIntArray(R.array.a);
    UIUtils.applyGradientText(binding.footerView, gradientColors);
    startAnimation();
    applyColors();
  }

  /**
   * Builds four 400 ms animators. Footer and body each slide from a 250 px downward offset to 0
   * and fade from 0 to 1. Playing them together makes both views arrive and become opaque at the
   * same moment.
   */
  private AnimatorSet createAnimators() {
    animatorSet = new AnimatorSet();
    ObjectAnimator textView1TransitionAnimator = ObjectAnimator.ofFloat(binding.footerView,
        "translationY", 250, 0).setDuration(400);
    ObjectAnimator textView2OpacityAnimator = ObjectAnimator
        .ofFloat(binding.footerView, "alpha", 0f, 1f)
        .setDuration(400);
    ObjectAnimator textView2TransitionAnimator = ObjectAnimator
        .ofFloat(binding.bodyView, "alpha", 0f, 1f)
        .setDuration(400);
    ObjectAnimator textView3TransitionAnimator = ObjectAnimator
        .ofFloat(binding.bodyView, "translationY", 250, 0).setDuration(400);
    animatorSet.playTogether(textView1TransitionAnimator, textView3TransitionAnimator,
        textView2OpacityAnimator, textView2TransitionAnimator
    );
    return animatorSet;
  }

  private void startAnimation() {
    animatorSet = createAnimators();
    // Both views are made transparent before the animation starts, so they are not shown at full
    // opacity before the fade begins.
    binding.footerView.setAlpha(0);
    binding.bodyView.setAlpha(0);
    animatorSet.start();
  }

  private void applyColors() {
    // preferenceManager is filled by injection in the view model's constructor, so it is ready
    // once the view model exists.
    boolean isNightMode = viewModel.preferenceManager.isNightMode();
    binding.contentLayout.setBackgroundResource(isNightMode ? R.color.w1 : R.color.x8);
    binding.cardView.setBackgroundResource(isNightMode ? R.color.w1 : R.color.x8);
    binding.bodyView.setTextColor(UIUtils.getColorOrZero(getViewModel().getContext(), isNightMode ? R.color.y1 : R.color.w));
  }

}
