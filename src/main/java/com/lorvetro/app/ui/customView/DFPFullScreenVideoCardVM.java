/*
 * Holds the AdCard for the full-screen video card and turns video and CTA taps into asset clicks
 * on the native custom ad. It tells the full-page ads manager that the ad opened whenever that
 * manager is available.
 */
package com.lorvetro.app.ui.customView;

import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.customView.cardView.CardViewModel;

public class DFPFullScreenVideoCardVM extends CardViewModel<DFPFullScreenVideoCardNavigator> {

    /**
     * Set by the card's constructor. Both click handlers cast its ad to FullPageAdCustom.
     */
    AdCard adCard;

    public DFPFullScreenVideoCardVM(DFPFullScreenVideoCardNavigator navigator, CardActivity activity) {
        super(navigator, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public AdCard getAdCard() {
        return adCard;
    }

    public void onVideoClick() {
        final FullPageAdCustom ad = (FullPageAdCustom) adCard.getAd();
        // Navigate away if video click is not enabled
        if (!ad.isEnableVideoClick()) {
            navigator.navigateAway();
            return;
        }

        if (getFullPageAdsManager() != null) {
            getFullPageAdsManager().onCustomAdOpened(ad);
        }

        // The asset name passed to performClick tells which part was tapped: "VideoUrl" for the
        // video, "CTA" for the button.
        ad.getNativeCustomAd().performClick("VideoUrl");
    }

    public void onCtaClick() {
        final FullPageAdCustom ad = (FullPageAdCustom) adCard.getAd();
        if (getFullPageAdsManager() != null) {
            getFullPageAdsManager().onCustomAdOpened(ad);
        }
        ad.getNativeCustomAd().performClick("CTA");
    }
}
