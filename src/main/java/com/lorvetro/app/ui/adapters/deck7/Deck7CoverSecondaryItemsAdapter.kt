/*
 * Binds a flat list of deck cards, one card per row, from the list kept by
 * BaseRecyclerViewAdapter. Each holder loads the thumbnail and sets the subheading. A read card is
 * dimmed and shows a completed icon, and an unread card shows a count badge instead. Row clicks
 * call the card's own clickListener, and the ActionPerformer is only passed on to the base holder.
 */
package com.lorvetro.app.ui.adapters.deck7

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.Deck7SecondaryComponentItemBinding
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

class Deck7CoverSecondaryItemsAdapter(actionPerformer: ActionPerformer) :
    BaseRecyclerViewAdapter<DeckCardData>(actionPerformer) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Deck7CoverSecondaryItemsAdapterViewHolder {
        return Deck7CoverSecondaryItemsAdapterViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.deck_7_secondary_component_item,
                parent,
                false
            ), actionPerformer
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        (holder as BaseViewHolder<*, DeckCardData>).bind(items[position])
    }

    override fun replaceItems(items: List<DeckCardData>) {
        super.replaceItems(items)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class Deck7CoverSecondaryItemsAdapterViewHolder(
        private val binding: Deck7SecondaryComponentItemBinding,
        private val actionPerformer: ActionPerformer
    ) : BaseViewHolder<Deck7SecondaryComponentItemBinding, DeckCardData>(binding, actionPerformer) {
        override fun bind(deckCardData: DeckCardData) {
            binding.imgThumbnail.run {
                Glide.with(this)
                    .load(deckCardData.imageUrl)
                    .into(this)
                clipToOutline = true
            }
            binding.txtSubheading.run {
                text = deckCardData.subheading
            }
            // Both indicators are hidden first, so a recycled row never keeps the read state of
            // the card it showed before.
            binding.imgCompleted.hide()
            binding.txtShortsNumber.hide()
            if (deckCardData.read) {
                binding.imgCompleted.show()
                binding.imgThumbnail.alpha = 0.5f
            } else {
                binding.imgThumbnail.alpha = 1f
                binding.txtShortsNumber.run {
                    show()
                    // A progress of -1 shows totalNews unchanged. Any other value shows totalNews
                    // minus (progress + 1); for example, totalNews 10 and progress 3 give 10 - 4 =
                    // 6.
                    if (deckCardData.progress == -1) {
                        text = String.format(deckCardData.totalNews.toString())
                        setTextColor(binding.root.context.getColor(R.color.shorts_count_dark))
                    } else {
                        text = String.format((deckCardData.totalNews - (deckCardData.progress + 1)).toString())
                        setTextColor(binding.root.context.getColor(R.color.shorts_count_light))
                    }
                }
            }
            // Runs for read cards too, so the hidden badge still gets a background. Its colour
            // depends only on whether progress is -1.
            Utils.applySolidBackground(
                binding.txtShortsNumber,
                CornerRadius(18f),
                ColorScheme(if (deckCardData.progress == -1) R.color.shorts_count_light else R.color.shorts_count_accent),
                isDarkMode = Utils.isDarkModeEnabled()
            )
            // A null clickListener leaves the row clickable, but a tap does nothing.
            binding.root.setOnClickListener {
                deckCardData.clickListener?.invoke()
            }
        }
    }
}
