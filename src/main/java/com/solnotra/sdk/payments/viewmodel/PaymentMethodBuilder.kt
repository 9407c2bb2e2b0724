package com.solnotra.sdk.payments.viewmodel

import com.solnotra.sdk.payments.data.model.AppInfo
import com.solnotra.sdk.payments.data.model.PaymentMethod
import com.solnotra.sdk.payments.data.response.PaymentPlan
import com.solnotra.sdk.payments.data.response.PaymentPlanData
import com.solnotra.sdk.payments.preferences.PaymentsPreferenceStore

/**
 * Payment method builder
 * Handles payment method filtering and resolution
 */
class PaymentMethodBuilder(
    private val preferenceStore: PaymentsPreferenceStore
) {
    fun filterMethods(
        planData: PaymentPlanData,
        selectedPlan: PaymentPlan?
    ): List<PaymentMethod> {
        // A null server list yields an empty result.
        val availableMethods = planData.enabledPaymentMethods.orEmpty()
        val googlePlayProductId = selectedPlan?.googlePlayProductId

        // Google Play is only offered when the selected plan has a Play product
        val supported = buildList {
            // The order here is kept in the result, and checkout looks at the first entry.
            add(PaymentMethod(title = "UPI ID", method = "vpa"))
            add(PaymentMethod(title = "UPI", method = "upi"))
            if (!googlePlayProductId.isNullOrEmpty()) {
                add(PaymentMethod(title = "Google Play", method = "iap"))
            }
            add(PaymentMethod(title = "Card", method = "credit_card"))
        }

        // Output follows the fixed order above, not the server's order. For example, server
        // ["credit_card","upi"] gives UPI, then Card.
        return supported.filter { supportedMethod ->
            val method = supportedMethod.method
            method != null && availableMethods.contains(method)
        }
    }


    /**
     * Saves payment method for later retrieval
     */
    fun savePaymentMethod(paymentMethod: PaymentMethod) {
        preferenceStore.saveLastSelectedPaymentMethod(paymentMethod)
    }

    /**
     * Resolves payment method for checkout
     * Selects appropriate default method based on context
     */
    fun resolvePaymentMethodForCheckout(
        paymentMethods: List<PaymentMethod>,
        defaultApp: AppInfo?
    ): PaymentMethod? {
        val firstMethod = paymentMethods.firstOrNull()
        // If Google Play is first, use it directly
        if (firstMethod?.method == "iap") {
            return paymentMethods.first { it.method == "iap" }
        }

        // Try to restore last selected method
        val lastSelected = preferenceStore.getLastSelectedPaymentMethod()
        // Returns the stored object, not the matching list entry, so its fields are as saved.
        if (lastSelected?.method != null && paymentMethods.any { it.method == lastSelected.method }) {
            return lastSelected
        }

        // Default to UPI app
        if (defaultApp == null) return null
        // Built from defaultApp alone; paymentMethods is not consulted here.
        return PaymentMethod(
            title = "${defaultApp.appName} UPI",
            method = "upi",
            image = defaultApp.appLogoUrl,
            appInfo = defaultApp
        )
    }
}
