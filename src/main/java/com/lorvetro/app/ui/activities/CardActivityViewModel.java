/*
 * Shared view model for card screens. It times how long each card stays in view, records reads,
 * routes ad impressions and handles some per-card side effects. trackCardView stores the shown
 * card with its start time, topic and source. flushPendingView later turns that state into one
 * read record with the elapsed time and clears it. onCardVisible subscribes to that record before
 * syncing user data and checking onboarding actions. Subclasses supply the card count, the
 * adapter, and the full-page and stack ad managers.
 */
package com.lorvetro.app.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.lorvetro.app.ads.BaseFullPageAdsManager;
import com.lorvetro.app.ads.BaseStackAdsManager;
import com.lorvetro.app.ads.BaseTopAdsManager;
import com.lorvetro.app.ads.TopAdsManager;
import com.lorvetro.app.ads.models.FullPageAd;
import com.lorvetro.app.ads.models.StackAd;
import com.lorvetro.app.ads.models.TopAd;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.models.RelevancyTypes;
import com.lorvetro.app.models.TopAdAnalyticsData;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.feed_toolbar.FeedToolbarData;
import com.lorvetro.app.network.models.news.Action;
import com.lorvetro.app.ui.adapters.cardadapter.CardAdapter;
import com.lorvetro.app.ui.base.BaseAppCompatActivityVM;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public abstract class CardActivityViewModel<N extends CardActivityNavigator> extends BaseAppCompatActivityVM<N> {
    AnalyticsManager analyticsManager;
    ReadDataRepository readDataRepository;
    NewsDataRepository newsDataRepository;
    RelevancyDataRepository relevancyDataRepository;
    UserDataRepository userDataRepository;
    RxBus rxBus;
    TopAdsManager topAdsManager;
    PreferenceManager preferenceManager;
    /**
     * The handler is bound to the looper of the thread that builds the view model, so posted
     * runnables run on that thread.
     */
    protected Handler handler = new Handler();
    int pendingCount = 0;
    int lastViewedPosition = Integer.MIN_VALUE;
    private Runnable hideFullStoryRunnable;
    /**
     * -1 means no card is being timed. flushPendingView records a read only when this is zero or
     * more.
     */
    private long cardStartTime = -1L;
    private Card currentCard;
    private String topicName;
    private String sourceName;
    /**
     * Once a push id has been used as a source, later cards in this view model get no source from
     * preferences.
     */
    private boolean sourceSent = false;
    /**
     * Handed out once by flushPendingView, which then resets it, so a read is recorded only once.
     */
    private Completable pendingCompletable = Completable.complete();

    public CardActivityViewModel(N navigator, Context context) {
        super(navigator, context);
    }

    private void showFullPageAd(FullPageAd ad) {
        // The ad managers supplied by subclasses may be null, and then the impression is dropped.
        if (getFullPageAdsManager() != null) {
            getFullPageAdsManager().onFullPageAdShown(ad);
        }
    }

    private void handleOnboardingExperiment() {
        Card card = data.getCurrentCard();
        if (card != null && card.getModel() != null) {
            // Every action carrying the completion id is checked. The journey flag is turned off
            // on the first match, so a repeat in this card or a later card sends no second end
            // event.
            for (Action action : Action.fromJson(card.getModel().getActions())) {
                if (action.getId().equals("onboarding_experiment_completed")) {
                    Tenant tenant = preferenceManager.getTenant();
                    if (preferenceManager.isNewUserJourneyEnabled(tenant)) {
                        preferenceManager.setNewUserJourneyEnabled(false, tenant);
                        preferenceManager.setOnboardingExperiment(null, tenant);

                        String selectedExperiment = preferenceManager.getSelectedOnboardingExperiment(preferenceManager.getTenant());
                        analyticsManager.sendNewUserJourneyEnded(selectedExperiment);
                    }
                }
            }
        }
    }

    private void showStackAd(StackAd ad) {
        if (getStackAdsManager() != null) {
            getStackAdsManager().onStackAdShown(ad);
        }
    }

    private void updateCardContext(Card card, Activity activity) {
        if (card != null) {
            long now = System.currentTimeMillis();
            // Debounce duplicate processing for the same card only within a very short interval
            if (cardStartTime < 0 || (now - cardStartTime) >= 200 || currentCard != card) {
                currentCard = card;
                cardStartTime = now;
                topicName = null;
                sourceName = null;
                if (!sourceSent) {
                    String pushId = preferenceManager.getNotificationPushId();
                    if (!TextUtils.isEmpty(pushId)) {
                        sourceName = pushId;
                        sourceSent = true;
                    }
                }

                if (activity instanceof HomeActivity) {
                    HomeActivity homeActivity = (HomeActivity) activity;
                    FeedToolbarData feedToolbarData = homeActivity.getCurrentToolbarData();
                    // The topic comes from the toolbar's topic id first, then from the home view
                    // model's category analytics name. Other activities leave it null.
                    if (feedToolbarData != null && !TextUtils.isEmpty(feedToolbarData.getTopicId())) {
                        topicName = feedToolbarData.getTopicId();
                    } else {
                        if (homeActivity.getViewModel() != null && ((HomeActivityViewModel) (homeActivity.getViewModel())).category != null) {
                            topicName = ((HomeActivityViewModel) (homeActivity.getViewModel())).category.getAnalyticsName();
                        }
                    }
                }
            }
        }
    }

    private void showTopAd(TopAd ad) {
        if (getTopAdsManager() != null) {
            getTopAdsManager().onTopAdShown(ad);
        }
    }

    public void onCardVisible() {
        // Subscribes on the io scheduler to the record returned by flushPendingView. This
        // subscription is not added to disposables.
        flushPendingView()
                .subscribeOn(Schedulers.io()).subscribe();

        analyticsManager.sendCardTimeSpent(null, null, null);
        loadUserData();
        handleOnboardingExperiment();
    }

    public void trackCardView(Card card, int offset, Activity activity) {
        updateCardContext(card, activity);
        analyticsManager.onCardShown(activity,
                card,
                offset, (cardItem) -> {
                    readDataRepository.markCardAsRead(cardItem);
                }, (trackingParams, eventName) -> {
                    return newsDataRepository.trackHits(trackingParams, eventName);
                }, (ad) -> {
                    this.showStackAd(ad);
                }, (ad) -> {
                    this.showFullPageAd(ad);
                }, (ad) -> {
                    this.showTopAd(ad);
                });
    }

    public abstract int getCardCount();

    public abstract CardAdapter getAdapter();

    public abstract BaseFullPageAdsManager getFullPageAdsManager();

    public abstract BaseStackAdsManager getStackAdsManager();

    public BaseTopAdsManager getTopAdsManager() {
        return topAdsManager;
    }

    public void fetchTopAd() {
        loadTopAd(data.getCurrentCard());
    }

    public void loadTopAd(Card card) {
        try {
            // Only news cards carry a top ad. Any other card type leaves both snapshots null, so
            // nothing is reported.
            NewsCard newsCard = card != null && card.getCardType() == Card.Type.NEWS ? (NewsCard) card : null;
            TopAd previousTopAd = newsCard != null ? newsCard.getTopAd() : null;
            int currentPosition = data.getPosition();
            // The ad is read before and after this call, and it is reported only if it is non-null
            // and a different object afterwards. Example: no ad before and ad A after reports A
            // with the current position, while A before and A after reports nothing.
            data.onPositionChanged(currentPosition);

            TopAd currentTopAd = newsCard != null ? newsCard.getTopAd() : null;
            if (currentTopAd != null && currentTopAd != previousTopAd) {
                topAdsManager.onTopAdShown(currentTopAd);
                TopAdAnalyticsData topAdAnalyticsData = newsCard.getTopAdAnalyticsData();
                this.analyticsManager.sendTopAdView(topAdAnalyticsData.getCampaign(), currentPosition);
            }
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable(this.getClass().getSimpleName(), "exception in onEventMainThread TopAdFetchComplete", ex);
        }
    }

    public void scheduleFullStoryHide() {
        // Removing the callback first makes repeated calls restart the 5-second delay instead of
        // stacking. This needs onAttached to have created the runnable.
        handler.removeCallbacks(hideFullStoryRunnable);
        handler.postDelayed(hideFullStoryRunnable, 5000);
    }

    protected Completable flushPendingView() {
        // The fields are cleared before the record is built. A second flush for the same view
        // therefore returns an already completed Completable and records nothing.
        if (currentCard != null && cardStartTime >= 0) {
            // Example: a card started at 10000 ms and flushed at 13500 ms gives a time spent of
            // 3500 ms.
            long timeSpent = System.currentTimeMillis() - cardStartTime;
            Card card = currentCard;
            String topic = topicName;
            String source = sourceName;
            currentCard = null;
            cardStartTime = -1L;
            topicName = null;
            sourceName = null;
            pendingCompletable = readDataRepository.recordReadNews(card, timeSpent, topic, source).onErrorComplete();
        }
        Completable result = pendingCompletable;
        pendingCompletable = Completable.complete();
        return result;
    }

    public void cancelFullStoryHide() {
        handler.removeCallbacks(hideFullStoryRunnable);
    }

    protected void loadUserData() {
        // Both syncs run independently on io and are added to disposables, so they end along with
        // this view model's other subscriptions.
        disposables.add(userDataRepository.syncVendorPreferences()
                .subscribeOn(Schedulers.io())
                .subscribe());

        disposables.add(userDataRepository.followVendors()
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    public void updateRelevancy(String language, String relevancyType) {
        RelevancyTypes type = RelevancyTypes.fromString(relevancyType);
        // Unrecognised types stop here without touching any tag.
        if (type == RelevancyTypes.UNKNOWN) {
            return;
        }
        relevancyDataRepository.getTagsByLanguage(language)
                .flatMapCompletable(tag -> tag != null ? relevancyDataRepository.updateTagType(tag.getId(), type) : Completable.complete())
                .doOnComplete(() -> {
                    rxBus.post(new RelevancyDataRepository.RelevancyChanged());
                    rxBus.post(new UserDataRepository.SyncTagEvent());
                })
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // The runnable is created here rather than at construction, so scheduling or cancelling
        // the hide works only after attach. It hides the full story only if it is still visible.
        this.hideFullStoryRunnable = () -> {
            if (data.isFullStoryVisible()) {
                data.setFullStoryVisible(false);
            }
        };
    }
}
