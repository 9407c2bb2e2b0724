/*
 * Holds a campaign's overlays, placement positions and per-detail click cards as parsed from JSON.
 * The companion converts to and from JSON through the app-wide Gson instance, logging any failure
 * and returning null. detailKey turns the raw key string into an enum and falls back to
 * OVERLAY_ID.
 */
package com.lorvetro.app.network.models.overlay

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.network.models.news.CustomCardFromApi
import com.lorvetro.core.utility.LogUtils

data class OverlayData(
    @SerializedName("campaign_id") val campaignId: String,
    @SerializedName("overlays") val overlays: List<ImageOverlay>,
    @SerializedName("detail_clicks_map") val detailClicksMap: Map<String, CustomCardFromApi>,
    @SerializedName("positions") val positions: List<OverlayPosition>,
    @SerializedName("show_clicked_overlays") val showClickedOverlays: Boolean,
    @SerializedName("detail_key") private val _detailKey: String
) {

    companion object {

        private const val TAG = "OverlayData"

        private fun log(e: Throwable) {
            LogUtils.logErrorWithThrowable(TAG, "exception in fromJson", e)
        }

        /**
         * A null or malformed string yields null. Gson returns null for null input, and parse
         * errors are caught.
         */
        @JvmStatic
        fun fromJson(json: String?): OverlayData? = try {
            InShortsApp.getInstance().gson.fromJson(json, OverlayData::class.java)
        } catch (e: Throwable) {
            log(e)
            null
        }

        @JvmStatic
        fun toJson(overlayData: OverlayData?): String? = try {
            overlayData?.let { InShortsApp.getInstance().gson.toJson(it) }
        } catch (e: Throwable) {
            log(e)
            null
        }
    }

    enum class DetailKey {
        CLICKS,
        OVERLAY_ID;
    }

    /**
     * Read fresh each time. A missing, unknown or differently cased key makes valueOf throw, so
     * the result becomes OVERLAY_ID.
     */
    val detailKey: DetailKey
        get() = try {
            DetailKey.valueOf(_detailKey ?: "")
        } catch (e: IllegalArgumentException) {
            null
        } ?: DetailKey.OVERLAY_ID
}
