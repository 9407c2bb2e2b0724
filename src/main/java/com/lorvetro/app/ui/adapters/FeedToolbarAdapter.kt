/*
 * Holds the entries of the feed toolbar and tracks which position is selected and whether taps are
 * accepted. PreferenceManager and ImageUtils are injected from the app component in init. Taps
 * come back from FeedToolbarViewHolder through onItemClick, which hands the item to the navigator.
 * setSelectedPosition and updateCategorySelection move the highlight by redrawing the old and new
 * rows. replaceItems swaps the whole list, and hasChangedFrom, containsAllItems and
 * containsAllTopics let callers compare incoming data with what is shown.
 */
package com.lorvetro.app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.database.dao.HeaderTopic
import com.lorvetro.app.databinding.ItemFeedToolbarBinding
import com.lorvetro.app.models.Category
import com.lorvetro.app.models.feed_toolbar.FeedToolbarData
import com.lorvetro.app.models.feed_toolbar.FeedToolbarType
import com.lorvetro.app.ui.customView.feedToolbar.FeedToolbarViewHolder
import com.lorvetro.app.ui.customView.feedToolbar.FeedToolbarViewNavigator
import com.lorvetro.app.utils.ImageUtils
import javax.inject.Inject

class FeedToolbarAdapter(private val navigator: FeedToolbarViewNavigator) :
    RecyclerView.Adapter<FeedToolbarViewHolder>() {

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var imageUtils: ImageUtils

    private val items = mutableListOf<FeedToolbarData>()
    private var selectedPosition = 0
    private var clickEnabled = true

    /**
     * Collects the relationKey of each HEADER_TOPIC entry into a set; entries whose headerTopic or
     * relationKey is null add nothing.
     */
    private fun getHeaderTopicNames() = items.asSequence()
        .filter { it.isHeaderTopic }
        .mapNotNull { it.headerTopic?.relationKey }
        .toSet()

    /**
     * Membership uses equals and scans items once per required entry.
     */
    fun containsAllItems(required: List<FeedToolbarData>): Boolean {
        // treat an empty list as success
        if (required.isEmpty()) return true
        return required.all { category ->
            // allow extra items
            items.any { it == category }
        }
    }

    /**
     * Unlike containsAllItems, an empty list gives false. Example: topic keys {a, b} against
     * header keys {a, b, c} give true, while {a, d} gives false.
     */
    fun containsAllTopics(topics: List<HeaderTopic>): Boolean {
        return (topics.isNotEmpty() && topics.map { it.relationKey }
            .toSet().all { it in getHeaderTopicNames() })
    }

    /**
     * A position outside the list is ignored, as is any tap while clicks are disabled. This only
     * notifies the navigator and does not change selectedPosition.
     */
    fun onItemClick(position: Int) {
        if (clickEnabled) items.getOrNull(position)?.let { navigator.setItemSelected(it, true) }
    }


    val selectedItemPosition: Int
        get() = selectedPosition

    /**
     * An empty list is ignored, so the previous entries stay. Otherwise the list is replaced and
     * every row is redrawn.
     */
    fun replaceItems(options: List<FeedToolbarData>) {
        if (options.isEmpty()) return
        items.clear()
        items.addAll(options)
        notifyDataSetChanged()
    }

    /**
     * Returns false while the adapter holds nothing, even if data is non-empty. The comparison is
     * list equality, so the same entries in a different order also count as a change.
     */
    fun hasChangedFrom(data: List<FeedToolbarData>): Boolean {
        return items.isNotEmpty() && data != items
    }

    /**
     * Night mode and tenant are read from preferences on every bind, so newly bound rows follow
     * the current values.
     */
    override fun onBindViewHolder(holder: FeedToolbarViewHolder, position: Int) {
        holder.bind(
            items[position],
            preferenceManager.isNightMode,
            preferenceManager.tenant
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedToolbarViewHolder {
        val binding =  DataBindingUtil.inflate<ItemFeedToolbarBinding>(
            LayoutInflater.from(parent.context), R.layout.e3, parent, false
        )
        return FeedToolbarViewHolder(binding, this)
    }

    /**
     * Cancels the holder's pulse animation so it does not keep running on a view that is about to
     * be reused.
     */
    override fun onViewRecycled(holder: FeedToolbarViewHolder) {
        super.onViewRecycled(holder)
        holder.pulseAnimator.cancel()
    }

    override fun getItemCount(): Int = items.size

    fun setClickEnabled(enabled: Boolean) {
        clickEnabled = enabled
    }

    fun setSelectedPosition(position: Int) {
        // also yields the old value before the assignment. Example: from 2 to 5, row 2 is notified
        // here and row 5 on the next line. Choosing the same position notifies that row twice.
        notifyItemChanged(selectedPosition.also { selectedPosition = position })
        notifyItemChanged(selectedPosition)
    }

    fun updateCategorySelection(
        category: Category
    ) {
        // Every matching CATEGORY_FEED entry calls setSelectedPosition, so if several match, the
        // last one ends up selected.
        items.forEachIndexed { itemPosition, item ->
            if (item.feedToolbarType == FeedToolbarType.CATEGORY_FEED && item.category == category) {
                setSelectedPosition(itemPosition)
            }
        }
    }


    companion object {
        private val FeedToolbarData.isHeaderTopic get() = feedToolbarType==FeedToolbarType.HEADER_TOPIC
    }
}
