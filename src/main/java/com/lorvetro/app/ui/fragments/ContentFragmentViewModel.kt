/*
 * Drives the feed screen: it decides when a stored feed is fresh enough to show, when to refresh
 * it from the network, and how to page, rebuild and reposition the card list, then tells the
 * ContentFragment navigator what to display. Events from rxBus (ads fetched, login, payment) are
 * handled on the main thread. Repository work runs on Schedulers.io(), and its results come back
 * on the main thread to update cardDataManager, the toolbar and card-view tracking. Freshness
 * compares stored timestamps with two configured durations, the preemptive fetch time and the
 * inbox valid time. The loading flag is set before remote work and cleared in each completion or
 * error handler.
 */
package com.lorvetro.app.ui.fragments

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.lorvetro.app.R
import com.lorvetro.app.ads.FullPageAdsManager
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.data.source.ConfigDataRepository
import com.lorvetro.app.data.source.FeedDataRepository
import com.lorvetro.app.data.source.GlobalDataRepository
import com.lorvetro.app.data.source.NewsDataRepository
import com.lorvetro.app.data.source.ReadDataRepository
import com.lorvetro.app.data.source.SearchDataRepository
import com.lorvetro.app.data.source.UserDataRepository
import com.lorvetro.app.data.source.VendorDataRepository
import com.lorvetro.app.database.dao.HeaderTopic
import com.lorvetro.app.database.dao.TopicMetadata
import com.lorvetro.app.events.AdEvents
import com.lorvetro.app.events.LoginEvent
import com.lorvetro.app.events.LoginStateUpdatedEvent
import com.lorvetro.app.events.NewsAnalytics
import com.lorvetro.app.events.PaymentEvents
import com.lorvetro.app.models.Category
import com.lorvetro.app.models.CategoryData
import com.lorvetro.app.models.NewsCardData
import com.lorvetro.app.models.NewsTag
import com.lorvetro.app.models.VideoNewsCardData
import com.lorvetro.app.models.cards.AdCard
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.CardData
import com.lorvetro.app.models.cards.CustomTypeCard
import com.lorvetro.app.models.cards.LoadMoreCard
import com.lorvetro.app.models.cards.NewsCard
import com.lorvetro.app.models.cards.VideoNewsCard
import com.lorvetro.app.models.cards.deck.DeckCard
import com.lorvetro.app.models.feed_toolbar.FeedToolbarData
import com.lorvetro.app.network.models.news.BottomBarProgress
import com.lorvetro.app.ui.activities.HomeActivityCardDataManager
import com.lorvetro.app.ui.activities.HomeActivityViewModel
import com.lorvetro.app.ui.adapters.cardadapter.HomeCardAdapter
import com.lorvetro.app.ui.base.BaseJetpackViewModel
import com.lorvetro.app.ui.customView.cardView.LoadMoreCardView
import com.lorvetro.app.utils.Connectivity
import com.lorvetro.app.utils.FirebaseUserUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.core.Region
import com.lorvetro.core.Tenant
import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Every subscription goes to the base class through addDisposable, so it is disposed with the view
 * model; the remote refresh paths also put theirs into the private disposables set.
 */
