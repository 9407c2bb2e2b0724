/*
 * Base view model for cards. It keeps the hosting CardActivity, which CardView uses for padding,
 * navigation and ad access, and a field-injected PreferenceManager that stays null until an
 * injector fills it.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.ads.BaseFullPageAdsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.base.BaseViewModel;

import javax.inject.Inject;

public abstract class CardViewModel<N> extends BaseViewModel<N> {

    @Inject
    public PreferenceManager preferenceManager;

    CardActivity activity;

    public CardViewModel(Object object, CardActivity activity) {
        super(object, activity);
        this.activity = activity;
    }

    public CardActivity getActivity(){
        return activity;
    }

    public BaseFullPageAdsManager getFullPageAdsManager() {
        return activity.getFullPageAdsManager();
    }
}
