/*
 * Shows a preloaded ad-manager banner inside a card and pauses or resumes it with card selection.
 * Binding clears the error flag, picks the placeholder colour for night mode, then moves the ad's
 * banner view from any previous parent into the content layout. When the ad or its banner view is
 * missing, it shows an error panel instead. Inflation binds at once and posts a check that resumes
 * the banner if this card is already current.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.lorvetro.app.R;
import com.lorvetro.app.ads.models.FullPageAdBanner;
import com.lorvetro.app.databinding.CardDfpBannerAdBinding;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;

public class DFPBannerAdCardView extends CardView<CardDfpBannerAdBinding, DFPBannerAdCardViewModel>
    implements DFPBannerAdCardNavigator {

  /**
   * Banner owned by the ad object and reused across binds; null until a bind finds one.
   */
  AdManagerAdView bannerView;

  public DFPBannerAdCardView(Card card, CardActivity activity) {
    super(activity);
    // The card must be an AdCard, or this cast throws ClassCastException.
    viewModel.adCard = (AdCard) card;
  }

  private void loadBannerAd() {
    FullPageAdBanner fullPageAdBanner = (FullPageAdBanner) viewModel.adCard.getAd();
    if (fullPageAdBanner == null || fullPageAdBanner.getAdManagerView() == null) {
      showBannerError();
      return;
    }

    bannerView = fullPageAdBanner.getAdManagerView();
    attachBannerView(bannerView);
    binding.contentLayout.addView(bannerView);
  }

  // Clears the container and detaches the banner from any previous parent
  private void attachBannerView(AdManagerAdView bannerView) {
    // addView throws IllegalStateException for a child that still has a parent, so the detach must
    // come before the add; clearing the container also drops a banner left from an earlier bind.
    binding.contentLayout.removeAllViews();
    if (bannerView.getParent() != null) {
      ((ViewGroup) bannerView.getParent()).removeView(bannerView);
    }
  }

  private void showBannerError() {
    viewModel.errorVisible.set(true);
    binding.errorView.showError(
        R.drawable.ic_ad_error,
        R.string.ad_error_title,
        R.string.ad_error_message,
        R.string.ad_error_action
    );
  }

  /**
   * Selection state, written on each selection change; volatile so other threads see the latest
   * value.
   */
  volatile boolean visible;

  @Override
  public void onHidden() {
    onSelectedChanged(false);
  }

  @Override
  public void onDestroyView() {
    onSelectedChanged(true);
  }

  @Override
  public void onSelectedChanged(boolean selected) {
    visible = selected;
    if (selected) {
      if (bannerView != null) {
        bannerView.resume();
      }
    } else {
      if (bannerView != null) {
        bannerView.pause();
      }
    }
  }

  @Override
  public void bindData() {
    viewModel.errorVisible.set(false);
    boolean nightMode = viewModel.preferenceManager.isNightMode();
    binding.placeholderLayout.setBackgroundResource(nightMode ? R.color.card_background_night : R.color.card_background);

    loadBannerAd();
  }

  @Override
  protected DFPBannerAdCardViewModel createViewModel(CardActivity activity) {
    return new DFPBannerAdCardViewModel(this, activity);
  }

  @Override
  protected CardDfpBannerAdBinding inflateInternal(
      LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
    super.inflateInternal(inflater, container, attachToRoot);

    bindData();
    // Resume right away if this card is already the one on screen
    binding.getRoot().post(() -> {
      if (viewModel.activity.isAttached() && viewModel.activity.getCurrentCardView() == this) {
        onSelectedChanged(true);
      }
    });
    return binding;
  }

  @Override
  public int getLayoutId() {
    return R.layout.card_dfp_banner_ad;
  }
}
