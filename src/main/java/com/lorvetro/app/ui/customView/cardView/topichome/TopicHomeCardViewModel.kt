/*
 * Loads the pages of a topic home card and publishes them to the view through state flows. A topic
 * titled "SAVED_CARDS" is read from the bookmarks feed; any other topic is read page by page from
 * the search repository. Each result is mapped into TopicHomeCardItem entries. The first page and
 * any failure go to topicCards, and later pages go to moreTopicCards. loadTopic, the fetch
 * helpers, reloadTopic and onAttached all read and write the shared currentPage and totalPages
 * counters. Login and payment events on the bus refresh the header and reload the topic from its
 * first page.
 */
package com.lorvetro.app.ui.customView.cardView.topichome

import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.data.source.FeedDataRepository
import com.lorvetro.app.data.source.NewsCardDataRepository
import com.lorvetro.app.data.source.PaymentDataRepository
import com.lorvetro.app.data.source.SearchDataRepository
import com.lorvetro.app.database.dao.CustomCard
import com.lorvetro.app.database.dao.HeaderTopic
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.events.InsightsSubscriptionEvent
import com.lorvetro.app.events.LoginEvent
import com.lorvetro.app.events.PaymentEvents
import com.lorvetro.app.events.PerformHeaderRefresh
import com.lorvetro.app.models.NewsCardData
import com.lorvetro.app.models.NewsTag
import com.lorvetro.app.models.cards.TopicHomeCard
import com.lorvetro.app.models.cards.TopicHomeCardData
import com.lorvetro.app.network.models.topichome.TopicHomeCardItem
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerViewScrollListener
import com.lorvetro.app.ui.customView.cardView.CardViewModel
import com.lorvetro.app.utils.Utils
import com.lorvetro.core.Region
import com.lorvetro.core.Tenant
import com.lorvetro.core.utility.LogUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingle
import kotlinx.coroutines.withContext

