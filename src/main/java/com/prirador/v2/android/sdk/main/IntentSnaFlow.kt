/*
 * Runs the SNA use case for the intent and delivers each returned response in order. It stops
 * early on a ONETAP response or on an error code listed in PriradorConstant.codes. Otherwise it
 * passes the new settings to onIntentSnaSettings and starts transaction polling.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.dto.PriradorConstant
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings
import com.prirador.v2.android.sdk.usecase.PostIntentUseCaseResponse

internal suspend fun PriradorServiceImpl.intentSnaFlow(
    intentResponse: PostIntentUseCaseResponse,
    onIntentSnaSettings: (TokenAsIdUIdAndTimerSettings) -> Unit,
) {
    val snaUseCase = snaUseCase
    val intent = intentResponse.intent
    // Without timer settings or an intent, the function returns before calling the use case.
    val timerSettings = intentResponse.tokenAsIdUIdAndTimerSettings?.timerSettings ?: return
    val snaResponse = snaUseCase(intent ?: return, timerSettings, otpLength)

    val priradorResponse = snaResponse.priradorResponse
    if (priradorResponse != null) {
        for (response in snaResponse.priradorResponse) {
            invokeResponse(response)
            // Each response is invoked before these checks, so the response that stops the loop is
            // still delivered.
            if (response.responseType == ResponseTypes.ONETAP) return
            val errorCode = response.response?.optString("errorCode")
            if (PriradorConstant.codes.contains(errorCode)) {
                sendEvent("native_sna_auth_terminal_response")
                return
            }
        }
    }

    snaResponse.tokenAsIdUIdAndTimerSettings?.let(onIntentSnaSettings)
    getTransactionStatusUseCase().startPolling(
        timerSettings = snaResponse.tokenAsIdUIdAndTimerSettings?.timerSettings
    )
}
