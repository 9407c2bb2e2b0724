/*
 * Handles the end of the hide animation for the social action bar. At start it makes the current
 * bottom-type child visible again and tells the activity the social action is hidden. At end it
 * removes the social action view and restores poll opacity.
 */
package com.lorvetro.app.ui.customView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BottomBarHideListener extends AnimatorListenerAdapter {
  BottomBarView bottomBarView;

  @Override
  public void onAnimationEnd(Animator animator) {
    this.bottomBarView.socialActionView.setVisibility(8);
    this.bottomBarView.pollView.setAlpha(1f);
  }

  @Override
  public void onAnimationStart(Animator animator) {
    BottomBarView.setVisibilityOf(this.bottomBarView, 0);
    this.bottomBarView.cardActivity.onSocialActionHidden(true);
  }
}