class TopicHomeCardViewModel(
    navigator: TopicHomeCardViewNavigator,
    cardActivity: CardActivity<*, *>
) : CardViewModel<TopicHomeCardViewNavigator>(navigator, cardActivity) {
    /**
     * loadTopic sets its loading flag to true while a page is being fetched, and back to false
     * once the fetch succeeds or fails.
     */
    var scrollListener: AppRecyclerViewScrollListener? = null
    /**
     * Holds the last page fetched, with 0 meaning nothing is loaded yet. The server response
     * overwrites it for normal topics, while fetchBookmarkedCards increments it for saved cards.
     */
    private var currentPage = 0
    private var totalPages = 1
    /**
     * Holds the last topic passed to loadTopic, so reloadTopic and loadTopic's default argument
     * can reuse it.
     */
    private var currentTopic: HeaderTopic? = null

    @Inject
    lateinit var searchDataRepository: SearchDataRepository

    @Inject
    lateinit var feedDataRepository: FeedDataRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var paymentDataRepository: PaymentDataRepository

    @Inject
    lateinit var newsCardDataRepository: NewsCardDataRepository

    /**
     * Only logs exceptions that escape a launched coroutine. loadTopic and fetchSubTopics catch
     * their own exceptions and report them through their flows.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, th ->
        LogUtils.logErrorWithThrowable("TopicHomeCardViewModel", "exception occurred", th)
    }
    /**
     * SupervisorJob keeps one failed child from cancelling the others. Main.immediate runs
     * launches that don't name a dispatcher on the main thread, without re-dispatching when the
     * caller is already there.
     */
    val scope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + exceptionHandler)
    }

    /**
     * Both getters cast card.model on every read. They throw if card has not been assigned yet, or
     * if its model is not a TopicHomeCardData.
     */
    val topicHomeCardData: TopicHomeCardData
        get() = card.model as TopicHomeCardData
    val headerTopic: HeaderTopic
        get() = topicHomeCardData.headerTopic
    lateinit var card: TopicHomeCard

    /**
     * Stays null until the first load finishes. After that it carries page one, or a failure from
     * any page.
     */
    private val _topicCards = MutableStateFlow<Result<List<TopicHomeCardItem>>?>(null)
    val topicCards: StateFlow<Result<List<TopicHomeCardItem>>?> = _topicCards

    /**
     * Receives page two and every page after it.
     */
    private val _moreTopicCards = MutableStateFlow<Result<List<TopicHomeCardItem>>?>(null)
    val moreTopicCards: StateFlow<Result<List<TopicHomeCardItem>>?> = _moreTopicCards

    private val _subTopics = MutableStateFlow<Result<List<*>>?>(null)
    val subTopics: StateFlow<Result<List<*>>?> = _subTopics

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    init {
        // Injection must happen before rxBus is read below, because reading the lateinit rxBus
        // before injection would throw.
        InShortsApp.getInstance().appComponent.inject(this)
        cardActivity.let {
            addDisposable(
                rxBus.observe()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { event -> onEvent(it, event) }
            )
        }
    }

    private fun refreshHeader() {
        rxBus.post(PerformHeaderRefresh())
    }

    /**
     * Resetting both counters lets the page guard in loadTopic pass, so page 1 is requested again.
     * It does nothing if no topic has been loaded yet.
     */
    private fun reloadTopic() {
        currentPage = 0
        totalPages = 1
        loadTopic(currentTopic)
    }

    /**
     * Login results and successful payments both refresh the header and reload the topic. A
     * payment also reports the unlock to analytics. Other events are ignored.
     */
    private fun onEvent(it: CardActivity<*, *>, event: Any) {
        when (event) {
            is InsightsSubscriptionEvent.OnLoggedInSuccess,
            is LoginEvent.FirebaseLoginResult -> {
                refreshHeader()
                reloadTopic()
            }

            is PaymentEvents.PaymentSuccessEvent -> {
                refreshHeader()
                reloadTopic()
                // The analytics source comes from activity.currentCard's model, not from this view
                // model's card. It falls back to an empty string when that is not a
                // TopicHomeCardData.
                val source = (it.currentCard?.model as? TopicHomeCardData)?.headerTopic?.relationKey ?: ""
                val topic = currentTopic?.relationKey ?: ""
                analyticsManager.sendUnlimitedLibraryUnlocked(source, topic)
            }
        }
    }

    private suspend fun fetchBookmarkedCards(
        tenant: Tenant,
        region: Region
    ) =
        try {
            val tag = NewsTag.BOOKMARKS

            // On the first call it forces a feed refresh and then reads the feed. Later calls use
            // loadFeed for the next chunk. Only CustomCard entries are kept.
            val items = if (currentPage == 0) {
                feedDataRepository.refreshFeed(tag, tenant, region, false).await()

                feedDataRepository.getFeed(tag, tenant, region, null).awaitSingle().items
            } else {
                feedDataRepository.loadFeed(tag, tenant, region, null).awaitSingle() as List<*>
            }
            // The counter only advances after a successful fetch. The first call therefore leaves
            // currentPage at 1, and loadTopic emits those cards to topicCards.
            currentPage++

            items.mapNotNull { if (it is CustomCard) it else null }
        } catch (ex: Exception) {
            // Any error becomes null. loadTopic turns that into a successful empty list rather
            // than a failure.
            null
        }

    /**
     * Requests the given page and copies the server's currentPage and totalPages into this view
     * model. It returns the news list paired with the style distribution. Errors propagate to
     * loadTopic's catch block.
     */
    private suspend fun fetchTopicCards(
        topic: HeaderTopic,
        page: Int,
        tenant: Tenant,
        region: Region
    ) = (searchDataRepository.getTopicFeedPage(topic, page, tenant, region).awaitSingle() as SearchDataRepository.SearchResponseDto)
        .run {
            this@TopicHomeCardViewModel.currentPage = this.currentPage
            this@TopicHomeCardViewModel.totalPages = this.totalPages
            // Return news and styleDistribution list as Pair
            this.news to this.styleDistribution
        }

    /**
     * Reads the topic feed with getTopicFeed instead of by page number. It copies the same
     * pagination counters and returns only the news.
     */
    private suspend fun fetchTopicFromLocal(
        topic: HeaderTopic,
        tenant: Tenant,
        region: Region
    ) = (searchDataRepository.getTopicFeed(topic, tenant, region).awaitSingle() as SearchDataRepository.SearchResponseDto)
        .run {
            this@TopicHomeCardViewModel.currentPage = this.currentPage
            this@TopicHomeCardViewModel.totalPages = this.totalPages
            this.news
        }

    /**
     * Each proportion p is repeated (1 / p) times, truncated, and non-numeric or zero entries are
     * dropped.
     * For example "0.5,0.25" gives [0.5, 0.5, 0.25, 0.25, 0.25, 0.25]. A value above 1 yields a
     * count of 0 and so adds nothing.
     */
    private fun parseStyleDistribution(alternateStyles: String): List<Float> {
        return alternateStyles.split(',')
            .mapNotNull { it.toFloatOrNull() }
            .filter { it != 0f }
            .flatMap { proportion ->
                val count = (1 / proportion).toInt()
                List(count) { proportion }
            }
    }


    /**
     * Reports a subheader topic click with the fixed source "insights_subheader" and the action
     * "Click".
     */
    fun onHeaderTopicClicked(headerTopic: HeaderTopic, position: Int) {
        analyticsManager.sendToolbarTopicDetailed(
            headerTopic.relationKey,
            "insights_subheader",
            position, headerTopic.title, headerTopic.category, headerTopic.author,
            headerTopic.typeName, "Click", headerTopic.pageUrl, null
        )
    }

    /**
     * Passes the response body to onResult on the main thread. It passes null when the result is
     * null or unsuccessful.
     */
    fun fetchCurrentPaymentPlan(
        featurePlan: String,
        category: String,
        onResult: ((Any?) -> Unit)
    ) {
        scope.launch {
            val result = paymentDataRepository.getPaymentDetails(
                preferenceManager.getTenant().languageCode, featurePlan, category
            )
            if (result?.isSuccessful == true) withContext(Dispatchers.Main.immediate) {
                onResult(result.body())
            }
            else {
                withContext(Dispatchers.Main.immediate) {
                    onResult(null)
                }
            }
        }
    }

    /**
     * Fetches the card on the IO scheduler and calls onResult on the main thread. Errors print a
     * stack trace and call onResult with null. The subscription is registered through
     * addDisposable.
     */
    fun loadCustomCard(cardId: String, onResult: ((CustomCard?) -> Unit)) {
        val currentTenant = preferenceManager.getTenant()
        val currentRegion = preferenceManager.getRegion()
        val observable = newsCardDataRepository.fetchCustomCard(cardId, currentTenant, currentRegion)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addDisposable(
            observable.subscribe({
                onResult(it)
            }, {
                it.printStackTrace()
                onResult(null)
            })
        )
    }

    /**
     * Looks up the header topic's child topics by their labels. The result, or the exception
     * thrown, is placed in subTopics. When headerTopic has no topics, an empty label list is sent.
     */
    fun fetchSubTopics() {
        scope.launch(Dispatchers.IO) {
            try {
                val topics = headerTopic.topics?.map { it.label } ?: emptyList()
                val subTopicCards = (searchDataRepository.getHeaderTopicsByIds(
                    topics, Utils.getCurrentTenant(), Utils.getCurrentRegion(), true
                ) as Observable<List<HeaderTopic>>).awaitSingle()
                _subTopics.value = Result.success(subTopicCards)
            } catch (e: Throwable) {
                _subTopics.value = Result.failure(e)
            }
        }
    }

    /**
     * Fetches the next page of the topic. Calling it again after a page arrives continues the
     * pagination, for example from the scroll listener.
     */
    fun loadTopic(
        topic: HeaderTopic? = currentTopic,
        tenant: Tenant = Utils.getCurrentTenant(),
        region: Region = Utils.getCurrentRegion()
    ) {
        if (topic == null) return
        // Topics are compared with equals, so switching to a different topic starts again from
        // page 1.
        if (currentTopic != topic) {
            // Reset pagination when the topic changes
            currentPage = 0
            totalPages = 1
        }
        // Example: if the server returned currentPage 3 and totalPages 3, further calls stop here.
        // Saved cards skip this check, because fetchBookmarkedCards never updates totalPages.
        if (totalPages <= currentPage && topic.title != "SAVED_CARDS") {
            return
        }
        // Store current topic for pagination
        currentTopic = topic
        _loading.value = true

        scope.launch(Dispatchers.IO) {
            try {
                // This default comes from the topic's own styleDistribution. The server's last
                // styleDistribution entry replaces it when the response has one.
                val alternateStyles = parseStyleDistribution(topic.styleDistribution)

                scrollListener?.loading = true

                // Fetch cards and update pagination state
                val newsItems: List<Any?>?
                var distributionMeta = alternateStyles

                if (topic.title == "SAVED_CARDS") {
                    val cards = fetchBookmarkedCards(tenant, region)
                    newsItems = cards?.toList()
                } else {
                    // Fetch cards and update pagination and style distribution
                    val (news, styleDist) = fetchTopicCards(topic, currentPage + 1, tenant, region)
                    newsItems = news?.toList()
                    // If styleDist is available, use its last value as distributionMeta
                    if (!styleDist.isNullOrEmpty()) {
                        distributionMeta =
                            parseStyleDistribution(styleDist.last().toString())
                    }
                }
                // Share data and sub-heading come from activity.currentCard's header topic. These
                // stay null if currentCard is not a TopicHomeCardData.
                val headerTopic = activity?.currentCard?.model?.let {
                    (it as? TopicHomeCardData)?.headerTopic
                }
                val shareUrl = headerTopic?.shareUrl
                val shareImages = headerTopic?.content
                val subHeadingTitle = headerTopic?.relationKey
                // The index is the item's position within this page only. NewsCardData and
                // CustomCard items get no share data. Items of any other type are dropped.
                val items = newsItems?.mapIndexedNotNull { index, item ->
                    when (item) {
                        is NewsCardData -> TopicHomeCardItem(
                            cardId = item.news.newsId,
                            imageUrl = item.imageUrl,
                            topic = topic,
                            topicPage = currentPage,
                            position = index,
                            styleDistribution = distributionMeta,
                            cardType = "NEWS"
                        )

                        is CustomCard -> {
                            // Uses categoryLabel when it is present. Otherwise it takes the first
                            // "||"-separated segment of shareImages.
                            val image = item.categoryLabel ?: item.shareImages?.split("||")?.first()
                            TopicHomeCardItem(
                                item.cardId, image, topic,
                                currentPage, index, distributionMeta, "CUSTOM_CARD"
                            )
                        }

                        is OtherCard -> TopicHomeCardItem(
                            item.hashId, item.imageUrl, topic,
                            topicPage = currentPage,
                            position = index,
                            styleDistribution = distributionMeta,
                            cardType = item.type,
                            shareUrl = shareUrl,
                            shareImages = shareImages,
                            subHeadingTitle = subHeadingTitle
                        )

                        else -> null
                    }
                }.orEmpty()

                scrollListener?.loading = false

                // Example: after the first fetch currentPage is 1, so the cards replace
                // topicCards. On page 2 or later they are emitted to moreTopicCards, leaving the
                // first page intact.
                if (currentPage <= 1) {
                    // first page items
                    _topicCards.value = Result.success(items)
                }
                else
                // second page onwards emit with these events
                _moreTopicCards.value = Result.success(items)
                _loading.value = false
            } catch (e: Exception) {
                // A failure on any page, including a later one, is written to topicCards. The
                // scroll listener's flag is cleared so scrolling can trigger another attempt.
                scrollListener?.loading = false
                _topicCards.value = Result.failure(e)
                _loading.value = false
            }
        }
    }

    /**
     * Resets only currentPage. The next loadTopic call requests page 1 again, and the existing
     * totalPages is left unchanged.
     */
    override fun onAttached() {
        super.onAttached()
        currentPage = 0
    }

    override fun onDetached() {
        super.onDetached()
        // cancelChildren stops in-flight loads but keeps the scope's job active. Launches made
        // after the card is attached again still run.
        scope.coroutineContext.cancelChildren()
    }

}
