/*
 * Shows a horizontal strip of stock quote chips with an expand icon, and keeps its scroll position
 * in step with other bars through the view model's shared stocks manager. bindTickers loads the
 * ticker section into the adapter and restores the saved position. updateAutoScroll then asks the
 * manager for ownership. The owning bar steps the list on a main-thread loop and reports its
 * position, while bars that do not own it listen for changes and jump to the shared position. A
 * touch pauses scrolling, which resumes after a delay, and hiding, detaching or unpinning reports
 * the last position, releases ownership and cancels every posted runnable.
 */
package com.lorvetro.app.ui.customView.stocks.bottomBar

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.StocksBottomBarBinding
import com.lorvetro.app.models.cards.NewsCard
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.base.BaseConstraintLayout
import com.lorvetro.app.ui.fragments.bottomsheet.stocks.StocksExpandedBottomSheet
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.animations.ElementSizeAnimation
import com.lorvetro.app.utils.animations.pugmark.PugmarkOverlay
import com.lorvetro.app.utils.animations.pugmark.SubTopicsHomePugmarks
import com.lorvetro.app.utils.extension.setDebouncedClickListener
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

class StocksBottomBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseConstraintLayout<StocksBottomBarBinding, StocksBottomBarViewVM>(
    context,
    attrs,
    defStyleAttr
),
    StocksBottomBarViewNavigator {
    /**
     * Chip taps lead to the same expand action as the icon. getMiddlePosition on this adapter is
     * the start position whenever no saved position exists.
     */
    private val tickerAdapter = StocksTickerChipAdapter(infinite = true) { onTickerTapped() }
    /**
     * The auto-scroll, resume and refresh runnables go through this handler, while
     * visibilityRunnable uses the view's own post queue, so each must be cancelled through the
     * matching removeCallbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True while the step loop is meant to run; updateAutoScroll returns early when it is already
     * set, so it is never posted twice.
     */
    private var autoScrolling = false
    /**
     * Set on ACTION_DOWN and cleared by resumeRunnable or stopAutoScroll; while set, the step loop
     * exits and needsResync refuses external jumps.
     */
    private var userTouching = false
    /**
     * A pinned bar asks for ownership with inView = true, skips the half-visible check and may
     * report its position even when it does not own the manager.
     */
    private var pinned = false
    /**
     * Hash of the quotes currently in the adapter; bindTickers compares it to avoid resetting the
     * list when nothing changed.
     */
    private var selectedKey: String? = null
    private var pugmarkOverlay: PugmarkOverlay? = null
    private var expandAnimation: ElementSizeAnimation? = null
    /**
     * Whether ancestors have already been told not to intercept, so repeated ACTION_MOVE events do
     * not walk the parent chain again.
     */
    private var interceptingTouch = false
    /**
     * Lazy because resources are needed; each is converted once from dp to whole pixels.
     */
    private val scrollSyncLeadPx by lazy { computeScrollSyncLeadPx() }
    private val autoScrollPx by lazy { computeAutoScrollPx() }
    /**
     * Self-rescheduling step loop; every pass rechecks touch, ownership and quote count before
     * moving the list.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            if (!autoScrolling || userTouching) return

            // Another bar took ownership, so this one stops moving and only follows the shared
            // position.
            if (!viewModel.stocksManager.isOwner(this@StocksBottomBarView)) {
                stopAutoScroll()
                return
            }

            val count = tickerAdapter.quoteCount
            // With zero or one quote there is nothing to scroll.
            if (count <= 1) {
                stopAutoScroll()
                return
            }

            // While the user drags, no step is taken, but the loop is still rescheduled below.
            if (binding.recyclerView.scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                binding.recyclerView.scrollBy(autoScrollPx, 0)
                reportScrollPosition()
            }
            // Roughly one step per frame
            handler.removeCallbacks(this)
            handler.postDelayed(this, 16L)
        }
    }

    /**
     * Posted RESUME_DELAY_MS after a touch ends. It restarts the loop only if this bar still owns
     * the manager, and does not call tryAcquireOwner, so a bar that lost ownership meanwhile stays
     * still.
     */
    private val resumeRunnable = Runnable {
        userTouching = false
        if (isAttachedToWindow && isShown() &&
            viewModel.stocksManager.isOwner(this) &&
            tickerAdapter.quoteCount > 1
        ) {
            autoScrolling = true
            handler.removeCallbacks(autoScrollRunnable)
            handler.post(autoScrollRunnable)
        }
    }
    /**
     * Kept as a field so the same instance reaches addListener and removeListener.
     */
    private val syncListener: () -> Unit = { onVmChanged() }
    private val refreshRunnable = Runnable { refreshIfNeeded() }
    private val visibilityRunnable = Runnable { updateVisibility() }

    /**
     * Called on setup and refresh; marks the manager as foreground, ensures the recycler is wired,
     * then fills and positions the list before trying to start scrolling.
     */
    private fun bindTickers() {
        viewModel.stocksManager.onForeground()
        setupRecycler()
        val response = viewModel.stocksManager.getResponse()

        val sections = response?.sections

        // Picks the first section keyed "tickers" or "ticker", ignoring case; if none exists,
        // setQuotes receives null.
        val tickers = sections
            ?.filterNotNull()
            ?.firstOrNull { section ->
                section.key.equals("tickers", ignoreCase = true) || section.key.equals("ticker", ignoreCase = true)
            }

        val nextKey = viewModel.stocksManager.getCurrentHash()
        val nextQuotes = tickers?.quotes?.filterNotNull()

        // Quotes are replaced only when the hash changed or the adapter is empty, so a refresh
        // with the same hash keeps the current scroll.
        if (nextKey != selectedKey || tickerAdapter.quoteCount == 0) {
            tickerAdapter.setQuotes(nextQuotes)
            selectedKey = nextKey
        }
        // force = true, so with no saved selection the list still jumps to the middle position.
        scrollToSelection(true)
        updateAutoScroll(false)
    }

    private fun reportScrollPosition() {
        // Only a pinned or owning bar writes the shared position; passive bars would otherwise
        // overwrite it with stale values.
        if (!pinned && !viewModel.stocksManager.isOwner(this)) return
        val manager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return

        val key = selectedKey ?: viewModel.stocksManager.getCurrentHash()
        if (key.isEmpty()) return

        val view = manager.findViewByPosition(first)
        val left = view?.left ?: 0
        // Converts the first visible item and its left edge into a position a fixed lead ahead, so
        // bars that follow land slightly past where this one stands.
        val (position, offset) = computeScrollTarget(
            first,
            left,
            scrollSyncLeadPx,
            view?.width ?: 0,
        )
        viewModel.stocksManager.updateSelection(position, offset, key)
    }

    private fun requestDisallowIntercept(intercept: Boolean) {
        // A repeated true is skipped, but false always walks the chain so every ancestor can
        // intercept again.
        if (intercept == interceptingTouch && intercept) return
        interceptingTouch = intercept
        var currentParent = parent
        while (currentParent != null) {
            currentParent.requestDisallowInterceptTouchEvent(intercept)
            currentParent = currentParent.parent
        }
    }

    /**
     * Without force, nothing happens unless a saved selection exists; with force and none saved,
     * applyScrollPosition falls back to the middle position.
     */
    private fun scrollToSelection(force: Boolean) {
        if (tickerAdapter.quoteCount == 0) return
        val key = selectedKey ?: viewModel.stocksManager.getCurrentHash()
        val saved = viewModel.stocksManager.getSelection(key)
        if (saved != null || force) {
            // Before layout the recycler has no width, so the jump is deferred to its message
            // queue.
            if (binding.recyclerView.width == 0) {
                binding.recyclerView.post { applyScrollPosition(saved) }
                return
            }
            applyScrollPosition(saved)
        }
    }

    // Moves the reported position ahead by the lead distance, stepping over whole items
    private fun computeScrollTarget(
        position: Int,
        offset: Int,
        lead: Int,
        width: Int,
    ): Pair<Int, Int> {
        // No lead leaves the reported position unchanged.
        if (lead <= 0) return position to offset
        // With an unknown item width, the lead is only subtracted from the offset, without
        // stepping items.
        if (width <= 0) return position to (offset - lead)
        // Example: position 5, offset -30, lead 15, width 40 gives remaining 45, one step to 6,
        // remaining 5, so the result is (6, -5).
        var target = position
        var remaining = (-offset).coerceAtLeast(0) + lead
        while (remaining >= width) {
            remaining -= width
            // Stops at Int.MAX_VALUE instead of overflowing the position.
            if (target == Int.MAX_VALUE) break
            target += 1
        }
        return target to -remaining
    }

    /**
     * A null selection scrolls to the adapter's middle position at offset 0; otherwise it jumps to
     * the saved item and offset.
     */
    private fun applyScrollPosition(saved: Pair<Int, Int>?) {
        val manager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (saved == null) {
            manager.scrollToPositionWithOffset(tickerAdapter.getMiddlePosition(), 0)
            return
        }
        val first = manager.findFirstVisibleItemPosition()
        val firstView = manager.findViewByPosition(first)
        val currentOffset = firstView?.left ?: 0
        // Skips the jump when the list already sits exactly there, avoiding a needless relayout.
        if (first == saved.first && currentOffset == saved.second) return
        manager.scrollToPositionWithOffset(saved.first, saved.second)
    }

    /**
     * 15 dp; e.g. at density 2.0 this is 30 px.
     */
    private fun computeScrollSyncLeadPx(): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            SCROLL_SYNC_LEAD_DP,
            resources.displayMetrics,
        ).toInt().coerceAtLeast(1)
    }

    /**
     * 1.5 dp per step; at density 2.0 that is 3 px, and at 0.5 it would truncate to 0, which the
     * coerce raises to 1.
     */
    private fun computeAutoScrollPx(): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            AUTO_SCROLL_DP,
            resources.displayMetrics,
        ).toInt().coerceAtLeast(1)
    }

    /**
     * Only a passive bar, neither pinned, driving auto-scroll nor being touched, follows the
     * shared position.
     */
    private fun needsResync(): Boolean =
        !pinned &&
            !userTouching &&
            isAttachedToWindow &&
            !viewModel.stocksManager.isOwner(this)

    /**
     * Passes force = false, so a passive bar moves only when a saved selection exists.
     */
    private fun refreshIfNeeded() {
        if (needsResync()) {
            scrollToSelection(false)
        }
    }

    /**
     * Runs from the posted visibilityRunnable to retry starting scrolling once the view is
     * visible; pinned is passed as force.
     */
    private fun updateVisibility() {
        if (isAttachedToWindow && visibility == View.VISIBLE) {
            updateAutoScroll(pinned)
        }
    }

    /**
     * Checks run from cheapest to most specific. Any failed gate stops scrolling, except the
     * not-shown and not-yet-laid-out cases, which repost visibilityRunnable to try again.
     */
    private fun updateAutoScroll(force: Boolean) {
        if (tickerAdapter.quoteCount <= 1 || visibility != View.VISIBLE || !isAttachedToWindow) {
            stopAutoScroll()
            return
        }
        if (!isShown()) {
            scheduleVisibilityUpdate()
            return
        }
        // Forced or pinned bars count as in view and skip the half-visible test.
        val inView = force || pinned
        if (!inView) {
            if (height <= 0) {
                scheduleVisibilityUpdate()
                return
            }
            if (!isMostlyVisible()) {
                stopAutoScroll()
                return
            }
        }
        // Scrolling starts only if the manager grants ownership; inView is passed along with the
        // request.
        if (!viewModel.stocksManager.tryAcquireOwner(this, inView)) {
            stopAutoScroll()
            return
        }
        // Already looping; posting again would double the step rate.
        if (autoScrolling) return
        userTouching = false
        handler.removeCallbacks(resumeRunnable)
        removeCallbacks(visibilityRunnable)
        autoScrolling = true
        handler.removeCallbacks(autoScrollRunnable)
        handler.post(autoScrollRunnable)
    }

    /**
     * A bar that is neither pinned nor owner has nothing to release; setup calls this so a new
     * card starts unpinned and without ownership.
     */
    private fun releaseSync() {
        if (!pinned && !viewModel.stocksManager.isOwner(this)) return
        pinned = false
        viewModel.stocksManager.releaseOwner(this)
        stopAutoScroll()
    }

    /**
     * Lets content drawn past this view's bounds show instead of being clipped by the direct
     * parent.
     */
    private fun disableParentClipping() {
        (parent as? ViewGroup)?.let {
            it.clipChildren = false
            it.clipToPadding = false
        }
    }

    private fun dismissExpandAnimation() {
        expandAnimation?.cancel()
        expandAnimation = null
    }

    private fun dismissPugmark() {
        pugmarkOverlay?.dismiss()
        pugmarkOverlay = null
    }

    /**
     * Idempotent: sets the manager and adapter only when missing, so repeated binds keep the
     * existing layout state.
     */
    private fun setupRecycler() {
        if (binding.recyclerView.layoutManager == null) {
            binding.recyclerView.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false,
            )
        }
        binding.recyclerView.isNestedScrollingEnabled = false
        if (binding.recyclerView.adapter !== tickerAdapter) {
            binding.recyclerView.adapter = tickerAdapter
        }
    }

    /**
     * True when at least half the height is on screen; e.g. height 48 needs 24 visible pixels, and
     * height 1 still needs 1.
     */
    private fun isMostlyVisible(): Boolean {
        val rect = Rect()
        if (!getGlobalVisibleRect(rect)) return false
        val threshold = (height / 2).coerceAtLeast(1)
        return rect.height() >= threshold
    }

    /**
     * Clears autoScrolling, so after the touch only resumeRunnable or updateAutoScroll can restart
     * the loop.
     */
    private fun onTouchDown() {
        userTouching = true
        autoScrolling = false
        handler.removeCallbacks(autoScrollRunnable)
        handler.removeCallbacks(resumeRunnable)
        removeCallbacks(visibilityRunnable)
    }

    /**
     * Each up or cancel restarts the full resume delay.
     */
    private fun scheduleResume() {
        handler.removeCallbacks(autoScrollRunnable)
        handler.removeCallbacks(resumeRunnable)
        handler.postDelayed(resumeRunnable, RESUME_DELAY_MS)
    }

    private fun scheduleVisibilityUpdate() {
        removeCallbacks(visibilityRunnable)
        post(visibilityRunnable)
    }

    /**
     * Also clears userTouching, so a later updateAutoScroll is not blocked by a touch state that
     * no longer exists.
     */
    private fun stopAutoScroll() {
        autoScrolling = false
        userTouching = false
        handler.removeCallbacks(autoScrollRunnable)
        handler.removeCallbacks(resumeRunnable)
        removeCallbacks(visibilityRunnable)
    }

    override fun getLayoutId(): Int {
        return R.layout.w5
    }

    /**
     * The listener registered here is removed in onDetachedFromWindow. A pinned bar does not
     * restore from the shared position, because setPinned already placed it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        disableParentClipping()
        viewModel.stocksManager.addListener(syncListener)
        if (!pinned) {
            scrollToSelection(force = false)
        }
        updateAutoScroll(false)
    }

    /**
     * The position is reported before ownership is released, because reportScrollPosition returns
     * early for a bar that is neither pinned nor owner.
     */
    override fun onDetachedFromWindow() {
        dismissExpandAnimation()
        dismissPugmark()
        viewModel.stocksManager.removeListener(syncListener)
        handler.removeCallbacks(refreshRunnable)
        handler.removeCallbacks(resumeRunnable)
        if (pinned || viewModel.stocksManager.isOwner(this)) {
            reportScrollPosition()
        }
        pinned = false
        viewModel.stocksManager.releaseOwner(this)
        stopAutoScroll()
        super.onDetachedFromWindow()
    }

    /**
     * When shown, a pinned bar forces restoring and ownership. When hidden, the bar saves its
     * position first, then gives up ownership and stops.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (isShown) {
            scrollToSelection(force = pinned)
            updateAutoScroll(pinned)
        } else {
            if (pinned || viewModel.stocksManager.isOwner(this)) {
                reportScrollPosition()
            }
            viewModel.stocksManager.releaseOwner(this)
            stopAutoScroll()
        }
    }

    /**
     * The icon is brought to the front so it draws above the recycler, and its taps cancel any
     * running pulse before expanding.
     */
    override fun onInitialized() {
        super.onInitialized()
        clipChildren = false
        clipToPadding = false
        isClickable = true
        setBackgroundColor(ContextCompat.getColor(context, R.color.w))
        applyIconSize()
        setupRecycler()
        Utils.applySolidBackground(
            binding.imageView,
            CornerRadius(ROUND_MAX),
            ColorScheme(R.color.w)
        )
        binding.imageView.bringToFront()
        binding.imageView.setDebouncedClickListener {
            dismissExpandAnimation()
            viewModel.onStocksExpanded()
        }
    }

    /**
     * Without a display agent, the icon keeps its layout size.
     */
    private fun applyIconSize() {
        val tvAgent = InShortsApp.getInstance().displayAgent ?: return
        val sDimen = tvAgent.getDimensionPixelSize(context, R.dimen.s1)
        binding.imageView.layoutParams = binding.imageView.layoutParams.apply {
            width = sDimen
            height = sDimen
        }
    }

    override fun createViewModel(): StocksBottomBarViewVM {
        return StocksBottomBarViewVM(this, context)
    }

    /**
     * Releases first so the previous card's pinned or owner state does not carry over to the new
     * one.
     */
    fun setup(newsCard: NewsCard?) {
        releaseSync()
        viewModel.newsCard = newsCard
        bindTickers()
    }

    fun setActivity(activity: CardActivity<*, *>) {
        viewModel.cardActivity = activity
    }

    /**
     * Pinning restores the position and requests ownership as in view. If scrolling did not start,
     * for example before being shown, it schedules a retry.
     */
    fun setPinned(isPinned: Boolean) {
        if (isPinned) {
            pinned = true
            scrollToSelection(true)
            updateAutoScroll(true)
            if (!autoScrolling && isAttachedToWindow) {
                scheduleVisibilityUpdate()
            }
            viewModel.onStocksCollapsed()
            return
        }

        // Reported while pinned is still true, so the report is not skipped.
        reportScrollPosition()
        pinned = false
        viewModel.stocksManager.releaseOwner(this)
        stopAutoScroll()
    }

    fun refreshContent() {
        bindTickers()
    }

    /**
     * Returns false without an activity or while hidden. The overlay is stored only if show()
     * succeeded, and its dismiss callback clears the field.
     */
    fun showPugmarks(): Boolean {
        dismissExpandAnimation()
        dismissPugmark()
        val activity = viewModel.cardActivity ?: return false
        if (!isShown() || visibility != View.VISIBLE) return false
        val pugmarks = SubTopicsHomePugmarks

        val overlay = pugmarks.buildOverlayWithViews(
            activity = activity,
            highlightTargetView = binding.recyclerView,
            additionalHighlightViews = listOf(binding.imageView),
        ) {
            pugmarkOverlay = null
        }
        val shown = overlay.show()
        if (shown) {
            pugmarkOverlay = overlay
        }
        return shown
    }

    /**
     * Multiple manager changes collapse into one posted refresh, since the pending one is removed
     * first.
     */
    private fun onVmChanged() {
        if (needsResync()) {
            handler.removeCallbacks(refreshRunnable)
            handler.post(refreshRunnable)
        }
    }

    private fun onTickerTapped() {
        viewModel.onStocksExpanded()
    }

    /**
     * The fragment tag check keeps a second sheet from opening. bottomSheetShown is shared by
     * every bar and makes playExpandPulse return false.
     */
    override fun onExpandRequested(analyticsContext: StocksExpandAnalyticsContext) {
        viewModel.stocksManager.onForeground()
        val activity = viewModel.cardActivity ?: return
        if (activity.isFinishing) return
        val fm = activity.supportFragmentManager
        if (fm.findFragmentByTag("StocksExpandedBottomSheet") != null) return
        bottomSheetShown = true
        StocksExpandedBottomSheet.Builder()
            .setAnalyticsContext(analyticsContext)
            .build(activity)
            .show(fm, "StocksExpandedBottomSheet")
    }

    /**
     * Watches touches without consuming them; the event always reaches super, so the recycler
     * still scrolls.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Reset so the first requestDisallowIntercept(true) of a new gesture reaches every
                // ancestor.
                interceptingTouch = false
                onTouchDown()
                requestDisallowIntercept(true)
            }
            MotionEvent.ACTION_MOVE -> {
                requestDisallowIntercept(true)
            }
            // Saves where the user left the list, then waits before resuming auto-scroll.
            MotionEvent.ACTION_UP -> {
                requestDisallowIntercept(false)
                reportScrollPosition()
                scheduleResume()
            }
            MotionEvent.ACTION_CANCEL -> {
                requestDisallowIntercept(false)
                reportScrollPosition()
                scheduleResume()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns false when the icon is hidden, a pulse is running or a sheet has been shown;
     * otherwise it scales the icon from 1.0 to 1.5 and returns start()'s result.
     */
    fun playExpandPulse(): Boolean {
        val imageView = binding.imageView
        if (!imageView.isShown() || imageView.visibility != View.VISIBLE) return false
        if (expandAnimation?.isRunning == true) return false
        if (bottomSheetShown) return false
        imageView.bringToFront()
        val animation =
            ElementSizeAnimation(
                imageView,
                EXPAND_PULSE_MAX_DURATION_MS,
                EXPAND_PULSE_DURATION_MS,
                1.0f,
                1.5f,
            )
        expandAnimation = animation
        return animation.start()
    }

    companion object {
        private const val RESUME_DELAY_MS = 2500L
        private const val SCROLL_SYNC_LEAD_DP = 15f
        private const val AUTO_SCROLL_DP = 1.5f
        private const val EXPAND_PULSE_DURATION_MS = 500L
        private const val EXPAND_PULSE_MAX_DURATION_MS = 5_000L
        private const val ROUND_MAX = 40f

        /**
         * Companion state, so it is shared by all bar instances rather than per view.
         */
        private var bottomSheetShown: Boolean = false
    }
}
