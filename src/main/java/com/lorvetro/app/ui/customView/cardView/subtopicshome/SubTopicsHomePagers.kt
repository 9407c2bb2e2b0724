/*
 * Keeps one vertical pager per subtopic id, created on first use inside a host container and
 * stored in an insertion-ordered map. selectTopic records the selected id and fills that topic's
 * pager with placeholder loading cards or real cards. It then shows only the selected pager and
 * drops pagers outside the selected topic and its header neighbours. Each pager's listeners report
 * focused cards, load-more requests and swipe counts through the constructor callbacks, but only
 * while isCardFocused returns true and the pager's tag equals the selected id. Content keys make
 * repeated updates with the same card count and tail state return early.
 */
package com.lorvetro.app.ui.customView.cardView.subtopicshome

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.lorvetro.app.models.cards.AdditionalHeaderItem
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.LoadMoreCard
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.adapters.cardadapter.ListCardAdapter
import com.lorvetro.app.ui.animation.transformers.VerticalDepthPageTransformer
import com.lorvetro.app.ui.customView.VerticalViewPagerFixed

/**
 * onRequestLoadMore receives the topic id, onPrimaryCardFocused receives the card and its page
 * index, and onUserNestedSwipes receives how many page changes happened before scrolling went
 * idle.
 */
