/*
 * Loads search-style results page by page into a card pager and keeps the cards up to date while
 * the screen is open. onIntentHandled first runs applySearchState, which copies the fields set for
 * the opened search into the use* flags and the query fields. loadCurrentPage then picks one
 * repository loader from those flags and from how much is already loaded. Every loader feeds the
 * observer built by createResultObserver, which updates the paging counters, appends cards and
 * focuses or opens the first card. A bus subscription made in onAttached sends ad, meta, question,
 * relevancy, live score, stock and gallery events to handlers that update or redraw the adapter.
 */
package com.lorvetro.app.ui.activities;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.solnotra.sdk.auth.domain.model.AuthResult;
import com.lorvetro.app.ads.BaseFullPageAdsManager;
import com.lorvetro.app.ads.BaseStackAdsManager;
import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.ads.models.FullPageAd;
import com.lorvetro.app.ads.models.StackAd;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.AuthLoginResultCallback;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.ConfigDataRepository.SponsoredFooterButtonUpdatedEvent;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.data.source.ParseDataRepository;
import com.lorvetro.app.data.source.ProfileDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository.RelevancyChanged;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository.SearchResponseDto;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.UserDataRepository.FetchMetaSuccess;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.di.AuthLoginResultCallbackFactory;
import com.lorvetro.app.events.AdEvents.FullPageAdFetchComplete;
import com.lorvetro.app.events.AdEvents.StackAdFetchComplete;
import com.lorvetro.app.events.AdEvents.TopAdFetchComplete;
import com.lorvetro.app.events.QuestionEvents.AnswerError;
import com.lorvetro.app.events.QuestionEvents.QuestionsUpdated;
import com.lorvetro.app.liveScore.LiveScoreManager.LiveScoreUpdateUserShowEvent;
import com.lorvetro.app.liveScore.LiveScoreManager.LiveScoreUpdatedEvent;
import com.lorvetro.app.models.AdAnalyticsData;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.ScreenAnalyticsData;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.VideoNewsCard;
import com.lorvetro.app.stocks.StocksManager.StocksUpdatedEvent;
import com.lorvetro.app.ui.activities.NativeImageSliderActivityViewModel.UpdateImageGalleryEvent;
import com.lorvetro.app.ui.adapters.cardadapter.CardAdapter;
import com.lorvetro.app.ui.adapters.cardadapter.SearchCardAdapter;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.ui.customView.cardView.VideoNewsCardView;
import com.lorvetro.app.utils.ImagePrefetch;
import com.lorvetro.app.utils.NewsActionsPrefetch;
import com.lorvetro.app.utils.NewsUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * View model of the search results screen; its fields hold the search parameters, the paging
 * counters and a static cache that other instances can fill and that this one consumes.
 */
public class SearchResultActivityViewModel extends CardActivityViewModel<SearchResultActivityNavigator>{

    private static final String TAG = "SearchResultActivityVM";

    /**
     * When category equals this value, filterCustomCards drops every result item that is not a
     * CustomCard.
     */
    public static final String CATEGORY_BOOKMARKS = "CUSTOM_CARD_BOOKMARKS";

    SearchResultActivityIntentHandler intentHandler;

    @Inject
    PreferenceManager preferenceManager;
    @Inject
    SearchDataRepository searchDataRepository;
    @Inject
    RxBus rxBus;
    @Inject
    FullPageAdsManager fullPageAdsManager;
    @Inject
    StackAdsManager stackAdsManager;
    @Inject
    UserDataRepository userDataRepository;
    @Inject
    NewsCardDataRepository newsCardDataRepository;
    @Inject
    GlobalDataRepository globalDataRepository;
    @Inject
    ParseDataRepository parseDataRepository;
    @Inject
    FeedDataRepository feedDataRepository;
    @Inject
    ProfileDataRepository profileDataRepository;
    @Inject
    AuthLoginResultCallbackFactory authLoginResultCallbackFactory;

    /**
     * The card list that every loader appends to. startLoading, stopLoading and most handlers call
     * it directly, so it must be set before any load or bus event runs.
     */
    SearchCardAdapter adapter;

    ImagePrefetch imagePrefetch;
    NewsActionsPrefetch newsActionsPrefetch;
    /**
     * Read by updatePagerState to show or hide the full story page for the current card.
     */
    SearchResultActivityPagerAdapter pagerAdapter;

    /**
     * Last page number taken from a response; most loaders ask for currentPage + 1, so after page
     * 2 of 5 the next request is for page 3. A value of 0 or less means no page has been loaded
     * yet.
     */
    int currentPage = 0;
    /**
     * Page count from the last non-empty response. Together with currentPage it sets
     * hasMoreResults.
     */
    int totalPages = 1;

