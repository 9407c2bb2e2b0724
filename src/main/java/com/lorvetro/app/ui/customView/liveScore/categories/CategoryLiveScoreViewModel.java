/*
 * Handles taps on the live-score card and the opt-in flow, with dependencies injected from the
 * application component in the constructor. A card tap opens either a custom card activity or a
 * link through the navigator. Confirming the opt-in saves the preference, updates the view and
 * posts a bus event.
 */
package com.lorvetro.app.ui.customView.liveScore.categories;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.network.models.config.MatchLiveData;
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.app.utils.Utilities;

import javax.inject.Inject;

public class CategoryLiveScoreViewModel extends BaseFrameLayoutVM<CategoryLiveScoreViewNavigator> {


    @Inject PreferenceManager preferenceManager;
    @Inject LiveScoreManager liveScoreManager;
    @Inject RxBus rxBus;
    @Inject AnalyticsManager analyticsManager;


    public CategoryLiveScoreViewModel(CategoryLiveScoreViewNavigator data, @NonNull Context context) {
        super(data, context);
        // The injected fields stay null until this line runs, so it must remain in the
        // constructor, before any handler is used.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Starts the custom card only when both the click URL and the card id are non-null, tags it
     * with source "live_score", and plays the open transition.
     */
    private void launchCustomCard(MatchLiveData matchLiveData) {
        String cardUrl = matchLiveData.getClickUrl();
        String customCardId = matchLiveData.getCustomCardId();
        String campaign = matchLiveData.getCampaign();
        if (cardUrl != null && customCardId != null) {
            Activity activity = Utilities.getActivity(getContext());
            activity.startActivity(CustomCardActivity.createIntent(activity, "live_score", cardUrl, customCardId, campaign));
            //Animation on opening
            activity.overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
        }
    }

    public void onInfoClick() {
        data.showConfirmation();
    }

    public void onCardClick() {
        MatchLiveData matchLiveData = liveScoreManager.getMatchLiveData();
        if(matchLiveData == null) {
            return;
        }

        String clickUrl = matchLiveData.getClickUrl();
        String campaign = matchLiveData.getCampaign();
        String customCardId = matchLiveData.getCustomCardId();

        // A non-empty custom card id takes priority over the click URL. With neither, nothing
        // opens, but the click is still reported to analytics below with source "category".
        if(!TextUtils.isEmpty(customCardId)) {
            launchCustomCard(matchLiveData);
        } else if(!TextUtils.isEmpty(clickUrl)) {
            data.openLink(clickUrl, preferenceManager.getTenant(), true,null, campaign);
        }
        analyticsManager.sendAdClickedFull(campaign, clickUrl,null,"category",customCardId);
    }

    /**
     * The preference is saved before updateTeamVisibility so the view reads the new value and
     * hides its row. The event then tells other listeners that the user enabled live score.
     */
    public void onConfirmed() {
        preferenceManager.setShowLiveScore(true);
        data.updateTeamVisibility();
        analyticsManager.sendLiveScoreAdded();
        rxBus.post(new LiveScoreManager.LiveScoreUpdateUserShowEvent(true));
    }
}
