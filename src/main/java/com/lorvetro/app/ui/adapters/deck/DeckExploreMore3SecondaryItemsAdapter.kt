/*
 * Binds DeckCardData into cards that show a thumbnail, a heading and a count label, using the
 * items list kept by BaseRecyclerViewAdapter. Read cards are dimmed and marked completed. Unread
 * cards show either the total count or the number left, depending on progress. The label's
 * background colour depends only on whether progress is -1. A tap runs the card's own
 * clickListener.
 */
package com.lorvetro.app.ui.adapters.deck

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.DeckExploreMore3SecondaryItemBinding
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

class DeckExploreMore3SecondaryItemsAdapter(
    actionPerformer: ActionPerformer
) : BaseRecyclerViewAdapter<DeckCardData>(actionPerformer) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeckExploreMore3SecondaryItemsAdapterViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return DeckExploreMore3SecondaryItemsAdapterViewHolder(
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.deck_explore_more_3_secondary_item,
                parent,
                false
            ),
            actionPerformer = actionPerformer
        )
    }

    override fun getItemCount() = items.size

    /**
     * Every holder comes from onCreateViewHolder, which builds only
     * DeckExploreMore3SecondaryItemsAdapterViewHolder, so this cast matches.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        (holder as BaseViewHolder<*, DeckCardData>).bind(items[position])
    }

    override fun replaceItems(items: List<DeckCardData>) {
        super.replaceItems(items)
    }

    class DeckExploreMore3SecondaryItemsAdapterViewHolder(
        private val binding: DeckExploreMore3SecondaryItemBinding,
        private val actionPerformer: ActionPerformer
    ) : BaseViewHolder<DeckExploreMore3SecondaryItemBinding, DeckCardData>(
        binding,
        actionPerformer
    ) {
        override fun bind(deckCardData: DeckCardData) {

            Glide.with(binding.imgThumbnail).load(deckCardData.imageUrl).into(binding.imgThumbnail)
            binding.imgThumbnail.clipToOutline = true

            binding.txtHeading.text = deckCardData.heading

            binding.cardContainer.clipToOutline = true
            // Both views are hidden first because holders are recycled and may still show the
            // previous card's state. The branches below show only what the current card needs.
            binding.imgCompleted.hide()
            binding.txtShortsNumber.hide()

            if (deckCardData.read) {
                binding.imgCompleted.show()
                // The alpha is set in both branches so that a recycled holder does not stay
                // dimmed.
                binding.imgThumbnail.alpha = 0.5f
            } else {
                binding.imgThumbnail.alpha = 1f
                binding.txtShortsNumber.show()
                // A progress of -1 shows the full totalNews in the normal colour. Any other value
                // is treated as a zero-based position: totalNews 10 with progress 3 gives 10 - 4 =
                // 6 left, shown highlighted.
                if (deckCardData.progress == -1) {
                    binding.txtShortsNumber.text = String.format(deckCardData.totalNews.toString())
                    binding.txtShortsNumber.setTextColor(binding.root.context.getColor(R.color.shorts_count_text))
                } else {
                    val itemsLeft = deckCardData.totalNews - (deckCardData.progress + 1)
                    binding.txtShortsNumber.text = String.format(itemsLeft.toString())
                    binding.txtShortsNumber.setTextColor(binding.root.context.getColor(R.color.shorts_count_highlight))
                }
            }

            // This runs for read cards too, even though their label is hidden. The colour follows
            // progress alone, not the read flag.
            Utils.applySolidBackground(
                view = binding.txtShortsNumber,
                cornerRadius = CornerRadius(18f),
                colorScheme = ColorScheme(
                    if (deckCardData.progress == -1) R.color.shorts_count_highlight
                    else R.color.shorts_count_progress_background
                ),
                isDarkMode = Utils.isDarkModeEnabled()
            )

            // The listener is replaced on every bind so that it always captures the card currently
            // shown.
            binding.root.setOnClickListener {
                onCardClick(deckCardData, it)
            }
        }

        private fun onCardClick(data: DeckCardData, view: View) {
            // When clickListener is null, a tap does nothing.
            data.clickListener?.invoke()
        }
    }
}
