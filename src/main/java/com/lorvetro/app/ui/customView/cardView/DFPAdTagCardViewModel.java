/*
 * Supplies DFPAdTagCardView with the ad card and reads each WebView setting from the card's
 * FullPageAdCustom. The audio and camera permission checks both return false here. The click
 * handlers notify the full-page ads manager, if there is one, and report the click on the native
 * ad.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.ui.activities.CardActivity;

public class DFPAdTagCardViewModel extends BaseCustomCardViewModel {
	/**
	 * Package-private; set by DFPAdTagCardView's constructor and read by every getter below.
	 */
	AdCard card;
	/**
	 * Filled during the constructor's inject call through DFPAdTagCardViewModel_MembersInjector.
	 */
	AnalyticsManager analyticsManager;

	public DFPAdTagCardViewModel(DFPAdTagCardNavigator navigator, CardActivity activity) {
		super(navigator, activity);
		InShortsApp.getInstance().getAppComponent().inject(this);
	}

	public AdCard getCard() {
		return card;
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
		// Casts the ad to FullPageAdCustom, as every getter here does; any other ad type throws
		// ClassCastException.
		return ((FullPageAdCustom)card.getAd()).getCustomCardUrl();
	}

	@Override
	boolean isConsumeTouches() {
		return ((FullPageAdCustom)card.getAd()).isWebViewConsumeTouches();
	}

	@Override
	boolean isConsumeVerticalTouches() {
		return ((FullPageAdCustom)card.getAd()).isWebViewConsumeVerticalTouches();
	}

	@Override
	boolean isConsumeHorizontalTouches() {
		return ((FullPageAdCustom)card.getAd()).isWebViewConsumeHorizontalTouches();
	}

	@Override
	String getLinkHandlerName() {
		return ((FullPageAdCustom)card.getAd()).getWebViewLinkHandler();
	}
	@Override
	boolean isVideo() {
		return ((FullPageAdCustom)card.getAd()).isVideoCard();
	}

	/**
	 * Marks the custom ad as opened before reporting the click under the "Image" asset name.
	 */
	void onAdClicked() {
		FullPageAdCustom fullPageAd = (FullPageAdCustom) card.getAd();

		if (getFullPageAdsManager() != null) {
			getFullPageAdsManager().onCustomAdOpened(fullPageAd);
		}
		fullPageAd.getNativeCustomAd().performClick("Image");
	}

	/**
	 * Sets the ad as the current custom ad with a true flag instead of marking it opened, then
	 * reports the same "Image" click.
	 */
	void onAdClickedAndDismiss() {
		FullPageAdCustom fullPageAd = (FullPageAdCustom) card.getAd();

		if (getFullPageAdsManager() != null) {
			getFullPageAdsManager().setCurrentCustomAd(fullPageAd, true);
		}
		fullPageAd.getNativeCustomAd().performClick("Image");
	}
}
