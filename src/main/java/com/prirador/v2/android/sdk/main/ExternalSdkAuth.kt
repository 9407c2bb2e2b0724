package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.dto.PriradorChannelType
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.SdkAuthParams
import com.prirador.v2.android.sdk.utils.Logger
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Starts an external third-party SDK based authentication session and suspends until
 * a response is received and dispatched to the registered [PriradorResponse] callback.
 *
 * Supported SDK channels:
 * - **Facebook** – starts the AuthFusion Facebook SDK flow and verifies the SSO response.
 * - **Google** – starts the AuthFusion Google Credential SDK flow and verifies the SSO response.
 *
 * For any other [com.prirador.v2.android.sdk.dto.PriradorChannelType] an error response is delivered immediately.
 *
 * @param params [SdkAuthParams] containing the channel type and any extra provider parameters.
 * @param callback Invoked with the deep-link / redirect URL that should be opened in the
 *   calling activity. Only called in the Facebook flow, and only when the verify step returns one.
 */
internal suspend fun PriradorServiceImpl.startExternalSdkAuth(
    params: SdkAuthParams,
    callback: (String?) -> Unit
) = coroutineScope {
    // Unsupported channels get an error response and return without suspending.
    when (params.channelType) {


        PriradorChannelType.FACEBOOK_SDK,PriradorChannelType.FACEBOOK -> {
            sendEvent("native_facebook_sdk_headless_sdk")
            // Suspends until verification finishes. If the SDK never calls back, this waits until
            // the caller is cancelled.
            suspendCancellableCoroutine { cont ->
                facebookSignInSdk!!.startAuth(
                    params.toJson()
                ) { ssoSdkResponse ->
                    Logger.logDebug(ssoSdkResponse.toString())
                    // The SDK callback is not a suspending function, so verification runs in a
                    // child coroutine of this scope, and coroutineScope still waits for it before
                    // returning.
                    launch {
                        val (response, redirectUrl) = getVerifyCodeUseCase().verifyCode(
                            mapOf("ssoSdkResponse" to ssoSdkResponse.toString())
                        )
                        // The response is delivered before the redirect callback runs.
                        invokeResponse(response)
                        redirectUrl?.let { callback(it) }
                        // Resumes at most once. A second SDK callback would otherwise resume an
                        // already resumed continuation and throw.
                        if (cont.isActive) cont.resume(Unit)
                    }
                }
            }
        }

        PriradorChannelType.GOOGLE_SDK, PriradorChannelType.GMAIL -> {
            sendEvent("native_google_sdk_headless_sdk")
            suspendCancellableCoroutine { cont ->
                googleCredentialSdk!!.startAuth(
                    params.toJson()
                ) { ssoSdkResponse ->
                    launch {
                        // Any redirect URL is ignored in the Google flow.
                        val (response, _) = getVerifyCodeUseCase().verifyCode(
                            mapOf("ssoSdkResponse" to ssoSdkResponse.toString())
                        )
                        invokeResponse(response)
                        if (cont.isActive) cont.resume(Unit)
                    }
                }
            }
        }

        else -> invokeResponse(
            PriradorResponse.fromError(
                params.channelType.name
            )
        )

    }
}
