/*
 * Handles a PostIntentUseCaseResponse in two stages. First, the raw priradorResponse is delivered,
 * and a listed error code ends handling early. Otherwise a token may be stored on the active
 * intelligence service. Second, every part present in the response starts its own child coroutine,
 * and these run concurrently rather than in order. The function waits for all of them. Because of
 * coroutineScope, it does not return before its children finish. On an exception, all children
 * started so far are cancelled, and a failure is reported unless the exception was a cancellation.
 */
package com.prirador.v2.android.sdk.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.prirador.v2.android.sdk.dto.PriradorConstant
import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.intelligence.IntelligenceServiceManager
import com.prirador.v2.android.sdk.usecase.PostIntentUseCaseResponse
import com.prirador.v2.android.sdk.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.CancellationException

internal suspend fun PriradorServiceImpl.handleIntentResponse(
        response: PostIntentUseCaseResponse,
        callback: PriradorResultCallback,
        verifyCallback: PriradorVerifyCallback?,
        request: PriradorRequest
) = coroutineScope {
    // Tracks every child so the catch block can cancel them and joinAll can wait for them.
    val jobs = mutableListOf<Job>()
    try {
        response.priradorResponse?.let {
            // Delivered before the error-code check, so the caller receives the raw response even
            // when handling then terminates.
            invokeResponse(it)
            val responseMap = it.response
            // org.json optString yields "" for a missing key, so termination happens only when
            // PriradorConstant.codes holds the returned value.
            if (PriradorConstant.codes.contains(responseMap?.optString("errorCode"))) {
                val terminalResponse =
                        PriradorResponse(
                                ResponseTypes.AUTH_TERMINATED,
                                it.response?.toString()?.let { JSONObject(it) },
                                it.statusCode
                        )
                sendEvent("native_sna_init_terminal_response")
                invokeResponse(terminalResponse)
                // Leaves the scope before any child job is launched.
                return@coroutineScope
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intelligenceManager = IntelligenceServiceManager
                if (intelligenceManager.isActive()) {
                    // A missing data object or token yields "", and then the active service is
                    // left untouched.
                    val token = it.response?.optJSONObject("data")?.optString("token") ?: ""
                    if (token.isNotEmpty()) {
                        intelligenceManager.getActiveService()?.token = token
                        intelligenceManager.resetService()
                    }
                }
            }
        }
        response.tokenAsIdUIdAndTimerSettings?.let {
            val job = launch { callback(it) }
            jobs.add(job)
        }
        response.sdkAuthParams?.let {
            val job = launch { intentSdkAuthStart(response) { uid -> verifyCallback?.invoke(uid) } }
            jobs.add(job)
        }
        response.passkeyRequestStr?.let {
            val job = launch { intentResponseHandler(response, request, { uid -> verifyCallback?.invoke(uid) }, { settings -> settings?.let(callback) }) }
            jobs.add(job)
        }
        // Polling is only for non-SNA responses. SNA responses go to intentSnaFlow instead, and
        // only when the intent is non-blank.
        if (response.isPollingRequired && !response.isSNA) {
            val job = launch { intentTransactionPolling(response) }
            jobs.add(job)
        }
        if (response.isSNA) {
            if (response.intent?.isNotBlank() == true) {
                val snaFlowJob =
                        launch {
                            intentSnaFlow(response, callback)
                        }
                jobs.add(snaFlowJob)
            }
        }
        // The intent is skipped when it is blank, equals "ok" in any letter case (for example
        // "OK"), or belongs to an SNA response, which was handled above.
        response.intent?.let { intent ->
            if (!(intent.isBlank() ||
                            intent.lowercase(Locale.ROOT) == "ok" ||
                            response.isSNA)
            ) {
                val uri = Uri.parse(intent)
                // An https URI opens through intentDeeplinkTab on the main thread. Every other
                // scheme falls through to the branch below.
                if (uri.scheme == "https") {
                    val deeplinkTabJob = launch(Dispatchers.Main) { intentDeeplinkTab(uri) }
                    jobs.add(deeplinkTabJob)
                } else {
                    var stateParam: String? = null
                    // The state parameter is read only for this exact scheme and host. Any other
                    // URI gets the generic ACTION_VIEW launch.
                    if (uri.scheme == "truecallersdk" &&
                                    uri.host == "truesdk"
                    ) {
                        stateParam = uri.getQueryParameter("state")
                    }
                    if (stateParam != null) {
                        Logger.logDebug("launching native truecaller")
                        val verificationCodeRequest =
                                async {
                                    trueCallerUseCase
                                            .requestVerificationCode(stateParam)
                                }
                        jobs.add(verificationCodeRequest)
                        // Awaited at once, so the verification-code request finishes before
                        // verification starts. The result destructures into an exception and a
                        // success value.
                        val (exception, success) = verificationCodeRequest.await()
                        Logger.logDebug("received result from of native truecaller")
                        // A non-null exception goes to verifyAuthCodeOnError. Otherwise success is
                        // asserted non-null, and a missing verifyCallback is replaced by a no-op
                        // lambda.
                        val deferred =
                                exception?.let {
                                    Logger.logDebugException(it)
                                    trueCallerUseCase
                                            .verifyAuthCodeOnError(it)
                                }
                                        ?: run {
                                            Logger.logDebug("processing verify code native truecaller")
                                            trueCallerUseCase
                                                    .verifyAuthCodeDefault(
                                                            success!!,
                                                            verifyCallback ?: {}
                                                    )
                                        }
                        // The verification result is delivered on the main dispatcher.
                        val verifyResponseJob = launch(Dispatchers.Main) { invokeResponse(deferred) }
                        jobs.add(verifyResponseJob)
                    } else {
                        val intentLaunchJob =
                                launch(Dispatchers.Main) {
                                    // A failed launch, such as ActivityNotFoundException when no
                                    // app handles the URI, is reported with its message, or with
                                    // the intent string if there is none.
                                    try {
                                        val intent = Intent(Intent.ACTION_VIEW, uri)
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        activity
                                                .startActivity(intent)
                                    } catch (e: Exception) {
                                        // Cancellation of this child is not reported as a launch
                                        // failure.
                                        if (e !is CancellationException) {
                                            invokeResponse(
                                                    buildIntentLaunchFailure(e.message ?: intent
                                                    )
                                            )
                                        }
                                    }
                                }
                        jobs.add(intentLaunchJob)
                    }
                }
            }
        }
        // Waiting inside the try means exceptions thrown while joining still reach the catch
        // below.
        jobs.joinAll()
    } catch (e: Exception) {
        jobs.forEach { it.cancel() }
        // Children are cancelled first. A failure is then reported with a fixed fallback message
        // when the exception carries none.
        if (e !is CancellationException) {
            invokeResponse(
                    buildIntentLaunchFailure(e.message ?: "Something Went Wrong"
                    )
            )
        }
    }
}
