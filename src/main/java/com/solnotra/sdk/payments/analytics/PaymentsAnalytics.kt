/*
 * Turns a newly received subscription detail, plus the status flags stored before it, into
 * analytics events. buildEvents tests the transitions in a fixed order: trial conversion,
 * activation, cancellation, expiry, then a catch-all. The first test that matches wins. A tracked
 * transition yields a fixed-name event carrying plan properties, followed by a second event whose
 * name is built from the plan's analytics name.
 */
package com.solnotra.sdk.payments.analytics

import com.solnotra.sdk.payments.data.response.SubscriptionDetail

object PaymentsAnalytics {

    object EventType {
    }

    object Events {
    }

    object Properties {
    }

    fun buildEvents(
        detail: SubscriptionDetail,
        previousStatus: String?,
        previousIsCancelled: Boolean,
        previousIsFreeTrialActive: Boolean
    ): List<PaymentsAnalyticsEvent> {
        val planName = detail.analyticsName
        // A missing or empty analytics name yields no events at all, even when the status changed.
        if (planName.isNullOrEmpty()) return emptyList()

        val planId = detail.planId
        val coupon = detail.couponCode
        val isActive = detail.isActive
        val isCancelled = detail.isCancelled
        // A null trial flag counts as not in trial, the same default the SDK stores for the next
        // comparison.
        val isFreeTrialActive = detail.isFreeTrialActive ?: false
        val wasActive = SubscriptionDetail.isStatusActive(previousStatus)
        // The map is mutable only so the catch-all branch can add flags, and each event gets its
        // own snapshot through toMap. For example, a detail whose trial has ended, that is active
        // and not cancelled, fires the branch below even if wasActive is false.
        val baseProps: MutableMap<String, Any?> = mutableMapOf(
            "planName" to planName,
            "planId" to planId,
            "couponCode" to coupon
        )
        val statusEvent: PaymentsAnalyticsEvent
        val dynamicEvent: PaymentsAnalyticsEvent?
        when {
            !isFreeTrialActive && previousIsFreeTrialActive && isActive && !isCancelled -> {
                statusEvent = PaymentsAnalyticsEvent(name = "FREE_TRIAL_CONVERTED", properties = baseProps.toMap())
                // The dynamic event carries no properties, and its name joins the plan name and
                // the suffix. For example, a plan name of gold gives gold_TRIAL_CONVERTED.
                dynamicEvent = PaymentsAnalyticsEvent(
                    name = "${planName}_TRIAL_CONVERTED",
                    isDynamicallyNamed = true
                )
            }

            isActive && !wasActive && !isCancelled -> {
                statusEvent = PaymentsAnalyticsEvent(name = "PLAN_ACTIVATED", properties = baseProps.toMap())
                dynamicEvent = PaymentsAnalyticsEvent(
                    name = "${planName}_ACTIVATED",
                    isDynamicallyNamed = true
                )
            }

            // This branch needs wasActive, so a cancellation arriving while the stored status was
            // inactive falls through to the catch-all.
            isCancelled && !previousIsCancelled && wasActive -> {
                statusEvent = PaymentsAnalyticsEvent(name = "PLAN_CANCELLED", properties = baseProps.toMap())
                dynamicEvent = PaymentsAnalyticsEvent(
                    name = "${planName}_CANCELLED",
                    isDynamicallyNamed = true
                )
            }

            // This branch is reached only if cancellation did not match. So active to inactive
            // with a newly set cancel flag reports PLAN_CANCELLED, not PLAN_EXPIRED.
            !isActive && wasActive -> {
                statusEvent = PaymentsAnalyticsEvent(name = "PLAN_EXPIRED", properties = baseProps.toMap())
                dynamicEvent = PaymentsAnalyticsEvent(
                    name = "${planName}_EXPIRED",
                    isDynamicallyNamed = true
                )
            }

            else -> {
                // An unchanged sync also lands here, for example active to active with nothing
                // else changed. It emits SUBSCRIPTION_STATE_UNTRACKED with all six before and
                // after flags.
                baseProps.putAll(
                    mapOf(
                        "previousIsActive" to wasActive,
                        "isActive" to isActive,
                        "previousIsCancelled" to previousIsCancelled,
                        "isCancelled" to isCancelled,
                        "previousIsFreeTrialActive" to previousIsFreeTrialActive,
                        "isFreeTrialActive" to isFreeTrialActive
                    )
                )
                statusEvent = PaymentsAnalyticsEvent(name = "SUBSCRIPTION_STATE_UNTRACKED", properties = baseProps.toMap())
                dynamicEvent = null
            }
        }

        // The list holds one or two events, with the status event always first.
        return buildList {
            add(statusEvent)
            dynamicEvent?.let(::add)
        }
    }
}
