/*
 * Shows one topic's feed of cards in a vertical pager inside a pull-to-refresh layout, with a
 * new-feed button, a read-progress bar and a fading toast overlay. Feed state sits in
 * ContentFragmentViewModel, which holds the card adapter, the card data manager and the feed
 * calls. The fragment turns page events, pull gestures and toolbar data into calls on that view
 * model and on the host HomeActivity. Toolbar data arrives through newInstance or
 * applyToolbarData, and its topic id is copied into the arguments so onViewCreated can recover it
 * when the field is empty. Injection in onAttach must come before onViewCreated, and the binding
 * is set only between onViewCreated and onDestroyView.
 */
package com.lorvetro.app.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.animation.doOnEnd
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.databinding.FragmentContentBinding
import com.lorvetro.app.databinding.ToastBinding
import com.lorvetro.app.models.Category
import com.lorvetro.app.models.CategoryData
import com.lorvetro.app.models.NewsTag
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.LoadMoreCard
import com.lorvetro.app.models.feed_toolbar.FeedToolbarData
import com.lorvetro.app.network.models.news.BottomBarProgress
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.activities.HomeActivityCardDataManager
import com.lorvetro.app.ui.activities.HomeActivityViewModel
import com.lorvetro.app.ui.adapters.cardadapter.HomeCardAdapter
import com.lorvetro.app.ui.animation.transformers.VerticalDepthPageTransformer
import com.lorvetro.app.ui.base.BaseJetpackFragment
import com.lorvetro.app.ui.customView.FeedPullRefreshHeadView
import com.lorvetro.app.ui.customView.PullRefreshLayout
import com.lorvetro.app.ui.customView.PageChangeListener
import com.lorvetro.app.ui.customView.VerticalViewPagerFixed
import com.lorvetro.app.ui.customView.bottomNavigation.FeedProgressBar
import com.lorvetro.app.ui.customView.cardView.CardView
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.show
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContentFragment : BaseJetpackFragment(R.layout.fragment_content) {

    /**
     * Topic data for this page, kept on the fragment itself; the view model holds its own copy
     * once applyFeedData runs.
     */
    private var toolbarData: FeedToolbarData? = null
    val viewModel by viewModels<ContentFragmentViewModel> { viewModelFactory }
    private var binding: FragmentContentBinding? = null
    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * Null whenever the fragment is detached or hosted by some other activity, so every caller
     * through this property degrades to a no-op.
     */
    private val homeActivity: HomeActivity?
        get() {
            val currentActivity = activity
            return if (currentActivity is HomeActivity) currentActivity else null
        }

    private var toastAnimatorSet: AnimatorSet? = null

    val pager: VerticalViewPagerFixed?
        get() = binding?.viewPager

    fun getViewBinding(): FragmentContentBinding? = binding

    val cardAdapter: HomeCardAdapter
        get() = viewModel.cardAdapter

    val cardCount: Int
        get() = viewModel.cardCount

    /**
     * With no pager, currentPosition is -1 and this yields null instead of asking the view model
     * for index -1.
     */
    val currentCard: Card<*>?
        get() {
            val position: Int = currentPosition
            return if (position >= 0) viewModel.getCard(position) else null
        }

    private val currentCardView: CardView<*, *>?
        get() = pager?.let { cardAdapter.getViewAt(it.currentItem) }

    val currentPosition: Int
        get() = pager?.currentItem ?: -1

    /**
     * Passed lazily to each HomeCardAdapter, so the adapter re-reads resume state and top-fragment
     * status every time it asks.
     */
    private val isActiveForCards: Boolean
        get() = isResumed && isTopFragment

    val isHomeActivityAttached: Boolean
        get() = homeActivity?.isAttached == true

    val isHomeActivityVisible: Boolean
        get() = homeActivity?.isFullStoryShowing == true

    /**
     * True only while the host reports this very instance as its content fragment; other pages in
     * the host see false.
     */
    val isTopFragment: Boolean
        get() = homeActivity?.getContentFragment() == this

    private val newFeedButtonLayout: LinearLayout?
        get() = binding?.newFeedButton?.buttonLayout

    val progressBar: FeedProgressBar?
        get() = binding?.progressBar

    val toastBinding: ToastBinding?
        get() = binding?.toastBinding

    /**
     * Casts the host unconditionally, so this may only run under a HomeActivity; the progress bar
     * starts visible only when the host view model says the bottom bar is.
     */
    private fun initViews() {
        val homeActivity = activity as HomeActivity

        binding?.progressBar?.setVisibility(
            if (viewModel.homeActivityViewModel.bottomBarVisible.get()) View.VISIBLE else View.GONE
        )
        setupNewFeedButtonTouch()
        setEmptyMessage()
        setupPullRefresh()
        refreshProgressBar()
        homeActivity.setFooterVisible(false)
        createLayoutParams()
    }

    private fun scrollToFirstCard() {
        this.scrollToPage(0, true)
    }

    /**
     * Builds a fresh adapter and wires the pager; needs viewModel.homeActivityViewModel to be set
     * first, which onViewCreated does before calling this.
     */
    private fun setupPager() {
        viewModel.cardAdapter = HomeCardAdapter(
                homeActivity,
                viewModel.homeActivityViewModel,
                viewModel.cardDataManager,
                { isActiveForCards })
        val pageChangeListener = object : PageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // True when the offset is 0 or at least 1, false while between pages; for example
                // 0.3 gives false and 0.0 gives true.
                HomeActivityViewModel.isFirstLaunch = !(positionOffset > 0.0f) || !(positionOffset < 1.0f)
                // The host may page only while this pager rests exactly on a page, so a half-done
                // vertical swipe cannot turn into a horizontal one.
                homeActivity?.setPagingEnabledFromCaller(positionOffset <= 0.0f)
            }

            // Reports the settled position to the card change handler, together with the tenant's
            // new-user-journey flag.
            override fun onScrollIdle(userInitiated: Boolean) {
                super.onScrollIdle(userInitiated)
                HomeActivityViewModel.isFirstLaunch = true
                val newUserJourneyEnabled = viewModel.preferenceManager.isNewUserJourneyEnabled(
                    viewModel.preferenceManager.getTenant()
                )
                viewModel.homeActivityViewModel.cardChangeHandler.onCardChanged(
                    currentPosition, userInitiated, newUserJourneyEnabled
                )
            }

            // Runs as a page is being chosen: reports the selection, lets setPullEnabled re-enable
            // the pull (it may still refuse), then updates the progress bar.
            override fun onPageSettling(position: Int, userInitiated: Boolean) {
                super.onPageSettling(position, userInitiated)
                viewModel.homeActivityViewModel.cardChangeHandler.onCardSelected(position, userInitiated)
                setPullEnabled(true)
                updateProgressBar()
                homeActivity?.setPagingEnabledFromCaller(true)
            }
        }
        val viewPager = binding?.viewPager
        if (viewPager != null) {
            viewPager.setPagingHardwareAccelerated(false)
            viewPager.setAdapter(cardAdapter)
            val depthPageTransformer = VerticalDepthPageTransformer()
            viewPager.setPageTransformer(true, depthPageTransformer)
            // Cleared before adding, so running setupPager again cannot leave two listeners
            // reporting every page change.
            viewPager.clearOnPageChangeListeners()
            viewPager.addOnPageChangeListener(pageChangeListener)
        }
    }

    /**
     * Only ACTION_DOWN is consumed, so the reload starts at the first touch instead of on release;
     * all other actions return false.
     */
    fun setupNewFeedButtonTouch() {
        val buttonLayout = newFeedButtonLayout
        if (buttonLayout != null) {
            buttonLayout.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
                    when (motionEvent.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            reloadFeedWithAnimation { viewModel.manualRefreshCurrentCategory() }
                            return true
                        }
                    }
                    return false
                }
            })
        }
    }

    /**
     * Installs the custom head view and three callbacks on the pull layout: what a refresh does,
     * whether one may start, and whether the content can still scroll up.
     */
    private fun setupPullRefresh() {
        val homeActivity = activity as HomeActivity
        val headView = FeedPullRefreshHeadView(requireContext())
        headView.setStateChangeListener { state, _ ->
            val stateValue = state?.value ?: PullRefreshLayout.State.RESET.value
            // The host pages only for head-view states RESET and REFRESHING; any other state blocks
            // it while the pull gesture is in progress. A null state is treated as RESET.
            homeActivity.setPagingEnabledFromCaller(stateValue == PullRefreshLayout.State.RESET.value || stateValue == PullRefreshLayout.State.REFRESHING.value)
        }

        val pullRefreshLayout = binding?.pullRefreshLayout
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setCustomHeadview(headView)
            // The layout leaves its refreshing state at once; the feed is paused and the host
            // footer is shown instead of a held spinner.
            pullRefreshLayout.setOnRefreshListener {
                homeActivity.setFooterVisible(true)
                viewModel.onPauseFeed()
                pullRefreshLayout.stopRefreshing()
            }
            // Blocks the pull while loading, with no current card, or on onboarding,
            // trending-loader and load-more cards.
            pullRefreshLayout.setRefreshCheckHandler {
                var canRefresh = !viewModel.loading
                val card: Card<*>? = currentCard
                if (card == null || card.cardType === Card.Type.ONBOARDING || card.cardType === Card.Type.LOADING_TRENDING || card.cardType === Card.Type.LOAD_MORE || card.cardType === Card.Type.LOAD_ONBOARDING) {
                    canRefresh = false
                }
                // On the first news card, a pull is also refused when the card right after it is
                // an onboarding card.
                if (canRefresh && currentPosition == 0 && (card?.cardType === Card.Type.NEWS || card?.cardType === Card.Type.VIDEO_NEWS)) {
                    val nextCard: Card<*>? = viewModel.getCard(1)
                    if (nextCard != null) {
                        if (nextCard.cardType === Card.Type.ONBOARDING) {
                            return@setRefreshCheckHandler false
                        }
                    }
                }
                canRefresh
            }
            pullRefreshLayout.setScroolUpHandler { view ->
                // A vertical list can still scroll up unless its first item is the first visible one
                if (view is RecyclerView) {
                    val layoutManager = view.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        if (layoutManager.getOrientation() == 1) {
                            return@setScroolUpHandler layoutManager.findFirstVisibleItemPosition() != 0
                        }
                    }
                }
                // Compares the first child's screen top with the parent's: child top 100 and
                // parent top 180 means it has scrolled, so it returns true.
                if (view is CoordinatorLayout) {
                    val childAt = view.getChildAt(0)
                    if (childAt == null) {
                        return@setScroolUpHandler false
                    }
                    val childLocation = IntArray(2)
                    childAt.getLocationOnScreen(childLocation)
                    val childTop = childLocation[1]
                    val parentLocation = IntArray(2)
                    view.getLocationOnScreen(parentLocation)
                    return@setScroolUpHandler childTop < parentLocation[1]
                }
                // Any other view counts as unable to scroll up, so the pull may start from it.
                false
            }
        }
    }

    /**
     * Rebuilds the adapter only when the pager already has one, meaning setupPager has run;
     * returns false while the view or a HomeActivity host is missing.
     */
    private fun attachAdapter(): Boolean {
        val currentBinding = binding ?: return false
        val viewPager = currentBinding.viewPager ?: return false
        if (viewPager.getAdapter() == null) {
            return false
        }
        val hActivity: HomeActivity? = (getActivity() as? HomeActivity)
        if (hActivity == null) {
            return false
        }
        viewModel.cardAdapter = HomeCardAdapter(
                hActivity,
                viewModel.homeActivityViewModel,
                viewModel.cardDataManager,
                { isActiveForCards })
        this.binding?.viewPager?.setAdapter(cardAdapter)
        return true
    }

    /**
     * Copies toolbar data into the view model and card data manager; an empty topic id becomes "My
     * Feed" and a missing category falls back to the topic-feed tag.
     */
    private fun applyFeedData(data: FeedToolbarData) {
        viewModel.feedToolbarData = data
        viewModel.cardDataManager.setCurrentTopicId(
            if (data.getTopicId().length == 0) "My Feed" else data.getTopicId()
        )
        val category = data.category
        viewModel.categoryData = if (category != null) CategoryData(
                category,
                category.tag
            ) else CategoryData.fromNewsTag(NewsTag.TOPIC_FEED)
        viewModel.cardDataManager.setCategory(viewModel.categoryData?.category)
        val headerTopic = data.headerTopic
        // Search feed is turned off only when a header topic exists and its locked flag is
        // explicitly false.
        viewModel.cardDataManager.setSearchFeedEnabled(!(headerTopic != null && headerTopic.locked == false))
    }

    /**
     * Stores the new data at once, but before injection (onAttach) it skips the view model;
     * onViewCreated then picks the data up.
     */
    fun applyToolbarData(data: FeedToolbarData?) {
        if (data != null) {
            val isInitialized = this::preferenceManager.isInitialized
            var previousTopicId: String? = toolbarData?.getTopicId()
            if (previousTopicId == null && isInitialized) {
                previousTopicId = getViewModelFeedData()?.getTopicId()
            }
            val newTopicId = data.getTopicId()
            // Any missing or empty previous id counts as a change; "a" then "a" does not refresh,
            // while "a" then "b" does.
            val topicChanged =
                previousTopicId == null || previousTopicId.length == 0 || previousTopicId != newTopicId
            setFeedToolbarData(data)
            if (isInitialized) {
                applyFeedData(data)
                // With onboarding done, the pager container hides behind the themed frame until
                // the refreshed feed arrives.
                if (topicChanged && binding != null) {
                    if (preferenceManager.isOnboardingCompleted()) {
                        binding?.pagerContainer?.let { it.hide() }
                        binding?.frameContainer?.let {
                            it.setBackgroundResourceForTheme(
                R.color.feed_background, R.color.feed_background_night
                            )
                        }
                    }
                    viewModel.onFeedRefresh()
                }
            }
        }
    }

    /**
     * Existing arguments are edited in place; a new Bundle is set only before the fragment is
     * added and its state saved, since setArguments throws once state is saved.
     */
    private fun setTopicIdArgument(id: String?) {
        val bundle = getArguments()
        if (bundle != null) {
            bundle.putString("feed_toolbar_topic_id", id)
            return
        }
        if (!isAdded() && !isStateSaved()) {
            val newBundle = Bundle()
            newBundle.putString("feed_toolbar_topic_id", id)
            setArguments(newBundle)
        }
    }

    /**
     * Looks for the page's own topic id, or else the one saved in the arguments, in the given
     * list; returns when neither id exists or nothing matches.
     */
    fun selectMatchingTopic(available: List<FeedToolbarData>?) {
        if (!available.isNullOrEmpty()) {
            val targetId: String = toolbarData?.getTopicId() ?: getTopicIdArgument() ?: return
            val matched: FeedToolbarData? = available.firstOrNull { data -> data.getTopicId() == targetId }
            if (matched != null) {
                applyToolbarData(matched)
            }
        }
    }

    /**
     * The current card is told it is selected only when this fragment is the host's top page.
     */
    override fun onResume() {
        super.onResume()
        if (pager != null) {
            val currentCardView = currentCardView
            if (currentCardView != null) {
                currentCardView.onSelectedChanged(isTopFragment)
            }
            viewModel.onResumeFeed()
        }
    }

    override fun onPause() {
        super.onPause()
        if (pager != null) {
            val currentCardView = currentCardView
            if (currentCardView != null) {
                currentCardView.onSelectedChanged(false)
                viewModel.onCategoryResume()
            }
        }
    }

    /**
     * Does nothing while the view is gone.
     */
    fun scrollToPage(page: Int, smoothScroll: Boolean) {
        pager?.setCurrentItem(page, smoothScroll)
    }

    fun setEmptyMessage() {
        Utilities.setTenantText(
            getContext(),
            viewModel.preferenceManager.getTenant(),
            binding?.newFeedButton?.buttonText,
            R.string.new_feed_button
        )
    }

    /**
     * An explicit false pinned flag on the header topic overrides the argument and locks both
     * paging and pull; otherwise only the pull layout follows enabled.
     */
    fun setPullEnabled(enabled: Boolean) {
        val headerTopic = toolbarData?.headerTopic
        if (headerTopic != null && headerTopic.pinned == false) {
            disablePullAndScroll()
        } else {
            binding?.pullRefreshLayout?.setEnabled(enabled)
        }
    }

    fun disablePullAndScroll() {
        binding?.viewPager?.setVerticalScrollingDisabled(true)
        binding?.pullRefreshLayout?.setEnabled(false)
    }

    /**
     * Mirrors the topic id into the arguments so a recreated fragment can find its data again in
     * onViewCreated.
     */
    fun setFeedToolbarData(feedToolbarData: FeedToolbarData?) {
        toolbarData = feedToolbarData
        if (feedToolbarData != null) {
            setTopicIdArgument(feedToolbarData.getTopicId())
        }
    }

    fun getFeedToolbarData(): FeedToolbarData? {
        return toolbarData
    }

    fun getViewModelFeedData(): FeedToolbarData? {
        return viewModel.feedToolbarData
    }

    private fun createLayoutParams() {
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Without a view, viewLifecycleOwner would throw; tying the coroutine to the view's lifecycle
     * cancels the pending hide when the view is destroyed.
     */
    fun scheduleHideNewFeedButton() {
        if (getView() == null) {
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The wait time comes from preferences as an Int and is widened for delay.
            delay(viewModel.preferenceManager.getNewFeedButtonDisplayTime().toLong())
            hideNewFeedButton()
        }
    }

    /**
     * Fades out over 200 ms and only then hides the layout, so its alpha ends at 0 until
     * showNewFeedButton restores it.
     */
    fun hideNewFeedButton() {
        val btn = newFeedButtonLayout ?: return
        btn.animate().alpha(0f).setDuration(200L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    btn.hide()
                }
            })
    }

    /**
     * Cancels any pending refresh in the host view model and any running fade, then hides the
     * button at once.
     */
    fun dismissNewFeedButton() {
        viewModel.homeActivityViewModel.cancelRefresh()
        val layout_newFeedButton = binding?.newFeedButton?.buttonLayout
        if (layout_newFeedButton != null) {
            layout_newFeedButton.animate().cancel()
            layout_newFeedButton.hide()
        }
    }

    /**
     * Returns null when no arguments were ever set, as well as when the key is absent.
     */
    fun getTopicIdArgument(): String? {
        val bundle = getArguments()
        if (bundle != null) {
            return bundle.getString("feed_toolbar_topic_id")
        }
        return null
    }

    fun getCardView(i: Int): CardView<*, *>? {
        return this.cardAdapter.getViewAt(i)
    }

    /**
     * Sets defaults on the new manager, then refreshes only if attachAdapter could rebuild the
     * adapter around it.
     */
    fun setCardDataManager(cardDataManager: HomeActivityCardDataManager) {
        cardDataManager.setCurrentTopicId("My Feed")
        cardDataManager.setSearchFeedEnabled(true)
        viewModel.cardDataManager = cardDataManager
        if (attachAdapter()) {
            if (preferenceManager.isOnboardingCompleted()) {
                binding?.pagerContainer?.let { it.hide() }
                binding?.frameContainer?.let {
                    it.setBackgroundResourceForTheme(
                R.color.feed_background, R.color.feed_background_night
                    )
                }
                binding?.frameContainer?.let { it.show() }
            }
            viewModel.onFeedRefresh()
        }
    }

    /**
     * When the loaded page count reaches the result count, loading is marked finished; the adapter
     * is only redrawn near the end, for example count 10 and current item 8 or later.
     */
    fun loadMoreIfNeeded() {
        if (viewModel.page >= viewModel.resultCount) {
            viewModel.updateLoadMoreState(LoadMoreCard.State.STATE_FINISHED)
            val currentPager = pager
            if (currentPager != null && currentPager.currentItem >= cardAdapter.getCount() - 2) {
                cardAdapter.notifyDataSetChanged()
            }
        }
    }

    fun refreshProgressBar() {
        progressBar?.reloadReadCards()
    }

    /** A page of the topic feed arrived: the load-more footer and the progress follow its counts. */
    fun onTopicFeedLoaded() {
        loadMoreIfNeeded()
        updateProgressBar()
    }

    fun startCurrentView() {
        cardAdapter.startCurrentView()
    }

    fun stopCurrentView() {
        cardAdapter.stopCurrentView()
    }

    /**
     * Redraws every card; only if the host is attached and visible and this is the top page is the
     * current card view torn down (except decks) and the progress bar updated.
     */
    fun refreshCurrentCard() {
        // The loading shimmer behind the pager shows only while the feed holds no card yet.
        binding?.shimmerLayout?.visibility = if (cardCount > 0) View.GONE else View.VISIBLE
        val feedData = getViewModelFeedData()
        if (feedData != null && feedData.category == Category.MY_FEED) {
            viewModel.resetHomeState()
            // A day's reads give My Feed a streak: its intro (once), then the feed streak.
            if (viewModel.preferenceManager.isStreakEnabledForTag(NewsTag.MY_FEED) && viewModel.preferenceManager.userStreakCount > 0) {
                homeActivity?.showOfflineMode()
            }
        }
        cardAdapter.notifyDataSetChanged()
        if (isHomeActivityAttached && isHomeActivityVisible && isTopFragment && pager != null) {
            val currentCardView = currentCardView
            if (currentCardView != null && currentCard != null) {
                if (currentCard?.cardType !== Card.Type.DECK) {
                    currentCardView.onDestroyView()
                }
            }
            updateProgressBar()
        }
    }

    fun loadMoreCards() {
        viewModel.loadMoreCards()
    }

    /**
     * Needs the host's current card view; when the bottom bar is hidden the progress bar is
     * removed and the card gets no bottom padding.
     */
    private fun updateFeedVisibility() {
        val currentActivity = activity
        if (currentActivity is HomeActivity) {
            val cardView = currentActivity.getCurrentCardView()
            if (cardView != null) {
                viewModel.homeActivityViewModel.updateBottomBar()
                val isVisible = viewModel.homeActivityViewModel.bottomBarVisible.get()
                if (!isVisible) {
                    binding?.progressBar?.visibility = View.GONE
                    cardView.applyBottomPadding(false)
                    return
                }
                // Progress shows only when the bottom bar has progress and the current card is not
                // a loading card, and the card's padding follows the same flag.
                val showProgress =
                    viewModel.homeActivityViewModel.hasBottomBarProgress() && viewModel.homeActivityViewModel
                        .isNonLoadingCard
                binding?.progressBar?.visibility =
                    if (showProgress) View.VISIBLE else View.GONE
                cardView.applyBottomPadding(showProgress)
            }
        }
    }

    /**
     * Skipped when the header topic's pinned flag is explicitly false; away from the first card it
     * scrolls up smoothly and waits 400 ms before reloading.
     */
    fun autoRefreshFeed() {
        val headerTopic = toolbarData?.headerTopic
        if (!(headerTopic != null && headerTopic.pinned == false)) {
            if (currentPosition == 0) {
                reloadFeedWithAnimation { viewModel.refreshPendingFeed() }
            } else {
                scrollToFirstCard()
                pager?.postDelayed({
                    reloadFeedWithAnimation { viewModel.refreshPendingFeed() }
                }, 400L)
            }
        }
    }

    // Pulls the feed down, runs the action, then lets the feed spring back
    private fun reloadFeedWithAnimation(action: () -> Unit) {
        // The pull depth is 160 dp in pixels; scrollTo with a negative y moves the content down,
        // and the overshoot interpolator briefly goes past that depth.
        val target = Utilities.dpToPx(160f)
        val visibleAnimator = ValueAnimator.ofInt(0, target)
        visibleAnimator.addUpdateListener {
            val animatedValue = visibleAnimator.animatedValue as Int
            binding?.pullRefreshLayout?.scrollTo(0, -animatedValue)
        }
        // The action runs only once the pull-down ends; the spring-back then waits 400 ms and
        // takes 200 ms, so the whole motion lasts about one second.
        visibleAnimator.doOnEnd {
            action()
            val normalAnimator = ValueAnimator.ofInt(-target, 0)
            normalAnimator.addUpdateListener {
                val animatedValue = normalAnimator.animatedValue as Int
                binding?.pullRefreshLayout?.scrollTo(0, animatedValue)
            }
            normalAnimator.setStartDelay(400L)
            normalAnimator.setDuration(200L)
            normalAnimator.setInterpolator(DecelerateInterpolator())
            normalAnimator.start()
        }
        visibleAnimator.setDuration(400L)
        visibleAnimator.setInterpolator(OvershootInterpolator(3.0f))
        visibleAnimator.start()
        // Called at the start of the animation, before the action has run.
        refreshProgressBar()
    }

    fun refreshFeedData() {
        viewModel.onFeedRefresh()
    }

    fun onStartHook() {
    }

    fun onStopHook() {
    }

    /**
     * A card whose model carries progress with both current and max wins; for example 3 and 10
     * gives setProgress(3, 10). Otherwise the read-story counts are used.
     */
    fun updateProgressBar() {
        updateFeedVisibility()
        val totalReadStories = viewModel.cardDataManager.getTotalReadStories()
        val currentIndex = viewModel.cardDataManager.countUnreadCards()
        val card = currentCard
        val cardModel = card?.model
        val progressData = if (cardModel != null) {
            BottomBarProgress.fromJson(cardModel.bottomBarProgress)
        } else {
            null
        }
        val current = progressData?.current
        val max = progressData?.max
        if (current != null && max != null) {
            progressBar?.setProgress(current, max)
        } else {
            progressBar?.updateReadCards(totalReadStories, true, currentIndex)
        }
    }

    /**
     * Returns early when the header topic's hidden flag is explicitly false; otherwise it fades in
     * over 200 ms and then schedules the delayed hide.
     */
    fun showNewFeedButton() {
        val headerTopic = toolbarData?.headerTopic
        if (headerTopic != null && headerTopic.hidden == false) {
            return
        }
        val layout_newFeedButton = newFeedButtonLayout
        if (layout_newFeedButton != null) {
            layout_newFeedButton.animate().alpha(1f).setDuration(200L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        layout_newFeedButton.show()
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        scheduleHideNewFeedButton()
                    }
                })
        }
    }

    /**
     * A zero or negative duration falls back to 1750 ms, and any toast still running is ended
     * first so the new one starts from a clean state.
     */
    fun showToast(message: String?, duration: Int = 1750) {
        val toastBinding = toastBinding ?: return
        var displayDuration = duration
        if (duration <= 0) {
            displayDuration = 1750
        }
        toastAnimatorSet?.end()
        toastBinding.rootLayout.setBackgroundResourceForTheme(
                R.drawable.toast_background,
            R.drawable.toast_background_night
        )
        toastBinding.messageText.setTextColorAttr(
            R.color.toast_text, R.color.toast_text_night
        )
        // The eight alpha keyframes are spaced evenly across the run, so with 1750 ms each of the
        // seven segments takes about 250 ms: fade in, hold, then fade out in the last two.
        val animator: Animator = ObjectAnimator.ofFloat(
            toastBinding.rootLayout, "alpha",
            0.65f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.65f, 0.0f
        )
        toastBinding.messageText.setText(message)
        toastAnimatorSet = AnimatorSet()
        toastAnimatorSet!!.setDuration(displayDuration.toLong())
        toastAnimatorSet!!.play(animator)
        toastAnimatorSet!!.start()
    }

    fun isFeedEnabled(): Boolean {
        return false
    }

    /**
     * Slides the button to the host toolbar's bottom edge over 200 ms.
     */
    fun animateNewFeedButtonIn() {
        val homeActivity = activity as HomeActivity
        val objectAnimator = ObjectAnimator.ofFloat(
            newFeedButtonLayout, View.TRANSLATION_Y,
            homeActivity.toolbarBottom.toFloat()
        )
        val animatorSet = AnimatorSet()
        animatorSet.setDuration(200L)
        animatorSet.play(objectAnimator)
        animatorSet.start()
    }

    /**
     * Animates from wherever the header topics view currently sits back to zero translation, so it
     * works from any offset.
     */
    fun animateBottomBarIn() {
        val headerTopics = binding?.headerTopics ?: return
        val objectAnimator =
            ObjectAnimator.ofFloat(
                headerTopics,
                View.TRANSLATION_Y,
                headerTopics.getTranslationY(),
                0.0f
            )
        val animatorSet = AnimatorSet()
        animatorSet.play(objectAnimator)
        animatorSet.setDuration(200L)
        animatorSet.start()
    }

    /**
     * Counts only a fully opaque button, so one that is fading in or out reports false.
     */
    fun isNewFeedButtonVisible(): Boolean {
        val buttonLayout = newFeedButtonLayout
        return buttonLayout != null && buttonLayout.isShown() && buttonLayout.getAlpha() == 1.0f
    }

    /**
     * Injection runs before super.onAttach, so preferenceManager is ready for every later callback
     * and for the isInitialized check in applyToolbarData.
     */
    override fun onAttach(context: Context) {
        InShortsApp.getInstance().getAppComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentContentBinding.bind(view)
        binding?.setPreferenceManager(preferenceManager)
        val homeActivity = activity as HomeActivity
        // Must be set before setupPager, which hands this view model to the new adapter.
        viewModel.homeActivityViewModel = homeActivity.getViewModel() as HomeActivityViewModel
        viewModel.navigator = this
        // After recreation only the arguments survive, so the toolbar data is looked up again from
        // the saved topic id.
        if (toolbarData == null) {
            val args = getArguments()
            if (args != null) {
                val existingTopicId = args.getString("feed_toolbar_topic_id")
                if (existingTopicId != null && existingTopicId.length != 0) {
                    setFeedToolbarData(homeActivity.findToolbarDataByTopic(existingTopicId))
                }
            }
        }
        if (toolbarData != null) {
            applyFeedData(toolbarData!!)
        } else {
            viewModel.feedToolbarData = null
            viewModel.categoryData = CategoryData.fromNewsTag(NewsTag.TOPIC_FEED)
            viewModel.cardDataManager.setCurrentTopicId("My Feed")
            viewModel.cardDataManager.setCategory(viewModel.categoryData?.category)
        }
        setupPager()
        initViews()
        // With onboarding done, the pager container hides and the themed frame shows; otherwise
        // showEmptyState does the reverse.
        if (viewModel.preferenceManager.isOnboardingCompleted()) {
            binding?.pagerContainer?.let { it.hide() }
            binding?.frameContainer?.let {
                it.setBackgroundResourceForTheme(
                R.color.feed_background, R.color.feed_background_night
                )
            }
        } else {
            showEmptyState()
        }
        if (toolbarData != null) {
            viewModel.onFeedRefresh()
        }
    }

    /**
     * Shows the pager container and hides the frame, the opposite of the onboarding-completed
     * branch in onViewCreated.
     */
    fun showEmptyState() {
        binding?.pagerContainer?.let { it.show() }
        binding?.frameContainer?.let { it.hide() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Logs the header topic code, or null when there is none.
        Log.d("ContentFragment", "On destroy view: " + toolbarData?.headerTopic?.code)
        viewModel.clearCards()
        // Cleared after the view model drops its cards. Later callbacks see a null binding and do
        // nothing.
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(feedToolbarData: FeedToolbarData): ContentFragment {
            val fragment = ContentFragment()
            val bundle = Bundle()
            bundle.putString("feed_toolbar_topic_id", feedToolbarData.getTopicId())
            fragment.setArguments(bundle)
            fragment.setFeedToolbarData(feedToolbarData)
            return fragment
        }
    }
}
