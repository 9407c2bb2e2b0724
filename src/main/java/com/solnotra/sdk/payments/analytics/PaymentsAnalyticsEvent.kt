/*
 * Describes one analytics event: its name, properties, and whether the name embeds a plan.
 */
package com.solnotra.sdk.payments.analytics

data class PaymentsAnalyticsEvent(
    val name: String,
    val properties: Map<String, Any?> = emptyMap(),
    val isDynamicallyNamed: Boolean = false
)
