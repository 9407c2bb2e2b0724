/*
 * Serves as the process-wide entry point. initialize builds an HTTP client, API and repository
 * from the config and stores them as one runtime, which createSession then shares with each new
 * session. The repository reports every subscription detail through applySubscriptionDetail. That
 * method replaces the stored status flags, turns the difference into analytics events, and then
 * hands the detail to the config's success callback. Analytics reach the host through the config's
 * failure callback. initialize must run first: createSession throws without it, and
 * dispatchAnalytics silently drops the event.
 */
package com.solnotra.sdk.payments.config

import com.solnotra.sdk.payments.analytics.PaymentsAnalytics
import com.solnotra.sdk.payments.analytics.PaymentsAnalyticsEvent
import com.solnotra.sdk.payments.data.api.PaymentsApi
import com.solnotra.sdk.payments.data.repository.PaymentsRepository
import com.solnotra.sdk.payments.data.repository.createHttpClient
import com.solnotra.sdk.payments.data.response.SubscriptionDetail
import com.solnotra.sdk.payments.gateway.PaymentProviderRegistry
import io.ktor.client.HttpClient

object PaymentsSdk {
    /**
     * Volatile lets a runtime set on one thread be seen by others. Calling initialize again
     * replaces it, while sessions created earlier keep the client and repository they were given.
     */
    @Volatile
    private var runtime: PaymentsRuntime? = null

    private fun applySubscriptionDetail(config: SdkInitConfig, detail: SubscriptionDetail) {
        val preferenceStore = config.preferenceStore
        // The previous values must be read before the setters below overwrite them. Otherwise
        // buildEvents would compare the detail with itself and always report an untracked state.
        val previousStatus = preferenceStore.getSubscriptionStatus()
        val previousIsCancelled = preferenceStore.isSubscriptionCancelled()
        val previousIsFreeTrialActive = preferenceStore.isFreeTrialActive()
        preferenceStore.setSubscriptionStatus(detail.status)
        preferenceStore.setSubscriptionCancelled(detail.isCancelled)
        // A null trial flag is stored as false, the same default buildEvents applies.
        preferenceStore.setFreeTrialActive(detail.isFreeTrialActive ?: false)

        val analyticsEvents = PaymentsAnalytics.buildEvents(
            detail = detail,
            previousStatus = previousStatus,
            previousIsCancelled = previousIsCancelled,
            previousIsFreeTrialActive = previousIsFreeTrialActive
        )
        // Transition events go to the host before the detail callback fires.
        analyticsEvents.forEach(::dispatchAnalytics)

        config.onSuccess.invoke(detail)
    }

    fun initialize(config: SdkInitConfig) {
        val httpClient = createHttpClient(config.sdkKey, config.userInfoProvider, config.isEnabled)
        val api = PaymentsApi(httpClient)
        val repository = PaymentsRepository(api, onDetailChanged = { detail ->
            applySubscriptionDetail(config, detail)
        })
        runtime = PaymentsRuntime(
            config = config,
            httpClient = httpClient,
            repository = repository
        )
    }

    fun createSession(config: PaymentsSessionConfig, sessionId: String): PaymentsSession {
        val currentRuntime = requireRuntime()
        return PaymentsSession(
            sessionId = sessionId,
            config = config,
            httpClient = currentRuntime.httpClient,
            repository = currentRuntime.repository,
            providerRegistry = PaymentProviderRegistry(),
            preferenceStore = currentRuntime.config.preferenceStore,
            false
        )
    }

    private fun requireRuntime(): PaymentsRuntime =
        runtime ?: error("Call PaymentsSdk.initialize(InitConfig) before using the SDK.")

    fun dispatchAnalytics(event: PaymentsAnalyticsEvent) {
        runtime?.config?.onFailure?.invoke(event)
    }

    private data class PaymentsRuntime(
        val config: SdkInitConfig,
        val httpClient: HttpClient,
        val repository: PaymentsRepository
    )
}
