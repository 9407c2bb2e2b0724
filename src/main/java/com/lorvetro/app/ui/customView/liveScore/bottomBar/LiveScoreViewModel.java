/*
 * Holds the state and click handling behind LiveScoreView. The constructor injects the preference,
 * live score and analytics managers through the app component, while the view sets newsCard and
 * cardActivity. The view and click methods here read the match from LiveScoreManager, not from the
 * stored JSON the view binds. A click runs the match's click action if it has one; otherwise it
 * opens a custom card or a web view. The click is then reported to analytics.
 */
package com.lorvetro.app.ui.customView.liveScore.bottomBar;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.ClickActionHandler;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.network.models.config.ClickAction;
import com.lorvetro.app.network.models.config.MatchLiveData;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.app.utils.Utilities;

public class LiveScoreViewModel extends BaseFrameLayoutVM<LiveScoreViewNavigator> {

    /**
     * Package-private so the members injector in this package can assign it. The view reads match
     * and score JSON from it.
     */
    PreferenceManager preferenceManager;

    LiveScoreManager liveScoreManager;

    AnalyticsManager analyticsManager;

    /**
     * Set by LiveScoreView.setup and setCardActivity. sendViewAnalytics, onCardClicked and
     * closeCardActivity use these without a null check.
     */
    NewsCard newsCard;
    CardActivity cardActivity;

    public LiveScoreViewModel(LiveScoreViewNavigator navigator, Context context) {
        super(navigator, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    private void openCustomCard(MatchLiveData matchLiveData) {
        String htmlUrl = matchLiveData.getClickUrl();
        String htmlCardId = matchLiveData.getCustomCardId();
        String campaign = matchLiveData.getCampaign();
        // Both the URL and the card id are required; a null campaign is passed on as is.
        if (htmlUrl == null || htmlCardId == null) {
            return;
        }

        Activity activity = Utilities.getActivity(getContext());
        activity.startActivity(CustomCardActivity.createIntent(activity, "live_score", htmlUrl, htmlCardId, campaign));
        activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    public void sendViewAnalytics() {
        MatchLiveData matchLiveData = liveScoreManager.getMatchLiveData();
        if (matchLiveData == null) {
            return;
        }
        analyticsManager.sendLiveScoreShown(
                matchLiveData.getMatchId(),
                newsCard.getModel().news.getNewsId(),
                matchLiveData.getCampaign());
    }

    public void closeCardActivity() {
        cardActivity.finish();
    }

    public void onCardClicked() {
        MatchLiveData matchLiveData = liveScoreManager.getMatchLiveData();
        if (matchLiveData == null) {
            return;
        }

        String newsId = newsCard.getModel().news.getNewsId();
        String campaign = matchLiveData.getCampaign();
        String clickUrl = matchLiveData.getClickUrl();
        ClickAction action = matchLiveData.getClickAction();
        String htmlCardId = matchLiveData.getCustomCardId();

        // A click action takes precedence and is reported on its own, so the full-click event
        // below is not sent for it.
        if (action != null) {
            ClickActionHandler clickActionHandler = new ClickActionHandler(context, "live_score", analyticsManager);
            clickActionHandler.handleAction(action, null, null, null, null);
            analyticsManager.sendAdClickedWithAction(campaign, action, newsId, "feed");
            return;
        }

        // Otherwise a custom card id wins over a plain URL. The full-click event is sent even when
        // neither opens anything.
        if (!TextUtils.isEmpty(htmlCardId)) {
            openCustomCard(matchLiveData);
        } else if (!TextUtils.isEmpty(clickUrl)) {
            cardActivity.openWebView(clickUrl, null, true, null, newsId, campaign);
        }
        analyticsManager.sendAdClickedFull(campaign, newsId, clickUrl, "feed", htmlCardId);
    }
}
