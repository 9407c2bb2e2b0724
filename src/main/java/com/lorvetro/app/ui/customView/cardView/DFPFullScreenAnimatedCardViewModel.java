/*
 * Holds the AdCard for the animated ad view and handles taps on its video. When the ad disables
 * video clicks, a tap only asks the navigator to move away. Otherwise the tap reports the ad
 * opened to the full-page ads manager, if one is present, and clicks the VideoUrl asset of the
 * native custom ad.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.ui.activities.CardActivity;

public class DFPFullScreenAnimatedCardViewModel extends CardViewModel<DFPFullScreenAnimatedCardViewNavigator> {

    /**
     * Set by the view's constructor; null before that.
     */
    AdCard adCard;

    public DFPFullScreenAnimatedCardViewModel(DFPFullScreenAnimatedCardViewNavigator navigator, CardActivity activity) {
        super(navigator, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public AdCard getAdCard() {
        return adCard;
    }

    public void onContentClicked() {
        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) adCard.getAd();
        // With video clicks disabled, no click is reported at all.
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
}
