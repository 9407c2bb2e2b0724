/*
 * Immutable bundle of nullable fields that the stocks bottom bar's analytics events are built
 * from.
 */
package com.lorvetro.app.ui.customView.stocks.bottomBar

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class StocksExpandAnalyticsContext(
    val header: String?,
    val cardId: String?,
    val cardHeadline: String?,
    val subHeaderTopic: String?,
    val label: String?,
    val subLabel: String?
)
