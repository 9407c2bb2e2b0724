/*
 * Routes events from the app-wide RxBus to handlers that update the home screen. The constructor
 * subscribes once, receives events on the main thread, and sends each one by its runtime type to a
 * single private handler. Most handlers pass work to HomeActivityViewModel and cast its getData()
 * to HomeActivityNavigator for UI actions such as opening cards, hiding tabs or refreshing the
 * content fragment's card adapter. The fetch-result handlers follow one pattern: hand the event to
 * a card data manager, hide tabs, optionally track a view when the current card matches the
 * fetched id, then open the current card. The subscription is added to the view model's
 * disposables, so it is disposed along with them.
 */
package com.lorvetro.app.ui.activities;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.lorvetro.app.ads.models.StackAd;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.events.AdEvents;
import com.lorvetro.app.events.CheckAndShowStreakAnimation;
import com.lorvetro.app.events.CustomCardFetchResultEvent;
import com.lorvetro.app.events.DeckCardFetchResultEvent;
import com.lorvetro.app.events.DeeplinkEvents;
import com.lorvetro.app.events.LoginStateUpdatedEvent;
import com.lorvetro.app.events.NewsAnalytics;
import com.lorvetro.app.events.NewsFetchResultEvent;
import com.lorvetro.app.events.NewsLoadTimeEvent;
import com.lorvetro.app.events.OnboardingEvents;
import com.lorvetro.app.events.OpenCategory;
import com.lorvetro.app.events.OpenHeaderTopic;
import com.lorvetro.app.events.OtherCardFetchResultEvent;
import com.lorvetro.app.events.PerformHeaderRefresh;
import com.lorvetro.app.events.QuestionEvents;
import com.lorvetro.app.events.RefreshFeed;
import com.lorvetro.app.events.VendorPreferenceChanged;
import com.lorvetro.app.events.VideoOpinionFetchResultEvent;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.models.AdAnalyticsData;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.models.cards.LoadMoreCard;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.OnboardingCard;
import com.lorvetro.app.models.cards.OtherCardsData;
import com.lorvetro.app.models.cards.VideoOpinionCard;
import com.lorvetro.app.models.cards.deck.DeckCard;
import com.lorvetro.app.stocks.StocksManager;
import com.lorvetro.app.ui.customView.bottomNavigation.FeedProgressBarVM;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.ui.customView.cardView.subtopicshome.SubTopicsHomeCardView;
import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.LocationHelper;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class HomeActivityEventHandler {

    /**
     * Every handler goes through this view model, and most of them cast getData() to
     * HomeActivityNavigator. Handlers that do this without checking assume getData() is already
     * set when an event arrives.
     */
    final HomeActivityViewModel viewModel;
    /**
     * Read only by handleDeferredDeeplink, to check whether onboarding has finished.
     */
    final PreferenceManager preferenceManager;
    /**
     * Static, so every new handler overwrites it with its own construction time.
     * handleDeferredDeeplink passes whichever value was written last to onDeeplinkReady.
     */
    private static long startTime;
    /**
     * Opens the event's category with its reload flag and TRUE as the third argument. The event is
     * dropped when the view model or its navigator data is missing.
     */
    private void handleOpenCategory(OpenCategory openCategory) {
        if (viewModel != null && viewModel.getData()!=null) {
            ((HomeActivityNavigator) viewModel.getData()).openStory(openCategory.getCategory(),openCategory.getReloadFeed(),Boolean.TRUE);
        }
    }

    /**
     * Acts only when the event has a source id. The event's topic id picks the card data manager
     * that receives the fetched card. A view is tracked only when the current card is an
     * OTHER_CARD whose model card id equals the source id, but the current card is opened either
     * way.
     */
    private void handleOtherCardFetchResult(OtherCardFetchResultEvent otherCardFetchResultEvent) {
        if (otherCardFetchResultEvent != null && otherCardFetchResultEvent.getSourceId() != null) {
            viewModel.getCardDataManager(otherCardFetchResultEvent.getTopicId()).onOtherCardFetched(otherCardFetchResultEvent);
            ((HomeActivityNavigator) viewModel.getData()).hideTabs();
            // The current card is read only after the data manager has handled the event.
            final Card entityCard = viewModel.getCurrentCard();
            // The type check runs before the cast, so cards of other types never reach the
            // OtherCardsData cast. The model's card id is the receiver of equals, so it must be
            // non-null for a matching OTHER_CARD.
            if (entityCard != null && Card.Type.OTHER_CARD == entityCard.getCardType() &&
                    ((OtherCardsData) entityCard).getModel().getCardId().equals(otherCardFetchResultEvent.getSourceId())) {
                viewModel.trackCardView(entityCard, ((HomeActivityNavigator) viewModel.getData()).getPosition(), ((HomeActivityNavigator) viewModel.getData()).getActivity());
            }
            ((HomeActivityNavigator) viewModel.getData()).openCard(entityCard);
        }
    }

    /**
     * The news detail is opened even for a null or empty topic id. It is opened with the label
     * "Custom Card", false as the second argument and the event's reload flag.
     */
    private void handleOpenHeaderTopic(OpenHeaderTopic openHeaderTopic) {
        if (viewModel != null && viewModel.getData()!=null) {
            String keyword = openHeaderTopic.getTopicId();
            ((HomeActivityNavigator) viewModel.getData()).openNewsDetail(keyword,false,"Custom Card",openHeaderTopic.getReloadFeed());

            // Only a non-empty topic id is stored as a deeplink topic with the event's entity and
            // sub-entity ids.
            if(keyword!= null && !keyword.isEmpty()) {
                viewModel.storeDeeplinkTopic(keyword, openHeaderTopic.getEntityId(), openHeaderTopic.getEntitySubId());
                // This refresh runs after storeDeeplinkTopic, and only when the card view on
                // screen is a SubTopicsHomeCardView. Other card views are left as they are.
                CardView currentCardView = ((HomeActivityNavigator) viewModel.getData()).getCurrentCardView();
                if (currentCardView instanceof SubTopicsHomeCardView) {
                    ((SubTopicsHomeCardView) currentCardView).refreshViewModelState();
                }
            }
        }
    }

    /**
     * The event's contents are unused; the event only dismisses the loading footer.
     */
    private void handlePerformHeaderRefresh(PerformHeaderRefresh event) {
        viewModel.dismissLoadingFooter();
    }

    /**
     * Used by the onError path of the first My Feed fetch in handleOnboardingSuccess.
     */
    private void logDeferredDeeplink(String message) {
        viewModel.analyticsManager.trackDeeplink(message);
    }

    /**
     * Answer errors reach the card adapter only while a content fragment exists; otherwise they
     * are dropped.
     */
    private void handleAnswerError(QuestionEvents.AnswerError answerError) {
        if (((HomeActivityNavigator) viewModel.getData()).getContentFragment() != null) {
            ((HomeActivityNavigator) viewModel.getData()).getContentFragment().getCardAdapter().onAnswerError(answerError);
        }
    }

    /**
     * handleReferrerUrl runs on every deferred deeplink with the "googleadwords_int" source.
     * onDeeplinkReady is called only when onboarding is not yet complete and that call returned
     * true. For example, once onboarding is complete, nothing happens beyond the referrer
     * handling.
     */
    private void handleDeferredDeeplink(String deferredDeeplink) {
        boolean adwordsUrl = viewModel.handleReferrerUrl(deferredDeeplink, "googleadwords_int");
        if (!preferenceManager.isOnboardingCompleted() && adwordsUrl) {
            viewModel.onDeeplinkReady(startTime);
        }
    }

    /**
     * Like PerformHeaderRefresh, this event only dismisses the loading footer.
     */
    private void handleHeaderTopicConfigUpdated(SearchDataRepository.HeaderTopicConfigUpdated headerTopicConfigUpdated) {
        viewModel.dismissLoadingFooter();
    }

    private void handleLiveScoreConfigUpdated(ConfigDataRepository.LiveScoreConfigUpdateEvent event) {
        viewModel.refreshLiveScores();
    }
    /**
     * Location failures and registrations are passed to the view model with the event unchanged.
     */
    private void handleLocationFetchFailed(LocationHelper.LocationEvents.LocationFetchFailed locationFetchFailed) {
        viewModel.onLocationFetchFailed(locationFetchFailed);
    }

    private void handleLocationRegistered(LocationHelper.LocationEvents.LocationRegistered locationRegistered) {
        viewModel.onLocationRegistered(locationRegistered);
    }

    private void handleLoginStateUpdated(LoginStateUpdatedEvent event) {
        viewModel.onLoginStateChanged(event);
    }

    private void handleNewsFetchResult(NewsFetchResultEvent newsFetchResultEvent) {
        // The event is processed if it carries a news id, an old news id or a topic id. The card
        // data manager is chosen by the event's source id.
        if (newsFetchResultEvent != null && (newsFetchResultEvent.getHashId() != null || newsFetchResultEvent.getOldHashId() != null
                || newsFetchResultEvent.getTopicId() != null)) {
            // The topic id may be null here when only a hash id or an old hash id is present. The
            // event still goes to whichever manager getCardDataManager returns for it.
            viewModel.getCardDataManager(newsFetchResultEvent.getTopicId()).onNewsFetched(newsFetchResultEvent);
            ((HomeActivityNavigator) viewModel.getData()).hideTabs();
            final Card entityCard = viewModel.getCurrentCard();
            // A view is tracked only when the current card is a NEWS card whose news id equals the
            // event's hash id. An event that carries only an old hash id never tracks a view, but
            // it still opens the current card.
            if (entityCard != null && Card.Type.NEWS == entityCard.getCardType() &&
                    ((NewsCard) entityCard).getModel().news.getNewsId().equals(newsFetchResultEvent.getHashId())) {
                viewModel.trackCardView(entityCard, ((HomeActivityNavigator) viewModel.getData()).getPosition(), ((HomeActivityNavigator) viewModel.getData()).getActivity());
            }
            ((HomeActivityNavigator) viewModel.getData()).openCard(entityCard);
        }
    }

    /**
     * The stored pair holds a string and a start time in milliseconds. The elapsed time is now
     * minus that start: a start of 1000 read at 4500 sends 3500 along with the event value.
     * Nothing is sent when no pair is stored.
     */
    private void handleNewsLoadTime(NewsLoadTimeEvent event) {
        final Pair<String, Long> newsLoadTime = viewModel.preferenceManager3.getNewsLoadTime();
        if (newsLoadTime != null) {
            viewModel.analyticsManager.sendNewsLoadTime(newsLoadTime.first, System.currentTimeMillis() - newsLoadTime.second, event.getValue());
        }
    }

    private void handleNewsLoadedAnalytics(NewsAnalytics.NewsLoadedAnalytics event) {
        // The Handler is created on the thread that handles the bus, which is the main thread
        // because of the observeOn in the constructor. The cards are read 200 ms later, when the
        // runnable runs, not when the event arrived.
        new Handler().postDelayed(() -> {
            viewModel.analyticsManager.sendNewsLoadedSync(viewModel.cardDataManager.getCards());
        }, 200);
    }

    private void handleNewsReadAnalytics(NewsAnalytics.NewsReadAnalytics event) {
        // The news from the event is sent as-is to the read analytics.
        viewModel.analyticsManager.sendNewsReadSync(event.getNews());
    }

    private void handleOnboardingDataSyncFailed(OnboardingEvents.OnboardingDataSyncFailed event) {
        viewModel.analyticsManager.sendOnboardingDataSyncFailed(event.getMessage(), event.getSource());
    }

    /**
     * The time-spend id becomes an Integer only when it is non-empty and all digits, so "42" gives
     * 42 while "" or "4a" give null. A digit string beyond int range, such as "3000000000", makes
     * Integer.valueOf throw NumberFormatException.
     */
    private void handleOnboardingDataSynced(OnboardingEvents.OnboardingDataSynced event) {
        String timeSpendId = event.getTimeSpendId();
        viewModel.analyticsManager.sendOnboardingDataSynced(event.getRelevancyPreference(),
                !TextUtils.isEmpty(timeSpendId) && TextUtils.isDigitsOnly(timeSpendId) ? Integer.valueOf(timeSpendId) : null,
                event.getSource());
    }

    /**
     * The progress bar is hidden before the footer changes. The footer state depends on
     * connectivity at the moment the event is handled: connected gives failure, offline gives no
     * internet.
     */
    private void handleOnboardingFailed() {
        ((HomeActivityNavigator) viewModel.getData()).setProgressVisible(false);
        Utilities.logFeedLoadError("Onboarding failed");
        if (Connectivity.isConnected(InShortsApp.getInstance())) {
            viewModel.updateLoadMoreFooter(LoadMoreCard.State.STATE_FAILURE);
        } else {
            viewModel.updateLoadMoreFooter(LoadMoreCard.State.STATE_NO_INTERNET);
        }
    }

    /**
     * Does nothing for an empty id collection. Otherwise it loads the News rows on the io
     * scheduler and delivers them on the main thread, and the view model's disposables hold the
     * subscription.
     */
    private void handleFetchMetaSuccess(UserDataRepository.FetchMetaSuccess fetchMetaSuccess) {
        if (Utilities.isCollectionEmpty(fetchMetaSuccess.hashIds)) {
            return;
        }
        viewModel.addDisposable(viewModel.newsDataRepository.getNewsByIds(fetchMetaSuccess.hashIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<News>>() {
                    @Override
                    public void onNext(@androidx.annotation.NonNull List<News> news) {
                        // The card data manager is updated first. The adapter is told about the
                        // same news only while a content fragment exists.
                        viewModel.cardDataManager.applyNewsUpdates(news);
                        if (((HomeActivityNavigator) viewModel.getData()).getContentFragment() != null) {
                            ((HomeActivityNavigator) viewModel.getData()).getContentFragment().getCardAdapter().onNewsUpdated(news);
                        }
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Shows progress, then resolves the feed id from the stored tenant and the India region
     * preference. When no feed id resolves, it returns and leaves the progress visible.
     */
    private void handleOnboardingSuccess() {
        ((HomeActivityNavigator) viewModel.getData()).setProgressVisible(true);
        final Tenant tenant = viewModel.preferenceManager3.getTenant();
        final Region region = viewModel.preferenceManager3.getIndiaRegion();
        final String feedId = viewModel.feedDataRepository.resolveFeedId(tenant, region);
        if (TextUtils.isEmpty(feedId)) {
            return;
        }
        // The My Feed subscription is added to the view model's disposables, like the other
        // subscriptions here.
        viewModel.addDisposable(viewModel.feedDataRepository.getFeed(NewsTag.MY_FEED, tenant, region, feedId)
                .subscribeWith((new DisposableObserver<FeedDataRepository.FetchFeedResult>() {
                    @Override
                    public void onNext(@NonNull FeedDataRepository.FetchFeedResult fetchFeedResult) {
                        // This snapshot is taken before applyCardUpdates, so refreshCardIfChanged
                        // can compare the card shown before the update with the one after it.
                        final Card currentCard = viewModel.getCurrentCard();
                        viewModel.updateLoadMoreFooter(LoadMoreCard.State.STATE_SUCCESS);
                        viewModel.applyCardUpdates(fetchFeedResult.items);
                        // The flag that onboarding news has loaded is stored per tenant.
                        viewModel.preferenceManager3.setOnboardingNewsLoaded(true, tenant);
                        News currentNews = viewModel.cardDataManager.getCurrentNews();

                        int position = ((HomeActivityNavigator) viewModel.getData()).getPosition();
                        // "null" is reported when there is no current card. Onboarding cards
                        // report their onboarding subtype instead of the generic card type.
                        String cardType = "null";
                        // Read again after the updates, so analytics describe the card after the
                        // feed was applied, unlike the earlier snapshot.
                        Card card = viewModel.getCurrentCard();
                        if (card != null) {
                            if (card.getCardType() == Card.Type.ONBOARDING) {
                                cardType = ((OnboardingCard) card).getOnboardingType().toString();
                            } else {
                                cardType = card.getCardType().toString();
                            }
                        }
                        viewModel.analyticsManager.trackMyFeedLoaded(tenant, region, cardType, position, currentNews);

                        ((HomeActivityNavigator) viewModel.getData()).showHomeTab();
                        viewModel.refreshCardIfChanged(currentCard, ((HomeActivityNavigator) viewModel.getData()).getActivity());
                        ((HomeActivityNavigator) viewModel.getData()).showRateUs();

                        // A deeplink stored earlier is opened only after the feed has been
                        // applied. Boolean.TRUE.equals turns null flags into false.
                        if (viewModel.deeplinkData != null) {
                            viewModel.intentHandler.openDeeplink(viewModel.deeplinkData.getUriData(), Boolean.TRUE.equals(viewModel.deeplinkData.getFromGoogleNow()),
                                    Boolean.TRUE.equals(viewModel.deeplinkData.getFromFacebook()));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures are logged, recorded as a deeplink analytics message with the
                        // error text, and printed.
                        LogUtils.logErrorWithThrowable("HomeActivityEventHandler", "processOnboardingSuccessEvent", e);
                        logDeferredDeeplink("First My Feed fetch from db failed : " + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // On completion the token state is reset, with the sent flag cleared and
                        // the stored token emptied, before fetchToken is called. After that the
                        // feed loading view is shown.
                        viewModel.preferenceManager3.setSentTokenToServer(false);
                        viewModel.preferenceManager3.setFcmRegistrationToken("");
                        viewModel.fcmRegistration.fetchToken();
                        ((HomeActivityNavigator) viewModel.getData()).showFeedLoading();
                    }
                })));
    }

    /**
     * The card adapter is updated first when a content fragment exists, and the view model is then
     * updated in all cases.
     */
    private void handleQuestionsUpdated(QuestionEvents.QuestionsUpdated questionsUpdated) {
        if (((HomeActivityNavigator) viewModel.getData()).getContentFragment() != null) {
            ((HomeActivityNavigator) viewModel.getData()).getContentFragment().getCardAdapter().onQuestionsUpdated(questionsUpdated);
        }
        viewModel.onQuestionsUpdated(questionsUpdated);
    }

    /**
     * Refreshing the feed here means recreating the whole activity, and only when the view model
     * and its data are present.
     */
    private void handleRefreshFeed() {
        if (viewModel != null && viewModel.getData()!=null) {
            ((HomeActivityNavigator) viewModel.getData()).recreateActivity();
        }
    }

    /**
     * The event's similar-cards map replaces the feed manager's unshown cards through
     * setUnshownCards.
     */
    private void handleRelatedNewsFetched(NewsFeedManager.Companion.OnRelatedNewsFetchEvent event) {
        viewModel.newsFeedManager.setUnshownCards(event.getSimilarCardsMap());
    }

    /**
     * The adapter hears of every relevancy change while a fragment exists. The view model hears of
     * it only when both the tag id and the type are non-null.
     */
    private void handleRelevancyChanged(RelevancyDataRepository.RelevancyChanged relevancyChanged) {
        if (((HomeActivityNavigator) viewModel.getData()).getContentFragment() != null) {
            ((HomeActivityNavigator) viewModel.getData()).getContentFragment().getCardAdapter().onRelevancyChanged(relevancyChanged);
        }
        if (relevancyChanged.getTagId() != null && relevancyChanged.getType() != null) {
            viewModel.onRelevancyChanged(relevancyChanged);
        }
    }

    /**
     * Relevancy config changes only redraw all adapter views; the event carries nothing used.
     */
    private void handleRelevancyConfigUpdated() {
        if (((HomeActivityNavigator) viewModel.getData()).getContentFragment() != null) {
            ((HomeActivityNavigator) viewModel.getData()).getContentFragment().getCardAdapter().refreshAllViews();
        }
    }

    /**
     * Sponsored footer updates are handled the same way, by redrawing all adapter views.
     */
    private void handleSponsoredFooterUpdated() {
        if (((HomeActivityNavigator) viewModel.getData()).getContentFragment() != null) {
            ((HomeActivityNavigator) viewModel.getData()).getContentFragment().getCardAdapter().refreshAllViews();
        }
    }

    /**
     * Takes the current NEWS card's stack ad before and after selectPage re-selects the current
     * position. A view is reported only when a non-null ad appears that is a different object from
     * before. The try block logs any exception here, because an exception reaching the bus
     * subscriber would end the subscription.
     */
    private void handleStackAdFetchComplete() {
        try {
            final Card currentCard = viewModel.getCurrentCard();
            final NewsCard newsCard = currentCard != null && currentCard.getCardType() == Card.Type.NEWS ? (NewsCard) currentCard : null;
            final StackAd previousAd = newsCard != null ? newsCard.getStackAd() : null;
            final int position = ((HomeActivityNavigator) viewModel.getData()).getPosition();
            ((HomeActivityNavigator) viewModel.getData()).selectPage(position);
            final StackAd stackAd = newsCard != null ? newsCard.getStackAd() : null;
            // Reference comparison: if the ad was null before and ad A after, A is reported. If A
            // was already attached before, nothing is reported, which avoids counting it twice.
            if (stackAd != null && stackAd != previousAd) {
                viewModel.stackAdsManager.onStackAdShown(stackAd);
                // stackAd is non-null only when newsCard is non-null, so newsCard can be
                // dereferenced here.
                final AdAnalyticsData data = newsCard.getAdAnalyticsData();
                viewModel.analyticsManager.sendStackAdView(data.getCampaign(), position, stackAd, data.getAdUrl());
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("HomeActivityEventHandler", "exception in onEventMainThread StackAdFetchComplete", e);
        }
    }

    /**
     * The streak event's contents are unused; it only shows the empty state.
     */
    private void handleStreakAnimation(CheckAndShowStreakAnimation streakAnimation){
        ((HomeActivityNavigator) viewModel.getData()).showEmptyState();
    }
    /**
     * The adapter receives the gallery update only when both the event and a content fragment
     * exist.
     */
    private void handleImageGalleryUpdated(NativeImageSliderActivityViewModel.UpdateImageGalleryEvent updateImageGalleryEvent) {
        if(updateImageGalleryEvent!=null && ((HomeActivityNavigator) viewModel.getData()).getContentFragment() != null) {
            ((HomeActivityNavigator) viewModel.getData()).getContentFragment().getCardAdapter().onImageGalleryUpdate(updateImageGalleryEvent);
        }

    }

    /**
     * Layout refresh is started first, and the adapter views are then redrawn if a fragment
     * exists.
     */
    private void handleLiveScoreUpdated(LiveScoreManager.LiveScoreUpdatedEvent liveScoreUpdatedEvent) {
        ((HomeActivityNavigator) viewModel.getData()).startLayoutsRefresh();
        if (((HomeActivityNavigator) viewModel.getData()).getContentFragment() != null) {
            ((HomeActivityNavigator) viewModel.getData()).getContentFragment().getCardAdapter().refreshAllViews();
        }
    }

    /**
     * Shows the settings menu, then redraws the adapter views if a fragment exists.
     */
    private void handleLiveScoreUserShow(LiveScoreManager.LiveScoreUpdateUserShowEvent event) {
        ((HomeActivityNavigator) viewModel.getData()).showSettingsMenu();
        if (((HomeActivityNavigator) viewModel.getData()).getContentFragment() != null) {
            ((HomeActivityNavigator) viewModel.getData()).getContentFragment().getCardAdapter().refreshAllViews();
        }
    }

    /**
     * A stocks update only redraws the adapter views, when a fragment exists.
     */
    private void handleStocksUpdated(StocksManager.StocksUpdatedEvent stocksUpdatedEvent) {
        if (((HomeActivityNavigator) viewModel.getData()).getContentFragment() != null) {
            ((HomeActivityNavigator) viewModel.getData()).getContentFragment().getCardAdapter().refreshAllViews();
        }
    }

    /**
     * Overlay config updates only ask the view model to refresh the overlay.
     */
    private void handleOverlayConfigUpdated(ConfigDataRepository.OverlayConfigUpdateEvent overlayConfigUpdateEvent) {
        viewModel.refreshOverlay();
    }

    /**
     * An update to the videos tab is handled by calling the view model's onScrollEnd.
     */
    private void handleVideosTabUpdated() {
        viewModel.onScrollEnd();
    }

    /**
     * Vendor preference changes go to the view model with the event unchanged.
     */
    private void handleVendorPreferenceChanged(VendorPreferenceChanged vendorPreferenceChanged){
        viewModel.onVendorChanged(vendorPreferenceChanged);
    }

    /**
     * Acts only when the event has a video id. The event's topic id picks the card data manager.
     * Tabs are hidden and then the current card is opened.
     */
    private void handleVideoOpinionFetchResult(VideoOpinionFetchResultEvent otherCardFetchResultEvent) {
        if (otherCardFetchResultEvent != null && otherCardFetchResultEvent.getVideoId() != null) {
            viewModel.getCardDataManager(otherCardFetchResultEvent.getTopicId()).onVideoOpinionFetched(otherCardFetchResultEvent);
            ((HomeActivityNavigator) viewModel.getData()).hideTabs();
            final Card entityCard = viewModel.getCurrentCard();
            if (entityCard != null && Card.Type.VIDEO_OPINION == entityCard.getCardType() &&
                    ((VideoOpinionCard) entityCard).getModel().getId().equals(otherCardFetchResultEvent.getVideoId())) {
            }
            ((HomeActivityNavigator) viewModel.getData()).openCard(entityCard);
        }
    }

    /**
     * The fields are assigned before the subscription is created, so handlers always see them set.
     * startTime is stamped first.
     */
    HomeActivityEventHandler(HomeActivityViewModel viewModel, PreferenceManager preferenceManager, RxBus rxBus) {
        startTime = System.currentTimeMillis();
        this.viewModel = viewModel;
        this.preferenceManager = preferenceManager;
        // Events are observed on the main thread because the handlers touch views. The first
        // matching instanceof branch wins, and events of unlisted types are ignored. In RxJava, an
        // exception thrown by a handler goes to the error consumer below, which only logs it, and
        // the subscription then ends, so later events are no longer handled.
        viewModel.addDisposable(rxBus.observe().observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            if (event instanceof OnboardingEvents.OnboardingSuccess) {
                handleOnboardingSuccess();
            } else if (event instanceof OnboardingEvents.OnboardingFailed) {
                handleOnboardingFailed();
            } else if (event instanceof OnboardingEvents.OnboardingDataSynced) {
                handleOnboardingDataSynced((OnboardingEvents.OnboardingDataSynced) event);
            } else if (event instanceof OnboardingEvents.OnboardingDataSyncFailed) {
                handleOnboardingDataSyncFailed((OnboardingEvents.OnboardingDataSyncFailed) event);
            } else if (event instanceof AdEvents.StackAdFetchComplete) {
                handleStackAdFetchComplete();
            } else if (event instanceof AdEvents.TopAdFetchComplete) {
                // Top ad completion needs no handler method; the view model fetches the top ad
                // directly.
                viewModel.fetchTopAd();
            } else if (event instanceof NewsFetchResultEvent) {
                handleNewsFetchResult((NewsFetchResultEvent) event);
            }else if (event instanceof CustomCardFetchResultEvent) {
                handleCustomCardFetchResult((CustomCardFetchResultEvent) event);
            } else if (event instanceof VideoOpinionFetchResultEvent) {
                handleVideoOpinionFetchResult((VideoOpinionFetchResultEvent) event);
            } else if (event instanceof DeckCardFetchResultEvent) {
                handleDeckCardFetchResult((DeckCardFetchResultEvent) event);
            } else if (event instanceof UserDataRepository.FetchMetaSuccess) {
                handleFetchMetaSuccess((UserDataRepository.FetchMetaSuccess) event);
            } else if (event instanceof QuestionEvents.QuestionsUpdated) {
                handleQuestionsUpdated((QuestionEvents.QuestionsUpdated) event);
            } else if (event instanceof QuestionEvents.AnswerError) {
                handleAnswerError((QuestionEvents.AnswerError) event);
            } else if (event instanceof ConfigDataRepository.SponsoredFooterButtonUpdatedEvent) {
                handleSponsoredFooterUpdated();
            } else if (event instanceof ConfigDataRepository.RelevancyConfigUpdateEvent) {
                handleRelevancyConfigUpdated();
            } else if (event instanceof RelevancyDataRepository.RelevancyChanged) {
                handleRelevancyChanged((RelevancyDataRepository.RelevancyChanged) event);
            } else if (event instanceof LoginStateUpdatedEvent) {
                handleLoginStateUpdated((LoginStateUpdatedEvent) event);
            } else if (event instanceof LiveScoreManager.LiveScoreUpdatedEvent) {
                handleLiveScoreUpdated((LiveScoreManager.LiveScoreUpdatedEvent) event);
            } else if (event instanceof StocksManager.StocksUpdatedEvent) {
                handleStocksUpdated((StocksManager.StocksUpdatedEvent) event);
            } else if (event instanceof LiveScoreManager.LiveScoreUpdateUserShowEvent) {
                handleLiveScoreUserShow((LiveScoreManager.LiveScoreUpdateUserShowEvent) event);
            } else if (event instanceof ConfigDataRepository.LiveScoreConfigUpdateEvent) {
                handleLiveScoreConfigUpdated((ConfigDataRepository.LiveScoreConfigUpdateEvent) event);
            } else if (event instanceof SearchDataRepository.HeaderTopicConfigUpdated) {
                handleHeaderTopicConfigUpdated((SearchDataRepository.HeaderTopicConfigUpdated) event);
            } else if (event instanceof LocationHelper.LocationEvents.LocationRegistered) {
                handleLocationRegistered((LocationHelper.LocationEvents.LocationRegistered) event);
            } else if (event instanceof LocationHelper.LocationEvents.GPSAvailableEvent) {
                handleGpsAvailable((LocationHelper.LocationEvents.GPSAvailableEvent) event);
            } else if (event instanceof LocationHelper.LocationEvents.LocationFetchFailed) {
                handleLocationFetchFailed((LocationHelper.LocationEvents.LocationFetchFailed) event);
            } else if (event instanceof NativeImageSliderActivityViewModel.UpdateImageGalleryEvent) {
                handleImageGalleryUpdated((NativeImageSliderActivityViewModel.UpdateImageGalleryEvent) event);
            } else if (event instanceof ConfigDataRepository.OverlayConfigUpdateEvent) {
                handleOverlayConfigUpdated((ConfigDataRepository.OverlayConfigUpdateEvent) event);
            } else if (event instanceof NewsAnalytics.NewsReadAnalytics) {
                handleNewsReadAnalytics((NewsAnalytics.NewsReadAnalytics) event);
            } else if (event instanceof NewsAnalytics.NewsLoadedAnalytics) {
                handleNewsLoadedAnalytics((NewsAnalytics.NewsLoadedAnalytics) event);
            } else if (event instanceof NewsLoadTimeEvent) {
                handleNewsLoadTime((NewsLoadTimeEvent) event);
            } else if (event instanceof ConfigDataRepository.UpdateVideosTabEvent) {
                handleVideosTabUpdated();
            } else if (event instanceof NewsFeedManager.Companion.OnRelatedNewsFetchEvent) {
                handleRelatedNewsFetched((NewsFeedManager.Companion.OnRelatedNewsFetchEvent) event);
            } else if (event instanceof FeedProgressBarVM.FeedProgressBarRefreshEvent) {
                handleFeedProgressBarRefresh((FeedProgressBarVM.FeedProgressBarRefreshEvent)event);
            } else if (event instanceof FeedProgressBarVM.FeedPersonalizedSuccessEvent) {
                handleFeedPersonalizedSuccess((FeedProgressBarVM.FeedPersonalizedSuccessEvent) event);
            } else if (event instanceof VendorPreferenceChanged){
                handleVendorPreferenceChanged((VendorPreferenceChanged) event);
            } else if (event instanceof CheckAndShowStreakAnimation){
                handleStreakAnimation((CheckAndShowStreakAnimation) event);
            } else if (event instanceof PerformHeaderRefresh) {
                handlePerformHeaderRefresh((PerformHeaderRefresh) event);
            } else if (event instanceof OpenHeaderTopic) {
                handleOpenHeaderTopic((OpenHeaderTopic) event);
            } else if(event instanceof OpenCategory) {
                handleOpenCategory((OpenCategory) event);
            }  else if (event instanceof OtherCardFetchResultEvent) {
                handleOtherCardFetchResult((OtherCardFetchResultEvent) event);
            } else if (event instanceof DeeplinkEvents.AppsFlyerDeferredDeeplinkEvent) {
                // Only the deferred deeplink string is taken from the event.
                handleDeferredDeeplink(((DeeplinkEvents.AppsFlyerDeferredDeeplinkEvent) event).getDeferredDeeplink());
            } else if (event instanceof RefreshFeed) {
                handleRefreshFeed();
            }
        }, e -> LogUtils.logErrorWithThrowable("HomeActivityEventHandler", "exception in HomeActivityEventHandler", e)));
    }

    /**
     * Inserts a personalized card at the current pager position for the current category's tag,
     * then hides tabs.
     */
    private void handleFeedPersonalizedSuccess(FeedProgressBarVM.FeedPersonalizedSuccessEvent event) {
        viewModel.cardDataManager.insertPersonalizedCard(((HomeActivityNavigator) viewModel.getData()).getPosition(), viewModel.category.getTag());
        ((HomeActivityNavigator) viewModel.getData()).hideTabs();
    }

    /**
     * Inserts cards built from the event's getPb() value for the current category's tag, then
     * hides tabs.
     */
    private void handleFeedProgressBarRefresh(FeedProgressBarVM.FeedProgressBarRefreshEvent event) {
        viewModel.cardDataManager.insertOtherCardsFromConfig(event.getPb(), viewModel.category.getTag());
        ((HomeActivityNavigator) viewModel.getData()).hideTabs();
    }

    /**
     * Acts only when the event has a key. Here the manager is picked by the event's message rather
     * than a topic id, and the current CUSTOM card is matched against the key.
     */
    private void handleCustomCardFetchResult(CustomCardFetchResultEvent customCardFetchResultEvent) {
        if (customCardFetchResultEvent != null && customCardFetchResultEvent.getKey() != null) {
            viewModel.getCardDataManager(customCardFetchResultEvent.getMessage()).onCustomCardFetched(customCardFetchResultEvent);
            ((HomeActivityNavigator) viewModel.getData()).hideTabs();
            final Card entityCard = viewModel.getCurrentCard();
            if (entityCard != null && Card.Type.CUSTOM == entityCard.getCardType() &&
                    ((CustomTypeCard) entityCard).getModel().getCardId().equals(customCardFetchResultEvent.getKey())) {
                viewModel.trackCardView(entityCard, ((HomeActivityNavigator) viewModel.getData()).getPosition(), ((HomeActivityNavigator) viewModel.getData()).getActivity());
            }
            ((HomeActivityNavigator) viewModel.getData()).openCard(entityCard);
        }
    }

    /**
     * Unlike the other fetch handlers, this one always uses the view model's main cardDataManager
     * instead of looking one up by topic.
     */
    private void handleDeckCardFetchResult(DeckCardFetchResultEvent deckCardFetchResultEvent) {
        if (deckCardFetchResultEvent != null && deckCardFetchResultEvent.getDeckId() != null) {
            viewModel.cardDataManager.onDeckFetched(deckCardFetchResultEvent);
            ((HomeActivityNavigator) viewModel.getData()).hideTabs();
            final Card entityCard = viewModel.getCurrentCard();
            // TextUtils.equals handles nulls, so a deck card with a null deck id simply fails to
            // match the event's non-null id.
            if (entityCard != null && Card.Type.DECK == entityCard.getCardType() &&
                    TextUtils.equals(((DeckCard) entityCard).getDeckId(), deckCardFetchResultEvent.getDeckId())) {
                viewModel.trackCardView(entityCard, ((HomeActivityNavigator) viewModel.getData()).getPosition(), ((HomeActivityNavigator) viewModel.getData()).getActivity());
            }
            ((HomeActivityNavigator) viewModel.getData()).openCard(entityCard);
        }
    }

    /**
     * A GPS-available event only triggers a new location request on the view model.
     */
    private void handleGpsAvailable(LocationHelper.LocationEvents.GPSAvailableEvent gpsAvailableEvent) {
        viewModel.requestLocation();
    }
}
