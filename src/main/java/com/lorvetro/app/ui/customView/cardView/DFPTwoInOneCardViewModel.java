/*
 * Backs a card that shows a full-page custom ad, holding its AdCard and handling its buttons. A
 * click on the bottom image or on the call-to-action first tells the full-page ads manager, when
 * there is one, and then performs the click on the native custom ad under that asset's name. Close
 * calls navigateAway on the inherited data field.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.ui.activities.CardActivity;

public class DFPTwoInOneCardViewModel extends CardViewModel<DFPTwoInOneCardViewNavigator> {
    PreferenceManager preferenceManager;
    AdCard adCard;
    float ratio = 0;

    public DFPTwoInOneCardViewModel(DFPTwoInOneCardViewNavigator viewNavigation, CardActivity activity) {
        super(viewNavigation, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public AdCard getAdCard() {
        return adCard;
    }

    /**
     * The ad is cast to FullPageAdCustom, so the card must carry that ad type. The manager is told
     * before the click reaches the native ad.
     */
    public void onBottomImageClick() {
        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) adCard.getAd();
        if (getFullPageAdsManager() != null) {
            getFullPageAdsManager().onCustomAdOpened(fullPageAdCustom);
        }
        fullPageAdCustom.getNativeCustomAd().performClick("BottomImage");
    }

    public void onCloseClick() {
        data.navigateAway();
    }

    public void onCtaClick() {
        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) adCard.getAd();
        if (getFullPageAdsManager() != null) {
            getFullPageAdsManager().onCustomAdOpened(fullPageAdCustom);
        }
        fullPageAdCustom.getNativeCustomAd().performClick("CTA");
    }
}
