/*
 * Pager adapter that shows at most two pages from the shared items list. The first page is a
 * streak view and the second a summary view, and each is bound with the DeckCardData at its own
 * position. Items after the second are never shown.
 */
package com.lorvetro.app.ui.adapters.deck

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvetro.app.databinding.DeckExploreMore3PrimaryStreakInfoItemBinding
import com.lorvetro.app.databinding.DeckExploreMore3PrimarySummaryInfoItemBinding
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.ui.customView.deck.card.DeckExploreMore3PrimaryStreakItemViewHolder
import com.lorvetro.app.ui.customView.deck.card.DeckExploreMore3PrimarySummaryItemViewHolder

class DeckExploreMore3ViewPagerAdapter(private val actionPerformer: ActionPerformer) :
    BaseRecyclerViewAdapter<DeckCardData>(actionPerformer) {
    companion object {}

    /**
     * With one item, only the streak page exists.
     */
    override fun getItemCount(): Int {
        // The count is 2 at most, and never more than the list holds.
        return minOf(2, items.size)
    }

    /**
     * Position 0 maps to type 0, the streak page. Every other position maps to type 1, and because
     * the count is capped, that is only position 1, the summary page.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    /**
     * viewType comes from getItemViewType, so type 0 builds the streak holder and any other value
     * builds the summary holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        val layoutInflater = LayoutInflater.from(parent.context)

        return if (viewType == 0) {
            DeckExploreMore3PrimaryStreakItemViewHolder(
                DeckExploreMore3PrimaryStreakInfoItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                actionPerformer
            )
        } else {
            DeckExploreMore3PrimarySummaryItemViewHolder(
                DeckExploreMore3PrimarySummaryInfoItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                actionPerformer
            )
        }
    }

    /**
     * The holder's class decides which bind runs. Both receive items[position], which always
     * exists because getItemCount never exceeds items.size.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        val data = items[position]
        if (holder is DeckExploreMore3PrimaryStreakItemViewHolder) {
            holder.bind(data)
        } else if (holder is DeckExploreMore3PrimarySummaryItemViewHolder) {
            holder.bind(data)
        }
    }
}
