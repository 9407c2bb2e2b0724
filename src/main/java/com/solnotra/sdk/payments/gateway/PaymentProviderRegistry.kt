/*
 * Holds at most one provider per providerType, and a later registration replaces the earlier one.
 */
package com.solnotra.sdk.payments.gateway

class PaymentProviderRegistry {
    private val providers = linkedMapOf<String, PaymentProvider>()

    fun register(provider: PaymentProvider) {
        providers[provider.providerType] = provider
    }

    fun getProvider(providerType: String): PaymentProvider? = providers[providerType]
    /**
     * Releases providers in registration order, then clears the map so later lookups return null.
     */
    fun releaseAll() {
        providers.values.forEach { it.release() }
        providers.clear()
    }
}
