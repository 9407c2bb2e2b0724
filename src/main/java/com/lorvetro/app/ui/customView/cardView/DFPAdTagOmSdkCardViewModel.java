/*
 * Supplies the ad-tag card view with its settings, each read from the card's ad, which must be a
 * FullPageAdCustom, and handles clicks reported by the page. Neither audio nor camera permission
 * is requested. Both click paths notify the full-page ads manager when one exists and then perform
 * a click on the ad's native custom ad with the asset name "Image". They differ only in which
 * manager method runs.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.ui.activities.CardActivity;

public class DFPAdTagOmSdkCardViewModel extends BaseCustomCardViewModel {
  /**
   * Set by the view's constructor right after this object is built; every getter below reads it.
   */
  AdCard adCard;

  AnalyticsManager analyticsManager;

  public DFPAdTagOmSdkCardViewModel(DFPAdTagOmSdkCardNavigator navigator, CardActivity activity) {
    super(navigator, activity);
    // Fills analyticsManager through the app's dependency graph, so it is ready before any click
    // or analytics call.
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  @Override
  boolean needsAudioPermission() {
    return false;
  }

  @Override
  boolean needsCameraPermission() {
    return false;
  }

  @Override
  String getBaseUrl() {
    return ((FullPageAdCustom) adCard.getAd()).getCustomCardUrl();
  }

  @Override
  String getLinkHandlerName() {
    return ((FullPageAdCustom) adCard.getAd()).getWebViewLinkHandler();
  }

  @Override
  boolean isVideo() {
    return ((FullPageAdCustom) adCard.getAd()).isVideoCard();
  }

  @Override
  boolean isConsumeTouches() {
    return ((FullPageAdCustom) adCard.getAd()).isWebViewConsumeTouches();
  }

  @Override
  boolean isConsumeVerticalTouches() {
    return ((FullPageAdCustom) adCard.getAd()).isWebViewConsumeVerticalTouches();
  }

  @Override
  boolean isConsumeHorizontalTouches() {
    return ((FullPageAdCustom) adCard.getAd()).isWebViewConsumeHorizontalTouches();
  }

  void onPrimaryClick() {
    FullPageAdCustom fullPageAd = (FullPageAdCustom) adCard.getAd();
    if (getFullPageAdsManager() != null) {
      getFullPageAdsManager().onCustomAdOpened(fullPageAd);
    }
    fullPageAd.getNativeCustomAd().performClick("Image");
  }

  /**
   * For clicks reported without an app switch, the ad is marked as the current custom ad with a
   * true flag instead of being opened.
   */
  void onSecondaryClick() {
    FullPageAdCustom fullPageAd = (FullPageAdCustom) adCard.getAd();
    if (getFullPageAdsManager() != null) {
      getFullPageAdsManager().setCurrentCustomAd(fullPageAd, true);
    }
    fullPageAd.getNativeCustomAd().performClick("Image");
  }

  public AdCard getAdCard() {
    return adCard;
  }
}