    /**
     * Becomes true once openCurrentCard has opened a news or custom card, so openCardIfNeeded
     * opens a card only once per load sequence.
     */
    boolean cardOpened = false;

    String extraParam;

    String searchSource;
    String category;
    String sortOrder;
    String queryText;

    String query;
    String queryFilter;
    String sortBy;

    /**
     * News id matched first against news cards and then against video news cards, and only when
     * the first results arrive.
     */
    String newsIdToFocus;
    /**
     * Despite its name, this id is matched against custom card ids when the first results arrive.
     */
    String videoIdToFocus;

    String subCategory;

    String topicName;
    /**
     * Set from the bookmark reload preference by the bookmark loaders and reset to true by a
     * successful login; isRefreshEnabled reads it.
     */
    Boolean reloadRequired = true;
    /**
     * Static, so results can outlive one screen instance. restoreCachedResults reads this cache
     * and the three fields below once and then clears all four.
     */
    static List cachedResults;
    static String cachedQuery;
    static int cachedCurrentPage;
    static int cachedTotalPages;
    List selectedCategories;

    private final AuthLoginResultCallback authLoginResultCallback;

    long screenStartTime;
    int pageSize = 1;
    String filterTag;

    /**
     * loadCurrentPage tests these four flags in the order text search, relevancy, topic posts,
     * bookmarks. The first one that is true wins, and if none is true the filtered news loaders
     * run.
     */
    boolean useSearchPages;
    boolean useRelevancyTags;
    boolean useTopicSearch;
    boolean useBookmarks;
    String topicId;
    String topicLabel;
    /**
     * Set from the launching intent by SearchResultActivityIntentHandler.
     */
    String searchType;
    String queryId;
    String searchSubType;
    String searchTag;

    /**
     * Set by the screen's open*Search calls; onIntentHandled turns them into the loading state
     * above.
     */
    boolean isTextSearch;
    boolean isNotificationSearch;
    boolean isPostsSearch;
    boolean isBookmarkSearch;
    /**
     * Holds the start page while the search is set up. After each non-empty response the result
     * observer overwrites it with currentPage.
     */
    int offset;
    String searchQuery;
    String searchText;
    String secondaryQuery;
    String topicHighlightedName;
    String topicCategory;
    String topicHashId;
    String topic;
    String requestId;
    List postIds;
    String specialText;
    String postsRequestId;

    /**
     * Paging as the screen reads it: offset against totalCount, kept in pages by the result
     * observer.
     */
    int totalCount = 1;
    boolean hasMoreResults = true;

    /**
     * The card pager's state, kept by the screen's page listener.
     */
    int lastPosition;
    int backwardSwipeCount;
    Timer swipeTimer;
    int newsViewCount;

