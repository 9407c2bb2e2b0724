package com.solnotra.sdk.payments.gateway

import android.app.Application

/**
 * Holds platform-level payment provider registrations that are created once
 * per application.
 */
object PlatformPaymentProviderRegistry {

    private var playBillingProvider: PlayBillingPaymentProvider? = null

    /**
     * Synchronized so concurrent first calls create only one provider.
     */
    @Synchronized
    fun initialize(application: Application) {
        // Later calls keep the first provider, ignoring the Application passed.
        if (playBillingProvider != null) return
        playBillingProvider = PlayBillingPaymentProvider(application)
    }

    /**
     * Returns null until initialize has run.
     */
    internal fun getPlayBillingProvider(): PlayBillingPaymentProvider? = playBillingProvider
}
