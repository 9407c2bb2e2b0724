package com.lorvetro.app.models

import com.lorvetro.app.ads.models.TopAd

/**
 * Model data class for events of TopAd card Log Analytics
 */
data class TopAdAnalyticsData(
        val adType: String? = null,
        val hashId : String? = null,
        val campaign : String? = null,
        val topAd : TopAd? = null
) {
    /**
     * adType defaults to null, not TYPE_DEFAULT, so callers must pass this constant explicitly.
     */
    companion object {
        const val TYPE_DEFAULT = "default"
    }
}
