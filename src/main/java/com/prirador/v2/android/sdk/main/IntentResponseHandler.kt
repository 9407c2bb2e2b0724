/*
 * Tries passkey authentication first, and if that fails, posts the intent again as a WebAuthn
 * fallback. On success, the uid (if there is one) goes to onResponse and the pair's first value
 * goes to invokeResponse. On failure, the auto-read SDK is started on the main thread. Then
 * handleIntentResponse runs, with onIntentComplete and onResponse passed through as its callbacks.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings
import com.prirador.v2.android.sdk.usecase.PostIntentUseCaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PriradorServiceImpl.intentResponseHandler(
    response: PostIntentUseCaseResponse,
    request: PriradorRequest,
    onResponse: (String) -> Unit,
    onIntentComplete: (TokenAsIdUIdAndTimerSettings?) -> Unit
) {
    val passkeyUseCase = passKeyUseCase
    // A null passkey request string is sent as an empty string.
    val passkeyResponse = passkeyUseCase.authenticateWithPasskey(response.passkeyRequestStr.orEmpty())
    passkeyResponse.onSuccess {
        it.second?.let { uid -> onResponse(uid) }
        invokeResponse(it.first)
        return
    }
    passkeyResponse.onFailure {
        // passkey failed: request the intent again as a fallback
        val onetapData = request.onetapData
        // Without one-tap data the fallback uses PriradorSDK.uid; otherwise it flags the one-tap
        // data as fallback and uses its verified contact.
        val fallbackResponse = if (onetapData == null) {
            postIntentUseCase(
                request = request,
                identifier = PriradorSDK.uid,
                state = otpLength,
                webAuthnFallback = true
            )
        } else {
            // This changes the one-tap data on the request itself, so handleIntentResponse later
            // receives a request flagged as a fallback.
            onetapData.isFallback = true
            postIntentUseCase(
                request = request,
                identifier = request.onetapData!!.verifiedContact.uuid,
                state = otpLength,
                webAuthnFallback = true
            )
        }
        // Only this call runs on Dispatchers.Main. Execution returns to the caller's dispatcher
        // before handleIntentResponse.
        withContext(Dispatchers.Main) {
            initializeAutoReadSDK(activity)
        }
        handleIntentResponse(
            response = fallbackResponse,
            callback = { settings -> onIntentComplete(settings) },
            verifyCallback = onResponse,
            request = request
        )
        return
    }
}
