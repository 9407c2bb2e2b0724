/*
 * View model for the video ad card; onVideoClicked either sends the user onward or opens the ad,
 * depending on the ad's click setting.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.ui.activities.CardActivity;

public class DFPTheatreCardViewModel extends CardViewModel<DFPTheatreNavigator> {
    /**
     * Filled by injectPreferenceManager during the constructor's inject call.
     */
    PreferenceManager preferenceManager;
    AdCard adCard;

    public DFPTheatreCardViewModel(DFPTheatreNavigator navigator, CardActivity cardActivity) {
        super(navigator, cardActivity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }


    /**
     * With video clicks disabled, a tap only navigates away and the ads manager is not told.
     * Otherwise the manager, if present, is notified and the click is reported with the asset name
     * "VideoUrl".
     */
    public void onVideoClicked() {
        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) adCard.getAd();

        if (!fullPageAdCustom.isEnableVideoClick()) {
            navigator.navigateAway();
            return;
        }

        if (getFullPageAdsManager() != null) {
            getFullPageAdsManager().onCustomAdOpened(fullPageAdCustom);
        }
        fullPageAdCustom.getNativeCustomAd().performClick("VideoUrl");
    }

}
