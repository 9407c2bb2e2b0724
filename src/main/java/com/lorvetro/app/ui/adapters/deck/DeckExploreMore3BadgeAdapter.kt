/*
 * Shows a row of badge images, each drawn as activated or deactivated by comparing its own
 * threshold to one progress value shared by the whole list. The dark or light image variant is
 * chosen from the dark mode setting at bind time. updateItems replaces the list and the progress
 * together and then redraws every row. onBindViewHolder hands that same progress to each holder.
 */
package com.lorvetro.app.ui.adapters.deck

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.DeckExploreMore3BadgeItemBinding
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.utils.Utils

class DeckExploreMore3BadgeAdapter : RecyclerView.Adapter<DeckExploreMore3BadgeAdapter.DeckExploreMore3BadgeViewHolder>() {

    /**
     * The adapter's own list. updateItems copies the caller's items into it, so later changes to
     * the caller's list show only after the next update.
     */
    private val elements = mutableListOf<StaticCardData.ConfigElement>()
    /**
     * One value for all badges, compared against each badge's activationThreshold.
     */
    private var progress = 0

    class DeckExploreMore3BadgeViewHolder(private val binding: DeckExploreMore3BadgeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A badge is activated when threshold <= progress, so a threshold of 5 is on at progress 5
         * and off at progress 4. A null threshold always gets the deactivated image.
         */
        fun bindBadge(item: StaticCardData.ConfigElement, progress: Int) {

            // A badge shows its activated image once progress reaches its threshold
            item.activationThreshold?.let { threshold ->
                if (threshold <= progress) {
                    Glide.with(binding.imgRvItemBadgeCollection)
                        .load(if (Utils.isDarkModeEnabled()) item.darkModeActivatedImage else item.activatedImage)
                        .into(binding.imgRvItemBadgeCollection)
                    // Returning here skips the deactivated load below, which would otherwise
                    // replace the activated image.
                    return
                }
            }
            Glide.with(binding.imgRvItemBadgeCollection)
                .load(if (Utils.isDarkModeEnabled()) item.darkModeDeactivatedImage else item.deactivatedImage)
                .into(binding.imgRvItemBadgeCollection)
        }
    }

    fun updateItems(items: List<StaticCardData.ConfigElement>, progress: Int) {
        // Progress is set before notifyDataSetChanged so that the rebinds it triggers use the new
        // value.
        this.progress = progress
        elements.clear()
        elements.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeckExploreMore3BadgeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return DeckExploreMore3BadgeViewHolder(
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.deck_explore_more_3_badge_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = elements.size

    override fun onBindViewHolder(holder: DeckExploreMore3BadgeViewHolder, position: Int) {
        // Each bind loads an image again, so a recycled holder never keeps the previous badge's
        // image.
        holder.bindBadge(elements[position], progress)
        holder.itemView.rootView.setOnClickListener {
            onItemClick(it)
        }
    }


    private fun onItemClick(view: View) {}
}
