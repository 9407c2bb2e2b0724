/*
 * Polls the transaction status for the SDK's current state and publishes each result as a
 * PriradorResponse on responseFlow, plus the user's uid on userIdFlow. startPolling waits, calls
 * processTransactionStatus, and repeats until its timeout or until the shared polling flag is
 * cleared, either by the onDone callback it passes in or by stopPolling. Both entry points reset
 * the response to null first.
 */
package com.prirador.v2.android.sdk.usecase

import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.network.model.TimerSettings
import com.prirador.v2.android.sdk.network.model.TransactionStatusResponse
import com.prirador.v2.android.sdk.repository.UserAuthApiRepository
import com.prirador.v2.android.sdk.utils.ApiResponse
import com.prirador.v2.android.sdk.utils.Logger
import com.prirador.v2.android.sdk.utils.Utility
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

internal class GetTransactionStatusUseCase(private val repository: UserAuthApiRepository) {
    /**
     * Latest result for collectors; null means nothing to report, and is also set by a failure
     * whose mode is not TRUE_CALLER.
     */
    private val responseState = MutableStateFlow<PriradorResponse?>(null)
    val responseFlow: StateFlow<PriradorResponse?> = responseState.asStateFlow()

    private val userIdState = MutableStateFlow<String?>("")
    val userIdFlow: StateFlow<String?> = userIdState.asStateFlow()

    private var polling = true

    /**
     * One status request; a repository error or an unrecognised status changes no state, so the
     * loop just tries again on its next pass.
     */
    private suspend fun processTransactionStatus(onDone: () -> Unit) {
        if (!polling) {
            return
        }

        when (val response = repository.getTransactionStatus(PriradorSDK.state)) {
            is ApiResponse.Success -> {
                val data = response.data
                when (data?.authDetail?.status) {
                    "PENDING" -> {
                        // send delivery_status
                        if(PriradorSDK.communicationMode == "NA") {
                            // While the mode is still NA, the first PENDING only records the
                            // server's mode and emits nothing, giving later passes a baseline to
                            // compare against.
                            PriradorSDK.setCommunicationMode(data.authDetail.communicationMode ?: "NA")
                            return
                        } else if(PriradorSDK.communicationMode != data.authDetail.communicationMode) {
                            // A later mode change counts as a fallback: the new mode is stored and
                            // FALLBACK_TRIGGERED is emitted, while polling continues.
                            PriradorSDK.setCommunicationMode(data.authDetail.communicationMode ?: "")

                            responseState.value = buildFallbackResponse(data)
                            return
                        }
                        // Only a delivered OTP ends polling here; the DELIVERY_STATUS below is
                        // still emitted for it in the same pass.
                        if (data.authDetail.channel == "OTP" && data.authDetail.communicationDelivered) {
                            onDone()
                        }
                        if(data.authDetail.communicationDelivered && data.authDetail.communicationMode!=null && data.authDetail.channel!=null) {
                            responseState.value = PriradorResponse(ResponseTypes.DELIVERY_STATUS, JSONObject().apply {
                                put("deliveryChannel", data.authDetail.communicationMode)
                                put("communicationDelivered", true)
                                put("authType", data.authDetail.channel)
                            }, 200)
                        }
                    }

                    "SUCCESS" -> {
                        onDone()
                        userIdState.value = data.authDetail.user.uid
                        responseState.value =
                            PriradorResponse(ResponseTypes.ONETAP, data.oneTap?.toJson(), 200)
                    }

                    "FAILED" -> {
                        // Only a TRUE_CALLER failure ends polling; any other failed mode clears
                        // the response and polling goes on.
                        when (data.authDetail.communicationMode) {
                            "TRUE_CALLER" -> {
                                Logger.logDebug("polling stopped and error message send in case of truecaller")
                                onDone()
                                // Uses the server's error text, or a default message, and adds the
                                // SDK's authType.
                                responseState.value = PriradorResponse(
                                    ResponseTypes.VERIFY,
                                    Utility.createErrorJson("400", data.authDetail.errorDetails ?: "Something Went Wrong").apply {
                                        put("authType",  PriradorSDK.authType)
                                    },
                                    400
                                )
                            }
                            else->
                                responseState.value = null

                        }

                    }
                }
            }

            is ApiResponse.Error -> return
        }
    }

    /**
     * The token becomes requestId; channel and authType both take PriradorSDK.authType.
     */
    private fun buildFallbackResponse(data: TransactionStatusResponse):  PriradorResponse {
        return PriradorResponse(
            responseType = ResponseTypes.FALLBACK_TRIGGERED,
            response = JSONObject().apply {
                put("requestId", data.authDetail?.token)
                put("deliveryChannel", data.authDetail?.communicationMode)
                put("channel",  PriradorSDK.authType)
                put("authType", PriradorSDK.authType)
            },
            statusCode = 200
        )
    }

    suspend fun startPolling(timerSettings: TimerSettings?) {
        polling = true
        responseState.value = null
        var totalTime = 0L

        val timeout = timerSettings?.timeout ?: 60_000L

        // Each pass waits before polling. With the 60000 ms and 3000 ms defaults, totalTime runs
        // 0, 3000, …, 60000, so there are up to 21 polls over about 63 s.
        while (totalTime <= timeout && polling) {
            val interval = timerSettings?.interval ?: 3000L
            delay(interval)
            // onDone only clears the flag; the current call still publishes its result, and the
            // loop exits at its next check.
            processTransactionStatus { polling = false }
            totalTime += interval
        }
    }

    fun stopPolling() {
        // An in-flight loop then skips its next request, since processTransactionStatus returns at
        // once when polling is false.
        polling = false
        responseState.value = null
    }
}
