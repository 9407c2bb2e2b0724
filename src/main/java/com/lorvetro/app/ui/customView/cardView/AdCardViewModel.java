/*
 * View model for ad cards. It pulls its injected members from the app-wide component only after
 * the parent constructor returns, so those members are unset while that constructor runs.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.ui.activities.CardActivity;

public class AdCardViewModel extends CardViewModel<AdCardViewNavigator> {
    public AdCardViewModel(AdCardViewNavigator adCardViewNavigator, CardActivity cardActivity) {
        super(adCardViewNavigator, cardActivity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }
}
