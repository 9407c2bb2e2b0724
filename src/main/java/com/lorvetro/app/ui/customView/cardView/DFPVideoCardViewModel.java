/*
 * Holds the ad card and the mediaAttached flag that DFPVideoCardView reads and writes. The click
 * handlers for the bottom image and call-to-action tell the full-page ads manager when one exists,
 * then forward the click to the native custom ad under the asset name. Close calls navigateAway on
 * the inherited data field.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.ui.activities.CardActivity;

public class DFPVideoCardViewModel extends CardViewModel<DFPVideoCardViewNavigator> {

    AdCard adCard;
    /**
     * True while a MediaView sits in the card's video container; resetMedia clears it.
     */
    boolean mediaAttached = false;

    public DFPVideoCardViewModel(DFPVideoCardViewNavigator viewNavigation, CardActivity activity) {
        super(viewNavigation, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public AdCard getAdCard() {
        return adCard;
    }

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
