/*
 * Holds one payment session's observable result next to the HTTP client, repository, provider
 * registry and preference store it uses. Writers change the result through setResult,
 * setResultCode and updateNudge, and readers observe it through state. reset restores a fresh
 * PaymentResult and releases every provider, closing the HTTP client only when closeClientOnReset
 * is set.
 */
package com.solnotra.sdk.payments.config

import com.solnotra.sdk.payments.data.model.PendingPaymentNudge
import com.solnotra.sdk.payments.data.repository.PaymentsRepository
import com.solnotra.sdk.payments.gateway.PaymentProviderRegistry
import com.solnotra.sdk.payments.preferences.PaymentsPreferenceStore
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PaymentsSession(
    val sessionId: String,
    val config: PaymentsSessionConfig,
    private val httpClient: HttpClient,
    val repository: PaymentsRepository,
    val providerRegistry: PaymentProviderRegistry,
    val preferenceStore: PaymentsPreferenceStore,
    private val closeClientOnReset: Boolean
) {
    private val mutableState = MutableStateFlow(PaymentResult())
    val state: StateFlow<PaymentResult> = mutableState.asStateFlow()

    fun reset() {
        mutableState.value = PaymentResult()
        if (closeClientOnReset) {
            httpClient.close()
        }
        providerRegistry.releaseAll()
    }

    fun setResultCode(resultCode: Int) {
        // update retries its copy atomically, so a concurrent setResult or updateNudge is not lost
        // between the read and the write.
        mutableState.update { currentState ->
            currentState.copy(resultStatus = resultCode)
        }
    }

    fun setResult(result: PaymentResult) {
        mutableState.value = result
    }

    fun updateNudge(nudge: PendingPaymentNudge?, planId: String?) {
        // A null planId keeps the current plan id, but a null nudge clears the stored nudge.
        mutableState.update { it.copy(planId = planId ?: it.planId, nudge = nudge) }
    }
}
