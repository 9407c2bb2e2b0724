/*
 * Builds the overlay detail card from repository data, keyed by the campaign and overlay ids that
 * are read lazily from the fragment arguments. Dependencies are injected in init, so they are
 * ready before buildDetailCard or the lazy ids are first used.
 */
package com.lorvetro.app.ui.fragments.overlay

import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.data.source.OverlayDataRepository
import com.lorvetro.app.models.cards.CustomTypeCard
import com.lorvetro.app.models.overlay.OverlayAnalyticsData
import com.lorvetro.app.network.models.overlay.OverlayData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.base.BaseDialogFragmentVM
import com.lorvetro.core.utility.LogUtils
import javax.inject.Inject

class OverlayDetailFragmentViewModel(
    navigator: OverlaDetailFragmentNavigator,
    context: Context,
    private val arguments: Bundle?
) : BaseDialogFragmentVM<OverlaDetailFragmentNavigator>(navigator, context) {

    @Inject lateinit var overlayDataRepository: OverlayDataRepository
    @Inject lateinit var gson: Gson

    /**
     * A missing argument bundle or key falls back to an empty string through orEmpty.
     */
    private val campaignId: String by lazy { extractCampaignId() }
    private val overlayId: String by lazy { extractOverlayId() }

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    private fun extractCampaignId(): String = arguments?.getString(KEY_CAMPAIGN_ID).orEmpty()

    private fun extractOverlayId(): String = arguments?.getString(KEY_OVERLAY_ID).orEmpty()

    /**
     * Throws when the context is not a CardActivity, so the fragment must be hosted by one.
     */
    fun getCardActivity(): CardActivity<*, *> {
        return context as? CardActivity<*, *>
            ?: throw IllegalStateException("OverlayDetailFragment must be inside a CardActivity")
    }

    fun buildDetailCard(): CustomTypeCard {
        val clickCount = overlayDataRepository.getClickedCount(campaignId)
        // The repository's detail key picks the card lookup id: with CLICKS and a click count of 3
        // the id is "3"; with OVERLAY_ID it is the overlay id.
        val id = when (overlayDataRepository.getDetailKey()) {
            OverlayData.DetailKey.CLICKS -> clickCount.toString()
            OverlayData.DetailKey.OVERLAY_ID -> overlayId
        }
        val customCard = overlayDataRepository.getCustomCard(campaignId, id)
        // A missing card is only logged; it is still wrapped and returned.
        if (customCard == null) {
            LogUtils.logError(
                "OverlayDetailFragmentVM",
                "Overlay detail card null for click count: $clickCount, campaign: $campaignId"
            )
        }
        // Analytics data carrying both ids is attached to every returned card.
        return CustomTypeCard(customCard).apply {
            overlayAnalyticsData = OverlayAnalyticsData(
                overlayId = overlayId,
                campaignId = campaignId
            )
        }
    }

    companion object {
        private const val KEY_CAMPAIGN_ID = "campaign_id"
        private const val KEY_OVERLAY_ID = "overlay_id"
    }
}
