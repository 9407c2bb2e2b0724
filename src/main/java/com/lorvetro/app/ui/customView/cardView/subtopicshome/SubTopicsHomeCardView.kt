/*
 * Runs a home-feed card that shows a horizontal list of topic sub-headers above one card pager per
 * topic. After inflation it collects the view model's header, selection and trailing-card flows.
 * Each emission updates the header adapter and asks SubTopicsHomePagers to build, refill or prune
 * pagers for the selected topic and its neighbours. The pagers call back into this view when a
 * page gets focus, when more cards are needed and when the user swipes. The isVisibleToUser flag
 * is set by selection changes and controls activity paging, pull-to-refresh and card tracking in
 * HomeActivity. Add-button pulses, pugmark overlays and the news error view are kept in fields and
 * torn down before new ones are shown or when visibility changes.
 */
package com.lorvetro.app.ui.customView.cardView.subtopicshome

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardSubTopicsHomeBinding
import com.lorvetro.app.models.ButtonAnalyticsData
import com.lorvetro.app.models.cards.AdditionalHeaderItem
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.NewsCard
import com.lorvetro.app.models.cards.SubTopicsHomeCard
import com.lorvetro.app.models.cards.VideoNewsCard
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.customView.FeedPullRefreshHeadView
import com.lorvetro.app.ui.customView.PullRefreshLayout
import com.lorvetro.app.ui.customView.cardView.CardView
import com.lorvetro.app.ui.customView.cardView.NewsCardView
import com.lorvetro.app.ui.fragments.dialog.AddSubTopicsDialog
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.animations.ElementSizeAnimation
import com.lorvetro.app.utils.animations.pugmark.PugmarkOverlay
import com.lorvetro.app.utils.animations.pugmark.SubTopicsHomePugmarks
import com.lorvetro.app.utils.extension.resolveThemeColor
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius
import kotlin.math.abs
import kotlinx.coroutines.launch

