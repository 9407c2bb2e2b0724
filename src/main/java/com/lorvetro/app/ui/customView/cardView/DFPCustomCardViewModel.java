/*
 * Supplies the custom-card base class with settings read from the FullPageAdCustom inside its
 * AdCard, and turns clicks reported by the page into native ad clicks. Each getter casts
 * adCard.getAd() to FullPageAdCustom, so adCard must be set before any of them is called; the view
 * sets it in its constructor. Camera and audio permissions are never requested.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.ui.activities.CardActivity;

public class DFPCustomCardViewModel extends BaseCustomCardViewModel {
    /**
     * Assigned directly by DFPCustomCardView after construction and null until then.
     */
    AdCard adCard;

    public DFPCustomCardViewModel(BaseCustomCardViewNavigator navigator, CardActivity activity) {
        super(navigator, activity);
        // Fills this instance's injected fields from the app-wide dependency component.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    String getBaseUrl() {
        return ((FullPageAdCustom) adCard.getAd()).getCustomCardUrl();
    }

    @Override
    boolean isVideo() {
        return ((FullPageAdCustom) adCard.getAd()).isVideoCard();
    }

    @Override
    boolean needsCameraPermission() {
        return false;
    }

    @Override
    boolean needsAudioPermission() {
        return false;
    }

    @Override
    String getLinkHandlerName() {
        return  ((FullPageAdCustom) adCard.getAd()).getWebViewLinkHandler();
    }

    @Override
    boolean isConsumeTouches() {
        return ((FullPageAdCustom) adCard.getAd()).isWebViewConsumeTouches();
    }

    @Override
    boolean isConsumeHorizontalTouches() {
        return ((FullPageAdCustom) adCard.getAd()).isWebViewConsumeHorizontalTouches();
    }

    @Override
    boolean isConsumeVerticalTouches() {
        return ((FullPageAdCustom) adCard.getAd()).isWebViewConsumeVerticalTouches();
    }

    /**
     * Notifies the full-page ads manager that the custom ad opened, skipping this when no manager
     * is present, then reports a click on the asset named CustomCardURL.
     */
    void onAdClicked() {
        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) adCard.getAd();
        if (getFullPageAdsManager() != null) {
            getFullPageAdsManager().onCustomAdOpened(fullPageAdCustom);
        }
        NativeCustomFormatAd nativeCustomFormatAd = fullPageAdCustom.getNativeCustomAd();
        nativeCustomFormatAd.performClick("CustomCardURL");
    }

    /**
     * Differs from onAdClicked only in the manager call, which marks this ad as current with the
     * flag true instead of reporting it opened. The native click uses the same asset name.
     */
    void onCtaClicked() {
        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) adCard.getAd();
        if (getFullPageAdsManager() != null) {
            getFullPageAdsManager().setCurrentCustomAd(fullPageAdCustom, true);
        }
        NativeCustomFormatAd nativeCustomFormatAd = fullPageAdCustom.getNativeCustomAd();
        nativeCustomFormatAd.performClick("CustomCardURL");
    }

    public AdCard getAdCard() {
        return adCard;
    }
}
