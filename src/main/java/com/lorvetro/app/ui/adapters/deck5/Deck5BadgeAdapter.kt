/*
 * Shows a row of badge images whose artwork depends on one shared progress value. updateItems
 * stores the badges and the progress together and redraws every row. Each holder then picks an
 * activated or deactivated image, in its dark or light variant, and loads it with Glide.
 */
package com.lorvetro.app.ui.adapters.deck5

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.Deck5CoverBadgeItemBinding
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.utils.Utils

class Deck5BadgeAdapter :
        RecyclerView.Adapter<Deck5BadgeAdapter.Deck5BadgeViewHolder>() {

    private val items = mutableListOf<StaticCardData.ConfigElement>()
    /**
     * One progress value applies to all badges, and it changes only through updateItems.
     */
    private var progress = 0

    private fun onItemClick(view: View) {
        // No action on click
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Deck5BadgeViewHolder {
        val binding = DataBindingUtil.inflate<Deck5CoverBadgeItemBinding>(
                LayoutInflater.from(parent.context), R.layout.l1, parent, false
        )
        return Deck5BadgeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: Deck5BadgeViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, progress)
        // Screen readers hear the badge name followed by the word Badge.
        holder.itemView.contentDescription = item.name + " Badge"
        holder.itemView.rootView.setOnClickListener {
            onItemClick(it)
        }
    }

    fun updateItems(newItems: List<StaticCardData.ConfigElement>, newProgress: Int) {
        progress = newProgress
        items.clear()
        items.addAll(newItems)
        // The whole list is replaced, so every visible row is rebound rather than diffed.
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class Deck5BadgeViewHolder(
            private val binding: Deck5CoverBadgeItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        fun bind(item: StaticCardData.ConfigElement, progress: Int) {
            val activationThreshold = item.activationThreshold
            // A badge counts as reached when its threshold is set and not above progress:
            // threshold 5 with progress 5 is activated, but progress 4 is not. A missing threshold
            // always shows the deactivated image.
            val imageUrl = if (activationThreshold != null
                    && activationThreshold <= progress
            ) {
                if (Utils.isDarkModeEnabled()) item.darkModeActivatedImage else item.activatedImage
            } else {
                if (Utils.isDarkModeEnabled()) item.darkModeDeactivatedImage else item.deactivatedImage
            }
            Glide.with(binding.badgeImage)
                    .load(imageUrl)
                    .into(binding.badgeImage)
        }
    }
}
