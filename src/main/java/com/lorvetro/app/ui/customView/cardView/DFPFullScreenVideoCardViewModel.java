/*
 * Holds the AdCard and the video attachment flag for the video ad view, and turns taps into native
 * ad clicks. A content tap navigates away when video clicks are disabled; otherwise it reports the
 * ad opened and clicks the VideoUrl asset. A CTA tap reports the ad opened when a manager exists
 * and clicks the CTA asset.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.ui.activities.CardActivity;

public class DFPFullScreenVideoCardViewModel extends CardViewModel<DFPFullScreenVideoCardViewNavigator> {

    /**
     * Filled by the members injector during construction.
     */
    AnalyticsManager analyticsManager;
    AdCard adCard;
    /**
     * Shared with the view: setupVideo sets it after an attach attempt, and clearVideo resets it.
     */
    boolean videoAttached = false;

    public DFPFullScreenVideoCardViewModel(DFPFullScreenVideoCardViewNavigator navigator, CardActivity activity) {
        super(navigator, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public AdCard getAdCard() {
        return adCard;
    }

    public void onContentClicked() {
        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) adCard.getAd();
        if (!fullPageAdCustom.isEnableVideoClick()) {
            navigator.navigateAway();
            return;
        }
        if (getFullPageAdsManager() != null) {
            getFullPageAdsManager().onCustomAdOpened(fullPageAdCustom);
        }
        NativeCustomFormatAd nativeCustomFormatAd = fullPageAdCustom.getNativeCustomAd();
        nativeCustomFormatAd.performClick("VideoUrl");
    }

    /**
     * Unlike onContentClicked, this ignores the ad's video-click setting and always reports a
     * click on the CTA asset.
     */
    public void onCtaClicked() {
        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) adCard.getAd();
        if (getFullPageAdsManager() != null) {
            getFullPageAdsManager().onCustomAdOpened(fullPageAdCustom);
        }
        NativeCustomFormatAd nativeCustomFormatAd = fullPageAdCustom.getNativeCustomAd();
        nativeCustomFormatAd.performClick("CTA");
    }
}
