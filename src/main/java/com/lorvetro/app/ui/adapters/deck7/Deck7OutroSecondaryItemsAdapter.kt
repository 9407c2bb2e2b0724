/*
 * Shows deck cards in rows of up to four: each adapter item is itself a list of DeckCardData, and
 * the holder spreads it by index over four fixed grid slots. A slot with no card, or with a card
 * whose imageUrl is null, is blanked and made INVISIBLE, so it keeps its space in the grid. A
 * filled slot gets a thumbnail, a subheading, read or remaining-count state, and a click handler.
 * After all four slots are bound, the optional callback receives the row's list, so it fires on
 * every bind, including rebinds of recycled rows.
 */
package com.lorvetro.app.ui.adapters.deck7

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.Deck7OutroSecondaryComponentGridItemBinding
import com.lorvetro.app.databinding.Deck7OutroSecondaryComponentItemBinding
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

class Deck7OutroSecondaryItemsAdapter(
    actionPerformer: ActionPerformer,
    val callback: ((List<DeckCardData>) -> Unit)?
) : BaseRecyclerViewAdapter<List<DeckCardData>>(actionPerformer) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Deck7OutroSecondaryItemsAdapterViewHolder {
        return Deck7OutroSecondaryItemsAdapterViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.deck_7_outro_secondary_component_item,
                parent,
                false
            ), actionPerformer
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        (holder as BaseViewHolder<*, List<DeckCardData>>).bind(items[position])
    }

    override fun replaceItems(items: List<List<DeckCardData>>) {
        super.replaceItems(items)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Declared inner so bind can reach the outer adapter's callback.
     */
    inner class Deck7OutroSecondaryItemsAdapterViewHolder(
        private val binding: Deck7OutroSecondaryComponentItemBinding,
        private val actionPerformer: ActionPerformer
    ) : BaseViewHolder<Deck7OutroSecondaryComponentItemBinding, List<DeckCardData>>(
        binding,
        actionPerformer
    ) {
        override fun bind(deckCardList: List<DeckCardData>) {
            // getOrNull turns indexes past the end into null, so a two-card row fills slots 1 and
            // 2 and blanks slots 3 and 4. Cards after the fourth are never shown.
            bindItem(binding.component1, deckCardList.getOrNull(0))
            bindItem(binding.component2, deckCardList.getOrNull(1))
            bindItem(binding.component3, deckCardList.getOrNull(2))
            bindItem(binding.component4, deckCardList.getOrNull(3))
            callback?.invoke(deckCardList)
        }

        /**
         * The binding parameter shadows the holder's own binding field, so every binding reference
         * inside this method means the slot, not the row.
         */
        private fun bindItem(binding: Deck7OutroSecondaryComponentGridItemBinding, data: DeckCardData?) {
            // A slot counts as empty for a null card or a null imageUrl alone. Its click listener
            // is removed, so tapping the invisible slot does nothing.
            if (data?.imageUrl == null) {
                binding.imgThumbnail.run {
                    setImageDrawable(null)
                }
                binding.txtSubheading.run {
                    text = ""
                }
                binding.contentContainer.run {
                    visibility = View.INVISIBLE
                }
                binding.root.setOnClickListener(null)
            } else {
                binding.contentContainer.run {
                    visibility = View.VISIBLE
                }
                binding.imgThumbnail.run {
                    Glide.with(this)
                        .load(data.imageUrl)
                        .into(this)
                    clipToOutline = true
                }
                binding.txtSubheading.run {
                    text = data.subheading
                }
                binding.cardContainer.run {
                    clipToOutline = true
                }
                // Each branch sets the completed icon, the count and the alpha explicitly, because
                // the same slot views are reused for other cards.
                if (data.read) {
                    binding.imgCompleted.run {
                        show()
                    }
                    binding.txtShorts.run {
                        hide()
                    }
                    binding.imgThumbnail.run {
                        alpha = 0.5f
                    }
                } else {
                    binding.imgThumbnail.run {
                        alpha = 1f
                    }
                    binding.imgCompleted.run {
                        hide()
                    }
                    binding.txtShorts.run {
                        show()
                        if (data.progress == -1) {
                            text = String.format(data.totalNews.toString())
                            setTextColor(binding.root.context.getColor(R.color.shorts_count_dark))
                        } else {
                            // The remaining count is totalNews - (progress + 1); for example,
                            // totalNews 8 and progress 2 give 5, which is formatted through the
                            // remaining_shorts_count string resource.
                            text = binding.root.context.getString(
                                R.string.remaining_shorts_count,
                                (data.totalNews - (data.progress + 1))
                            )
                            setTextColor(binding.root.context.getColor(R.color.shorts_count_light))
                        }
                    }
                }
                binding.root.setOnClickListener {
                    data.clickListener?.invoke()
                }
                // Only filled slots get this badge background. Its colour depends on progress
                // alone, not on the read flag.
                Utils.applySolidBackground(
                    binding.txtShorts,
                    CornerRadius(18f),
                    ColorScheme(if (data.progress == -1) R.color.shorts_count_light else R.color.shorts_count_accent),
                    isDarkMode = Utils.isDarkModeEnabled()
                )
            }
        }
    }
}