class ContentFragmentViewModel(
    compositeDisposable: CompositeDisposable,
    private val analyticsManager: AnalyticsManager,
    val rxBus: RxBus,
    val preferenceManager: PreferenceManager,
    var cardDataManager: HomeActivityCardDataManager,
    private var fullPageAdsManager: FullPageAdsManager,
    private val userDataRepository: UserDataRepository,
    private val configDataRepository: ConfigDataRepository,
    private val feedDataRepository: FeedDataRepository,
    private val globalDataRepository: GlobalDataRepository,
    private val vendorDataRepository: VendorDataRepository,
    private val searchDataRepository: SearchDataRepository,
    private val newsDataRepository: NewsDataRepository,
    private val readDataRepository: ReadDataRepository
) : BaseJetpackViewModel(compositeDisposable) {

    /**
     * The owner must assign these three after construction; reading any of them earlier throws
     * UninitializedPropertyAccessException, and nearly every method and event handler goes through
     * navigator.
     */
    lateinit var homeActivityViewModel: HomeActivityViewModel
    lateinit var cardAdapter: HomeCardAdapter
    lateinit var navigator: ContentFragment
    /**
     * Source of headerTopic; while it is null, headerTopic and topicFeedId are null too, and the
     * topic paths return early.
     */
    var feedToolbarData: FeedToolbarData? = null
    /**
     * Each assignment, including null, forwards the analytics name to analyticsManager, so
     * refreshFeed reassigning it also updates analytics.
     */
    var categoryData: CategoryData? = null
        set(value) {
            field = value
            analyticsManager.setCategory(value?.analyticsName)
        }
    /**
     * True while a remote refresh is in flight; forceReloadFeed checks it to avoid starting a
     * second reload on top of a running one.
     */
    var loading = false
    /**
     * Set by onFeedRefresh and consumed once by onResumeFeed, so the resume that follows a refresh
     * skips its own reloadFeed.
     */
    private var refreshPending = false
    /**
     * Overwritten from each search response (currentPage, totalPages); page is passed to
     * cacheSearchResults in loadTopicFeed.
     */
    var page = 1
    var resultCount = 1

    /**
     * Header-topic categories that trigger an automatic refresh after a login event.
     */
    private val spaceIds = listOf("SPACES")

    /**
     * Second holder for refresh subscriptions; each disposable added here has also been passed to
     * addDisposable.
     */
    private val disposables = CompositeDisposable()

    /**
     * The header topic's title, not its relationKey; createSearchObserver compares relationKey
     * with the home view model's topicFeedId instead.
     */
    val topicFeedId: String?
        get() = headerTopic?.title

    val headerTopic: HeaderTopic?
        get() = feedToolbarData?.headerTopic

    val cardCount: Int
        get() = cardDataManager.cards.size

    /**
     * Subscribes at construction, so events can arrive as soon as the object exists; observing on
     * the main thread keeps onEventReceived on the UI thread, where it touches navigator.
     */
    init {
        val observable = rxBus.observe()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())

        addDisposable(
            observable.subscribe({ event -> onEventReceived(event) }) { error ->
                logEventError(error as Throwable)
            }
        )
    }

    /**
     * Events of any other type are ignored. A FirebaseLoginResult refreshes when it reports
     * success or when a user is already signed in, so a failed result during an existing session
     * still refreshes.
     */
    private fun onEventReceived(event: Any?) {
        when (event) {
            is AdEvents.FullPageAdFetchComplete -> onFullPageAdsFetched()
            is LoginEvent.FirebaseLoginResult ->
                if (event.result.success || FirebaseUserUtils.isLoggedIn()) {
                    refreshSpacesIfNeeded()
                }
            is LoginEvent.FirebaseLoginSucceeded,
            is LoginStateUpdatedEvent -> refreshSpacesIfNeeded()
            is PaymentEvents.PaymentSuccessEvent -> refreshSpacesAfterPayment()
        }
    }

    /**
     * Only logs; under RxJava an error ends the bus subscription, so no more events reach this
     * view model afterwards.
     */
    private fun logEventError(error: Throwable) {
        Log.e("ContentFragmentViewModel", "Error collecting event: $error")
    }

    /**
     * A null headerTopic gives contains(null), which is false, so no refresh happens without a
     * header topic.
     */
    private fun refreshSpacesIfNeeded() {
        if (spaceIds.contains(headerTopic?.category)) {
            navigator.autoRefreshFeed()
        }
    }

    /**
     * Inserts the fetched full-page ads into the card list and keeps the reader on the same card.
     * It does nothing unless onboarding is done, this fragment is on top and shouldShowAds()
     * allows ads.
     */
    private fun onFullPageAdsFetched() {
        if (!preferenceManager.isOnboardingCompleted || !navigator.isTopFragment || !shouldShowAds()) {
            return
        }

        var pad = navigator.currentPosition
        // The current card is read before setFullPageAds changes the list, so it can be found
        // again afterwards by its own key rather than by index.
        val currentCard = getCard(pad)

        val fullPageAds = fullPageAdsManager.activeAds
        // A position of -1 is handed to setFullPageAds when no activities have started; it also
        // makes the block below skip repositioning and tracking.
        if (!InShortsApp.getInstance().hasStartedActivities()) pad = -1

        cardDataManager.setFullPageAds(fullPageAds, pad)
        navigator.refreshCurrentCard()

        // Stays -1 for card types not listed below, in which case no scroll happens.
        var position = -1
        if (currentCard != null && pad >= 0) {
            // keep the user on the card they were reading after the ads were inserted
            when (currentCard.cardType) {
                // News and video news are found by newsId, custom cards by cardId, ad and deck
                // cards by the card object itself.
                Card.Type.NEWS -> position = cardDataManager.getNewsIndex(((currentCard as NewsCard).model as NewsCardData).news.newsId)
                Card.Type.VIDEO_NEWS -> position = cardDataManager.getVideoNewsIndex(((currentCard as VideoNewsCard).model as VideoNewsCardData).news.newsId)
                Card.Type.CUSTOM -> position = cardDataManager.getCustomCardIndex((currentCard as CustomTypeCard).model.cardId)
                Card.Type.AD -> position = cardDataManager.indexOfAd(currentCard as AdCard)
                Card.Type.DECK -> position = cardDataManager.getDeckIndex(currentCard as DeckCard)
                else -> {}
            }

            if (position >= 0) {
                navigator.scrollToPage(position, false)
            }

            val card = navigator.currentCard
            // Reference comparison: if the card now under the navigator is a different object from
            // the one read before insertion, a fresh card view is tracked.
            if (card != null && card !== currentCard) {
                homeActivityViewModel.trackCardView(card, navigator.currentPosition, navigator.activity)
            }
        }
    }

    /**
     * Same check as refreshSpacesIfNeeded, written against the literal category value.
     */
    private fun refreshSpacesAfterPayment() {
        if (headerTopic?.category == "SPACES") {
            navigator.autoRefreshFeed()
        }
    }

    /**
     * Returns silently without a header topic. It caches search results for the current page, then
     * either loads the topic's first page (page 0) or, with showTopNews false, only shows the
     * new-feed button; on failure it clears loading and shows the fetch-error state.
     */
    fun loadTopicFeed(tenant: Tenant, region: Region, showTopNews: Boolean = true) {
        val topic = headerTopic ?: return
        val disposable = searchDataRepository.cacheSearchResults(
            topic.category,
            topic.author,
            page,
            null,
            topic.title,
            null,
            tenant,
            region,
            topic.relationKey
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    loading = false
                    if (showTopNews) {
                        loadTopicSearchPage(topic, tenant, region, 0)
                    } else {
                        navigator.showNewFeedButton()
                    }
                }

                override fun onError(e: Throwable) {
                    loading = false
                    showFetchError()
                    e.printStackTrace()
                }
            })

        addDisposable(disposable)
    }

    /**
     * setLoadMoreState returns the load-more card's index, negative when there is none; the
     * on-screen view is updated only when that index is currently bound to a LoadMoreCardView.
     */
    fun updateLoadMoreState(state: LoadMoreCard.State) {
        val index = cardDataManager.setLoadMoreState(state)
        if (index >= 0) {
            val view = navigator.getCardView(index)
            if (view is LoadMoreCardView) {
                view.updateState(state)
            }
        }
    }

    fun onFeedLoaded(list: List<CardData>, force: Boolean) {
        // Captured before the list changes so updateCardSelection can tell whether the user now
        // sees a different card.
        val card = currentCard

        // The third check implies the first two, so only an empty READ_NEWS list shows the error;
        // every other list, empty or not, is applied, with force meaning replace.
        if (list.isEmpty() &&
            categoryData?.tag !== NewsTag.BOOKMARKS &&
            categoryData?.tag !== NewsTag.UNREAD &&
            categoryData?.tag === NewsTag.READ_NEWS
        ) {
            showFetchError()
        } else {
            applyCardList(list, force)
        }

        updateCardSelection(card, navigator.activity)
        updateToolbar()
    }

    /**
     * Passes no feed ids, so fetchFeed compares a null currentFeedId with the result's offset;
     * TextUtils.equals treats two nulls as equal.
     */
    fun fetchFeedForTag(
        tag: NewsTag,
        tenant: Tenant,
        region: Region
    ) = fetchFeed(tag, tenant, region, null, null)

    /**
     * The feed id to show comes from the repository; currentFeedId is the one being replaced, used
     * only to decide whether to restore the reading position.
     */
    fun switchAndFetchFeed(tag: NewsTag, tenant: Tenant, region: Region, currentFeedId: String?) {
        val feedId = feedDataRepository.resolveFeedId(tenant, region)
        fetchFeed(tag, tenant, region, currentFeedId, feedId)
    }

    private fun fetchFeed(
        tag: NewsTag,
        tenant: Tenant,
        region: Region,
        currentFeedId: String?,
        feedId: String?
    ) {
        // No schedulers are applied here, so onNext runs on whichever thread the repository's
        // observable emits on.
        feedDataRepository.getFeed(tag, tenant, region, feedId).subscribe(
            object : Observer<FeedDataRepository.FetchFeedResult> {
                override fun onNext(feedResult: FeedDataRepository.FetchFeedResult) {
                    loading = false
                    onFeedLoaded(feedResult.items as List<CardData>, true)
                    // For READ_NEWS, TOPIC_FEED and BOOKMARKS, or when a home refresh is pending
                    // and the store is empty, the list goes back to the top. Otherwise the
                    // position stays, and is restored only when the ids match: MY_FEED with
                    // currentFeedId "a" and offset "a" calls refreshPendingFeed, while offset "b"
                    // leaves the position as it is.
                    if (tag !== NewsTag.READ_NEWS && tag !== NewsTag.TOPIC_FEED && tag !== NewsTag.BOOKMARKS &&
                        (!homeActivityViewModel.isPendingRefresh || !cardDataManager.isStoreEmpty())
                    ) {
                        // the same feed is shown again, so restore the last read position
                        if (TextUtils.equals(currentFeedId, feedResult.offset)) {
                            refreshPendingFeed()
                        }
                        return
                    }
                    navigator.scrollToPage(0, false)
                }

                override fun onSubscribe(d: Disposable) {
                    // Registers the subscription with the base composite so it is disposed with
                    // the view model.
                    addDisposable(d)
                }

                override fun onComplete() {}

                override fun onError(e: Throwable) {
                    loading = false
                    showFetchError()
                }
            }
        )
    }

    fun getCard(i: Int): Card<*>? {
        return cardDataManager.getCardAt(i)
    }

    /**
     * A negative navigator position gives null without asking the card manager.
     */
    val currentCard: Card<*>?
        get() {
            val p = navigator.currentPosition
            return if (p >= 0) getCard(p) else null
        }

    /**
     * Connectivity is checked when the error is shown, choosing between the failure and the
     * no-internet state of the load-more card; the error is logged either way.
     */
    fun showFetchError() {
        if (Connectivity.isConnected(InShortsApp.getInstance())) {
            updateLoadMoreState(LoadMoreCard.State.STATE_FAILURE)
        } else {
            updateLoadMoreState(LoadMoreCard.State.STATE_NO_INTERNET)
        }

        Utilities.logFeedLoadError("Error in content fragment feed fetch")
    }

    /**
     * The page argument is not sent to the repository; it is only the position the observer
     * scrolls to once the results arrive.
     */
    private fun loadTopicSearchPage(
        topic: HeaderTopic,
        tenant: Tenant,
        region: Region,
        page: Int
    ) {
        val observer = createSearchObserver(page)
        searchDataRepository.getTopicFeed(topic, tenant, region)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        // The observer is itself a DisposableObserver, so it can be registered directly after
        // subscribe.
        addDisposable(observer)
    }

    /**
     * Each response replaces the whole card list, and a null news list replaces it with an empty
     * one. Card-view tracking runs only when the header topic's relationKey matches the home view
     * model's topicFeedId.
     */
    private fun createSearchObserver(page: Int): DisposableObserver<SearchDataRepository.SearchResponseDto> {
        return object : DisposableObserver<SearchDataRepository.SearchResponseDto>() {
            override fun onNext(response: SearchDataRepository.SearchResponseDto) {
                val card = currentCard
                this@ContentFragmentViewModel.page = response.currentPage
                this@ContentFragmentViewModel.resultCount = response.totalPages
                val newsList = (response.news ?: emptyList<CardData>()) as List<CardData>
                applyCardList(newsList, true)
                navigator.scrollToPage(page, false)
                navigator.onTopicFeedLoaded()
                if (this@ContentFragmentViewModel.headerTopic?.relationKey != homeActivityViewModel.topicFeedId) {
                    return
                }

                updateCardSelection(card, navigator.activity)
            }

            override fun onError(e: Throwable) = showFetchError()

            override fun onComplete() = Unit
        }
    }

    /**
     * The tenant default is read when the method is called, not when the object is built.
     */
    private fun showEmptyFeedMessage(tenant: Tenant = Utils.getCurrentTenant()) {
        navigator.showToast(
            Utilities.getTenantString(navigator.context, tenant, R.string.y2)
        )
    }

    private fun showOfflineMessage(tenant: Tenant = Utils.getCurrentTenant()) {
        navigator.showToast(
            Utilities.getTenantString(navigator.context, tenant, R.string.x2)
        )
    }

    /**
     * Clears the stored cards and saves reads, then reloads: MY_FEED switches to the resolved
     * feed, and other tags load the header topic's first page. Without a header topic, the store
     * is only cleared. The scroll to the top and the toast run at once, before any async result
     * arrives.
     */
    fun manualRefreshCurrentCategory() {
        val tenant = Utils.getCurrentTenant()
        val region = Utils.getCurrentRegion()
        navigator.refreshFeedData()
        cardDataManager.clearStore()
        readDataRepository.saveAllReads().subscribe()

        if (categoryData?.tag === NewsTag.MY_FEED) {
            switchAndFetchFeed(NewsTag.MY_FEED, tenant, region, null)
        } else {
            headerTopic?.let {
                loadTopicSearchPage(it, tenant, region, 0)
            }
        }

        navigator.scrollToPage(0, false)
        showEmptyFeedMessage()
    }

    /**
     * A missing category counts as MY_FEED. Before onboarding is done, MY_FEED is handed to the
     * home view model's location-then-feed flow. TOPIC_FEED forces a topic metadata refresh. Every
     * other tag records its use time, shows the loading card and loads vendors, then goes to
     * loadMyFeedIfNeeded or to fetchFeedIfStale with force set, which always fetches remotely.
     */
    fun onFeedRefresh() {
        refreshPending = true
        val tag = categoryData?.tag ?: NewsTag.MY_FEED
        readDataRepository.saveAllReads().subscribeOn(Schedulers.io()).subscribe()

        if (tag === NewsTag.MY_FEED && !preferenceManager.isOnboardingCompleted) {
            homeActivityViewModel.fetchLocationThenFeed()
            return
        }

        Log.d("Home", "Fragment onCreateFeedRefresh")

        if (categoryData?.tag === NewsTag.TOPIC_FEED) {
            refreshTopicMetadata(true)
            return
        }

        val tenant = preferenceManager.getTenant()
        val region = preferenceManager.getIndiaRegion()
        homeActivityViewModel.updateCategoryTitle()
        globalDataRepository.resetDefaultTags(tenant, region)
        navigator.dismissNewFeedButton()

        val now = System.currentTimeMillis()
        preferenceManager.setLastCategoryUseTime(now, tag, tenant, region)
        loading = true
        showLoadingCard()
        fetchTopicMetadataIfNeeded()

        if (tag === NewsTag.MY_FEED) {
            loadMyFeedIfNeeded(tenant, region)
        } else {
            fetchFeedIfStale(tag, tenant, region, true)
        }
    }

    /**
     * Loads vendors in the background and ignores the result, logging errors. When
     * getCompositeDisposable() is null the safe call also skips evaluating its argument, so no
     * load starts.
     */
    private fun fetchTopicMetadataIfNeeded() {
        getCompositeDisposable()?.add(
            vendorDataRepository.loadVendors()
                .subscribeOn(Schedulers.io())
                .subscribe({}, { e -> Log.e("ContentFragmentViewModel", "loadVendors: error", e) })
        )
    }

    /**
     * Picks one of three paths by the age of the current feed, sinceCurrentFeed = now - its time,
     * in ms; both config values are seconds times 1000. With 300 s and 3600 s: a 2-minute-old feed
     * is shown as is. A 30-minute-old feed is either switched to a fresh latest feed or shown while
     * a refresh runs. Anything older, or a negative age, goes to the last branch.
     */
    fun loadMyFeedIfNeeded(tenant: Tenant, region: Region) {
        // Captured once and used by every branch and callback below, so later preference changes
        // do not affect this run.
        var activeFeedId: String? = null

        var timeNow = System.currentTimeMillis()
        activeFeedId = preferenceManager.getCurrentFeedId(tenant, region)
        var currentFeedTime = preferenceManager.getCurrentFeedTime(tenant, region)
        var sinceCurrentFeed = timeNow - currentFeedTime

        var latestFeedTime = preferenceManager.getLatestFeedTime(tenant, region)
        var sinceLatestFeed = timeNow - latestFeedTime

        // Both settings are seconds; multiplying by 1000L does the arithmetic in Long
        // milliseconds.
        val preemptiveFetchTimeout = preferenceManager.preemptiveFeedFetchTime * 1000L
        val inboxValidTimeout = preferenceManager.inboxValidTime * 1000L

        // `0..<preemptiveFetchTimeout` excludes negative ages, so a stored time later than the clock
        // is not treated as fresh and falls through to the last branch.
        if (sinceCurrentFeed in 0..<preemptiveFetchTimeout) {
            // Passing the same id as both current and target makes fetchFeed restore the last read
            // position when the result's offset matches it.
            fetchFeed(NewsTag.MY_FEED, tenant, region, activeFeedId, activeFeedId)
        } else if (sinceCurrentFeed in 0..<inboxValidTimeout) {
            // latestFeedTime > 0 is required so that an unset latest-feed time is not counted as a
            // recent latest feed.
            if (latestFeedTime > 0 && sinceLatestFeed in 0..<preemptiveFetchTimeout) {
                // The latest feed was fetched within the preemptive window, so it is newer than
                // the current one and is switched to without a network refresh.
                switchAndFetchFeed(NewsTag.MY_FEED, tenant, region, activeFeedId)
            } else {
                // show the stored feed while a fresh one is fetched
                fetchFeed(NewsTag.MY_FEED, tenant, region, null, activeFeedId)
                // Set again after the stored-feed fetch, whose onNext clears it, so it stays true
                // until the refresh below ends.
                loading = true
                analyticsManager.sendAutoRefreshFeed()

                val observable = feedDataRepository.refreshFeed(
                    NewsTag.MY_FEED, tenant, region, false
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                val disposable = observable.subscribeWith(
                    object : DisposableCompletableObserver() {
                        override fun onComplete() {
                            loading = false
                            switchAndFetchFeed(NewsTag.MY_FEED, tenant, region, activeFeedId)
                            rxBus.post(NewsAnalytics.NewsLoadedAnalytics())
                        }

                        // Unlike the oldest-feed branch, a failed refresh here only shows the
                        // error and does not switch feeds.
                        override fun onError(e: Throwable) {
                            loading = false
                            showFetchError()
                        }
                    }
                )

                addDisposable(disposable)
                disposables.add(disposable)
            }
        } else {
            // Example with 300 s and 3600 s: a current feed 2 hours old with a latest feed 1
            // minute old switches to the latest one; with latestFeedTime 0 it refreshes first.
            if (latestFeedTime > 0 && sinceLatestFeed in 0..<preemptiveFetchTimeout) {
                switchAndFetchFeed(NewsTag.MY_FEED, tenant, region, activeFeedId)
            } else {
                val observable = feedDataRepository.refreshFeed(
                    NewsTag.MY_FEED, tenant, region, false
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                val disposable = observable.subscribeWith(
                    object : DisposableCompletableObserver() {
                        override fun onComplete() {
                            // Success and failure end the same way, so a failed refresh still
                            // switches to whatever feed id the repository resolves.
                            finishRefresh()
                        }

                        override fun onError(e: Throwable) {
                            finishRefresh()
                        }

                        private fun finishRefresh() {
                            loading = false
                            switchAndFetchFeed(NewsTag.MY_FEED, tenant, region, activeFeedId)
                            rxBus.post(NewsAnalytics.NewsLoadedAnalytics())
                        }
                    }
                )

                addDisposable(disposable)
                disposables.add(disposable)
            }
        }
    }

    /**
     * trackCardSelection saves the feed state first and dereferences categoryData with !!, so this
     * throws if no category is set.
     */
    fun onCategoryResume() {
        trackCardSelection(1)

        when {
            navigator.isHomeActivityAttached -> {
                homeActivityViewModel.onCardVisible()
                navigator.startCurrentView()
            }
            navigator.isFeedEnabled() -> {
                homeActivityViewModel.shareCurrentNews()
                navigator.onStartHook()
            }
        }
    }

    /**
     * Sends the pull-to-refresh-done event, then calls forceReloadFeed, which clears the store and
     * reloads only when no load is running.
     */
    fun onPauseFeed() {
        analyticsManager.sendPullToRefreshDone()
        forceReloadFeed()
    }

    /**
     * Tracks the current card, fetches ads and local news once onboarding is done, then reloads
     * the feed unless onFeedRefresh has just run or a home refresh is pending.
     */
    fun onResumeFeed() {
        val card = currentCard

        when {
            navigator.isHomeActivityAttached && navigator.isHomeActivityVisible -> {
                homeActivityViewModel.trackCardView(card, navigator.currentPosition, navigator.activity)
                navigator.onStopHook()
            }
            navigator.isFeedEnabled() -> {
                analyticsManager.sendFeedViewEvent(navigator.activity)
                navigator.onStopHook()
            }
        }

        if (preferenceManager.isOnboardingCompleted) {
            if (shouldShowAds()) {
                fullPageAdsManager.fetchAds()
            }

            homeActivityViewModel.refreshLocalNews()
        }

        if (refreshPending) {
            refreshPending = false
            return
        }

        if (!homeActivityViewModel.isPendingRefresh &&
            preferenceManager.isOnboardingCompleted
        ) {
            reloadFeed()
        }
    }

    /**
     * Refreshes with the LOAD_MORE loading card.
     */
    fun loadMoreCards() {
        refreshFeed(Card.Type.LOAD_MORE)
    }

    /**
     * The tag comes from the stored last-active tag and replaces categoryData, which also resets
     * the analytics category. LOAD_RELEVANCY_REFRESH on MY_FEED adds a 3-second delay before
     * refreshing. The toast is shown right away, without waiting for the refresh.
     */
    fun refreshFeed(loadingCardType: Card.Type) {
        val tenant = preferenceManager.getTenant()
        val region = preferenceManager.getIndiaRegion()
        val tag = preferenceManager.getLastActiveTag(tenant, region)

        categoryData = CategoryData.fromNewsTag(tag)
        homeActivityViewModel.updateCategoryTitle()
        globalDataRepository.resetDefaultTags(tenant, region)
        navigator.dismissNewFeedButton()

        val now = System.currentTimeMillis()
        preferenceManager.setLastCategoryUseTime(now, tag, tenant, region)
        loading = true
        showLoadingCard(loadingCardType)

        if (tag === NewsTag.MY_FEED) {
            refreshMyFeed(
                tenant,
                region,
                loadingCardType == Card.Type.LOAD_RELEVANCY_REFRESH
            )
        } else {
            refreshTagFeed(tag, tenant, region)
        }

        showEmptyFeedMessage(tenant)
    }

    /**
     * The feed id is read before refreshing so fetchFeed can compare it with the new one.
     */
    private fun refreshMyFeed(tenant: Tenant, region: Region, withDelay: Boolean) {
        val currentFeedId = preferenceManager.getCurrentFeedId(tenant, region)

        val completable = feedDataRepository.refreshFeed(
            NewsTag.MY_FEED,
            tenant,
            region,
            false
        )

        // A 0-second timer when no delay is wanted keeps the same concat chain; concatArray starts
        // the refresh only after the timer completes.
        val delayed = Completable.timer(if (withDelay) 3L else 0L, TimeUnit.SECONDS)
        val observable = Completable.concatArray(delayed, completable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = observable.subscribeWith(
            object : DisposableCompletableObserver() {
                override fun onComplete() {
                    loading = false
                    switchAndFetchFeed(NewsTag.MY_FEED, tenant, region, currentFeedId)
                    rxBus.post(NewsAnalytics.NewsLoadedAnalytics())
                }

                // Errors end like success: the feed is still switched and the loaded event posted.
                override fun onError(e: Throwable) {
                    loading = false
                    switchAndFetchFeed(NewsTag.MY_FEED, tenant, region, currentFeedId)
                    rxBus.post(NewsAnalytics.NewsLoadedAnalytics())
                }
            }
        )

        addDisposable(disposable)
        disposables.add(disposable)
    }

    /**
     * Whether the refresh succeeds or fails, the tag's feed is fetched afterwards and the loaded
     * event posted.
     */
    private fun refreshTagFeed(
        tag: NewsTag,
        tenant: Tenant,
        region: Region
    ) {
        val observable = feedDataRepository.refreshFeed(
            tag,
            tenant,
            region,
            false
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        val disposable = observable.subscribeWith(
            object : DisposableCompletableObserver() {
                override fun onComplete() {
                    loading = false
                    fetchFeedForTag(tag, tenant, region)
                    rxBus.post(NewsAnalytics.NewsLoadedAnalytics())
                }

                override fun onError(e: Throwable) {
                    loading = false
                    fetchFeedForTag(tag, tenant, region)
                    rxBus.post(NewsAnalytics.NewsLoadedAnalytics())
                }
            }
        )

        addDisposable(disposable)
        disposables.add(disposable)
    }

    /**
     * The loading card is restored from the top store for the current tag, then the view is
     * redrawn and moved to the top.
     */
    private fun showLoadingCard(type: Card.Type = Card.Type.LOAD_MORE) {
        // Falls back to MY_FEED when categoryData is not set.
        cardDataManager.restoreFromTopStore(categoryData?.tag ?: NewsTag.MY_FEED, type)
        navigator.refreshCurrentCard()
        navigator.scrollToPage(0, false)
    }

    /**
     * Does nothing unless the home activity is attached. With no previous card the new one is only
     * tracked; when Card.isSame reports a change, onCardVisible runs before tracking; the same
     * card is left alone.
     */
    fun updateCardSelection(
        previousCard: Card<*>?,
        currentActivity: Activity?
    ) {
        if (!navigator.isHomeActivityAttached) return

        val card = currentCard
        val position = navigator.currentPosition

        if (card != null) {
            if (previousCard == null) {
                homeActivityViewModel.trackCardView(card, position, currentActivity)
                return
            }

            if (!Card.isSame(previousCard, card)) {
                homeActivityViewModel.onCardVisible()
                homeActivityViewModel.trackCardView(card, position, currentActivity)
            }
        }
    }

    /**
     * The argument is passed on to findNearbyNews; the card position itself always comes from the
     * navigator. categoryData is dereferenced with !!.
     */
    private fun trackCardSelection(currentPosition: Int) {
        val position = navigator.currentPosition
        val card = cardDataManager.getCardAt(position)

        // A custom card id is saved only when the card under the navigator is of type CUSTOM.
        val customCardId = if (card != null && Card.Type.CUSTOM == card.getCardType()) {
            (card as CustomTypeCard).model.cardId
        } else {
            null
        }

        val nearbyNews = cardDataManager.findNearbyNews(position, currentPosition)
        val newsId = nearbyNews?.newsId

        saveFeedState(categoryData!!.tag, newsId, customCardId)
    }

    /**
     * Stores the tag and the two card ids per tenant and region; refreshPendingFeed reads them
     * back to restore the position.
     */
    private fun saveFeedState(
        tag: NewsTag,
        newsId: String?,
        customCardId: String?
    ) {
        val tenant = preferenceManager.getTenant()
        val region = preferenceManager.getIndiaRegion()

        preferenceManager.setLastActiveTag(tag, tenant, region)
        preferenceManager.saveLastActiveNewsHashId(tag, newsId, tenant, region)
        preferenceManager.setLastActiveCustomCardHashId(tag, customCardId, tenant, region)
    }

    fun clearCards() {
        cardDataManager.clearAll(false)
    }

    /**
     * Restores the saved position: the custom card id is tried first, then the news id, then
     * position 0. Example: custom id not found (-1) and news id at index 7 gives 7; neither found
     * gives 0.
     */
    fun refreshPendingFeed() {
        val tenant = preferenceManager.getTenant()
        val region = preferenceManager.getIndiaRegion()
        val tag = categoryData?.tag
        val activeCustomCardId =
            preferenceManager.getLastActiveCustomCardHashId(tag, tenant, region)
        val activeNewsId = preferenceManager.getLastActiveNewsHashId(tag, tenant, region)

        var p = -1
        if (!TextUtils.isEmpty(activeCustomCardId)) {
            p = cardDataManager.getCustomCardIndex(activeCustomCardId)
        }

        if (p < 0 && !TextUtils.isEmpty(activeNewsId)) {
            p = cardDataManager.getNewsIndex(activeNewsId)
        }

        if (p < 0) p = 0

        navigator.showEmptyState()
        navigator.scrollToPage(p, false)
    }

    /**
     * An empty page marks the load-more card as finished; a non-empty page is appended and the
     * card view re-tracked if the visible card changed.
     */
    fun loadMore(
        tag: NewsTag,
        tenant: Tenant,
        region: Region,
        topicId: String?
    ) {
        val disposable = feedDataRepository.loadFeed(
            tag,
            tenant,
            region,
            topicId
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
            object : DisposableObserver<List<CardData>>() {
                override fun onNext(cardList: List<CardData>) {
                    if (cardList.isEmpty()) {
                        updateLoadMoreState(LoadMoreCard.State.STATE_FINISHED)
                    } else {
                        val card = currentCard
                        appendCards(cardList)
                        updateCardSelection(card, navigator.activity)
                    }
                }

                override fun onError(e: Throwable) {
                    showFetchError()
                }

                override fun onComplete() {}
            }
        ) as Disposable

        addDisposable(disposable)
        disposables.add(disposable)
    }

    /**
     * Cards are dropped silently when no category or tag is set.
     */
    fun appendCards(cardList: List<CardData>?) {
        if (categoryData != null && categoryData!!.tag != null) {
            cardDataManager.loadFeedCards(cardList, categoryData!!.tag)
            navigator.refreshCurrentCard()
        }
    }

    /**
     * True only when the visible card is a LoadMoreCard flagged as the first one; reloadFeed and
     * refreshTopicMetadata read this.
     */
    private fun isFirstLoadMoreCard(): Boolean {
        val card = currentCard
        return card != null &&
            card.getCardType() === Card.Type.LOAD_MORE &&
            (card as LoadMoreCard).isFirst
    }

    /**
     * A null list is treated as empty. With no category, cards are filed under MY_FEED. replace
     * rebuilds the feed, otherwise cards are appended.
     */
    private fun applyCardList(list: List<CardData>?, replace: Boolean) {
        val cards = list ?: mutableListOf()
        val tag = categoryData?.tag ?: NewsTag.MY_FEED

        Log.d("ViewModel", "category tag: ${categoryData?.tag}, news tag: $tag")

        if (replace) {
            cardDataManager.rebuildFeed(cards, tag)
        } else {
            cardDataManager.appendToFeed(cards, tag)
        }

        navigator.showEmptyState()
        navigator.refreshCurrentCard()
        navigator.refreshProgressBar()
    }

    /**
     * Returns early when the header topic, its relationKey, tenant, region or the composite is
     * missing. now is taken before the request, so the age is measured from when the check
     * started.
     */
    private fun refreshTopicMetadata(
        force: Boolean = false,
        preemptive: Boolean = false
    ) {
        val topic = headerTopic ?: return
        val topicId = topic.relationKey ?: return

        val tenant = preferenceManager.getTenant() ?: return
        val region = preferenceManager.getIndiaRegion() ?: return

        val now = System.currentTimeMillis()
        val disposable = getCompositeDisposable() ?: return

        disposable.add(
            searchDataRepository.getTopicMetadata(topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { metadata ->
                        metadata as TopicMetadata
                        // A full topic load runs when forced or preemptive, or when the stored
                        // title is empty and either the first load-more card is showing or
                        // navigation is pending.
                        val shouldFetch =
                            (TopicMetadata.isTitleEmpty(metadata) &&
                                (isFirstLoadMoreCard() || homeActivityViewModel.isNavigationPending)) ||
                                force ||
                                preemptive

                        if (shouldFetch) {
                            loadTopicFeed(tenant, region)
                            return@subscribe
                        }

                        // A missing timestamp becomes 0, which makes delta the whole current time
                        // and sends it to the last branch.
                        val lastUpdatedAt = metadata.getTimestamp() ?: 0L
                        val delta = now - lastUpdatedAt

                        navigator.dismissNewFeedButton()

                        val preemptiveFetchTimeout = preferenceManager.getPreemptiveFeedFetchTime() * 1000L
                        val inboxValidTimeout = preferenceManager.getInboxValidTime() * 1000L

                        // Here force and preemptive are both false. With 300 s and 3600 s:
                        // metadata 2 minutes old leaves the feed as it is; 30 minutes old calls
                        // loadTopicFeed with showTopNews false, which caches and offers the
                        // new-feed button; 2 hours old or timestamp 0 shows the loading card and
                        // loads in full.
                        if (delta in 0..<preemptiveFetchTimeout) {
                            if (preemptive) {
                                showOfflineMessage()
                            }
                        } else if (delta in 0..<inboxValidTimeout && !preemptive) {
                            if (lastUpdatedAt <= 0 || delta !in 0..<preemptiveFetchTimeout) {
                                loadTopicFeed(tenant, region, false)
                            }
                        } else {
                            loading = true

                            if (lastUpdatedAt > 0 && delta in 0..<preemptiveFetchTimeout) {
                                headerTopic?.let {
                                    loadTopicSearchPage(it, tenant, region, 0)
                                }
                            } else {
                                showLoadingCard()
                                loadTopicFeed(tenant, region)
                            }
                        }
                    },
                    { e ->
                        Log.e("ContentFragmentViewModel", "searchTopicsOnResume: error", e as Throwable)
                    }
                )
        )
    }

    /**
     * force or appendChanges always fetch remotely. Otherwise, with 300 s and 3600 s: refreshed 2
     * minutes ago reloads only BOOKMARKS; 30 minutes ago refreshes and then shows the new-feed
     * button; older, never refreshed or a negative age refreshes and loads the feed.
     */
    private fun fetchFeedIfStale(
        tag: NewsTag,
        tenant: Tenant,
        region: Region,
        force: Boolean = false,
        appendChanges: Boolean = false
    ) {
        val now = System.currentTimeMillis()
        val lastRefreshedAt = preferenceManager
            .getLastCategoryRefreshTime(tag, tenant, region)
        val timeSinceLastRefresh = now - lastRefreshedAt

        val preemptiveFetchTimeout = preferenceManager.getPreemptiveFeedFetchTime() * 1000L
        val inboxValidTimeout = preferenceManager.getInboxValidTime() * 1000L

        when {
            force || appendChanges -> {
                loadFeedFromRemote(tag, tenant, region)
            }

            lastRefreshedAt > 0 && timeSinceLastRefresh in 0..<preemptiveFetchTimeout -> {
                if (tag === NewsTag.BOOKMARKS) {
                    loadFeedFromRemote(tag, tenant, region)
                }
            }

            timeSinceLastRefresh in 0..<inboxValidTimeout -> {
                loadFeedFromRemote(tag, tenant, region, false)
            }

            else -> {
                loadFeedFromRemote(tag, tenant, region)
            }
        }
    }

    /**
     * Read news is not refreshed remotely: it is fetched as is, and its refresh time is stamped
     * with the current time.
     */
    private fun openReadNews(tenant: Tenant, region: Region) {
        val tag = NewsTag.READ_NEWS
        loadFeedOrShowLoading(tag, tenant, region, true)
        val now = System.currentTimeMillis()
        preferenceManager.setLastCategoryRefreshTime(now, tag, tenant, region)
    }

    /**
     * true fetches and shows the feed; false only offers it through the new-feed button.
     */
    private fun loadFeedOrShowLoading(
        tag: NewsTag,
        tenant: Tenant,
        region: Region,
        showLoadingCard: Boolean
    ) {
        if (showLoadingCard) {
            fetchFeedForTag(tag, tenant, region)
        } else {
            navigator.showNewFeedButton()
        }
    }

    private fun loadFeedFromRemote(
        tag: NewsTag,
        tenant: Tenant,
        region: Region,
        appendChanges: Boolean = true
    ) {
        // READ_NEWS bypasses the remote refresh, whatever appendChanges is.
        if (tag === NewsTag.READ_NEWS) {
            openReadNews(tenant, region)
            return
        }

        val disposable: Disposable = feedDataRepository.refreshFeed(
            tag,
            tenant,
            region,
            false
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                object : DisposableCompletableObserver() {
                    override fun onComplete() {
                        applyChanges()
                    }

                    override fun onError(e: Throwable) {
                        applyChanges()
                    }

                    // Runs for success and failure alike, so the stored feed is shown or offered
                    // even when the refresh fails.
                    private fun applyChanges() {
                        loading = false
                        loadFeedOrShowLoading(tag, tenant, region, appendChanges)
                        rxBus.post(NewsAnalytics.NewsLoadedAnalytics())
                    }
                }
            )

        addDisposable(disposable)
        disposables.add(disposable)
    }

    /**
     * Pushes the toolbar state and bottom-bar visibility into the home view model's observable
     * fields, then redraws every adapter item.
     */
    fun updateToolbar() {
        homeActivityViewModel.feedToolbarState.set(preferenceManager.getFeedToolbarState())
        homeActivityViewModel.bottomBarProgressVisible.set(hasBottomBarProgress())

        if (cardAdapter != null) {
            cardAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns false when there is no current card, no model or unparsable progress, even if a max
     * value is configured. Otherwise it is (max and current both set) or the configured flag,
     * since && binds tighter than ||.
     */
    fun hasBottomBarProgress(): Boolean {
        val configuredProgress = preferenceManager.hasProgressBarMaxValue()
        val card = navigator.currentCard ?: return false
        val model = card.model ?: return false

        val bottomBarProgress = BottomBarProgress.fromJson(model.bottomBarProgress)
            ?: return false

        return bottomBarProgress.max != null &&
            bottomBarProgress.current != null ||
            configuredProgress
    }

    /**
     * Without a category nothing happens. TOPIC_FEED goes to the metadata check and other
     * non-MY_FEED tags to fetchFeedIfStale, with force mapped to preemptive or appendChanges.
     * MY_FEED stops when there is no feed id, when the first load-more card is showing, or when
     * navigation is pending and force is off.
     */
    fun reloadFeed(force: Boolean = false) {
        val tag = categoryData?.tag ?: return
        val tenant = Utils.getCurrentTenant()
        val region = Utils.getCurrentRegion()
        readDataRepository.saveAllReads().subscribe()

        if (tag === NewsTag.TOPIC_FEED) {
            refreshTopicMetadata(preemptive = force)
            return
        }

        if (tag !== NewsTag.MY_FEED) {
            fetchFeedIfStale(tag, tenant, region, appendChanges = force)
            return
        }

        if (preferenceManager.getCurrentFeedId(tenant, region) == null || isFirstLoadMoreCard() ||
            (!force && homeActivityViewModel.isNavigationPending)
        ) {
            return
        }

        navigator.dismissNewFeedButton()
        val currentFeedTime = preferenceManager.getCurrentFeedTime(tenant, region)
        val now = System.currentTimeMillis()
        val sinceCurrentFeed = now - currentFeedTime
        val preemptiveFetchTimeout = preferenceManager.preemptiveFeedFetchTime * 1000L
        val inboxValidTimeout = preferenceManager.inboxValidTime * 1000L

        // With force set, both age checks and the latest-feed shortcut are skipped, leading
        // straight to the loading card and a full refresh.
        if (sinceCurrentFeed in 0..<preemptiveFetchTimeout && !force) {
            return
        }

        // Inside the inbox window nothing changes on screen unless a refresh is needed; a latest
        // feed from the preemptive window means the newer feed is already stored.
        if (sinceCurrentFeed in 0..<inboxValidTimeout && !force) {
            val latestFeedTime = preferenceManager.getLatestFeedTime(tenant, region)
            val sinceLatestFeed = now - latestFeedTime
            if (latestFeedTime > 0L && sinceLatestFeed in 0..<preemptiveFetchTimeout) {
                return
            }

            // fetch in the background and offer the new feed to the user
            val disposable = feedDataRepository.refreshFeed(tag, tenant, region, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableCompletableObserver() {
                    override fun onComplete() {
                        navigator.showNewFeedButton()
                    }

                    override fun onError(e: Throwable) {
                        Log.e("ContentFragmentViewModel", "reloadFeed: error", e)
                    }
                })

            addDisposable(disposable)
            disposables.add(disposable)
            return
        }

        val latestFeedTime = preferenceManager.getLatestFeedTime(tenant, region)
        val sinceLatestFeed = now - latestFeedTime
        // Set before the switch; fetchFeed's onNext clears it once the switched feed arrives.
        loading = true
        if (latestFeedTime > 0L && sinceLatestFeed in 0..<preemptiveFetchTimeout && !force) {
            switchAndFetchFeed(NewsTag.MY_FEED, tenant, region, null)
            return
        }

        showLoadingCard()
        val disposable = feedDataRepository.refreshFeed(tag, tenant, region, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    finishReload()
                }

                override fun onError(e: Throwable) {
                    finishReload()
                }

                // The feed is switched with no previous id even after a failed refresh, and the
                // loaded event is posted either way.
                private fun finishReload() {
                    loading = false
                    switchAndFetchFeed(NewsTag.MY_FEED, tenant, region, null)
                    rxBus.post(NewsAnalytics.NewsLoadedAnalytics())
                }
            })

        addDisposable(disposable)
        disposables.add(disposable)
    }

    fun isTopicOrMyFeed(): Boolean {
        val tag = categoryData?.tag
        return tag === NewsTag.MY_FEED ||
            tag === NewsTag.TOPIC_FEED
    }

    fun resetHomeState() {
        homeActivityViewModel.resetHomeState()
    }

    /**
     * The store is cleared even when a load is running and the reload is skipped. Saving null ids
     * makes the next position restore fall back to the top; categoryData is dereferenced with !!.
     */
    fun forceReloadFeed() {
        cardDataManager.clearStore()
        if (loading) {
            return
        }

        saveFeedState(categoryData!!.tag, null, null)
        homeActivityViewModel.onFeedReloadRequested()
        reloadFeed(true)
    }

    /**
     * Ads need the global setting and a category. For SEARCH_FEED only an explicit adsEnabled ==
     * false on the header topic turns them off, so a missing topic or unset flag allows them;
     * other categories follow the per-category full-page ad setting.
     */
    fun shouldShowAds(): Boolean {
        if (!preferenceManager.isAdsEnabled()) {
            return false
        }

        val category = categoryData?.category ?: return false
        if (category === Category.SEARCH_FEED) {
            val topic = headerTopic
            return !(topic != null && topic.adsEnabled == false)
        }

        return !Utils.isFullPageAdsDisabledForCategory(category)
    }
}
