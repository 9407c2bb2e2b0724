/*
 * Enumerates three screen keys: Payments, Plans and SubscriptionSinglePlan.
 */
package com.solnotra.sdk.payments.viewmodel

enum class ScreenKey {
    Payments,
    Plans,
    SubscriptionSinglePlan,
}
