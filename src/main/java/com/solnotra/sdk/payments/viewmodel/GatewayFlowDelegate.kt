/*
 * Holds at most one payment provider, looked up by type from the registry, so that later cancel
 * and release calls act on it.
 */
package com.solnotra.sdk.payments.viewmodel

import com.solnotra.sdk.payments.gateway.PaymentProvider
import com.solnotra.sdk.payments.gateway.PaymentProviderRegistry

/**
 * Gateway flow delegate
 * Manages gateway selection and lifecycle
 */
class GatewayFlowDelegate(
    private val registry: PaymentProviderRegistry
) {
    private var provider: PaymentProvider? = null

    fun selectProvider(providerType: String): PaymentProvider? {
        val selected = registry.getProvider(providerType)
        // Stores even a null lookup result, replacing any earlier provider.
        provider = selected
        return selected
    }

    fun cancelProvider() {
        provider?.cancel()
    }

    fun releaseProvider() {
        provider?.release()
        provider = null
    }
}
