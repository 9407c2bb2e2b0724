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
    val passkeyUseCase = passKeyUseCaseFor
    // Passkey is tried first; success ends here, and failure falls back to a second intent
    // request.
    val passkeyResponse = passkeyUseCase.authenticateWithPasskey(response.passkeyRequestStr)
    passkeyResponse.onSuccess {
        // The uid, when present, is reported before the passkey response itself.
        it.second?.let { uid -> onResponse(uid) }
        invokeResponse(it.first)
        return
    }
    passkeyResponse.onFailure {
        // passkey failed: request the intent again as a fallback
        val onetapData = request.priradorOneTapData
        // Without one-tap data the fallback uses PriradorSDK.uid; otherwise it flags the one-tap
        // data as fallback and uses its verified contact.
        val fallbackResponse = if (onetapData == null) {
            postIntentUseCase(
                priradorRequest = request,
                phoneNumber = PriradorSDK.uid,
                otpLength = otpLength,
                isFallback = true
            )
        } else {
            onetapData.isFallback = true
            postIntentUseCase(
                priradorRequest = request,
                phoneNumber = request.priradorOneTapData!!.verifiedContact.identity,
                otpLength = otpLength,
                isFallback = true
            )
        }
        // Auto-read setup must run on the main thread, before the fallback response is handled.
        withContext(Dispatchers.Main) {
            initializeAutoReadFor(activity)
        }
        handleIntentResponseFor(
            response = fallbackResponse,
            request = request,
            onResponse = onResponse,
            onIntentComplete = onIntentComplete
        )
        return
    }
}