    /**
     * Injection has to run before the factory call, because authLoginResultCallbackFactory is an
     * injected field and is still null until inject returns.
     */
    public SearchResultActivityViewModel(SearchResultActivityNavigator data, Context context) {
        super(data, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
        authLoginResultCallback = authLoginResultCallbackFactory.create(context, false);
    }

    /**
     * The adapter is notified only when it goes from not loading to loading, so repeated calls do
     * not redraw the list again.
     */
    private void startLoading() {
        boolean refresh = adapter.isLoading();
        adapter.setLoading(true);
        if (!refresh) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the response unchanged when it has no news or the category is not bookmarks.
     * Otherwise it builds a new response with the same page counts, only the CustomCard items and
     * two empty lists. For example, [news, custom, news] becomes [custom].
     */
    private SearchResponseDto filterCustomCards(SearchResponseDto response) {
        Collection news = response.getNews();
        if (Utilities.isCollectionEmpty(news) || !Objects.equals(category, CATEGORY_BOOKMARKS)) {
            return response;
        }

        List filtered = (List) news.stream().filter(data -> data instanceof CustomCard).collect(Collectors.toList());
        return new SearchResponseDto(response.getCurrentPage(),
                response.getTotalPages(),
                response.getTopicPages(),
                filtered,
                new ArrayList(),
                new ArrayList());
    }

    private void handleAnswerError(AnswerError answerError) {
        adapter.onAnswerError(answerError);
    }

    /**
     * Fetches the News rows for the hash ids on the io scheduler and hands them to the adapter on
     * the main thread. An empty id list makes no request, and errors are ignored.
     */
    private void handleMetaSuccess(FetchMetaSuccess metaSuccess) {
        if (!Utilities.isCollectionEmpty(metaSuccess.hashIds)) {
            addDisposable((Disposable) newsDataRepository.getNewsByIds(metaSuccess.hashIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<List<News>>() {
                        @Override
                        public void onNext(List news) {
                            adapter.updateNews(news);
                            adapter.onNewsUpdated(news);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }

    /**
     * Gives the adapter the active full-page ads and then brings the pager back to the card that
     * was showing before, because inserting ads can move cards to other positions.
     */
    private void handleFullPageAd() {
        // The position and the card are read before updateAdAt, since that call can change which
        // card sits at this position.
        int cardIndex = data.getPosition();
        Card card = getCardAt(cardIndex);

        List adAdapterItems = fullPageAdsManager.getActiveAds();
        boolean adsEnabled = preferenceManager.isAdsEnabled();
        if (!adsEnabled) {
            // With ads disabled, -1 is passed as the position, and the method then returns before
            // any card lookup.
            cardIndex = -1;
        }
        adapter.updateAdAt(adAdapterItems, cardIndex);
        adapter.notifyDataSetChanged();
        if (card == null || cardIndex < 0) {
            return;
        }

        // Finds the card's new position by its news id, custom card id or ad reference, depending
        // on its type. Other card types keep index at -1, so the pager is not moved.
        int index = -1;
        if (card.getCardType() == Card.Type.NEWS) {
            String newsId = ((NewsCard) card).getModel().news.getNewsId();
            index = adapter.indexOfNews(newsId);
        } else if (card.getCardType() == Card.Type.VIDEO_NEWS) {
            String newsId = ((VideoNewsCard) card).getModel().news.getNewsId();
            index = adapter.indexOfVideoNews(newsId);
        } else if (card.getCardType() == Card.Type.CUSTOM) {
            String cardId = ((CustomTypeCard) card).getModel().getCardId();
            index = adapter.indexOfCustomCard(cardId);
        } else if (card.getCardType() == Card.Type.AD) {
            index = adapter.indexOfAd((AdCard) card);
        }

        if (index >= 0) {
            data.setCardState(index, false);
        }

        // Reads the current card again after setCardState, so the view is tracked for the card now
        // showing.
        Card card_ = data.getCurrentCard();

        if (card_ != null) {
            trackCardView(card_, data.getPosition(), data.getActivity());
        }
    }

    private void handleQuestionsUpdated(QuestionsUpdated questionsUpdated) {
        adapter.onQuestionsUpdated(questionsUpdated);
    }

    private void handleRelevancyChanged(RelevancyChanged relevancyChanged) {
        adapter.onRelevancyChanged(relevancyChanged);
    }

    private void handleSponsoredFooter() {
        adapter.refreshAllViews();
    }

    /**
     * Only a stack ad that is new on the current news card counts as shown. The ad reference is
     * read before and after releaseOtherViews and compared by identity.
     */
    private void handleStackAdFetched() {
        try {
            Card card = data.getCurrentCard();
            NewsCard newsCard = null;
            if (card != null && card.getCardType() == Card.Type.NEWS) {
                newsCard = (NewsCard) card;
            }
            StackAd oldStackAd = newsCard != null ? newsCard.getStackAd() : null;
            int cardIndex = data.getPosition();
            adapter.releaseOtherViews(cardIndex);
            StackAd newStackAd = newsCard != null ? newsCard.getStackAd() : null;
            // A null ad, or the same ad object as before, sends no shown callback and no
            // analytics, so an ad is not counted twice.
            if (newStackAd != null && newStackAd != oldStackAd) {
                stackAdsManager.onStackAdShown(newStackAd);
                AdAnalyticsData adAnalyticsData = newsCard.getAdAnalyticsData();
                analyticsManager.sendStackAdView(adAnalyticsData.getCampaign(), cardIndex, newStackAd, adAnalyticsData.getAdUrl());
            }
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable(TAG, "exception in processStackAdFetchCompleteEvent", ex);
        }
    }

    private void handleImageGalleryUpdate(UpdateImageGalleryEvent updateImageGalleryEvent) {
        adapter.onImageGalleryUpdate(updateImageGalleryEvent);
    }

    /**
     * Live score, live score display and stock updates all redraw every view; the event contents
     * are not read.
     */
    private void handleLiveScoreUpdated(LiveScoreUpdatedEvent event) {
        adapter.refreshAllViews();
    }

    private void handleLiveScoreShow(LiveScoreUpdateUserShowEvent event) {
        adapter.refreshAllViews();
    }

    private void handleStocksUpdated(StocksUpdatedEvent event) {
        adapter.refreshAllViews();
    }

    /**
     * Requests the page after currentPage and also reads the reload preference for bookmarks.
     * Results pass through filterCustomCards.
     */
    private void loadBookmarkPage(Tenant tenant, Region region) {
        int nextPageNumber = currentPage + 1;
        reloadRequired = preferenceManager.isReloadRequired(NewsTag.BOOKMARKS, tenant, region);

        Observable<SearchResponseDto> observer = searchDataRepository.getBookmarkPage(tenant, region, nextPageNumber);

        // map comes after observeOn, so filterCustomCards runs on the main thread.
        addDisposable((Disposable) observer
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> filterCustomCards(response))
                .subscribeWith(createResultObserver()));
    }

    /**
     * Passes currentPage itself rather than the next page number. loadCurrentPage chooses this
     * method when a start page is set but the adapter holds at most one item.
     */
    private void loadBookmarkPages(Tenant tenant, Region region) {
        reloadRequired = preferenceManager.isReloadRequired(NewsTag.BOOKMARKS, tenant, region);

        Observable<SearchResponseDto> observer = searchDataRepository.getBookmarkPages(tenant, region, currentPage);

        addDisposable((Disposable) observer
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> filterCustomCards(response))
                .subscribeWith(createResultObserver()));
    }

    /**
     * The normal next-page text search, chosen when cards are already loaded or no page has been
     * loaded yet.
     */
    private void loadNewsPage(Tenant tenant, Region region) {
        int nextPageNumber = currentPage + 1;

        Observable<SearchResponseDto> observer = searchDataRepository.searchNewsPage(queryText, nextPageNumber,
                sortOrder, tenant, region);

        addDisposable((Disposable) observer
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createResultObserver()));
    }

    /**
     * Chosen when a start page is set, the adapter holds at most one item and the cache cannot be
     * used. It also asks for currentPage + 1.
     */
    private void loadAllNewsPages(Tenant tenant, Region region) {
        int nextPageNumber = currentPage + 1;

        Observable<SearchResponseDto> observer = searchDataRepository.searchAllNewsPages(queryText, nextPageNumber,
                sortOrder, tenant, region);

        addDisposable((Disposable) observer
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createResultObserver()));
    }

    /**
     * Replays the static cache as one response with topicPages set to 0, so results come back
     * without a network call.
     */
    private void restoreCachedResults() {
        // The response keeps its own reference to cachedResults, so clearing the static field in
        // doOnComplete does not empty the list being delivered.
        Observable<SearchResponseDto> observer = Observable.just(new SearchResponseDto(cachedCurrentPage,
                cachedTotalPages,
                0,
                cachedResults,
                new ArrayList<>(),
                new ArrayList<>()));

        addDisposable((Disposable) observer
                .doOnComplete(() -> {
                    cachedResults = null;
                    cachedQuery = null;
                    cachedCurrentPage = 0;
                    cachedTotalPages = 0;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createResultObserver()));
    }

    /**
     * Relevancy search with no selected categories asks for the next discover page.
     */
    private void loadDiscoverNews(Tenant tenant, Region region) {
        int nextPageNumber = currentPage + 1;

        Observable<SearchResponseDto> observer = parseDataRepository.getDiscoverNews(tenant, region, nextPageNumber);

        addDisposable((Disposable) observer
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createResultObserver()));
    }

    /**
     * Asks for the next page of posts with a fixed page size of 10. The repository result is
     * turned into an Observable so it can use the shared result observer.
     */
    private void loadPostsPage(Tenant tenant, Region region, String topicId, String topicTitle) {
        int nextPageNumber = currentPage + 1;

        addDisposable((Disposable) profileDataRepository
                .searchAllPosts(tenant, region, nextPageNumber, 10, topicId, topicTitle)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createResultObserver()));
    }

    /**
     * Same request as loadPostsPage, but it passes currentPage instead of the next page. It is
     * used when resuming at a start page.
     */
    private void loadPagedPosts(Tenant tenant, Region region, String topicId, String topicTitle) {
        addDisposable((Disposable) profileDataRepository
                .searchPagedPosts(tenant, region, currentPage, 10, topicId, topicTitle)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createResultObserver()));
    }

    /**
     * Takes no page number, so this request is the same however many pages have been loaded.
     */
    private void loadNotificationNews(Tenant tenant, Region region, List categories) {
        Observable<SearchResponseDto> observer = parseDataRepository
                .getNotificationNews(tenant, region, categories);

        addDisposable((Disposable) observer
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createResultObserver()));
    }

