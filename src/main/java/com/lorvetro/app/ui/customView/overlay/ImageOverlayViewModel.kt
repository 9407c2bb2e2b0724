/*
 * Keeps the current overlay and its analytics payload, and uses the overlay repository to handle
 * clicks. setOverlay must be called first, because every other method reads the lateinit overlay
 * or analytics data. loadDetailCard chooses its card lookup key from the repository's detail-key
 * mode. refreshOverlay records the click and uploads clicked overlays in the background.
 */
package com.lorvetro.app.ui.customView.overlay

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.data.source.OverlayDataRepository
import com.lorvetro.app.database.dao.CustomCard
import com.lorvetro.app.models.overlay.OverlayAnalyticsData
import com.lorvetro.app.network.models.overlay.ImageOverlay
import com.lorvetro.app.network.models.overlay.OverlayData
import com.lorvetro.app.ui.base.BaseConstraintLayoutVM
import com.lorvetro.core.utility.LogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@StabilityInferred(parameters = 0)
class ImageOverlayViewModel(
    navigator: ImageOverlayNavigator,
    context: Context
) :
    BaseConstraintLayoutVM<ImageOverlayNavigator>(navigator, context) {

    private lateinit var overlay: ImageOverlay
    private lateinit var overlayAnalyticsData: OverlayAnalyticsData

    lateinit var overlayDataRepository: OverlayDataRepository
    lateinit var analyticsManager: AnalyticsManager

    lateinit var activity: AppCompatActivity

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    fun loadDetailCard(): CustomCard? {
        val campaignId = overlay.campaignId
        // In the view's click handler, refreshOverlay runs before this method, so markClicked has
        // already run for the current click when this count is read.
        val clickedCount = overlayDataRepository.getClickedCount(campaignId)
        val detailCard = when (overlayDataRepository.getDetailKey()) {
            // In CLICKS mode the card is looked up by the count as text, so a count of 3 looks up
            // "3". In OVERLAY_ID mode it is looked up by the overlay's id.
            OverlayData.DetailKey.CLICKS -> overlayDataRepository.getCustomCard(
                    campaignId,
                    clickedCount.toString()
            )
            OverlayData.DetailKey.OVERLAY_ID -> overlayDataRepository.getCustomCard(
                    campaignId,
                    overlay.id
            )
        }

        if (detailCard == null) {
            LogUtils.logDebug(
                    TAG,
                    "Overlay detail card null for click: $clickedCount, " +
                            "campaign: ${overlay.campaignId}"
            )
        }
        return detailCard
    }

    fun refreshOverlay() {
        overlayDataRepository.markClicked(overlay.campaignId, overlay.id)
        // The upload runs on the io scheduler, and onErrorComplete turns a failed upload into a
        // completion, so errors reach no subscriber. The subscription is handed to addDisposable.
        addDisposable(overlayDataRepository.sendClickedOverlays().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorComplete().subscribe())
    }

    fun trackOverlayAnalytics() {
        analyticsManager.sendOverlayClicked(overlayAnalyticsData)
    }

    fun setOverlay(overlay: ImageOverlay) {
        this.overlay = overlay
        // The analytics payload is rebuilt whenever a new overlay is set, so it always matches the
        // current overlay.
        overlayAnalyticsData = OverlayAnalyticsData(overlay.id, overlay.campaignId)
    }

    companion object {
        private const val TAG = "ImageOverlayViewModel"
    }
}
