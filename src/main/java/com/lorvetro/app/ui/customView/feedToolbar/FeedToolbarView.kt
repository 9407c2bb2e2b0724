/*
 * Shows a horizontal row of topic tabs and relays tab selection between a FeedToolbarViewModel,
 * the hosting HomeActivity and a caller-supplied click listener. setupFeed must run first: it
 * installs the horizontal LinearLayoutManager, passes the query to the view model and attaches the
 * view model's adapter. The view model then calls back through the navigator methods, which either
 * forward data to HomeActivity or scroll the list. A selection goes to the view model first, then
 * the list centres the tab, and only then is the listener told.
 */
package com.lorvetro.app.ui.customView.feedToolbar

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvetro.app.R
import com.lorvetro.app.databinding.FeedToolbarLayoutBinding
import com.lorvetro.app.models.feed_toolbar.FeedToolbarData
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.base.BaseFrameLayout
import com.lorvetro.app.utils.extension.findActivity
import com.lorvetro.app.utils.extension.toPixels

class FeedToolbarView(context: Context, attrs: AttributeSet?) :
    BaseFrameLayout<FeedToolbarLayoutBinding, FeedToolbarViewModel>(context, attrs), FeedToolbarViewNavigator {

    /**
     * Null until setupFeed runs, so a selection made before then still updates the view model but
     * notifies no one.
     */
    private var clickListener: FeedToolbarClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.b2
    }

    override fun createViewModel(): FeedToolbarViewModel {
        return FeedToolbarViewModel(this, context)
    }

    /**
     * The night-mode flag is read on every call, so calling refresh after a theme change swaps the
     * background.
     */
    private fun updateBackground() {
        val newBackground =
            if (viewModel.preferenceManager.isNightMode) {
                R.drawable.t0
            } else {
                R.drawable.s0
            }

        binding.toolbarRoot.setBackgroundResource(newBackground)
    }

    fun refresh() {
        // Rebinding every visible tab is what moves the highlight colour, because each holder
        // compares its own position with the adapter's selected position.
        viewModel.adapter?.notifyDataSetChanged()
        updateBackground()
    }

    fun setupFeed(feedClickListener: FeedToolbarClickListener, query: String?) {
        clickListener = feedClickListener
        binding.headerTopicsList.setHasFixedSize(true)
        binding.headerTopicsList.recycledViewPool.setMaxRecycledViews(0, 1)
        val llm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        llm.requestLayout()
        binding.headerTopicsList.layoutManager = llm
        // The adapter is read only after onQueryChanged, so the list gets whatever adapter the
        // view model holds once the query is applied.
        viewModel.onQueryChanged(query)
        binding.headerTopicsList.adapter = viewModel.adapter
        refresh()
    }

    override fun setToolbarItems(toolbarData: List<FeedToolbarData>) {
        (context.findActivity() as? HomeActivity)?.setToolbarData(toolbarData) ?: return
    }

    override fun onAdapterReady() {
        // With no adapter, the list falls back to position 0.
        binding.headerTopicsList.layoutManager?.scrollToPosition(viewModel.adapter?.selectedItemPosition ?: 0)
    }

    override fun onTopicExists(topicId: String) {
        (context.findActivity() as? HomeActivity)?.setPendingTopicId(topicId) ?: return
    }

    override fun setItemSelected(data: FeedToolbarData, selected: Boolean) {
        if (data == null) {
            return
        }

        // The view model is updated first so that selectedItemPosition, read next, already
        // reflects this click.
        updateToolbarData(data, selected)
        val selectedPos = viewModel.adapter?.selectedItemPosition ?: 0
        clickListener?.onItemClicked(data, selectedPos, selected)
    }

    override fun onTopicSelected(demandedTopicId: String?) {
        (context.findActivity() as? HomeActivity)?.setPendingTopicId(demandedTopicId) ?: return
    }

    fun centerItemAt(position: Int) {
        // Before setupFeed there is no LinearLayoutManager, so the call does nothing.
        val llm = binding.headerTopicsList.layoutManager as? LinearLayoutManager ?: return

        // The 500 ms delay lets the list lay out after the selection changes, since
        // findViewByPosition returns null for a position that has no attached view.
        binding.headerTopicsList.postDelayed({
            val view = binding.headerTopicsList.layoutManager?.findViewByPosition(position)
            // Example: a list 1080 px wide and a tab 200 px wide give 540 - 100 = 440, so the
            // tab's left edge lands at 440 and its centre at 540; an unfound tab uses
            // 50.toPixels() as its half width.
            val marginOffset = (binding.headerTopicsList.width / 2) - (view?.width?.div(2) ?: 50.toPixels())
            llm.scrollToPositionWithOffset(position, marginOffset)
        }, 500)
    }

    fun selectTopic(topicId: String) {
        viewModel.scrollToTopic(topicId)
        // Scrolls to whichever position the view model selected for the topic.
        onAdapterReady()
    }

    fun updateToolbarData(data: FeedToolbarData?, selected: Boolean) {
        data ?: return

        viewModel.onToolbarItemClicked(data, selected)
        centerItemAt(viewModel.adapter?.selectedItemPosition ?: 0)
    }

    interface FeedToolbarFetchedListener

    /**
     * Reports the first attached child, which is not position 0 once the list has scrolled;
     * returns null when no tab is attached.
     */
    fun getToolbarItemViewBounds(): Rect? {
        val view: ViewGroup = binding.headerTopicsList
        if (view.childCount != 0) {
            val tab = view.getChildAt(0)
            val bounds = Rect()
            tab?.getGlobalVisibleRect(bounds)
            return bounds
        }
        return null
    }

    fun setClickEnabled(value: Boolean) {
        viewModel.setSelectable(value)
        // Both the view model and the adapter receive the flag, so each applies its own click
        // gating.
        viewModel.adapter?.setClickEnabled(value)
    }

    interface FeedToolbarClickListener {
        fun onItemClicked(toolbarData: FeedToolbarData, selectedPos: Int, selected: Boolean)
    }
}
