/*
 * Runs an SNA check by calling the SNA URL and polling the transaction status at the same time,
 * then turns the backend's verdict into an SNAUseCaseResponse that holds token, asId and uid data
 * plus the PriradorResponse results. invoke starts both tasks as async children, and select acts
 * on whichever finishes first. If polling reaches a verdict, that verdict is used as is. If it
 * does not, fetchFinalSnaStatus makes one more status request that carries either the SNA JSON or
 * a timeout cause as lapseMeta. Both helpers map FAILED and SUCCESS the same way, and FAILED also
 * writes the auth type and communication mode into PriradorSDK.
 */
package com.prirador.v2.android.sdk.usecase

import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.network.model.TimerSettings
import com.prirador.v2.android.sdk.repository.EventApiRepository
import com.prirador.v2.android.sdk.repository.UserAuthApiRepository
import com.prirador.v2.android.sdk.utils.ApiResponse
import com.prirador.v2.android.sdk.utils.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.select
import org.json.JSONObject

/**
 * Keeps the repository and the poll count of the current run; each invoke overwrites the count
 * before either helper can read it.
 */
internal class SNAUseCase(
    private val userAuthApiRepository: UserAuthApiRepository
) {
    /**
     * Only the FAILED branches read this, when they pass it to PriradorResponse.initiate.
     */
    private var pollCount: Int = -1

    companion object {
        /**
         * Builds the lapseMeta payload used when polling ends without a verdict; each call returns
         * a new object.
         */
        private fun buildPollingTimeoutJson() = JSONObject().apply {
            put("cause", "sdk_polling_timeout")
            put("brief", "Transaction could not be polled anymore.")
        }
    }

    /**
     * coroutineScope returns only after both children have finished or been cancelled, so no async
     * work is left running after invoke returns.
     */
    suspend operator fun invoke(
        snaUrl: String,
        timerSettings: TimerSettings,
        pollCount: Int
    ): SNAUseCaseResponse = coroutineScope {
        // Store the pollCount to use in helper methods
        this@SNAUseCase.pollCount = pollCount
        // The SNA call and status polling run side by side, and the select below keeps whichever
        // settles the flow first. pollCount is stored beforehand because both helpers pass it to
        // PriradorResponse.initiate. Before the first invoke it is -1.
        val snaJob = async {
            // The SNA result is reported as an event before the select acts on it, whatever its
            // content.
            Logger.logDebug("sna api is in progress")
            val response = userAuthApiRepository.makeSNACall(snaUrl)

            // The JSON is copied through its string form; without JSON, the event carries the raw
            // data, or a placeholder when there is none.
            if (response.json != null) {
                EventApiRepository.sendEvent("native_sna_callback_result", JSONObject(response.json.toString()), null, null)
            } else {
                EventApiRepository.sendEvent("native_sna_callback_result", JSONObject().apply { put("response", response.data ?: "no data in sna") }, null, null)
            }
            response
        }

        val pollJob = async {
            Logger.logDebug("polling sna status is in progress")
            pollSnaTransactionStatus(timerSettings)
        }

        select<com.prirador.v2.android.sdk.usecase.SNAUseCaseResponse> {
            // Polling finished first: a non-null result is a final FAILED or SUCCESS verdict, and
            // null means the time budget ran out.
            pollJob.onAwait {
                // The SNA answer is no longer needed; cancelling stops the scope from waiting for
                // the whole call, as far as that call responds to cancellation.
                snaJob.cancel()
                // pollJob has already completed here, so await returns its value at once.
                pollJob.await() ?: fetchFinalSnaStatus(buildPollingTimeoutJson())
            }
            // The SNA call finished first.
            snaJob.onAwait { response ->
                if (response.json != null) {
                    // With SNA JSON available, polling stops and that JSON decides the final
                    // status through lapseMeta.
                    pollJob.cancel()
                    fetchFinalSnaStatus(response.json)
                } else {
                    pollJob.await()
                        ?: fetchFinalSnaStatus(buildPollingTimeoutJson())
                }
            }
        }
    }

    /**
     * Repeats the status request without extra parameters until it gets FAILED or SUCCESS, and
     * returns null once the counted time passes the timeout.
     */
    private suspend fun pollSnaTransactionStatus(settings: TimerSettings): SNAUseCaseResponse? {
        // Defaults of 7000 ms and 200 ms give requests at times 0, 200, ... 7000, which is 36 in
        // all; after the next delay time is 7200 > 7000, so the loop ends. Only the delays are
        // counted, not how long each request takes.
        val timeout = settings.timeout ?: 7000L
        val interval = settings.interval ?: 200L
        var time = 0L
        while (true) {
            // This first check only matters for a negative timeout, which returns null without any
            // request. With an interval of 0 the time never grows, so only a verdict or
            // cancellation ends the loop.
            if (time > timeout) break
            when (val result =
                userAuthApiRepository.getSNATransactionStatus(emptyMap(), PriradorSDK.state)) {
                is ApiResponse.Success -> {
                    // Statuses other than FAILED and SUCCESS, including a null status, fall
                    // through to the next delay.
                    when (result.data?.authDetail?.status) {
                        "FAILED" -> {
                            // Auth type and communication mode must be set before initiate below,
                            // which reads PriradorSDK.authType.
                            PriradorSDK.setAuthType(result.data.quantumLeap?.channel ?: "")
                            PriradorSDK.setCommunicationMode(result.data.quantumLeap?.communicationMode ?: "")
                            var timerSettings: TimerSettings? = null
                            // Timer settings are passed on only when the backend says more polling
                            // is required; otherwise they stay null.
                            if (result.data.quantumLeap?.pollingRequired == true) {
                                timerSettings = result.data.quantumLeap?.timerSettings
                            }
                            // Without quantumLeap data the second response is an auth termination
                            // with code 7161. Otherwise it initiates the channel, with
                            // PriradorSDK.authType used for both of those arguments.
                            val commChannelResponse = if (result.data.quantumLeap == null) {
                                PriradorResponse.authTerminated(
                                    400,
                                    "7161",
                                    "Silent Authentication failed."
                                )
                            } else PriradorResponse.initiate(
                                result.data.quantumLeap.channelAuthToken.orEmpty(),
                                PriradorSDK.authType,
                                PriradorSDK.authType,
                                result.data.quantumLeap.communicationMode,
                                pollCount
                            )

                            // A FAILED result always carries two responses, in order: the
                            // SILENT_AUTH verify failure, then the channel response.
                            return SNAUseCaseResponse(
                                TokenAsIdUIdAndTimerSettings(
                                    token = result.data.quantumLeap?.channelAuthToken ?: "",
                                    asId = result.data.quantumLeap?.asId ?: "",
                                    uid = result.data.quantumLeap?.uid ?: "",
                                    timerSettings = timerSettings
                                ),
                                arrayOf(
                                    PriradorResponse.verify(
                                        400,
                                        JSONObject().apply {
                                            put("errorCode", "400")
                                            put(
                                                "errorMessage",
                                                "Silent Authentication failed."
                                            )
                                        },
                                        "SILENT_AUTH"
                                    ),
                                    commChannelResponse
                                )
                            )
                        }

                        "SUCCESS" -> {
                            // SUCCESS never returns timer settings, and it returns exactly one
                            // response.
                            return SNAUseCaseResponse(
                                TokenAsIdUIdAndTimerSettings(
                                    token = result.data.quantumLeap?.channelAuthToken ?: "",
                                    asId = result.data.quantumLeap?.asId ?: "",
                                    uid = result.data.quantumLeap?.uid ?: "",
                                    timerSettings = null
                                ),
                                arrayOf(
                                    if (result.data.oneTap != null) {
                                        // A oneTap payload becomes an ONETAP response with status
                                        // 200; without it the same SILENT_AUTH failure as FAILED
                                        // is reported.
                                        PriradorResponse(
                                            ResponseTypes.ONETAP, result.data.oneTap.toJson(), 200
                                        )
                                    } else {
                                        PriradorResponse.verify(
                                            400,
                                            JSONObject().apply {
                                                put("errorCode", "400")
                                                put(
                                                    "errorMessage",
                                                    "Silent Authentication failed."
                                                )
                                            },
                                            "SILENT_AUTH"
                                        )
                                    }
                                )
                            )
                        }

                        // still pending, keep polling
                        "PENDING" -> {}
                    }
                }

                is ApiResponse.Error -> {}
            }
            // An Error response is treated like PENDING and retried after the same delay.
            delay(interval)
            time += interval
            // This check ends the loop once the added delay takes time past the timeout.
            if (time > timeout) break
        }
        // Null tells invoke to fall back to fetchFinalSnaStatus with the timeout payload.
        return null
    }

    /**
     * Makes exactly one status request that sends the given JSON as the lapseMeta string, then
     * builds the result with the same FAILED and SUCCESS mapping used by polling.
     */
    private suspend fun fetchFinalSnaStatus(snaJsonData: JSONObject): SNAUseCaseResponse {
        when (val result = userAuthApiRepository.getSNATransactionStatus(
            mapOf("lapseMeta" to snaJsonData.toString()),
            PriradorSDK.state
        )) {
            is ApiResponse.Success -> {
                // Here PENDING and any other or null status are final and map to a transaction
                // timeout, because no further request follows.
                return when (result.data?.authDetail?.status) {
                    "FAILED" -> {
                        // These must run before initiate below, which reads PriradorSDK.authType.
                        PriradorSDK.setAuthType(result.data.quantumLeap?.channel ?: "")
                        PriradorSDK.setCommunicationMode(result.data.quantumLeap?.communicationMode ?: "")
                        var timerSettings: TimerSettings? = null
                        if (result.data.quantumLeap?.pollingRequired == true) {
                            timerSettings = result.data.quantumLeap?.timerSettings
                        }
                        // This follows the same rule as in polling: the auth termination is used
                        // only when quantumLeap is missing.
                        val commChannelResponse = if (result.data.quantumLeap == null) {
                            PriradorResponse.authTerminated(400, "7161", "Silent Authentication failed.")
                        } else PriradorResponse.initiate(
                            result.data.quantumLeap.channelAuthToken.orEmpty(),
                            PriradorSDK.authType,
                            PriradorSDK.authType,
                            result.data.quantumLeap.communicationMode, pollCount
                        )

                        // The response order is verify failure first, then the channel response,
                        // the same as the polling path.
                        SNAUseCaseResponse(
                            TokenAsIdUIdAndTimerSettings(
                                token = result.data.quantumLeap?.channelAuthToken ?: "",
                                asId = result.data.quantumLeap?.asId ?: "",
                                uid = result.data.quantumLeap?.uid ?: "",
                                timerSettings = timerSettings
                            ),
                            arrayOf(
                                PriradorResponse.verify(
                                    400,
                                    JSONObject().apply {
                                        put("errorCode", "400")
                                        put(
                                            "errorMessage",
                                            "Silent Authentication failed."
                                        )
                                    },
                                    "SILENT_AUTH"
                                ),
                                commChannelResponse
                            )
                        )
                    }

                    "SUCCESS" -> {
                        // timerSettings is always null on SUCCESS, so the caller gets no polling
                        // settings.
                        SNAUseCaseResponse(
                            TokenAsIdUIdAndTimerSettings(
                                token = result.data.quantumLeap?.channelAuthToken ?: "",
                                asId = result.data.quantumLeap?.asId ?: "",
                                uid = result.data.quantumLeap?.uid ?: "",
                                timerSettings = null
                            ),
                            arrayOf(
                                if (result.data.oneTap != null) {
                                    // A present oneTap is turned into JSON for the ONETAP response
                                    // with status 200.
                                    PriradorResponse(
                                        ResponseTypes.ONETAP,
                                        result.data.oneTap.toJson(),
                                        200
                                    )
                                } else {
                                    // A SUCCESS status without oneTap data is still reported to
                                    // the caller as a silent-auth failure.
                                    PriradorResponse.verify(
                                        400,
                                        JSONObject().apply {
                                            put("errorCode", "400")
                                            put(
                                                "errorMessage",
                                                "Silent Authentication failed."
                                            )
                                        },
                                        "SILENT_AUTH"
                                    )
                                }
                            )
                        )
                    }

                    else -> SNAUseCaseResponse(
                        null,
                        arrayOf(PriradorResponse.transactionTimeout())
                    )
                }
            }

            is ApiResponse.Error -> {
                // A failed request also ends as a transaction timeout with no token data, so
                // invoke always gets a non-null response.
                return SNAUseCaseResponse(
                    null,
                    arrayOf(PriradorResponse.transactionTimeout())
                )
            }
        }
    }
}
