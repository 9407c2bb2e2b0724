/*
 * Drives a home-feed card that shows a row of sub-topic headers for one parent topic and a paged
 * list of cards for the selected sub-topic. bindCard reads the animation settings and loads the
 * headers from the local database. The header lists, the selected topic and a highlight flag are
 * published through StateFlows, and each topic's page results go out through trailingStateFlow.
 * Selecting a header fetches cards for it and its visible neighbours, and the cards, page counts,
 * in-flight jobs and loading flags are cached per topic id in concurrent maps that
 * removeTopicState and cancelAllJobs clear together. Saving a header selection writes to the
 * server and the local table, then reloads the headers, which also applies any deep-link selection
 * still pending.
 */
package com.lorvetro.app.ui.customView.cardView.subtopicshome

import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.data.source.SearchDataRepository
import com.lorvetro.app.data.source.UserDataRepository
import com.lorvetro.app.database.dao.HeaderTopic
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.models.cards.AdditionalHeaderItem
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.CardData
import com.lorvetro.app.models.cards.LoadMoreCard
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.models.cards.SubTopicsHomeCard
import com.lorvetro.app.models.cards.SubTopicsHomeCardData
import com.lorvetro.app.network.models.search.HeaderTopicExtraMetadata
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.activities.HomeActivityCardDataManager
import com.lorvetro.app.ui.activities.HomeActivityViewModel
import com.lorvetro.app.ui.customView.cardView.CardViewModel
import com.lorvetro.app.utils.Connectivity
import com.lorvetro.app.utils.Utils
import com.lorvetro.core.Region
import com.lorvetro.core.Tenant
import com.lorvetro.core.utility.LogUtils
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import io.reactivex.Observable
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirstOrNull
import kotlinx.coroutines.withContext

/**
 * Must be given a card through bindCard before headers load; until then getCardData returns null
 * and every method that needs the parent topic id returns early.
 */
