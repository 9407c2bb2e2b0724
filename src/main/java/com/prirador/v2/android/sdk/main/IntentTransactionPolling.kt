/*
 * Starts transaction status polling with the response's timer settings, passing null when the
 * response has no settings.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.usecase.PostIntentUseCaseResponse

internal suspend fun PriradorServiceImpl.intentTransactionPolling(
    response: PostIntentUseCaseResponse,
) {
    getTransactionStatusUseCase().startPolling(response.tokenAsIdUIdAndTimerSettings?.timerSettings)
}
