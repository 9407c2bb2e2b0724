/*
 * Handles the reveal animation for the social action bar. At start it shows the social action view
 * and notifies the activity twice: once with the shown flag and once with the callback. At end it
 * sets the active bottom-type child to GONE and may open the share pugmark.
 */
package com.lorvetro.app.ui.customView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorvetro.app.models.Pugmark;

class BottomBarRevealListener extends AnimatorListenerAdapter {
  BottomBarView bottomBarView;

  @Override
  public void onAnimationEnd(Animator animator) {
    BottomBarView.setVisibilityOf(this.bottomBarView, 8);

    try {
      // Returns early when the share pugmark was already shown or fewer than two cards have been
      // viewed; for example, a count of 1 skips it. Any exception here is caught, so the end of
      // the animation never propagates it.
      if((this.bottomBarView.viewModel.preferenceManager.isSharePugmarkShown()) || (this.bottomBarView.cardActivity
          .getViewedCardCount() < 2)) {
        return;
      }

      this.bottomBarView.cardActivity.openPugmark(Pugmark.SHARE_PUGMARK);
      this.bottomBarView.cardActivity.setPugmarkVisible(true);
    }
    catch (Exception e) {
    }
  }

  @Override
  public void onAnimationStart(Animator animator) {
    this.bottomBarView.socialActionView.setVisibility(0);
    this.bottomBarView.cardActivity.setSocialActionShown(true);
    this.bottomBarView.cardActivity.onSocialActionShown();
  }
}