class SubTopicsHomeCardView(
    card: Card<*>,
    private val cardActivity: CardActivity<*, *>
) : CardView<CardSubTopicsHomeBinding, SubTopicsHomeCardViewModel>(cardActivity), SubTopicsHomeCardViewNavigator {

    /**
     * Created in setupUi, so it is null until inflation and every use goes through a safe call.
     */
    private var subHeaderAdapter: SubTopicsHomeSubHeaderAdapter? = null
    /**
     * Written only by onSelectedChanged. It decides whether pull-to-refresh is enabled, whether
     * card tracking reaches the activity, and whether isActiveInHome can short-circuit.
     */
    private var isVisibleToUser: Boolean = false
    /**
     * Stays false until the first non-smooth scroll, so scrollToTopic always jumps on its first
     * call and only animates after that.
     */
    private var hasScrolledToSelected = false
    /**
     * One-way latch: once the pager container has been revealed, showPagerContent no longer
     * touches the container or the progress indicator.
     */
    private var pagerShown = false
    /**
     * Running add-button pulse. Kept so canScrollToTop can ignore requests while it runs, and so
     * the dialog and visibility paths can cancel it.
     */
    private var sizeAnimation: ElementSizeAnimation? = null
    /**
     * Cleared either by the overlay's own dismiss callback or by dismissPugmarkOverlay.
     */
    private var pugmarkOverlay: PugmarkOverlay? = null
    /**
     * Wires the pager callbacks: focus checks go to isActiveInHome, load-more requests to
     * onTopicSelected, primary-card focus to onCardPageSelected, and nested swipes to
     * onPageChanged.
     */
    private val pagers = SubTopicsHomePagers(
        cardActivity = cardActivity,
        isCardFocused = ::isActiveInHome,
        onRequestLoadMore = ::onTopicSelected,
        onPrimaryCardFocused = { card, position -> onCardPageSelected(card, position) },
        onUserNestedSwipes = ::onPageChanged
    )
    /**
     * Holds the news card view that hasMoreTopics put into its error-with-retry state, so
     * clearNewsCardView can remove its listener later.
     */
    private var activeNewsCardView: NewsCardView? = null

    /**
     * Any card that is not a SubTopicsHomeCard is ignored, and the view model stays unbound.
     */
    init {
        (card as? SubTopicsHomeCard)?.let { viewModel.bindCard(it) }
    }

    // Header selection
    private fun onTopicSelected(topicId: String) {
        // Refetches the neighbour cards of the topic for the tenant and region currently returned
        // by Utils.
        viewModel.updateNeighbourCards(topicId, Utils.getCurrentTenant(), Utils.getCurrentRegion())
    }

    // Active topic/tab
    private fun isActiveInHome(): Boolean {
        // Returns true when the card is selected. Otherwise it is true only inside HomeActivity
        // when the activity's current card view is this exact instance (identity, not equality).
        if (isVisibleToUser) return true
        val homeActivity = cardActivity as? HomeActivity ?: return false
        return homeActivity.getCurrentCardView() === this
    }

    // Tab + swipe navigation
    private fun onPageChanged(selectedPos: Int) {
        viewModel.onSwipe(selectedPos)
    }

    /**
     * The analytics event and the per-topic "shown" flag are posted 200 ms later on the root view.
     * Once the flag is set, hasMoreTopics returns false for that topic. Nothing is scheduled
     * without a binding.
     */
    private fun scheduleSwipeUpPugmark(topicId: String) {
        val rootView = binding?.root ?: return
        rootView.postDelayed(
            {
                viewModel.analyticsManager.sendPugmarkDisplayed("NEWS_SWIPE_UP_PUGMARK")
                viewModel.preferenceManager.setSwipeUpPugmarkShown(topicId)
            },
            200L
        )
    }

    // Card visibility + activity pager state
    private fun onCardPageSelected(card: Card<*>?, position: Int) {
        // May call onSelectedChanged(true) first, so isVisibleToUser is already true when
        // sendSelectedCardToActivity runs below.
        refreshIfActive()
        // Moving to any page other than the first drops the news error view and the tap-area click
        // handler.
        if (position != 0) {
            clearNewsCardView()
        }
        viewModel.onCardShown(card, position)
        sendSelectedCardToActivity(card)
    }

    /**
     * Tracking happens only while visible inside HomeActivity. The position comes from the
     * selected topic's pager, so a missing entry gives -1 and returns early. onCardVisible fires
     * even when card is null, but trackCardView only fires with a card.
     */
    private fun sendSelectedCardToActivity(card: Card<*>?) {
        if (!isVisibleToUser) return
        val homeActivity = cardActivity as? HomeActivity ?: return
        val topicId = viewModel.selectedTopic.value
        val entry = pagers.getEntry(topicId)
        val pager = entry?.pager
        val position = if (entry != null && pager != null) pager.currentItem else -1
        if (position < 0) return
        homeActivity.getViewModel()?.onCardVisible()
        if (card != null) {
            homeActivity.getViewModel()?.trackCardView(card, position, homeActivity)
        }
    }

    // Header add button
    private fun onAddButtonClick() {
        showAddSubTopicsDialog()
    }

    private fun onHeaderItemClick(item: AdditionalHeaderItem) {
        viewModel.selectHeader(item)
    }

    /**
     * Does nothing when there are no removable headers or the activity is finishing or destroyed.
     * An open dialog found by tag gets the new headers instead of a second dialog being shown.
     */
    private fun showAddSubTopicsDialog() {
        val headers = viewModel.headerLists.value.removableItems
        if (headers.isEmpty()) return
        val activity = cardActivity
        if (activity.isFinishing || activity.isDestroyed) return

        val fragmentManager = activity.supportFragmentManager
        val existingDialog = fragmentManager.findFragmentByTag("AddSubTopicsDialog") as? AddSubTopicsDialog
        if (existingDialog != null) {
            existingDialog.updateHeaders(headers)
            return
        }
        // Showing a DialogFragment commits a transaction, which throws once the FragmentManager
        // has saved its state, so the dialog is skipped here.
        if (fragmentManager.isStateSaved) return

        dismissSizeAnimation()
        // Only NewsCard and VideoNewsCard give an id and image for the analytics event; any other
        // current card sends nulls.
        val (newsId, newsImage) = resolveCardIdAndMetadata(getCurrentCard())
        viewModel.analyticsManager.sendButtonClickedFromData(
            ButtonAnalyticsData(
                buttonType = ButtonAnalyticsData.ButtonName.ADD.value,
                id = newsId,
                type = "NORMAL",
                source = "subheader_home",
                topicId = getTopicId(),
                extraText = newsImage,
                label = getHeaderTopicName(),
                subLabel = getTopicMetadata()
            )
        )
        AddSubTopicsDialog.Builder()
            .setHeaders(headers)
            .setOnSave { selectedTopicIds -> onAddSubTopicsSave(selectedTopicIds) }
            .setMetadataJson(
                viewModel.getSubTopicsHomeCard()?.model?.metadataFromDb
            )
            .build(activity)
            .show(fragmentManager, "AddSubTopicsDialog")
    }

    private fun onAddSubTopicsSave(selectedTopicIds: List<String>) {
        viewModel.saveSelection(selectedTopicIds)
    }

    private fun resolveCardIdAndMetadata(card: Card<*>?): Pair<String?, String?> {
        // Both values come from the same card. Unknown types, or no card at all, give (null,
        // null).
        return when (card) {
            is NewsCard -> card.id to card.model?.news?.imageUrl
            is VideoNewsCard -> card.id to card.model?.news?.imageUrl
            else -> null to null
        }
    }

    private fun showPagerContent() {
        if (pagerShown) return
        val currentBinding = binding ?: return
        pagerShown = true
        currentBinding.pagerContainer.isVisible = true
        currentBinding.progressIndicator.isVisible = false
    }

    /**
     * Finds the topic's index among the visible headers; an unknown topic does nothing. Both
     * collectors pass hasScrolledToSelected as smooth, so the first selection jumps (and sets the
     * flag) and later selections animate.
     */
    private fun scrollToTopic(topicId: String, smooth: Boolean) {
        val headers = viewModel.headerLists.value.visible
        val position = headers.indexOfFirst { it.topicId == topicId }
        if (position < 0) return
        val currentBinding = binding ?: return
        // Despite its name, this is the RecyclerView itself; both scroll calls are made on the
        // view.
        val layoutManager = currentBinding.subHeaderList
        if (smooth && hasScrolledToSelected) {
            layoutManager.smoothScrollToPosition(position)
        } else {
            layoutManager.scrollToPosition(position)
            hasScrolledToSelected = true
        }
    }

    // Activity interaction state
    private fun setActivityLocked(locked: Boolean) {
        // Passing true calls enablePaging and false calls disablePaging. onSelectedChanged passes
        // !selected, so selecting the card disables activity paging.
        val homeActivity = cardActivity as? HomeActivity ?: return
        if (locked) {
            homeActivity.enablePaging()
        } else {
            homeActivity.disablePaging()
        }
    }

    private fun setActivityFeedEnabled(enabled: Boolean) {
        val homeActivity = cardActivity as? HomeActivity ?: return
        homeActivity.setContentFragmentState(enabled)
    }

    private fun setupPullRefresh(binding: CardSubTopicsHomeBinding) {
        val homeActivity = cardActivity as? HomeActivity
        // The head view reports its state changes back to the activity, so horizontal paging
        // follows the pull gesture.
        val headView = FeedPullRefreshHeadView(binding.root.context).apply {
            setStateChangeListener { changedState, _ ->
                val state = changedState?.value ?: PullRefreshLayout.State.RESET.value
                // Paging is re-enabled only for head states RESET and REFRESHING. A null state counts
                // as RESET.
                homeActivity?.setPagingEnabledFromCaller(state == PullRefreshLayout.State.RESET.value || state == PullRefreshLayout.State.REFRESHING.value)
            }
        }
        val pullRefreshLayout = binding.pullRefresh
        // Pull-to-refresh starts enabled only if the card is already visible. Selection changes
        // toggle it later.
        pullRefreshLayout.setEnabled(isVisibleToUser)
        pullRefreshLayout.setCustomHeadview(headView)
        // The refresh finishes right after reloadSelectedPager schedules the reload, without
        // waiting for new cards.
        pullRefreshLayout.setOnRefreshListener {
            homeActivity?.setFooterVisible(true)
            viewModel.analyticsManager.sendPullToRefreshDone()
            reloadSelectedPager()
            pullRefreshLayout.finishRefresh()
        }
        // A refresh may start only while visible and only when the selected topic already has a
        // pager entry.
        pullRefreshLayout.setRefreshCheckHandler {
            isVisibleToUser && pagers.getEntry(viewModel.selectedTopic.value) != null
        }
        // Returns true only when the selected topic has a pager whose current item is not 0. With
        // no entry it returns false.
        pullRefreshLayout.setScroolUpHandler { _ ->
            val pager = pagers.getEntry(viewModel.selectedTopic.value)?.pager
            pager != null && pager.currentItem != 0
        }
    }

    private fun setupUi() {
        val currentBinding = binding ?: return
        applyThemeColors()
        setupPullRefresh(currentBinding)
        // Header taps go through onHeaderItemClick to viewModel.selectHeader. The selection flow
        // then updates the adapter and pager.
        subHeaderAdapter = SubTopicsHomeSubHeaderAdapter { item -> onHeaderItemClick(item) }

        val layoutManager = LinearLayoutManager(currentBinding.subHeaderList.context, RecyclerView.HORIZONTAL, false)
        currentBinding.subHeaderList.layoutManager = layoutManager

        currentBinding.subHeaderList.adapter = subHeaderAdapter
        // With no item animator, the full-range notify in applyThemeColors rebinds headers without
        // change animations.
        currentBinding.subHeaderList.itemAnimator = null

        val touchSlop = ViewConfiguration.get(currentBinding.subHeaderList.context).scaledTouchSlop
        var startX = 0f
        var startY = 0f
        // Keep horizontal drags inside the sub-header list while it can still scroll that way
        currentBinding.subHeaderList.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = e.x
                        startY = e.y
                        // Claiming on down stops the parent from intercepting before the direction
                        // is known.
                        rv.parent?.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dx = e.x - startX
                        val dy = e.y - startY
                        // Nothing changes until the finger moves past the touch slop on either
                        // axis.
                        if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                            if (abs(dx) > abs(dy)) {
                                // A leftward drag (dx < 0) scrolls toward the end (direction 1).
                                // Example: dx = -30, dy = 5 with slop 8 gives direction 1; at the
                                // list's end canScrollHorizontally(1) is false, so the parent may
                                // take the swipe.
                                val direction = when {
                                    dx < 0f -> 1
                                    else -> -1
                                }
                                rv.parent?.requestDisallowInterceptTouchEvent(rv.canScrollHorizontally(direction))
                            } else {
                                rv.parent?.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        rv.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Never intercepts, so the list still gets and handles every event itself.
                return false
            }
        })

        // Invisible rather than gone, so the pager keeps its layout space while the spinner shows
        // until showPagerContent runs.
        currentBinding.pagerContainer.isInvisible = true
        currentBinding.progressIndicator.isVisible = true

        // Set add button initial state
        applyButtonStyle(currentBinding.btnAddSubTopics)

        currentBinding.btnAddSubTopics.setOnClickListener { onAddButtonClick() }
    }

    private fun dismissSizeAnimation() {
        sizeAnimation?.cancel()
        sizeAnimation = null
    }

    /**
     * Also called from bindData. The full-range notify rebinds every header so items pick up the
     * resolved colours.
     */
    private fun applyThemeColors() {
        val currentBinding = binding ?: return
        val context = currentBinding.root.context

        val background = context.resolveThemeColor(R.color.S2, R.color.T2)
        currentBinding.tapArea.setBackgroundColor(background)
        currentBinding.pagerBackground.setBackgroundColor(background)

        // Update button colors
        applyButtonStyle(currentBinding.btnAddSubTopics)

        // Refresh subheader adapter
        subHeaderAdapter?.let {
            val adapter = it
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    /**
     * Applies a 6-unit corner radius, a fill colour and a pressed colour from the theme. Only
     * TextView instances also get a text colour.
     */
    private fun applyButtonStyle(view: View) {
        val context = view.context
        val cornerRadius = CornerRadius(6f)
        val fillColor = context.resolveThemeColor(R.color.a3, R.color.b3)
        val pressedColor = context.resolveThemeColor(R.color.c3, R.color.d3)
        Utils.applySolidBackground(view, cornerRadius, ColorScheme(fillColor, pressedColor), 0.5f)
        if (view is TextView) {
            view.setTextColor(context.resolveThemeColor(R.color.g3, R.color.h3))
        }
    }

    /**
     * Starts the selected pager from the view model's cached cards, passing the visible headers so
     * the pagers can choose neighbours. The content is then revealed.
     */
    private fun loadPagerForTopic(topicId: String) {
        val pagerRoot = binding?.pagerContainer ?: return
        val items = viewModel.getCachedCards(topicId)
        pagers.selectTopic(topicId, items, pagerRoot, viewModel.headerLists.value.visible)
        showPagerContent()
    }

    /**
     * Called once per inflation from inflateInternal. It starts three child coroutines in the view
     * model's scope, and every update checks binding because the view may be gone.
     */
    private fun collectFlows() {
        // Header, selection, tab-load states
        viewModel.viewModelScope.launch {
            launch {
                // For each header change: refresh the header row, drop pagers for topics no longer
                // visible, prune stale entries around the selected topic, then reload and scroll
                // to the selection.
                viewModel.headerLists.collect { lists ->
                    updateHeaderView(lists.visible)
                    binding?.pagerContainer?.let { pagerRoot ->
                        pagers.removeEntriesNotIn(lists.visible, pagerRoot)
                        viewModel.selectedTopic.value?.let { selectedId ->
                            pagers.removeStaleEntries(selectedId, lists.visible, pagerRoot)
                        }
                    }
                    viewModel.selectedTopic.value?.let { selectedId ->
                        loadPagerForTopic(selectedId)
                        scrollToTopic(selectedId, hasScrolledToSelected)
                    }
                }
            }
            launch {
                // A StateFlow skips re-emissions of the same topic. Reloads for header
                // changes come from the header collector.
                viewModel.selectedTopic.collect { selectedId ->
                    subHeaderAdapter?.let {
                        it.setSelectedTopicId(selectedId)
                    }
                    loadPagerForTopic(selectedId ?: return@collect)
                    scrollToTopic(selectedId, hasScrolledToSelected)
                }
            }
            launch {
                // Each event pairs a topic id with its cards. A ":loaded:" marker in the entry's
                // contentKey means the pager already holds loaded content.
                viewModel.trailingStateFlow.collect { event ->
                    val emittedTopicId = event.first
                    val items = event.second
                    val pagerRoot = binding?.pagerContainer ?: return@collect
                    val selectedId = viewModel.selectedTopic.value
                    val headers = viewModel.headerLists.value.visible
                    val entry = pagers.getEntry(emittedTopicId)
                    val isLoadedState = entry?.contentKey?.contains(":loaded:") == true

                    // For the selected topic, loaded content is refilled in place while keeping
                    // the top position; otherwise the pager is rebuilt through selectTopic.
                    if (emittedTopicId == selectedId) {
                        if (isLoadedState) {
                            pagers.updateCards(emittedTopicId, items, pagerRoot, preserveTopPosition = true)
                            pagers.removeStaleEntries(emittedTopicId, headers, pagerRoot)
                        } else {
                            pagers.selectTopic(emittedTopicId, items, pagerRoot, headers)
                        }
                        showPagerContent()
                    } else {
                        // For any other topic, cards are applied only if the topic is among the
                        // neighbours chosen for the selection; other events are dropped. A null
                        // selection is passed as an empty id.
                        val trailingTopicIds = SubTopicsHomePagers.selectVisibleTopics(selectedId.orEmpty(), headers)
                        if (trailingTopicIds.contains(emittedTopicId)) {
                            pagers.updateCards(
                                topicId = emittedTopicId,
                                cards = items,
                                container = pagerRoot,
                                preserveTopPosition = isLoadedState
                            )
                            selectedId?.let { activeId ->
                                pagers.removeStaleEntries(activeId, headers, pagerRoot)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when the selected topic has no entry or its pager reports a negative position.
     */
    private fun getCurrentCard(): Card<*>? {
        val entry = pagers.getEntry(viewModel.selectedTopic.value) ?: return null
        val position = entry.pager.currentItem
        if (position < 0) {
            return null
        }
        return entry.adapter.getCard(position)
    }

    // News navigation helpers
    private fun getActiveNewsCardView(): NewsCardView? {
        val entry = pagers.getEntry(viewModel.selectedTopic.value) ?: return null
        val position = entry.pager.currentItem.takeIf { it >= 0 } ?: return null
        return entry.adapter.getViewAt(position) as? NewsCardView
    }

    // News and pugmark overlays
    private fun dismissPugmarkOverlay() {
        pugmarkOverlay?.dismiss()
        pugmarkOverlay = null
    }

    private fun clearNewsCardView() {
        activeNewsCardView?.clearErrorListener()
        activeNewsCardView = null
        binding?.tapArea?.setOnClickListener(null)
    }

    // Visibility refresh
    private fun refreshIfActive() {
        if (!isVisibleToUser && isActiveInHome()) {
            onSelectedChanged(true)
        }
    }

    /**
     * A blank code is returned as null, as is a missing card.
     */
    fun getHeaderTopicName(): String? {
        return viewModel.getCardData()?.headerTopic?.code?.takeIf { it.isNotBlank() }
    }

    fun getTopicId(): String? {
        return viewModel.getCardData()?.getTopicId()?.takeIf { it.isNotBlank() }
    }

    /**
     * Before calling super, this clears overlays, the news error view and every pager, and cancels
     * the view model's jobs. It also turns off pull-to-refresh, calls enablePaging and enables the
     * content fragment.
     */
    override fun onVisible() {
        dismissSizeAnimation()
        dismissPugmarkOverlay()
        clearNewsCardView()
        binding?.pullRefresh?.setEnabled(false)
        setActivityLocked(true)
        setActivityFeedEnabled(true)
        pagers.clearAll(binding?.pagerContainer)
        viewModel.cancelAllJobs()
        super.onVisible()
    }

    override fun onHidden() {
        // Only a visible card hands control back: it starts the current pager view and gives
        // paging and the feed back to the activity.
        if (isVisibleToUser) {
            val entry = pagers.getEntry(viewModel.selectedTopic.value)
            entry?.adapter?.startCurrentView()
            binding?.pullRefresh?.setEnabled(false)
            setActivityLocked(true)
            setActivityFeedEnabled(true)
        }
        super.onHidden()
    }

    /**
     * After super, this may mark the card selected through refreshIfActive. If it is visible, it
     * takes paging and the feed from the activity, enables pull-to-refresh, stops and re-centres
     * the current view, and reports the current card.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        refreshIfActive()
        if (isVisibleToUser) {
            setActivityLocked(false)
            setActivityFeedEnabled(false)
            binding?.pullRefresh?.setEnabled(true)
            val entry = pagers.getEntry(viewModel.selectedTopic.value)
            entry?.adapter?.stopCurrentView()
            entry?.adapter?.scrollToCurrent()
            val position = entry?.pager?.currentItem ?: -1
            val card = if (position >= 0) entry?.adapter?.getCard(position) else null
            sendSelectedCardToActivity(card)
        }
    }

    override fun onSelectedChanged(selected: Boolean) {
        super.onSelectedChanged(selected)
        // Set after super but before any tracking, because sendSelectedCardToActivity reads it.
        isVisibleToUser = selected
        val entry = pagers.getEntry(viewModel.selectedTopic.value)

        setActivityLocked(!selected)
        setActivityFeedEnabled(!selected)
        binding?.pullRefresh?.setEnabled(selected)

        if (selected) {
            entry?.adapter?.stopCurrentView()
            entry?.adapter?.scrollToCurrent()

            val position = entry?.pager?.currentItem ?: -1
            val card = if (position >= 0) entry?.adapter?.getCard(position) else null
            // A missing pager gives position -1, which is sent to the view model as 0. Activity
            // tracking still uses the pager's own position.
            viewModel.onCardShown(card, position.coerceAtLeast(0))
            sendSelectedCardToActivity(card)

            viewModel.refreshCurrentHeader()
            viewModel.trackVisibleHeaders()
            viewModel.applyReferrerData()
        } else {
            // On deselect, the current card view is told it is no longer selected before
            // startCurrentView runs.
            clearNewsCardView()
            entry?.adapter?.getCurrentCardView()?.onSelectedChanged(false)
            entry?.adapter?.startCurrentView()
        }
    }

    /**
     * Without an active news card view, back navigation is never handled here.
     */
    override fun canNavigateBack(): Boolean {
        val newsCardView = getActiveNewsCardView() ?: return false
        return newsCardView.canNavigateBack()
    }

    override fun bindData() {
        applyThemeColors()
        pagers.refreshAdapters()
    }

    override fun canScrollNewsCard(): Boolean {
        val newsCardView = getActiveNewsCardView() ?: return false
        return newsCardView.canScrollNewsCard()
    }

    /**
     * The add button shows only when highlightFlag is true. When it is hidden the list gets 16 dp
     * of end padding; for example, density 2.75 gives 44 px, and toInt truncates fractions.
     */
    private fun updateHeaderView(list: List<AdditionalHeaderItem>) {
        val currentBinding = binding ?: return
        val isHighlight = viewModel.highlightFlag.value
        currentBinding.btnAddSubTopics.isVisible = isHighlight
        // Extra end padding when the add button is hidden
        val endPadding = if (!isHighlight) {
            (currentBinding.subHeaderList.resources.displayMetrics.density * 16f).toInt()
        } else {
            0
        }
        currentBinding.subHeaderList.setPaddingRelative(
            currentBinding.subHeaderList.paddingStart,
            currentBinding.subHeaderList.paddingTop,
            endPadding,
            currentBinding.subHeaderList.paddingBottom
        )
        val listHeader = list
        val adapter = subHeaderAdapter ?: return
        adapter.setItems(listHeader, viewModel.selectedTopic.value)
    }

    /**
     * Needs a non-blank selected topic and a binding. It animates the pager back to item 0, clears
     * the content key so selectTopic rebuilds with no cards, and then reapplies referrer data.
     */
    fun reloadSelectedPager() {
        val topicId = viewModel.selectedTopic.value
            ?.takeIf { it.isNotBlank() }
            ?: return
        val currentBinding = binding ?: return
        val pagerRoot = currentBinding.pagerContainer
        pagers.getEntry(topicId)?.pager?.setCurrentItem(0, true)
        pagers.clearContentKey(topicId)
        pagers.selectTopic(topicId, null, pagerRoot, viewModel.headerLists.value.visible)
        refreshViewModelState()
    }

    /**
     * The content key is cleared only when the view model reports a next header, but the retry
     * always runs.
     */
    fun clearSelectedPager() {
        val topicId = viewModel.selectedTopic.value
            ?.takeIf { it.isNotBlank() }
            ?: return
        if (viewModel.hasNextHeader()) {
            pagers.clearContentKey(topicId)
        }
        viewModel.retryCurrentTopicCards()
    }

    /**
     * Returns true only when the topic is loading or failed and still available. The pending id is
     * set before the availability check and removed again if that check fails.
     */
    fun prepareSelectedPager(): Boolean {
        val topicId = viewModel.selectedTopic.value
            ?.takeIf { it.isNotBlank() }
            ?: return false
        if (!viewModel.isTopicLoadingOrFailed()) {
            return false
        }
        pagers.setPendingTopicId(topicId)
        if (!viewModel.isTopicAvailable()) {
            pagers.clearPendingTopic(topicId)
            return false
        }
        return true
    }

    fun getSelectedTopicId(): String? {
        return viewModel.selectedTopic.value
    }

    fun getTopicMetadata(): String? {
        return viewModel.getCurrentLabel()
    }

    /**
     * Starts only when the add button is visible and no pulse is running. It brings the background
     * and button to the front, then pulses the button between scale 1 and 1.5 in 500 ms steps over
     * 5000 ms, returning whether the animation started.
     */
    override fun canScrollToTop(): Boolean {
        val currentBinding = binding ?: return false
        val button = currentBinding.btnAddSubTopics
        if (!button.isVisible) {
            return false
        }
        if (sizeAnimation?.isRunning == true) {
            return false
        }
        binding?.pagerBackground?.bringToFront()
        button.bringToFront()
        sizeAnimation = ElementSizeAnimation(
            elementReference = button, totalDuration = 5000L, duration = 500L, startScale = 1f, endScale = 1.5f
        )
        return sizeAnimation?.start() == true
    }

    fun refreshViewModelState() {
        viewModel.applyReferrerData()
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>): SubTopicsHomeCardViewModel {
        return SubTopicsHomeCardViewModel(this, cardActivity)
    }

    /**
     * Replaces any existing pugmark and pulse. The overlay's dismiss callback clears the field. If
     * show() fails, the method returns false and the field stays null.
     */
    override fun canNavigateForward(): Boolean {
        val currentBinding = binding ?: return false
        val button = currentBinding.btnAddSubTopics
        if (!button.isVisible) {
            return false
        }

        dismissPugmarkOverlay()
        dismissSizeAnimation()

        val overlay = SubTopicsHomePugmarks.buildDefaultOverlay(cardActivity, button) {
            pugmarkOverlay = null
        }

        if (!overlay.show()) {
            return false
        }

        pugmarkOverlay = overlay
        return true
    }

    override fun closeScreen() {
        showAddSubTopicsDialog()
    }

    /**
     * Returns false without an active news card view or a topic id. Once the pugmark has been
     * recorded for the topic, it only clears the error view. Otherwise it shows the retry error,
     * and a retry or a tap on the tap area clears it, before it schedules the pugmark record.
     */
    override fun hasMoreTopics(): Boolean {
        val newsView = getActiveNewsCardView() ?: return false
        val topicId = getTopicId() ?: return false
        val repo = viewModel.preferenceManager
        if (repo.isSwipeUpPugmarkShown(topicId)) {
            clearNewsCardView()
            return false
        }
        newsView.showErrorWithRetry { clearNewsCardView() }
        activeNewsCardView = newsView
        binding?.tapArea?.setOnClickListener {
            clearNewsCardView()
        }
        scheduleSwipeUpPugmark(topicId)
        return true
    }

    override fun getLayoutId(): Int = R.layout.y0

    /**
     * setupUi and collectFlows run after super has inflated the layout, so binding is available to
     * both.
     */
    override fun inflateInternal(inflater: LayoutInflater?, parent: ViewGroup?, attachToParent: Boolean): CardSubTopicsHomeBinding {
        super.inflateInternal(inflater, parent, attachToParent)
        setupUi()
        collectFlows()
        return binding
    }

    companion object
}