    /**
     * Builds a new observer for each load; every loader, the cache replay included, passes its
     * results through here.
     */
    private DisposableObserver createResultObserver() {
        return new DisposableObserver<SearchResponseDto>() {
            @Override
            public void onNext(SearchResponseDto response) {
                // An empty or null result ends the loading state and leaves currentPage,
                // totalPages and hasMoreResults unchanged.
                if (Utilities.isCollectionEmpty(response.getNews())) {
                    stopLoading();
                    return;
                }

                // For example, currentPage 2 and totalPages 5 give hasMoreResults true, while 5
                // and 5 give false. offset and totalCount copy the same two numbers.
                currentPage = response.getCurrentPage();
                totalPages = response.getTotalPages();
                offset = currentPage;
                totalCount = totalPages;
                hasMoreResults = currentPage < totalPages;

                data.hideProgress();
                int prevItemCount = adapter.getCount();
                adapter.appendCards(response.getNews(), shouldShowAds());

                // The focus ids are applied only when the adapter held at most one item before the
                // append, which is the first batch, so later pages never move the pager.
                if (prevItemCount <= 1 && !TextUtils.isEmpty(newsIdToFocus)) {
                    int newsCardPos = adapter.indexOfNews(newsIdToFocus);
                    int videoPos = adapter.indexOfVideoNews(newsIdToFocus);
                    if (newsCardPos >= 0) {
                        data.setCardState(newsCardPos, false);
                    } else if (videoPos >= 0) {
                        data.setCardState(videoPos, false);
                    }
                }

                if (prevItemCount <= 1 && !TextUtils.isEmpty(videoIdToFocus)) {
                    int customCardPos = adapter.indexOfCustomCard(videoIdToFocus);
                    if (customCardPos >= 0) {
                        data.setCardState(customCardPos, false);
                    }
                }

                // Opens the first card if none was opened, then sets the full story page for the
                // current card, and only after that tells the screen the load is done.
                openCardIfNeeded();

                updatePagerState(data.getCurrentCard());
                data.onLoadFinished();
            }

            // On error only the loading state ends. The paging counters stay as they were, so a
            // retry asks for the same page again.
            @Override
            public void onError(Throwable e) {
                stopLoading();
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Passes query, queryFilter, sortBy and extraParam on top of the text and sort order, and asks
     * for the next page.
     */
    private void loadFilteredNews(Tenant tenant, Region region) {
        int nextPageNumber = currentPage + 1;

        Observable<SearchResponseDto> observer = searchDataRepository.searchNewsWithFilters(query, queryFilter,
                nextPageNumber, queryText, sortBy, sortOrder, tenant, region, extraParam);

        addDisposable((Disposable) observer
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createResultObserver()));
    }

    /**
     * Takes the same arguments as loadFilteredNews, but calls the repository's all-pages request.
     * It is chosen when resuming at a start page with at most one card loaded.
     */
    private void loadUnfilteredNews(Tenant tenant, Region region) {
        int nextPageNumber = currentPage + 1;

        Observable<SearchResponseDto> observer = searchDataRepository.searchAllPages(query, queryFilter,
                nextPageNumber, queryText, sortBy, sortOrder, tenant, region, extraParam);

        addDisposable((Disposable) observer
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createResultObserver()));
    }

    /**
     * On start it marks the video category as viewed where that applies, sends time-spent
     * analytics and cancels the pending full story hide.
     */
    @Override
    public void onStart2() {
        super.onStart2();
        if (isVideoNewsCategory()) {
            preferenceManager.markVideoCategoryViewed();
        }
        analyticsManager.sendTimeSpentBackWithSearch(searchSource, searchType, topic, queryId, null, null, null);
        cancelFullStoryHide();

        newsCardDataRepository.saveLastSyncTime();
        // The pending reads upload runs without waiting, and its result is not used.
        readDataRepository.uploadPendingReadsDefault().subscribe();
    }

    /**
     * Only news cards are reported; the click carries the card's position and the current
     * category.
     */
    void trackNewsClick() {
        Card card = data.getCurrentCard();

        if (card != null && Card.Type.NEWS == card.getCardType()) {
            News news = ((NewsCard) card).getModel().news;
            final String newsType = NewsUtils.getNewsType(news);
            analyticsManager.sendSearchNewsClicked(news.getNewsId(), data.getPosition(), category);
        }
    }

    /**
     * The stop time is saved in screenStartTime. New ads are fetched only when ads are enabled and
     * shouldShowAds agrees.
     */
    @Override
    public void onStop2() {
        super.onStop2();
        screenStartTime = System.currentTimeMillis();
        scheduleFullStoryHide();
        if (preferenceManager.isAdsEnabled() && shouldShowAds()) {
            fullPageAdsManager.fetchAds();
            stackAdsManager.fetchAds();
            topAdsManager.refreshAds();
        }
    }

    /**
     * Retry and submit both go to the screen's refreshResults; submit simply calls retry.
     */
    public void onRetryClicked() {
        data.refreshResults();
    }

    /**
     * The title and the clear button leave the results for the search.
     */
    public void onClearClicked() {
        handleBackPress();
    }

    public void onSubmitClicked() {
        onRetryClicked();
    }

    void trackScreenView() {
        analyticsManager.sendScreenView(new ScreenAnalyticsData("Search Result", searchSource, topic, null));
    }

    /**
     * Categories other than video news always show ads. For example, the video news category shows
     * them only when the video tab ads preference is on.
     */
    public boolean shouldShowAds() {
        return !isVideoNewsCategory() || preferenceManager.isVideoNewsTabShowAdsEnabled();
    }

    public void releaseVideoView(int position) {
        CardView view = data.getCardViewAt(position);
        if (view instanceof VideoNewsCardView) {
            ((VideoNewsCardView) view).onHidden();
        }
    }

    /**
     * Swaps an ad card for a new ad from the same slot, but only when the ad is enabled, has a
     * slot and the slot allows reuse. A null reuse value counts as false.
     */
    public void replaceAdAt(int position) {
        // Any position outside the card list is ignored, which lets callers pass neighbours such
        // as position - 2 without checking them first.
        if (position < 0 || position >= adapter.getCards().size()) {
            return;
        }

        Card card = getCardAt(position);
        if (card == null || card.getCardType() != Card.Type.AD) {
            return;
        }

        FullPageAd ad = ((AdCard) card).getAd();
        if (ad.isEnabled() && ad.getAdSlot() != null
                && Utilities.firstNonNull(ad.getAdSlot().getReuse(), Boolean.FALSE)) {
            FullPageAd nextAd = fullPageAdsManager.getAdForSlot(ad.getAdSlot(), position);
            if (nextAd != null) {
                adapter.replaceAd(nextAd, ad, position);
            }
        }
    }

    /**
     * Returns null for any position outside 0 to getCount() - 1, instead of calling the adapter
     * with it.
     */
    public Card getCardAt(int pos) {
        int totalCards = adapter.getCount();
        if (pos < 0 || pos >= totalCards) {
            return null;
        }

        return adapter.getCard3(pos);
    }

    /**
     * The comparison ignores case, and a null category gives false.
     */
    public boolean isVideoNewsCategory() {
        return "VIDEO_NEWS_CATEGORY".equalsIgnoreCase(category);
    }

    public void handleBackPress() {
        data.onBackPressed();
    }

    public void handleInvalidIntent() {
        handleBackPress();
    }

    /**
     * The screen has taken the launching intent: the search it opened picks what loadCurrentPage
     * fetches, and the first page is loaded.
     */
    public void onIntentHandled() {
        // applySearchState has to run first, because loadCurrentPage picks its loader from the
        // flags that it sets.
        applySearchState();
        loadCurrentPage();
        displayProgress();
    }

    public void onTopicSearch() {
        analyticsManager.sendSearch(searchType, searchTag, null, searchSubType);
    }

    /**
     * Maps the state set by the screen's open*Search calls onto the fields loadCurrentPage reads.
     * The selected news id is focused among news cards and the selected card id among custom
     * cards; the start page becomes the page reached.
     */
    private void applySearchState() {
        // searchText becomes queryText for the text, page and filter loaders, and is also the key
        // the static cache is checked against.
        useSearchPages = isTextSearch;
        useRelevancyTags = isNotificationSearch;
        useTopicSearch = isPostsSearch;
        useBookmarks = isBookmarkSearch;
        queryText = searchText;
        // The topic search's request (searchNewsTags) takes the type, sub type and tag under type,
        // sub_type and tag_id.
        query = topicCategory;
        queryFilter = topicHashId;
        sortBy = topicName;
        category = topicCategory;
        extraParam = requestId;
        selectedCategories = postIds;
        topicId = specialText;
        topicLabel = postsRequestId;
        newsIdToFocus = searchQuery;
        videoIdToFocus = secondaryQuery;
        // A nonzero start page with an empty adapter makes loadCurrentPage use the variants that
        // take currentPage itself. For example, offset 3 with topic search runs loadPagedPosts
        // with page 3.
        currentPage = offset;
    }

    /**
     * A results screen reloads on return only while its feed asks for a reload.
     */
    public boolean isRefreshEnabled() {
        // A null reloadRequired counts as false here.
        return Boolean.TRUE.equals(reloadRequired);
    }

    /**
     * The card timer is the base's read timing of the current card.
     */
    public void startCardTimer() {
        Card card = data.getCurrentCard();
        if (card != null) {
            trackCardView(card, data.getPosition(), data.getActivity());
        }
    }

    public void stopCardTimer() {
        // Sends the pending card view on the io scheduler, and its result is not used.
        flushPendingView().subscribeOn(Schedulers.io()).subscribe();
    }

    public void startFullStoryTimer() {
        analyticsManager.sendFullStoryStarted(data.getActivity());
    }

    public void stopFullStoryTimer() {
        analyticsManager.sendTimeSpentBackWithSearch(searchSource, searchType, topic, queryId, null, null, null);
    }

    /**
     * A card settled in the pager: its top ad is loaded.
     */
    public void onCardShown(Card card) {
        loadTopAd(card);
    }

    /**
     * The callback gets every result, but only a non-null successful login resets the state and
     * reloads.
     */
    public void onLoginResult(AuthResult result) {
        authLoginResultCallback.onActivityResult(result);

        if (result != null && result.getSuccess()) {
            if (adapter != null) {
                adapter.reset();
            }

            // Paging, the reload flag and the static cache are all reset, so the reload starts
            // again from page 1 and no results from before the login are replayed.
            currentPage = 0;
            totalPages = 1;
            reloadRequired = true;
            cachedResults = null;
            cachedQuery = null;
            cachedCurrentPage = 0;
            cachedTotalPages = 0;

            loadCurrentPage();
            displayProgress();
        }
    }

    @Override
    public void onCardVisible() {
        // Sends the pending card view first, then sends card time-spent analytics and loads user
        // data.
        flushPendingView()
                .subscribeOn(Schedulers.io())
                .subscribe();

        analyticsManager.sendCardTimeSpent(searchType, topic, queryId);
        loadUserData();
    }

    /**
     * Prefetching and ad replacement happen only for smooth moves. For example, at position 1
     * replaceAdAt(-1) does nothing and replaceAdAt(3) runs.
     */
    void onCardPositionChanged(int position, boolean smoothScroll) {
        if (smoothScroll) {
            if (imagePrefetch != null) {
                imagePrefetch.prefetchAround(position);
            }
            if (newsActionsPrefetch != null) {
                newsActionsPrefetch.prefetchNews(preferenceManager.getTenant(), position);
            }
            if (shouldShowAds()) {
                replaceAdAt(position - 2);
                replaceAdAt(position + 2);
            }
        }
    }

    public void displayProgress() {
        data.showProgress();
    }

    @Override
    public int getCardCount() {
        return adapter.getCount();
    }

    @Override
    public CardAdapter getAdapter() {
        return adapter;
    }

    @Override
    public BaseFullPageAdsManager getFullPageAdsManager() {
        return fullPageAdsManager;
    }

    @Override
    public BaseStackAdsManager getStackAdsManager() {
        return stackAdsManager;
    }

    /**
     * Marks the adapter as loading, saves the refresh time and sends the request to one loader.
     * Results arrive later through the shared result observer.
     */
    void loadCurrentPage() {
        startLoading();
        // The screen reloads on resume once the refresh interval has passed since this load.
        preferenceManager.setLastSearchRefreshTime(System.currentTimeMillis());
        Tenant tenant = preferenceManager.getTenant();
        Region region = preferenceManager.getRegion();
        if (useSearchPages) {
            // More than one card loaded, or no page loaded yet, means a next-page load. Otherwise
            // the screen is resuming at a start page with an empty list.
            if (adapter.getCount() > 1 || currentPage <= 0) {
                loadNewsPage(tenant, region);
            } else if (!Utilities.isCollectionEmpty(cachedResults) && queryText.equals(cachedQuery) && cachedTotalPages >= currentPage) {
                restoreCachedResults();
            } else {
                loadAllNewsPages(tenant, region);
            }
        } else if (useRelevancyTags) {
            // A null or empty category list loads discover news; otherwise notification news is
            // loaded for those categories.
            if (CollectionUtils.isEmpty(selectedCategories)) {
                loadDiscoverNews(tenant, region);
            } else {
                loadNotificationNews(tenant, region, selectedCategories);
            }
        } else if (useTopicSearch) {
            if (adapter.getCount() > 1 || currentPage <= 0) {
                loadPostsPage(tenant, region, topicId, topicLabel);
            } else {
                loadPagedPosts(tenant, region, topicId, topicLabel);
            }
        } else if (useBookmarks) {
            if (adapter.getCount() > 1 || currentPage <= 0) {
                loadBookmarkPage(tenant, region);
            } else {
                loadBookmarkPages(tenant, region);
            }
        } else {
            if (adapter.getCount() > 1 || currentPage <= 0) {
                loadFilteredNews(tenant, region);
            } else {
                loadUnfilteredNews(tenant, region);
            }
        }
    }

    @Override
    public void onAttached() {
        // The retry view is shown before the base setup, and results replace it only once a load
        // finishes.
        data.showRetry();
        super.onAttached();

        intentHandler = new SearchResultActivityIntentHandler(this);

        // Initialize pager state based on current card
        updatePagerState(data.getCurrentCard());

        // The prefetchers read cards from the adapter, and a position out of range gives null.
        imagePrefetch = new ImagePrefetch() {
            @Override
            protected Card getCard(int position) {
                int totalCards = adapter.getCount();
                return (position >= 0 && position < totalCards) ? adapter.getCard3(position) : null;
            }
        };
        newsActionsPrefetch = new NewsActionsPrefetch(userDataRepository) {
            @Override
            public List fetchNewsList(int count) {
                // Only news newer than five minutes before now, which is 300000 ms, is collected
                // for action prefetching.
                long cutoffTime = System.currentTimeMillis() - 5 * 60 * 1000;
                return NewsUtils.collectNearbyNews(adapter.getCards(), count, 50, cutoffTime);
            }
        };
        // Bus events are handled on the main thread. The three ad events are acted on only while
        // shouldShowAds is true. An error reaching the error consumer is logged, and under RxJava
        // it also ends this subscription, so no later events arrive.
        addDisposable(rxBus.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // There is no return after this branch, unlike the ones that follow it.
                    if (o instanceof FullPageAdFetchComplete && shouldShowAds()) {
                        handleFullPageAd();
                    }

                    if (o instanceof StackAdFetchComplete && shouldShowAds()) {
                        handleStackAdFetched();
                        return;
                    }

                    if (o instanceof TopAdFetchComplete && shouldShowAds()) {
                        fetchTopAd();
                        return;
                    }

                    if (o instanceof FetchMetaSuccess) {
                        handleMetaSuccess((FetchMetaSuccess) o);
                        return;
                    }

                    if (o instanceof QuestionsUpdated) {
                        QuestionsUpdated updated = (QuestionsUpdated) o;
                        handleQuestionsUpdated(updated);
                        return;
                    }

                    if (o instanceof AnswerError) {
                        AnswerError error = (AnswerError) o;
                        handleAnswerError(error);
                        return;
                    }

                    if (o instanceof SponsoredFooterButtonUpdatedEvent) {
                        handleSponsoredFooter();
                        return;
                    }

                    if (o instanceof RelevancyChanged) {
                        RelevancyChanged relevancyChanged = (RelevancyChanged) o;
                        handleRelevancyChanged(relevancyChanged);
                        return;
                    }

                    if (o instanceof LiveScoreUpdatedEvent) {
                        handleLiveScoreUpdated((LiveScoreUpdatedEvent) o);
                        return;
                    }

                    if (o instanceof StocksUpdatedEvent) {
                        handleStocksUpdated((StocksUpdatedEvent) o);
                        return;
                    }

                    if (o instanceof LiveScoreUpdateUserShowEvent) {
                        handleLiveScoreShow((LiveScoreUpdateUserShowEvent) o);
                        return;
                    }

                    if (o instanceof UpdateImageGalleryEvent) {
                        handleImageGalleryUpdate((UpdateImageGalleryEvent) o);
                    }
                }, e -> LogUtils.logErrorWithThrowable(TAG, "exception in onCreate", e)));
    }

    /**
     * After the first news or custom card has been opened, later loads do not open a card again.
     */
    void openCardIfNeeded() {
        if (!cardOpened) {
            openCurrentCard();
        }
    }

    /**
     * disableSwipe is true exactly when the full story page should be shown.
     */
    void updatePagerState(Card currentCard) {
        boolean disableSwipe = false;

        if (currentCard != null && currentCard.getCardType() == Card.Type.NEWS) {
            NewsCardData newsData = ((NewsCard) currentCard).getModel();
            // The full story page stays only for a news card whose full story is enabled and whose
            // link (region column) is non-empty. Every other card, or no card, hides it.
            if (newsData.isFullStoryEnabled() && newsData.news.getRegion() != null && !newsData.news.getRegion().isEmpty()) {
                disableSwipe = true;
            }
        }

        // The flag is passed inverted: a news card with full story and a non-empty region gives
        // setFullStoryHidden(false), and any other card gives true.
        pagerAdapter.setFullStoryHidden(!disableSwipe);
    }

    /**
     * Does nothing while the position has no card. Only news and video news views are selected,
     * but the card view is tracked for any card type.
     */
    void openCurrentCard() {
        int position = data.getPosition();
        if (position < 0 || position >= adapter.getCount()) {
            return;
        }
        Card card = adapter.getCard3(position);
        CardView view = data.getCardViewAt(position);
        if (view instanceof VideoNewsCardView || view instanceof NewsCardView) {
            view.onSelectedChanged(true);
        }

        trackCardView(card, position, data.getActivity());

        // Video and ad cards leave cardOpened false, so the next load's observer will try to open
        // a card again.
        if (card != null && (card.getCardType() == Card.Type.NEWS || card.getCardType() == Card.Type.CUSTOM)) {
            cardOpened = true;
        }
    }

    /**
     * Mirrors startLoading: the adapter is notified only when it was actually loading, so calling
     * this twice redraws only once.
     */
    void stopLoading() {
        boolean refresh = adapter.isLoading();
        adapter.setLoading(false);
        if (refresh) {
            adapter.notifyDataSetChanged();
        }
    }

}