class SubTopicsHomeCardViewModel(
    navigator: SubTopicsHomeCardViewNavigator,
    cardActivity: CardActivity<*, *>,
) : CardViewModel<SubTopicsHomeCardViewNavigator>(navigator, cardActivity) {

    // ── Injected dependencies ──────────────────────────────────────────────────
    @Inject lateinit var searchDataRepository: SearchDataRepository
    @Inject lateinit var userDataRepository: UserDataRepository
    @Inject lateinit var analyticsManager: AnalyticsManager

    init {
        // Fills the @Inject fields at construction, so the repositories are set before bindCard or
        // any other method can use them.
        InShortsApp.getInstance().appComponent.inject(this)
    }

    // ── Coroutine infrastructure ───────────────────────────────────────────────
    // Uncaught failures of launched coroutines are swallowed
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
    /**
     * Created on first use and never recreated, so once cancelAllJobs cancels it, later launches
     * on it do not run. The SupervisorJob keeps one failed topic request from cancelling the
     * others, and Main.immediate is the default dispatcher for its coroutines.
     */
    val viewModelScope by lazy { createScope() }

    // ── StateFlows ─────────────────────────────────────────────────────────────
    private val _headerLists = MutableStateFlow(SubTopicsHeaderLists())
    /**
     * Holds the visible, hidden and original-order header lists. loadHeadersFromDb replaces it as
     * a whole on the main dispatcher, and every lookup of a header by topic id reads it.
     */
    val headerLists: StateFlow<SubTopicsHeaderLists> = _headerLists
    private val _highlightFlag = MutableStateFlow(false)
    /**
     * Set from the parent topic's recommended field on each header load; canShowPugmark and
     * canShowButtonHighlight require it to be true.
     */
    val highlightFlag: StateFlow<Boolean> = _highlightFlag
    private val _selectedTopic = MutableStateFlow<String?>(null)
    /**
     * Topic id of the selected header, or null before the first selection; only selectHeader
     * changes it.
     */
    val selectedTopic: StateFlow<String?> = _selectedTopic

    /**
     * replay = 1 lets a collector that subscribes late still get the latest (topicId, cards) pair.
     * The extra buffer lets several emissions go out without suspending while collectors catch up.
     * Each event carries the whole card list for one topic, not a delta.
     */
    private val _trailingStateEvents =
        MutableSharedFlow<Pair<String, List<Card<*>>>>(
            replay = 1,
            extraBufferCapacity = 8,
        )
    val trailingStateFlow: SharedFlow<Pair<String, List<Card<*>>>> = _trailingStateEvents

    // ── Per-topic caches (ConcurrentHashMap — thread-safe, no locking needed) ──
    private val cardsByTopic = ConcurrentHashMap<String, List<Card<*>>>()
    /**
     * Filled only after a page request returns. A missing entry means no page has loaded for the
     * topic or its first page failed, and either case makes loadNextPage do nothing.
     */
    private val pagesByTopic = ConcurrentHashMap<String, Pair<Int, Int>>() // current page, total pages
    /**
     * A topic id stays in this set while its request is in flight, so requestTopicCards refuses a
     * second concurrent request for the same topic.
     */
    private val loadingTopics = ConcurrentHashMap.newKeySet<String>()
    /**
     * Maps each topic to the job of its latest request, so removeTopicState and cancelAllJobs can
     * cancel it.
     */
    private val jobsByTopic = ConcurrentHashMap<String, Job>()
    /**
     * Lets onCardShown send the read-count event at most once per topic until that topic's state
     * is cleared.
     */
    private val reportedTopics = ConcurrentHashMap.newKeySet<String>() // topics whose read count was sent
    /**
     * Last header passed to selectHeader. findHeaderItem falls back to it when the topic is in
     * neither header list, and refreshCurrentHeader and getCurrentLabel read it.
     */
    private var pendingHeader: AdditionalHeaderItem? = null
    /**
     * Referrer ids from the deep link, held until applyPendingSelection consumes and clears them.
     */
    private var referrerEntityId: String? = null
    private var referrerEntitySubId: String? = null
    /**
     * Set when the deep link's entity id asks for the sub-header selection;
     * dismissSubheaderSelection clears it and closes the screen.
     */
    private var pendingHighlight = false
    /**
     * Id of a hidden referred topic that saveSelection is making visible. applyPendingSelection
     * selects it after the reload, and dismissSubheaderSelection waits while it is set.
     */
    private var pendingRemovalTopicId: String? = null
    lateinit var card: SubTopicsHomeCard
    /**
     * Parsed in bindCard. When it is null, every hint animation is off, because each canShow check
     * returns false without it.
     */
    private var animationConfig: HeaderTopicExtraMetadata.HeaderAnimationConfig? = null

    // ── Headers ────────────────────────────────────────────────────────────────

    private fun toAdditionalHeaderItem(topic: HeaderTopic): AdditionalHeaderItem =
        AdditionalHeaderItem(
            topic.relationKey,
            topic.code,
            topic.title,
            topic.category,
            topic.author,
            topic.sortOrder,
            topic.favorite == true,
            topic.selected == true,
        )

    /**
     * Each tryShow method first checks its eligibility rule, then asks data to run the animation.
     * Only if that call returns true is the hint recorded, so it is not offered again; this one
     * stores the record in preferences.
     */
    private fun tryShowPugmarkHint(): Boolean {
        if (!canShowPugmark()) return false
        val shown = data.canNavigateForward()
        if (shown) preferenceManager.setPugmarkHintShown(true)
        return shown
    }

    /**
     * The shown mark here is a companion flag kept only in memory and shared by every instance,
     * unlike the preference-backed hints.
     */
    private fun tryShowButtonHighlight(): Boolean {
        if (!canShowButtonHighlight()) return false
        val shown = data.canScrollToTop()
        if (shown) buttonHighlightShown = true
        return shown
    }

    /**
     * Same pattern as tryShowButtonHighlight: the shown mark is an in-memory companion flag shared
     * by all instances.
     */
    private fun tryShowArrowHighlight(): Boolean {
        if (!canShowArrowHighlight()) return false
        val shown = data.canNavigateBack()
        if (shown) arrowHighlightShown = true
        return shown
    }

    /**
     * Marks the ticker hint in preferences, which onSwipe checks before calling this.
     */
    private fun tryShowTickerPugmark(): Boolean {
        if (!canShowTickerPugmark()) return false
        val shown = data.canScrollNewsCard()
        if (shown) preferenceManager.setTickerPugmarkShown(true)
        return shown
    }

    /**
     * True when any visible header can be removed by the user; a button highlight is never tried
     * in that case.
     */
    private fun hasRemovableHeaders(): Boolean = _headerLists.value.visible.any { it.isRemovable }

    /**
     * Remove all cached state and cancel the coroutine for [topicId].
     */
    private fun removeTopicState(topicId: String) {
        // The job is cancelled and the loading flag dropped, so a new request can start at once.
        // removeFinishedJob later finds that the map no longer holds the cancelled job and leaves
        // the new request's entries alone.
        jobsByTopic.remove(topicId)?.cancel()
        cardsByTopic.remove(topicId)
        pagesByTopic.remove(topicId)
        loadingTopics.remove(topicId)
        // Clearing the reported mark lets the read-count event be sent again for this topic after
        // a refetch.
        reportedTopics.remove(topicId)
    }

    /**
     * True only when the card is an OtherCardsData whose model is an OtherCard that
     * OtherCard.isNavigateNextHeader accepts; any other card, including null, gives false. Such a
     * card ends a topic's list, so no load-more footer is added after it, and showing it counts as
     * reaching the end.
     */
    private fun isOtherCardEmpty(card: Card<*>?): Boolean =
        (card as? OtherCardsData)?.let { it.model as? OtherCard }?.let {
            OtherCard.isNavigateNextHeader(
                it,
            )
        } ?: false

    /**
     * Drops all cached state for the selected topic, then requests it and its visible neighbours.
     * Neighbours that already have cached cards are not fetched again, since requestCardsForItem
     * skips cached topics.
     */
    fun retryCurrentTopic() {
        val topicId = _selectedTopic.value.takeIf { !it.isNullOrBlank() } ?: return
        removeTopicState(topicId)
        updateNeighbourCards(topicId, Utils.getCurrentTenant(), Utils.getCurrentRegion())
    }

    /**
     * Reports whether a topic's first page is still loading or has failed. null (never requested)
     * gives false and an empty list gives true. Otherwise the list must be exactly one
     * LoadMoreCard marked first, in the failure, no-internet, retry or loading state. A first page
     * that came back with no cards is a single finished first card, so it gives false.
     */
    private fun isLoadingOrFailedState(existingChildren: List<Card<*>>?): Boolean {
        if (existingChildren == null) return false
        if (existingChildren.isEmpty()) return true
        if (existingChildren.size != 1) return false
        val loadMoreCard = existingChildren.first() as? LoadMoreCard ?: return false
        if (!loadMoreCard.isFirst) return false
        return loadMoreCard.state == LoadMoreCard.State.STATE_FAILURE ||
                loadMoreCard.state == LoadMoreCard.State.STATE_NO_INTERNET ||
                loadMoreCard.state == LoadMoreCard.State.STATE_RETRY ||
                loadMoreCard.state == LoadMoreCard.State.STATE_LOADING
    }

    /**
     * Public entry that reruns the header load; saveSelection calls it after its writes.
     */
    fun reloadHeaders() {
        loadHeadersFromDb()
    }

    /**
     * Chooses between two retries. If the first page never loaded, the topic's state is cleared
     * and page 1 is requested for that topic alone. Otherwise the next page is requested, which
     * also covers a failed later page, because the failed footer is trimmed before new cards are
     * appended.
     */
    fun retryCurrentTopicCards() {
        val topicId = _selectedTopic.value.takeIf { !it.isNullOrBlank() } ?: return
        if (isLoadingOrFailedState(cardsByTopic[topicId])) {
            removeTopicState(topicId)
            findHeaderItem(topicId)?.let {
                requestCardsForItem(
                    it,
                    Utils.getCurrentTenant(),
                    Utils.getCurrentRegion(),
                )
            }
        } else {
            loadNextPage(topicId)
        }
    }

    /**
     * Needs a bound card with a non-blank parent topic id; otherwise nothing loads and the flows
     * keep their previous values.
     */
    private fun loadHeadersFromDb() {
        val parent = getCardData() ?: return
        val parentTopicId = parent.getTopicId().takeUnless { it.isBlank() } ?: return
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // First read: the parent's own header topic row, whose topics list gives the
                // sub-topic ids through their labels. The last argument is false here and true for
                // the sub-topic read below.
                val parentList =
                    (searchDataRepository.getHeaderTopicsByIds(
                            listOf(parentTopicId),
                            Utils.getCurrentTenant(),
                            Utils.getCurrentRegion(),
                            false,
                        ) as Observable<List<HeaderTopic>>).awaitFirstOrNull()
                // Computed before the empty check, so the highlight flag is updated on both paths.
                val isRecommendedFromCode = parentList?.firstOrNull()?.recommended == true
                val subTopicIds =
                    parentList?.firstOrNull()?.topics?.mapNotNull {
                        it.label
                    } ?: emptyList()
                // With no sub-topics, the header lists are reset to empty on the main dispatcher,
                // and no selection, referrer or dismissal logic runs.
                if (subTopicIds.isEmpty()) {
                    launch(Dispatchers.Main.immediate) {
                        _highlightFlag.value = isRecommendedFromCode
                        _headerLists.value = SubTopicsHeaderLists()
                    }
                    return@launch
                }
                val subTopicsList =
                    (searchDataRepository.getHeaderTopicsByIds(
                        subTopicIds,
                        Utils.getCurrentTenant(),
                        Utils.getCurrentRegion(),
                        true,
                    ) as Observable<List<HeaderTopic>>).awaitFirstOrNull()
                // allInOrder keeps the repository's order with hidden and visible headers mixed;
                // saveSelection walks it to build the full state map.
                val subTopicsListItems = subTopicsList.orEmpty().map { toAdditionalHeaderItem(it) }
                val visible = subTopicsListItems.filter { !it.isHidden }
                val hidden = subTopicsListItems.filter { it.isHidden }
                // These steps run on the main dispatcher in this order. The lists must be
                // published before the selection fallback and applyPendingSelection look headers
                // up. applyPendingSelection must run before dismissSubheaderSelection, so a
                // pending unhide can hold back the screen closing.
                launch(Dispatchers.Main.immediate) {
                    _highlightFlag.value = isRecommendedFromCode
                    _headerLists.value =
                        SubTopicsHeaderLists(visible = visible, hidden = hidden, allInOrder = subTopicsListItems)
                    // A selection no longer visible gives way to the first visible header (no click).
                    if (visible.none { it.topicId == _selectedTopic.value }) visible.firstOrNull()?.let { selectHeader(it, null) }
                    applyPendingSelection()
                    dismissSubheaderSelection()
                }
            } catch (e: Throwable) {
                // A failure of either read is only logged, and the header lists keep their
                // previous value.
                LogUtils.logErrorWithThrowable(TAG, "loadHeadersFromDb failed", e)
            }
        }
    }

    /**
     * Strips every trailing LOAD_MORE card so a fresh footer can be added. For example, [a, b,
     * footer] becomes [a, b], and a list of only footers becomes empty; the original list is
     * returned unchanged when nothing trails.
     */
    private fun trimTrailingOf(list: List<Card<*>>): List<Card<*>> {
        if (list.isEmpty()) return list
        var end = list.size
        while (end > 0 && list[end - 1].cardType == Card.Type.LOAD_MORE) end--
        return if (end == list.size) list else list.take(end)
    }

    /**
     * Builds a topic's list with exactly one trailing footer, whose state shows whether more pages
     * remain.
     */
    private fun appendLoadMoreCard(
        children: List<Card<*>>,
        currentPage: Int,
        totalPage: Int,
    ): List<Card<*>> {
        val trimmed = trimTrailingOf(children)
        // No cards at all becomes a single finished footer marked first, which
        // isLoadingOrFailedState treats as loaded, not failed.
        if (trimmed.isEmpty()) return listOf(LoadMoreCard(LoadMoreCard.State.STATE_FINISHED, true))
        // A navigate-next-header card already ends the list, so no footer is added after it.
        if (isOtherCardEmpty(trimmed.last())) return trimmed
        // For example, page 2 of 5 gets a loading footer that invites loadNextPage. Page 5 of 5,
        // or a total below the current page, gets a finished footer.
        val card =
            if (totalPage <= currentPage) {
                LoadMoreCard(LoadMoreCard.State.STATE_FINISHED, false)
            } else {
                LoadMoreCard(LoadMoreCard.State.STATE_LOADING, false)
            }
        return trimmed + card
    }

    /**
     * Sets the footer of a cached list to the given state without changing its cards, keeps the
     * old footer's first-card mark, and publishes the new list. A topic with no cached list is
     * ignored.
     */
    private fun publishTrailingState(
        childTopicId: String,
        state: LoadMoreCard.State,
    ) {
        val children = cardsByTopic[childTopicId] ?: return
        val updatedChildren = children.toMutableList()
        val currentLastCard = updatedChildren.last()
        if (currentLastCard is LoadMoreCard) {
            // The footer is replaced in a copied list, so lists already emitted to collectors keep
            // their old footer object.
            updatedChildren[updatedChildren.lastIndex] = LoadMoreCard(state, currentLastCard.isFirst)
        } else {
            if (updatedChildren.isEmpty()) return
            // A list that ends in a real card gets a new footer that is not marked first.
            updatedChildren.add(LoadMoreCard(state, false))
        }
        val publishedChildren = updatedChildren.toList()
        cardsByTopic[childTopicId] = publishedChildren
        // The cache is updated synchronously, while the emission is launched on the main
        // dispatcher.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            _trailingStateEvents.emit(Pair(childTopicId, publishedChildren))
        }
    }

    // ── Coroutine scope ────────────────────────────────────────────────────────

    private fun createScope(): CoroutineScope =
        CoroutineScope(
            SupervisorJob() +
                Dispatchers.Main.immediate +
                exceptionHandler,
        )

    /** Clean up the jobsByTopic entry only if the stored job still belongs to [capturedJob]. */
    private fun removeFinishedJob(
        topicId: String,
        capturedJob: Job?,
    ) {
        // remove(key, value) deletes the entry only if it still maps to this job. When
        // removeTopicState cancels a request and a new one starts for the same topic, the old
        // job's finally finds a different job stored and leaves the new job's entry and loading
        // flag in place.
        if (capturedJob != null && jobsByTopic.remove(topicId, capturedJob)) {
            loadingTopics.remove(topicId)
        }
    }

    // ── Network: fetch cards for a topic ──────────────────────────────────────

    /**
     * @param existingChildren current children list for this topic (if any),
     * used to append paged results.
     */
    private fun requestTopicCards(
        topicId: String,
        topic: HeaderTopic,
        startPage: Int,
        existingChildren: List<Card<*>>?,
        currentTenant: Tenant,
        currentRegion: Region,
    ) {
        // Only one request per topic runs at a time; a call made while one is in flight is
        // dropped, not queued. A null existingChildren means page 1, and a non-null one means a
        // later page appended to those cards.
        if (loadingTopics.contains(topicId)) return
        loadingTopics.add(topicId)
        // When paging, the footer switches to loading before the request, so the list shows
        // progress at once.
        if (existingChildren != null) publishTrailingState(topicId, LoadMoreCard.State.STATE_LOADING)
        val job =
            viewModelScope.launch(Dispatchers.Default) {
                try {
                    val page =
                        searchDataRepository
                            .getTopicFeedPage(
                                topic,
                                startPage,
                                currentTenant,
                                currentRegion,
                            ).awaitFirstOrNull() as SearchDataRepository.SearchResponseDto?
                    withContext(Dispatchers.Main.immediate) {
                        // Stops here if the job was cancelled while the request ran, so a topic
                        // cleared by removeTopicState or cancelAllJobs does not get stale cards
                        // written back.
                        ensureActive()
                        // When the response or its page fields are missing, the requested page
                        // counts as current and the total equals it, so the topic is treated as
                        // finished.
                        val currentPage = page?.currentPage ?: startPage
                        val totalPages = page?.totalPages ?: currentPage
                        pagesByTopic[topicId] = Pair(currentPage, totalPages)
                        // Keeps only news items that are CardData and that
                        // HomeActivityCardDataManager.toCard converts to a card.
                        val cards =
                            page?.news.orEmpty().filterIsInstance<CardData>().mapNotNull { HomeActivityCardDataManager.toCard(it) }
                        val newChildren =
                            when {
                                existingChildren == null -> appendLoadMoreCard(cards, currentPage, totalPages)
                                // An empty later page ends paging. The stored total is set to the
                                // current page, so loadNextPage publishes a finished footer
                                // instead of asking again.
                                cards.isEmpty() -> {
                                    pagesByTopic[topicId] = Pair(currentPage, currentPage)
                                    appendLoadMoreCard(
                                        trimTrailingOf(
                                            existingChildren,
                                        ),
                                        currentPage,
                                        currentPage,
                                    )
                                }

                                else ->
                                    appendLoadMoreCard(
                                        trimTrailingOf(existingChildren) +
                                            cards,
                                        currentPage,
                                        totalPages,
                                    )
                            }
                        // The cache is written on the main dispatcher after the ensureActive
                        // check; the emission itself is launched as a child.
                        cardsByTopic[topicId] = newChildren
                        launch(Dispatchers.Main.immediate) {
                            _trailingStateEvents.emit(Pair(topicId, newChildren))
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown, so it never turns into a failure card or footer.
                    throw e
                } catch (e: Throwable) {
                    LogUtils.logErrorWithThrowable(
                        TAG,
                        "requestTopicCards failed for $topicId page=$startPage",
                        e,
                    )
                    // A failed first page leaves a single error card marked first, which
                    // isLoadingOrFailedState reports as failed. The page record is dropped, so
                    // loadNextPage stays idle until a retry clears the topic.
                    if (existingChildren == null) {
                        val failureChild = listOf(createFailureCard(true))
                        cardsByTopic[topicId] = failureChild
                        pagesByTopic.remove(topicId)
                        launch(Dispatchers.Main.immediate) {
                            _trailingStateEvents.emit(Pair(topicId, failureChild))
                        }
                    } else {
                        // A failed later page keeps the loaded cards and only turns the footer
                        // into an error, so retryCurrentTopicCards can load the same page again.
                        launch(Dispatchers.Main.immediate) { publishTrailingState(topicId, currentErrorState()) }
                    }
                } finally {
                    // Runs on success, failure and cancellation, and passes this coroutine's own
                    // job so only its own entry is cleared.
                    removeFinishedJob(topicId, coroutineContext[Job])
                }
            }
        // The job is stored only after launch, so a coroutine that already finished could not
        // remove its own entry. The completed check clears the entry and loading flag here in that
        // case.
        jobsByTopic[topicId] = job
        if (job.isCompleted) {
            removeFinishedJob(topicId, job)
        }
    }

    // ── Failure card ───────────────────────────────────────────────────────────

    private fun createFailureCard(isFirstChild: Boolean): LoadMoreCard =
        LoadMoreCard(
            currentErrorState(),
            isFirstChild,
        )

    /**
     * Picks the error state from connectivity at the moment of failure: failure when a connection
     * is reported, no internet otherwise.
     */
    private fun currentErrorState(): LoadMoreCard.State =
        if (Connectivity.isConnected(InShortsApp.getInstance())) {
            LoadMoreCard.State.STATE_FAILURE
        } else {
            LoadMoreCard.State.STATE_NO_INTERNET
        }

    /**
     * Starts a page-1 request only for a topic with no cached list of any kind, including a
     * failure card, so callers clear the topic first with removeTopicState to force a refetch.
     * Blank ids and headers that toHeaderTopic cannot convert are skipped.
     */
    private fun requestCardsForItem(
        item: AdditionalHeaderItem,
        tenant: Tenant = Utils.getCurrentTenant(),
        region: Region = Utils.getCurrentRegion(),
    ) {
        val topicId = item.topicId?.takeUnless { it.isBlank() } ?: return
        val topic = item.toHeaderTopic() ?: return
        if (!cardsByTopic.containsKey(topicId)) {
            requestTopicCards(topicId, topic, 1, null, tenant, region)
        }
    }

    /** Request cards for [topicId] and its visible neighbours, or for the topic alone if it is not visible. */
    internal fun updateNeighbourCards(
        topicId: String,
        tenant: Tenant = Utils.getCurrentTenant(),
        region: Region = Utils.getCurrentRegion(),
    ) {
        // For example, with visible headers [a, b, c, d], selecting c requests b, c and d, while
        // selecting a requests a and b. A topic outside the visible list, such as a hidden or
        // pending header, is requested alone through findHeaderItem.
        val headers = _headerLists.value.visible
        val index = headers.indexOfFirst { it.topicId == topicId }
        if (index < 0) {
            findHeaderItem(topicId)?.let { requestCardsForItem(it, tenant, region) }
        } else {
            listOfNotNull(
                headers.getOrNull(index - 1),
                headers.getOrNull(index),
                headers.getOrNull(index + 1),
            ).forEach { requestCardsForItem(it, tenant, region) }
        }
    }

    // ── Selection & navigation ────────────────────────────────────────────────

    fun onCardShown(
        shownCard: Card<*>?,
        position: Int,
    ) {
        // ── Pugmark hint: first card in child series ──────────────────────────
        if (position == 0 && shownCard != null) {
            // At the first card of a series, the swipe-up hint is offered through
            // data.hasMoreTopics when eligible; its return value is not used.
            if (canShowSwipeUpPugmark()) {
                data.hasMoreTopics()
            }
        }

        // A finished footer or a navigate-next-header card means the user reached the end of the
        // selected topic's cards.
        if (shownCard != null && ((shownCard is LoadMoreCard && shownCard.state == LoadMoreCard.State.STATE_FINISHED) or isOtherCardEmpty(shownCard))) {
            val currentTopic =
                _selectedTopic.value.takeIf { !it.isNullOrBlank() } ?: return
            // Skip if already recorded for this topicId in this session
            if (reportedTopics.add(currentTopic)) {
                // Sent with the parent topic id of the bound card. If no card is bound, the topic
                // is still marked as reported but no event is sent.
                getCardData()?.getTopicId()?.takeUnless { it.isNullOrBlank() }?.let {
                    analyticsManager.sendTotalNewsRead(it, currentTopic)
                }
            }
        }
    }

    /**
     * Records the header as pendingHeader even when it is already selected, then makes sure it and
     * its neighbours have cards. source labels the analytics event: "Click" by default, "Auto"
     * from code paths, and null for no event.
     */
    fun selectHeader(
        header: AdditionalHeaderItem,
        source: String? = "Click",
    ) {
        val topicId = header.topicId?.takeUnless { it.isBlank() } ?: return
        pendingHeader = header
        // If cards are in loading or failure state, always fetch fresh data
        if (isLoadingOrFailedState(cardsByTopic[topicId])) removeTopicState(topicId)
        // Reselecting the current topic refetches around it, but it sends no analytics and leaves
        // the flow unchanged.
        if (_selectedTopic.value == topicId) {
            updateNeighbourCards(topicId, Utils.getCurrentTenant(), Utils.getCurrentRegion())
            return
        }
        // The flow is updated before cards are requested, so updateNeighbourCards and any
        // collector see the new topic.
        _selectedTopic.value = topicId
        updateNeighbourCards(topicId, Utils.getCurrentTenant(), Utils.getCurrentRegion())
        // Pass null to suppress click analytics
        if (source != null) trackHeaderClick(header, source)
    }

    /** Re-request cards around the last selected header without changing the selected topic. */
    fun refreshCurrentHeader(
        tenant: Tenant = Utils.getCurrentTenant(),
        region: Region = Utils.getCurrentRegion(),
    ) {
        // Does nothing until selectHeader has stored a header.
        val topicId =
            pendingHeader?.topicId?.takeUnless { it.isBlank() } ?: return
        updateNeighbourCards(topicId, tenant, region)
    }

    /**
     * Prefers the selected header's label from the lists; a blank or missing one falls back to
     * pendingHeader's non-blank label.
     */
    fun getCurrentLabel(): String? {
        val topicId = _selectedTopic.value.takeIf { !it.isNullOrBlank() } ?: return null
        return findHeaderItem(topicId)?.label?.takeUnless { it.isBlank() }
            ?: pendingHeader?.takeIf { it.label?.isNotBlank() == true }?.label
    }

    fun trackVisibleHeaders() {
        val topicId = getCardData()?.getTopicId()?.takeUnless { it.isNullOrBlank() } ?: return
        // Sends the parent topic id with the visible order key; for example, visible headers a and
        // b give "a:0,b:1".
        val visibleTopics = buildVisibleTopicsKey(_headerLists.value.visible)
        analyticsManager.sendToolbarShownWithTopic(topicId, visibleTopics, VIEW_TYPE)
    }

    /** Joins the non-blank topic ids of [visible] as "topicId:index" pairs separated by commas. */
    fun buildVisibleTopicsKey(visible: List<AdditionalHeaderItem>): String =
        visible.mapIndexedNotNull { index, item ->
            item.topicId?.takeUnless { it.isBlank() }?.let { "$it:$index" }
        }.joinToString(",")

    // ── Cache accessors ────────────────────────────────────────────────────────

    fun getCachedCards(topicId: String): List<Card<*>>? = cardsByTopic[topicId]

    /**
     * Null until bindCard has run, which is why every caller that needs the parent topic id checks
     * for null.
     */
    fun getCardData(): SubTopicsHomeCardData? {
        return if (::card.isInitialized) card.model else null
    }

    fun getSubTopicsHomeCard(): SubTopicsHomeCard? {
        return if (::card.isInitialized) card else null
    }

    /**
     * Used for automatic advancing, so the selection is tracked with source "Auto"; returns false
     * when there is no next header.
     */
    fun selectNextHeader(): Boolean {
        val next = findNextHeader() ?: return false
        selectHeader(next, "Auto")
        return true
    }

    /**
     * Looks up visible headers first, then hidden ones, then the last selected header, so a topic
     * selected before a reload can still be resolved.
     */
    private fun findHeaderItem(topicId: String): AdditionalHeaderItem? {
        val lists = _headerLists.value
        return lists.visible.find { it.topicId == topicId }
            ?: lists.hidden.find { it.topicId == topicId }
            ?: pendingHeader?.takeIf { it.topicId == topicId }
    }

    /**
     * Returns null when there are fewer than two visible headers, when the selected topic is not
     * visible, or when it is the last one; it never wraps back to the first.
     */
    fun findNextHeader(): AdditionalHeaderItem? {
        val headers = _headerLists.value.visible
        if (headers.size <= 1) return null
        val currentIndex =
            headers
                .indexOfFirst {
                    it.topicId ==
                            _selectedTopic.value
                }.takeIf { it >= 0 } ?: return null
        return headers.getOrNull(currentIndex + 1)
    }

    /**
     * False when nothing is selected; otherwise it applies the first-page check of
     * isLoadingOrFailedState to the cached list.
     */
    fun isTopicLoadingOrFailed(): Boolean {
        val topicId = _selectedTopic.value.takeIf { !it.isNullOrBlank() } ?: return false
        return isLoadingOrFailedState(cardsByTopic[topicId])
    }

    /**
     * Whether the selected topic is still one of the visible headers.
     */
    fun isTopicAvailable(): Boolean {
        val topicId = _selectedTopic.value.takeIf { !it.isNullOrBlank() } ?: return false
        return _headerLists.value.visible.any { it.topicId == topicId }
    }

    // ── Pagination ─────────────────────────────────────────────────────────────

    fun loadNextPage(
        topicId: String,
        tenant: Tenant = Utils.getCurrentTenant(),
        region: Region = Utils.getCurrentRegion(),
    ) {
        // For example, a stored page pair (2, 5) requests page 3 with the cached cards, while (5,
        // 5) only publishes a finished footer. No pair (first page not loaded or failed) gives
        // current page 0 and returns.
        val topicId = topicId.takeUnless { it.isBlank() } ?: return
        val page = pagesByTopic[topicId]
        val currentPage = page?.first ?: 0
        val totalPages = page?.second ?: 1
        if (currentPage <= 0) return
        if (totalPages <= currentPage) {
            publishTrailingState(topicId, LoadMoreCard.State.STATE_FINISHED)
            return
        }
        // Needs both a resolvable header and a cached list; without either, nothing is requested.
        findHeaderItem(topicId)?.toHeaderTopic()?.let { topic ->
            cardsByTopic[topicId]?.let { existingCards ->
                requestTopicCards(
                    topicId,
                    topic,
                    currentPage + 1,
                    existingCards,
                    tenant,
                    region,
                )
            }
        }
    }

    // ── Toggle header subscription ─────────────────────────────────────────────
    fun saveSelection(selectedTopicIds: List<String>) {
        // Does nothing when no header is removable. selectedTopicIds names the removable topics
        // the user wants shown.
        val lists = _headerLists.value
        val removable = lists.removableItems
        if (removable.isEmpty()) return

        // For example, with removable headers x (hidden) and y (visible) and a selection of [x],
        // the map gives x true and y false. A hidden header z that is not removable stays false,
        // and every other header is true.
        val selectedSet = selectedTopicIds.toSet()
        val removableSet = removable.mapNotNull { it.topicId?.takeIf { id -> id.isNotBlank() } }.toSet()

        // Build the full desired active-topic state for ALL visible + hidden items.
        val userTopicStateList =
            lists.allInOrder
                .mapNotNull { item ->
                    val id = item.topicId ?: return@mapNotNull null
                    if (id.isBlank()) return@mapNotNull null
                    val isActive =
                        when {
                            id in selectedSet -> true // user wants it visible
                            id in removableSet -> false // user wants it hidden
                            item.isHidden -> false // already hidden, preserve
                            else -> true // not removable, always active
                        }
                    id to isActive
                }.toMap()

        // The server write runs first with up to two retries. If it still fails, the local updates
        // and analytics are skipped, but the headers are reloaded either way.
        viewModelScope.launch(Dispatchers.Default) {
            try {
                userDataRepository.updateSubTopicStates(userTopicStateList).retry(2L)
                    .await()

                // Update local DB for removable items whose state changed
                removable.forEach { item ->
                    val id = item.topicId?.takeIf { it.isNotBlank() } ?: return@forEach
                    // Only removable items whose shown state differs from the selection are
                    // written locally and tracked, so unchanged items produce no event.
                    val isSelected = id in selectedSet
                    val oldIsActive = !item.isHidden
                    if (isSelected != oldIsActive) {
                        try {
                            searchDataRepository
                                .updateHeaderTopicHidden(
                                    id,
                                    Utils.getCurrentTenant(),
                                    Utils.getCurrentRegion(),
                                    !isSelected,
                                ).await()
                        } catch (t: Throwable) {
                            // A local write failure is logged for that item and does not stop the
                            // loop; the toggle is still tracked.
                            LogUtils.logErrorWithThrowable(
                                TAG,
                                "local hidden update failed for $id",
                                t,
                            )
                        }
                        trackHiddenToggle(item, isSelected)
                    }
                }
            } catch (t: Throwable) {
                LogUtils.logErrorWithThrowable(TAG, "toggle header_topic failed", t)
            }

            // The reload runs after the writes and re-enters applyPendingSelection, which is how a
            // referred topic made visible here gets selected.
            launch(Dispatchers.Main.immediate) { reloadHeaders() }
        }
    }

    // ── Analytics helpers ──────────────────────────────────────────────────────

    private fun trackHiddenToggle(
        item: AdditionalHeaderItem,
        isSelected: Boolean,
    ) {
        // Needs the parent topic id and a non-blank header id; otherwise no event is sent.
        val topicId = getCardData()?.getTopicId()?.takeUnless { it.isNullOrBlank() } ?: return
        val headerTopicId = item.topicId?.takeUnless { it.isBlank() } ?: return
        // Prefer the position among removable items; fall back to the index in
        // the visible headers, or 0 if the item is in neither.
        val visiblePosition = _headerLists.value.removableItems.indexOfFirst { it.topicId == headerTopicId }.takeIf { it >= 0 } ?: _headerLists.value.visible.indexOfFirst {
            it.topicId == headerTopicId
        }.coerceAtLeast(0)
        analyticsManager.sendToolbarItemUpdated(
            topicId,
            headerTopicId,
            item.tag,
            item.type,
            item.subType,
            null,
            visiblePosition,
            "Click",
            VIEW_TYPE,
            isSelected,
            getCardData()?.headerTopic?.code?.takeUnless { it.isBlank() },
            item.label?.takeUnless { it.isBlank() },
        )
    }

    private fun trackHeaderClick(
        header: AdditionalHeaderItem,
        source: String,
    ) {
        // The position is the header's index among visible headers, or 0 when it is not visible,
        // as for a hidden header selected through findHeaderItem.
        val topicId = getCardData()?.getTopicId()?.takeUnless { it.isNullOrBlank() } ?: return
        val headerTopicId = header.topicId?.takeUnless { it.isBlank() } ?: return
        val position = _headerLists.value.visible.indexOfFirst { it.topicId == headerTopicId }.coerceAtLeast(0)
        analyticsManager.sendToolbarTopicClickedSimple(
            topicId,
            headerTopicId,
            header.tag,
            header.type,
            header.subType,
            null,
            position,
            source,
            VIEW_TYPE,
        )
    }

    // ── Cleanup ────────────────────────────────────────────────────────────────

    fun cancelAllJobs() {
        // Clears every per-topic map and cancels the shared scope. The scope stays cancelled
        // because viewModelScope is not recreated, so later loads and saves launched on it do not
        // run.
        jobsByTopic.values.forEach { it.cancel() }
        jobsByTopic.clear()
        viewModelScope.cancel()
        cardsByTopic.clear()
        pagesByTopic.clear()
        loadingTopics.clear()
        reportedTopics.clear()
    }

    // ── Animation eligibility ─────────────────────────────────────────────────

    private fun canShowPugmark(): Boolean {
        // Offered from the fourth swipe on, and only for a parent topic flagged as recommended.
        val config = animationConfig ?: return false
        if (!config.pugmarkEnabled) return false
        if (swipeCount < 4) return false
        if (!_highlightFlag.value) return false
        return true
    }

    /**
     * Remembered per parent topic in preferences, unlike the other hints.
     */
    private fun canShowSwipeUpPugmark(): Boolean {
        val config = animationConfig ?: return false
        if (!config.swipeUpPugmarkEnabled) return false
        val topicId = getCardData()?.getTopicId()?.takeUnless { it.isNullOrBlank() } ?: return false
        if (preferenceManager.isSwipeUpPugmarkShown(topicId)) return false
        return true
    }

    /**
     * Shown at most once per process across all instances, and never while removable headers are
     * visible.
     */
    private fun canShowButtonHighlight(): Boolean {
        val config = animationConfig ?: return false
        if (!config.buttonHighlightEnabled) return false
        if (buttonHighlightShown) return false
        if (!_highlightFlag.value) return false
        if (hasRemovableHeaders()) return false
        return true
    }

    private fun canShowArrowHighlight(): Boolean {
        val config = animationConfig ?: return false
        if (!config.arrowHighlightEnabled) return false
        if (arrowHighlightShown) return false
        return true
    }

    /**
     * Offered from the second swipe on; onSwipe, not this method, checks whether it was already
     * shown.
     */
    private fun canShowTickerPugmark(): Boolean {
        val config = animationConfig ?: return false
        if (!config.tickerPugmarkEnabled) return false
        if (swipeCount < 2) return false
        return true
    }

    // ── Swipe / animation ─────────────────────────────────────────────────────

    fun onSwipe(velocity: Int) {
        // Adds velocity to a swipe count shared by all instances and tries at most one hint per
        // call, in a fixed order. The ticker is tried from 2 swipes and the pugmark from 4; the
        // button and arrow highlights follow at their configured minimums, where 0 turns that
        // check off. Each successful try returns early. For example, a count moving from 3 to 5
        // tries the ticker if it was never shown, then the pugmark if the ticker try fails or was
        // skipped.
        if (velocity <= 0) return
        swipeCount += velocity
        if (swipeCount >= 2 && !preferenceManager.isTickerPugmarkShown() && tryShowTickerPugmark()) return
        if (swipeCount >= 4 && !preferenceManager.isPugmarkHintShown() && tryShowPugmarkHint()) return
        val config = animationConfig ?: return
        if (config.buttonHighlightMinSwipesInSession != 0 &&
            swipeCount >= config.buttonHighlightMinSwipesInSession && tryShowButtonHighlight()
        ) {
            return
        }
        if (config.arrowHighlightMinSwipe != 0 &&
            swipeCount >= config.arrowHighlightMinSwipe
        ) {
            // The arrow result is ignored, since it is the last step.
            tryShowArrowHighlight()
        }
    }

    // ── Referrer / deep-link ───────────────────────────────────────────────────

    fun applyReferrerData() {
        // Only a HomeActivity supplies a deep link for the parent topic.
        val homeActivity = activity as? HomeActivity ?: return
        val topicId = getCardData()?.getTopicId()?.takeUnless { it.isNullOrBlank() } ?: return
        val deepLink = (homeActivity.viewModel as HomeActivityViewModel).getDeeplinkForTopic(topicId)
        // A missing deep link leaves any stored referrer values untouched.
        if (deepLink != null) {
            referrerEntityId = deepLink.entityId?.takeUnless { it.isBlank() }
            referrerEntitySubId = deepLink.entitySubId?.takeUnless { it.isBlank() }
            // If headers are already loaded, process immediately; otherwise it runs once headers load
            if (_headerLists.value.allInOrder.isNotEmpty()) {
                applyPendingSelection()
                dismissSubheaderSelection()
            }
        }
    }

    /**
     * Consumes the referrer once: its ids are cleared before use, so a later header reload does
     * not reselect the topic.
     */
    private fun applyPendingSelection() {
        // A referred topic that was being made visible is selected once the headers reload.
        pendingRemovalTopicId?.let { removalId ->
            pendingRemovalTopicId = null
            // Selects the topic made visible by an earlier call, now that the reload has put it in
            // the visible list. The id is cleared even if the topic is still not visible.
            _headerLists.value.visible.firstOrNull { it.topicId == removalId }?.let { selectHeader(it, "Auto") }
        }
        val subTopicId = referrerEntitySubId
        val entityId = referrerEntityId
        referrerEntitySubId = null
        referrerEntityId = null
        // This entity id asks for the sub-header selection to be closed once headers are handled;
        // dismissSubheaderSelection acts on the flag.
        if (entityId == "OPEN_SUBHEADER_SELECTION") pendingHighlight = true
        if (subTopicId.isNullOrBlank()) return
        val lists = _headerLists.value
        val item = lists.allInOrder.firstOrNull { it.topicId == subTopicId } ?: return
        // A visible referred topic is selected directly. A hidden removable one is unhidden by
        // saving the current visible set plus that topic, and the reload that saveSelection
        // triggers then selects it at the top of this method. A hidden topic that is not removable
        // is ignored.
        if (!item.isHidden) {
            selectHeader(item, "Auto")
            return
        }
        if (item.isRemovable) {
            // Make the hidden referred topic visible
            pendingRemovalTopicId = subTopicId
            val visibleIds = lists.visible.mapNotNull { it.topicId?.takeUnless { id -> id.isBlank() } }
            saveSelection((visibleIds + subTopicId).distinct())
        }
    }

    // ── Selection dismissal ───────────────────────────────────────────────────

    private fun dismissSubheaderSelection() {
        if (!pendingHighlight) return // no pending subheader selection to dismiss
        // Waits while a referred topic is still being unhidden; the next header reload calls this
        // again after that topic is selected.
        if (pendingRemovalTopicId != null) return
        pendingHighlight = false
        data?.closeScreen()
    }

    fun hasNextHeader(): Boolean {
        return findNextHeader() != null
    }

    /**
     * Binding starts the header load. Metadata stored in the database takes precedence over the
     * header topic's remark, and a parse result without an animation config leaves every hint
     * disabled.
     */
    fun bindCard(subTopicsHomeCard: SubTopicsHomeCard) {
        card = subTopicsHomeCard
        val metadata =
            HeaderTopicExtraMetadata.fromJson(getCardData()?.metadataFromDb ?: getCardData()?.headerTopic?.remark)
        animationConfig = metadata?.animationConfig
        loadHeadersFromDb()
    }

    /**
     * TAG labels log lines, and VIEW_TYPE is sent with every toolbar analytics event from this
     * class.
     */
    companion object {
        private const val TAG = "SubTopicsHomeCardVM"

        // Animation state shared by all instances
        private var swipeCount = 0
        /**
         * cancelAllJobs does not reset these, so a shown arrow or button highlight stays marked
         * for the life of the process.
         */
        private var arrowHighlightShown = false
        private var buttonHighlightShown = false
        private const val VIEW_TYPE = "subheader_home"
    }
}
