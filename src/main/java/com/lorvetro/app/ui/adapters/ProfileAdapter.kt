/*
 * Shows a profile feed that mixes news rows, an empty-news card and insights rows, with each item
 * returning a layout id as its view type so that creating and binding a row agree.
 * onCreateViewHolder picks the holder from that layout id, and onBindViewHolder hands the holder
 * the item's data. setLoadingState and notifyIfHasNews work on the same item list: leaving the
 * loading state removes every news and empty-news row.
 */
package com.lorvetro.app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorvetro.app.R
import com.lorvetro.app.databinding.ItemProfileInsightsFeedBinding
import com.lorvetro.app.databinding.ItemProfileNewsBinding
import com.lorvetro.app.databinding.ItemProfileNewsEmptyBinding
import com.lorvetro.app.network.models.profile.ProfileFeedNews
import com.lorvetro.app.network.models.profile.ProfileNews
import com.lorvetro.app.network.models.profile.ProfileNewsEmpty
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.ui.base.RecyclerDataWithType
import com.lorvetro.app.ui.customView.profile.ProfileInsightsFeedViewHolder
import com.lorvetro.app.ui.customView.profile.ProfileNewsEmptyViewHolder
import com.lorvetro.app.ui.customView.profile.ProfileNewsViewHolder

class ProfileAdapter(
    actionPerformer: ActionPerformer
) : BaseRecyclerViewAdapter<RecyclerDataWithType<Int, out Any>>(actionPerformer) {

    /**
     * getViewType must be non-null for every item, or this throws before any holder is created;
     * any value other than the three layout ids then fails in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].getViewType()!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.C3 -> ProfileNewsViewHolder(
                ItemProfileNewsBinding.inflate(inflater, parent, false), actionPerformer
            )

            R.layout.D3 -> ProfileNewsEmptyViewHolder(
                ItemProfileNewsEmptyBinding.inflate(inflater, parent, false)
            )

            R.layout.B3 -> ProfileInsightsFeedViewHolder(
                ItemProfileInsightsFeedBinding.inflate(inflater, parent, false),
                actionPerformer
            )

            else -> error("Invalid viewType: $viewType")
        }
    }

    /**
     * The cast lets any data reach bind; it only fits because onCreateViewHolder gives each layout
     * id the holder built for that item's data type.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        (holder as BaseViewHolder<*, Any?>).bind(items[position].getData())
    }

    private fun RecyclerDataWithType<*, *>.isNewsOrEmpty(): Boolean =
        getData() is ProfileFeedNews || getData() is ProfileNews || getData() is ProfileNewsEmpty

    // Removes news and empty-news items; refreshes the list only when requested and something was removed
    fun notifyIfHasNews(change: Boolean = true) {
        // With change set to false the rows are still removed but nothing is notified, so the
        // caller must refresh the list itself.
        val removed = items.removeAll { it.isNewsOrEmpty() }
        if (change && removed) notifyDataSetChanged()
    }

    /**
     * Unlike isNewsOrEmpty, an empty-news card does not count here, so a list holding only
     * ProfileNewsEmpty gives false.
     */
    fun hasNews(): Boolean = items.any { it.getData() is ProfileFeedNews || it.getData() is ProfileNews }

    /** True until the first page of the feed arrives. */
    private var loading = true

    /** Rows deleted from the feed, as the last delete reported. */
    private var deletedCount = 0

    /** Leaving the loading state drops the rows shown before the first page (the empty card). */
    fun setLoadingState(loading: Boolean = true) {
        // Only the switch from true to false removes rows: calling setLoadingState(false) twice
        // removes news once, and setLoadingState(true) never removes anything.
        if (this.loading && !loading) notifyIfHasNews(true)
        this.loading = loading
    }

    /** Adds a page of rows after those shown. */
    @Suppress("UNCHECKED_CAST")
    fun submitList(list: List<RecyclerDataWithType<*, *>>) {
        addItems(list as List<RecyclerDataWithType<Int, out Any>>)
    }

    fun setDeletedCount(count: Int) {
        deletedCount = count
    }
}
