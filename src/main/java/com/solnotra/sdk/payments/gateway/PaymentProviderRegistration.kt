/*
 * Adds a provider to the registry for each requested type, skipping any type whose key is already
 * registered.
 */
package com.solnotra.sdk.payments.gateway

import android.app.Activity

internal fun PaymentProviderRegistry.registerProviders(
    activity: Activity,
    types: List<PaymentProviderType>,
) {
    types.forEach { providerType ->
        if (getProvider(providerType.key) != null) return@forEach
        when (providerType) {
            PaymentProviderType.Razorpay -> register(RazorpayPaymentProvider(activity))
            // Nothing is registered when PlatformPaymentProviderRegistry.initialize has not run
            // yet, because the getter then returns null.
            PaymentProviderType.GooglePlay -> PlatformPaymentProviderRegistry.getPlayBillingProvider()?.let(::register)
        }
    }
}
