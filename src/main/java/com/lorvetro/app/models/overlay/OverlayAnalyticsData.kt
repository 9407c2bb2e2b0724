/*
 * Holds an overlay id and campaign id compared by value.
 */
package com.lorvetro.app.models.overlay

data class OverlayAnalyticsData(
    val overlayId: String,
    val campaignId: String,
)