class SubTopicsHomePagers(
    private val cardActivity: CardActivity<*, *>,
    private val isCardFocused: () -> Boolean,
    private val onRequestLoadMore: (String) -> Unit,
    private val onPrimaryCardFocused: (Card<*>?, Int) -> Unit,
    private val onUserNestedSwipes: (Int) -> Unit
) {
    /**
     * contentKey holds the signature of the last loading or loaded content; null means the next
     * update always applies.
     */
    data class Entry(
        val pager: VerticalViewPagerFixed,
        val adapter: ListCardAdapter,
        var contentKey: String? = null
    )

    /**
     * Keys are never blank because every public entry point turns blank ids into an early return.
     */
    private val pagers = linkedMapOf<String, Entry>()
    private var selectedTopicId: String? = null
    /**
     * A topic whose pager is sent back to page 0 the next time applySelection finds it unselected.
     */
    private var pendingTopicId: String? = null

    fun getEntry(topicId: String?): Entry? {
        // Null and blank ids both yield null, so a lookup never reaches the map with an empty key.
        val key = topicId?.ifBlank { null } ?: return null
        return pagers[key]
    }

    fun removeEntriesNotIn(visibleHeaders: List<AdditionalHeaderItem>, container: SubTopicsHomePagerHost) {
        // Keeps every visible header's pager, not just the neighbours; headers with null or blank
        // ids add nothing, so an empty keep set removes all pagers.
        val keep = visibleHeaders.mapNotNull { it.topicId?.ifBlank { null } }.toSet()
        // Removal goes through the key iterator so the map can shrink while it is being walked.
        val iterator = pagers.keys.iterator()
        while (iterator.hasNext()) {
            val topicId = iterator.next()
            if (!keep.contains(topicId)) {
                val entry = pagers[topicId]
                if (entry != null) {
                    entry.adapter.resetCards()
                    container.removeView(entry.pager)
                    iterator.remove()
                }
            }
        }
    }

    fun clearPendingTopic(topicId: String) {
        // Only a matching id clears it, so a different pending topic survives.
        if (topicId == pendingTopicId) {
            pendingTopicId = null
        }
    }

    /**
     * With a null container the map and ids are still reset, but the pagers stay attached as child
     * views.
     */
    fun clearAll(container: SubTopicsHomePagerHost?) {
        for ((_, entry) in pagers) {
            entry.adapter.resetCards()
        }
        pagers.clear()
        selectedTopicId = null
        pendingTopicId = null
        container?.removeAllViews()
    }

    fun setPendingTopicId(topicId: String) {
        // A blank id is ignored and leaves any earlier pending id in place.
        val key = topicId.ifBlank { null } ?: return
        pendingTopicId = key
    }

    fun clearContentKey(topicId: String) {
        // Dropping the key makes the next updateCards or showLoading for this topic apply even
        // when the content signature is unchanged.
        pagers[topicId]?.contentKey = null
    }

    fun selectTopic(
        topicId: String,
        cards: List<Card<*>>?,
        container: SubTopicsHomePagerHost,
        visibleHeaders: List<AdditionalHeaderItem>
    ) {
        // Content is set first so the pager exists before applySelection toggles visibility; stale
        // removal runs last and always keeps the selected pager.
        val key = topicId.ifBlank { null } ?: return
        selectedTopicId = key
        // Null cards mean data is not available yet, so placeholders are shown.
        if (cards == null) {
            showLoading(key, container)
        } else {
            updateCards(key, cards, container, preserveTopPosition = false)
        }
        applySelection(key)
        removeStaleEntries(key, visibleHeaders, container)
    }

    fun updateCards(topicId: String, cards: List<Card<*>>, container: SubTopicsHomePagerHost, preserveTopPosition: Boolean) {
        val key = topicId.ifBlank { null } ?: return
        val entry = pagers.getOrPut(key) { createPager(container) }
        // Example: 12 cards ending in a LoadMoreCard in STATE_LOADING give
        // "id:loaded:12:STATE_LOADING"; another list with that count and tail state returns early
        // even if its cards differ.
        val newKey = makeLoadedKey(key, cards)
        if (entry.contentKey == newKey) return
        // Read before contentKey is overwritten; it tells whether the pager was showing
        // placeholders.
        val wasLoading = entry.contentKey?.contains(":loading") == true
        // Captured before the adapter receives the new list.
        val previousPosition = entry.pager.currentItem
        entry.contentKey = newKey
        entry.pager.tag = key
        // The transformer stays off during the swap; showWhenLaidOut puts it back.
        entry.pager.setPageTransformer(false, null)
        entry.adapter.setCards(cards)
        if (preserveTopPosition && !wasLoading) {
            if (cards.isNotEmpty()) {
                // Example: the pager was on page 8 and the new list has 5 cards, so it moves to
                // page 4.
                val target = previousPosition.coerceIn(0, cards.lastIndex)
                if (entry.pager.currentItem != target) {
                    entry.pager.setCurrentItem(target, false)
                }
            }
        } else if (entry.pager.currentItem != 0 && cards.isNotEmpty()) {
            entry.pager.setCurrentItem(0, false)
        }
        showWhenLaidOut(entry, key)
        // A data update fires no page change, so the load-more check runs here directly.
        checkLoadMoreForEntry(key, entry)
        if (key == selectedTopicId && isCardFocused()) {
            // Posted so the focus report runs after the pager has taken the new data;
            // focusPendingPager checks the selection again when it runs.
            entry.pager.post { focusPendingPager(key, entry) }
        }
    }

    fun showLoading(topicId: String, container: SubTopicsHomePagerHost) {
        val key = topicId.ifBlank { null } ?: return
        val entry = pagers.getOrPut(key) { createPager(container) }
        // The ":loading" suffix is what updateCards looks for to tell that the previous content
        // was placeholders.
        val newKey = makeLoadingKey(key)
        if (entry.contentKey == newKey) return
        entry.contentKey = newKey
        entry.pager.tag = key
        entry.pager.setPageTransformer(false, null)
        entry.adapter.setCards(makeLoadingCards())
        if (entry.pager.currentItem != 0) {
            entry.pager.setCurrentItem(0, false)
        }
        showWhenLaidOut(entry, key)
    }

    fun refreshAdapters() {
        // Walks every pager, including hidden ones.
        for (entry in pagers.values) {
            entry.adapter.refreshAllViews()
        }
    }

    /**
     * Builds a hidden pager, wires its touch and page listeners, attaches it to the container and
     * returns the Entry for the caller to store.
     */
    private fun createPager(container: SubTopicsHomePagerHost): Entry {
        val touchSlop = ViewConfiguration.get(container.context).scaledTouchSlop
        // Drag start points are local to this pager and shared only with its touch listener.
        var touchStartX = 0f
        var touchStartY = 0f

        val pager = VerticalViewPagerFixed(container.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setPagingHardwareAccelerated(false)
            setPageTransformer(false, null)
            // Keeps parents from stealing vertical drags, except a downward pull on the first page
            setOnTouchListener { view, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStartX = event.x
                        touchStartY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val deltaX = event.x - touchStartX
                        val deltaY = event.y - touchStartY
                        // Moves within touch slop decide nothing. Example: with slop 16, a 30px
                        // downward drag on page 0 lets parents intercept, and the same drag on
                        // page 2 blocks them.
                        if (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) {
                            if (Math.abs(deltaX) > Math.abs(deltaY)) {
                                setParentsDisallowIntercept(view, false)
                            } else {
                                val pager = view as? ViewPager
                                val atTop = pager?.currentItem == 0
                                val swipingDown = deltaY > 0f
                                setParentsDisallowIntercept(view, !(atTop && swipingDown))
                            }
                        }
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        setParentsDisallowIntercept(view, false)
                    }
                }
                // Returning false leaves the event for the pager's own handling.
                false
            }
            // Starts hidden; applySelection or showWhenLaidOut decides when it appears.
            visibility = View.GONE
        }

        var lastPage: Int = pager.currentItem
        // Counts page selections within one scroll, reported once when scrolling settles.
        var pendingSwipeCount = 0
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state != ViewPager.SCROLL_STATE_IDLE) return
                val topicId = (pager.tag as? String)?.ifBlank { null } ?: return
                // Swipes counted while unfocused or on an unselected topic are discarded.
                if (!isCardFocused() || topicId != selectedTopicId) {
                    pendingSwipeCount = 0
                    return
                }
                val swipeCount = pendingSwipeCount
                pendingSwipeCount = 0
                if (swipeCount <= 0) return
                pager.post { onUserNestedSwipes(swipeCount) }
            }

            override fun onPageSelected(position: Int) {
                val topicId = (pager.tag as? String)?.ifBlank { null } ?: return
                // Any change to a different page while focused and selected adds one, including
                // changes made by setCurrentItem.
                if (isCardFocused() && topicId == selectedTopicId && position != lastPage) {
                    pendingSwipeCount += 1
                }
                lastPage = position
                // Both calls repeat the focus and selection checks themselves.
                checkLoadMore(topicId, position)
                notifyPageFocused(topicId, position)
            }
        })

        val adapter = ListCardAdapter(cardActivity) { isCardFocused() }
        pager.adapter = adapter
        // Attached at once so the pager is laid out even while hidden.
        container.addView(pager)
        return Entry(pager = pager, adapter = adapter)
    }

    /**
     * The parameter shadows the field; selectTopic passes the same value.
     */
    private fun applySelection(selectedTopicId: String) {
        for ((topicId, entry) in pagers) {
            val isSelected = topicId == selectedTopicId
            entry.pager.visibility = if (isSelected) View.VISIBLE else View.GONE
            if (isSelected) {
                if (isCardFocused()) {
                    entry.adapter.stopCurrentView()
                    entry.adapter.scrollToCurrent()
                    notifyEntryFocused(topicId, entry)
                }
                // Draws the selected pager above its sibling pagers in the container.
                entry.pager.bringToFront()
            } else {
                // Every unselected pager's current card view is marked unselected.
                entry.adapter.getCurrentCardView()?.onSelectedChanged(false)
                entry.adapter.startCurrentView()
                if (topicId == pendingTopicId) {
                    // Cleared before resetting, so the reset to page 0 happens once per pending
                    // request.
                    pendingTopicId = null
                    if (entry.pager.currentItem != 0) {
                        entry.pager.setCurrentItem(0, false)
                    }
                }
            }
        }
    }

    // A hidden pager is made invisible first and shown with its transformer after the next layout pass
    private fun showWhenLaidOut(entry: Entry, topicId: String) {
        if (entry.pager.visibility != View.VISIBLE) {
            entry.pager.visibility = View.INVISIBLE
            entry.pager.post { finishShowing(topicId, entry) }
        } else {
            entry.pager.setPageTransformer(true, VerticalDepthPageTransformer())
        }
    }

    private fun finishShowing(topicId: String, entry: Entry) {
        // The topic may have been deselected between the post and this run, so it is hidden again;
        // the transformer is restored in both cases.
        if (selectedTopicId != topicId) {
            entry.pager.visibility = View.GONE
        }
        entry.pager.setPageTransformer(true, VerticalDepthPageTransformer())
    }

    private fun focusPendingPager(topicId: String, entry: Entry) {
        // State may have changed since the post, so both conditions are checked again.
        if (selectedTopicId == topicId && isCardFocused()) {
            entry.adapter.scrollToCurrent()
            notifyEntryFocused(topicId, entry)
        }
    }

    private fun checkLoadMoreForEntry(topicId: String, entry: Entry) {
        checkLoadMoreAt(topicId, entry.pager.currentItem, entry.adapter)
    }

    private fun checkLoadMore(topicId: String, position: Int) {
        val adapter = pagers[topicId]?.adapter ?: return
        checkLoadMoreAt(topicId, position, adapter)
    }

    /**
     * Example: 20 items with a loading tail card; page 15 leaves 5 and requests more, while page
     * 14 leaves 6 and does not. Each qualifying page change calls again.
     */
    private fun checkLoadMoreAt(topicId: String, position: Int, adapter: ListCardAdapter) {
        if (!isCardFocused() || topicId != selectedTopicId) return
        val itemCount = adapter.count
        if (itemCount <= 0 || position < 0) return
        val lastCard = adapter.getCard(itemCount - 1) as? LoadMoreCard
        if (lastCard == null || lastCard.state != LoadMoreCard.State.STATE_LOADING) return
        if (itemCount - position <= 5) {
            onRequestLoadMore(topicId)
        }
    }

    private fun notifyPrimaryCardFocused(topicId: String, position: Int, adapter: ListCardAdapter) {
        // The range check keeps getCard within the adapter's bounds.
        if (isCardFocused() && topicId == selectedTopicId && position in 0 until adapter.count) {
            onPrimaryCardFocused(adapter.getCard(position), position)
        }
    }

    private fun notifyPageFocused(topicId: String, position: Int) {
        val adapter = pagers[topicId]?.adapter ?: return
        notifyPrimaryCardFocused(topicId, position, adapter)
    }

    private fun notifyEntryFocused(topicId: String, entry: Entry) {
        notifyPrimaryCardFocused(topicId, entry.pager.currentItem, entry.adapter)
    }

    /**
     * Keeps at most three pagers, the selected topic and its header neighbours; an empty set, from
     * a blank id, removes nothing.
     */
    fun removeStaleEntries(
        selectedTopicId: String,
        visibleHeaders: List<AdditionalHeaderItem>,
        container: SubTopicsHomePagerHost
    ) {
        val visibleTopics = selectVisibleTopics(selectedTopicId, visibleHeaders)
        if (visibleTopics.isEmpty()) return
        val iterator = pagers.keys.iterator()
        while (iterator.hasNext()) {
            val topicId = iterator.next()
            if (!visibleTopics.contains(topicId)) {
                val entry = pagers[topicId]
                if (entry != null) {
                    entry.adapter.resetCards()
                    container.removeView(entry.pager)
                    iterator.remove()
                }
            }
        }
    }

    companion object {
        // The selected topic plus its neighbours in the header list
        fun selectVisibleTopics(
            selectedTopicId: String,
            visibleHeaders: List<AdditionalHeaderItem>
        ): Set<String> {
            if (selectedTopicId.isBlank()) return emptySet()
            // Example: headers a, b, c, d with c selected give b, c, d; with a selected, a and b;
            // an id missing from the list gives only that id.
            val selectedIndex = visibleHeaders.indexOfFirst { it.topicId == selectedTopicId }
            if (selectedIndex < 0) return setOf(selectedTopicId)
            val candidates = listOf(
                visibleHeaders.getOrNull(selectedIndex - 1)?.topicId,
                selectedTopicId,
                visibleHeaders.getOrNull(selectedIndex + 1)?.topicId
            )
            // The set drops duplicates if a neighbour shares the selected id.
            return candidates.filterNotNull().filter { it.isNotBlank() }.take(3).toSet()
        }

        private fun makeLoadingKey(topicId: String): String = "$topicId:loading"

        private fun makeLoadedKey(topicId: String, cards: List<Card<*>>): String {
            // The tail is "none" when the list is empty or does not end in a LoadMoreCard.
            val tailState = (cards.lastOrNull() as? LoadMoreCard)?.state?.name ?: "none"
            return "$topicId:loaded:${cards.size}:$tailState"
        }

        private fun makeLoadingCards(): List<LoadMoreCard> {
            val loadingState = LoadMoreCard.State.STATE_LOADING
            return listOf(
                LoadMoreCard(loadingState, true),
                LoadMoreCard(loadingState, false)
            )
        }

        private fun setParentsDisallowIntercept(view: View, disallow: Boolean) {
            var parent = view.parent
            // Sets the flag on every ancestor up to the root, not just the direct parent.
            while (parent != null) {
                parent.requestDisallowInterceptTouchEvent(disallow)
                parent = parent.parent
            }
        }
    }
}
