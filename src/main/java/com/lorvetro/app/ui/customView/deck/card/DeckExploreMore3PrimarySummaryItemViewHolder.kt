/*
 * Binds a key-takeaways card. bind reads keyTakeaways from the first COVER entry of the card's
 * static data and sets the heading with a gradient. It then hands the titles to renderPoints,
 * which rebuilds one point row per entry, and finally paints the rounded background.
 */
package com.lorvetro.app.ui.customView.deck.card

import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvetro.app.R
import com.lorvetro.app.databinding.DeckExploreMore3PrimarySummaryInfoItemBinding
import com.lorvetro.app.databinding.DeckExploreMore3SummaryPointItemBinding
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.setGradientText
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

@StabilityInferred(parameters = 0)
class DeckExploreMore3PrimarySummaryItemViewHolder(
    private val binding: DeckExploreMore3PrimarySummaryInfoItemBinding,
    private val actionPerformer: ActionPerformer
) : BaseViewHolder<DeckExploreMore3PrimarySummaryInfoItemBinding, DeckCardData>(binding) {
    /**
     * Each inner list contributes only its first HeadingData. A null or empty inner list still
     * produces a row, built from a null element. A null outer list leaves the container empty.
     */
    private fun renderPoints(list: List<List<StaticCardData.HeadingData>?>?) {
        val container = binding.layoutPoints
        // Cleared on every bind so that a reused holder does not keep the previous item's rows.
        container.removeAllViews()
        val inflater = LayoutInflater.from(binding.root.context)
     list?.forEach { point->
            val itemBinding = DeckExploreMore3SummaryPointItemBinding.inflate(inflater, container, false)
         itemBinding.label.text = UIUtils.buildColoredText(listOf(point?.getOrNull(0)),Utils.isDarkModeEnabled())
            container.addView(itemBinding.root)
        }

    }

    override fun bind(deckCardData: DeckCardData) {

        val summaryData = deckCardData.staticCardDataList?.firstOrNull { it?.type == "COVER" }?.keyTakeaways
        binding.apply {
            // Shows only the first heading element's text. The heading is null when the COVER
            // entry, keyTakeaways or heading is missing.
            txtSummaryHeading.text=  summaryData?.heading?.getOrNull(0)?.text
            txtSummaryHeading.setGradientText(binding.root.context.getColor(R.color.x8),binding.root.context.getColor(R.color.K8))
        }
        renderPoints(summaryData?.titles)

        // The background is applied on each bind, after the texts and point rows are in place.
        Utils.applySolidBackground(binding.root, CornerRadius(18f), ColorScheme(R.color.B))
    }
}
