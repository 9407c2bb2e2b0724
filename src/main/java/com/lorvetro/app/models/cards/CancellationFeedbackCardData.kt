/*
 * Holds mutable cancellation feedback fields for a subscription, plan and feature.
 */
package com.lorvetro.app.models.cards

import com.lorvetro.app.network.models.payments.SpacesPaymentPlans

class CancellationFeedbackCardData(
    var subscriptionId: String? = null,
    var planId: String? = null,
    var feature: String? = null,
    var soucre: String? = null,
    var feedbackData: SpacesPaymentPlans.CancellationFeedbackData? = null,
    var state: String? = null,
    var category: String? = null,
    actions: String? = null,
    bottomBarProgress: String? = null,
) : CardData(actions, bottomBarProgress)
