/*
 * Lists Spaces sections, each drawn by a holder chosen from the section's type string.
 * getItemViewType turns that string into an int, onCreateViewHolder turns the int into a holder
 * built with the click listener held at that moment, and onBindViewHolder passes the item on
 * according to the holder's class. setSections supplies both the data and the listener, so it has
 * to run before any row can be created. Holders with a running auto-scroll or countdown are
 * stopped when they are recycled.
 */
package com.lorvetro.app.ui.adapters.spaces

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.databinding.SpacesCuratedPicksItemBinding
import com.lorvetro.app.databinding.SpacesDigestItemBinding
import com.lorvetro.app.databinding.SpacesDiscoverShelfItemBinding
import com.lorvetro.app.databinding.SpacesGrowthHubItemBinding
import com.lorvetro.app.databinding.SpacesUnknownItemBinding
import com.lorvetro.app.models.cards.spaces.SpacesCardData
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesCardView
import com.lorvetro.app.ui.customView.spaces.SpacesCuratedPicksItemViewHolder
import com.lorvetro.app.ui.customView.spaces.SpacesDigestItemViewHolder
import com.lorvetro.app.ui.customView.spaces.SpacesDiscoverShelfItemViewHolder
import com.lorvetro.app.ui.customView.spaces.SpacesGrowthHubItemViewHolder

class SpacesItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Null until setSections runs. Holders receive it only when they are created, so holders that
     * already exist keep their old listener after a later setSections call.
     */
    private var itemsClickListener: SpacesCardView.ItemsClickListener? = null

    /**
     * setSections copies the caller's elements into this list, so later changes to the caller's
     * list do not reach the adapter.
     */
    private val sections: ArrayList<SpacesCardData?> = ArrayList()

    /**
     * Stops the digest's auto-scroll and cancels the curated picks' countdown, so they do not keep
     * running while the view is reused for another position.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is SpacesDigestItemViewHolder -> {
                holder.stopAutoScroll()
            }

            is SpacesCuratedPicksItemViewHolder -> {
                holder.countdownTimer?.cancel()
            }
        }
        super.onViewRecycled(holder)
    }

    fun setSections(
        sections: List<SpacesCardData>,
        itemsClickListener: SpacesCardView.ItemsClickListener
    ) {
        this.itemsClickListener = itemsClickListener
        this.sections.clear()
        this.sections.addAll(sections)
        // Rebinds every visible row, without item change animations.
        notifyDataSetChanged()
    }

    /**
     * Null data is ignored. The position must be an existing index, or ArrayList.set throws
     * IndexOutOfBoundsException. Only that row is rebound.
     */
    fun updateItem(data: SpacesCardData?, position: Int) {
        data?.let {
            sections[position] = data
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = sections.size

    /**
     * For example, "QUIZ" gives 2, which onCreateViewHolder builds as a
     * SpacesGrowthHubItemViewHolder. A position with no section, a section without a type or an
     * unrecognised type gives -1. These ints must stay in step with onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val tabType = sections.getOrNull(position)?.section?.type
        return when (tabType) {
            "DIGEST" -> 0
            "CURATED_PICK" -> 1
            "QUIZ" -> 2
            "DISCOVER" -> 3
            else -> -1
        }
    }

    /**
     * Dispatch goes by holder class, not by view type; the unknown holder has nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = sections[position]
        when (holder) {
            is SpacesDigestItemViewHolder -> {
                holder.bind(item, position)
            }

            is SpacesCuratedPicksItemViewHolder -> {
                holder.bind(item, position)
            }

            is SpacesGrowthHubItemViewHolder -> {
                holder.bind(item, position)
            }

            is SpacesDiscoverShelfItemViewHolder -> {
                holder.bind(item, position)
            }

            is SpacesUnknownItemViewHolder -> {

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemLayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = SpacesDigestItemBinding.inflate(itemLayoutInflater, parent, false)
                SpacesDigestItemViewHolder(binding, itemsClickListener)
            }

            1 -> {
                val binding = SpacesCuratedPicksItemBinding.inflate(itemLayoutInflater, parent, false)
                SpacesCuratedPicksItemViewHolder(binding, itemsClickListener)
            }

            2 -> {
                val binding = SpacesGrowthHubItemBinding.inflate(itemLayoutInflater, parent, false)
                SpacesGrowthHubItemViewHolder(binding, itemsClickListener)
            }

            3 -> {
                val binding = SpacesDiscoverShelfItemBinding.inflate(itemLayoutInflater, parent, false)
                SpacesDiscoverShelfItemViewHolder(binding, itemsClickListener)
            }

            -1 -> {
                val binding = SpacesUnknownItemBinding.inflate(itemLayoutInflater, parent, false)
                SpacesUnknownItemViewHolder(binding)
            }

            else -> {
                // getItemViewType only returns 0 to 3 or -1, so this branch is reached only if a
                // view type outside those values is requested.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * Holder for unrecognised sections: it takes no click listener and is never bound.
     */
    class SpacesUnknownItemViewHolder(private val binding: SpacesUnknownItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
