/*
 * Wraps the Google Identity phone-number hint flow and turns each outcome into a PhoneHintResponse
 * for a single stored callback. registerLauncher must run first, while the FragmentActivity can
 * still register for results. Otherwise the lateinit launcher throws on launch, and the catch
 * turns that into a failure response. requestPhoneHint stores the callback, fetches the hint
 * intent and launches it. The launcher's handler then maps the result code to a number or an
 * error. Every delivery runs on the UI thread and clears the callback afterwards.
 */
package com.prirador.v2.android.sdk.main

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.prirador.v2.android.sdk.utils.Logger
import org.json.JSONObject

internal class PriradorPhoneHint {
    /**
     * Only one pending callback is held, so a second request made before the first answers
     * replaces it, and the first caller is never answered.
     */
    private var responseCallback: ((PhoneHintResponse) -> Unit)? = null
    private lateinit var phoneHintResultLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Used when fetching or launching the hint intent fails; a null exception message falls back
     * to a fixed text.
     */
    private fun reportFailure(activity: Activity, e: Exception) {
        Logger.logDebug("Phone hint failed: ${e.message}")
        deliverResponse(
            activity = activity,
            response = PhoneHintResponse(
                error = e.message ?: "Failed to fetch phone number."
            )
        )
    }

    private fun deliverResponse(activity: Activity, response: PhoneHintResponse) {
        activity.runOnUiThread {
            responseCallback?.invoke(response)
            // Cleared after use so that a stray later result reaches no caller.
            responseCallback = null
        }
    }

    fun registerLauncher(activity: FragmentActivity) {
        phoneHintResultLauncher =
            activity.registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult()
            ) { result ->
                PriradorSDK.trackEvent("native_activity_result", JSONObject())
                // RESULT_OK yields the number; a cancel or any other code yields a fixed error
                // text.
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        try {
                            // Any exception from reading the number out of the returned intent is
                            // caught below and sent as an error response.
                            val phoneNumber = Identity.getSignInClient(activity)
                                .getPhoneNumberFromIntent(result.data)
                            deliverResponse(
                                activity = activity,
                                response = PhoneHintResponse(phoneNumber = phoneNumber)
                            )
                        } catch (e: Exception) {
                            deliverResponse(
                                activity = activity,
                                response = PhoneHintResponse(
                                    error = e.message ?: "Failed to retrieve phone number"
                                )
                            )
                        }
                    }

                    Activity.RESULT_CANCELED -> {
                        deliverResponse(
                            activity = activity,
                            response = PhoneHintResponse(error = "User canceled phone hint")
                        )
                    }

                    else -> {
                        deliverResponse(
                            activity = activity,
                            response = PhoneHintResponse(error = "Unknown result")
                        )
                    }
                }
            }
    }

    fun requestPhoneHint(activity: Activity,  onResponse: (PhoneHintResponse) -> Unit) {
        PriradorSDK.trackEvent("native_show_phone_hint", JSONObject())
        // Stored before the asynchronous intent request, so the failure listener and the launcher
        // result both find it.
        this.responseCallback = onResponse
        val request = GetPhoneNumberHintIntentRequest.builder().build()

        Identity.getSignInClient(activity)
            .getPhoneNumberHintIntent(request)
            .addOnSuccessListener { result ->
                try {
                    // A launcher that was never registered throws here, and the catch reports it
                    // through the callback.
                    phoneHintResultLauncher.launch(IntentSenderRequest.Builder(result).build())
                } catch (e: Exception) {
                    reportFailure(activity, e)
                }
            }
            .addOnFailureListener { e ->
                reportFailure(activity, e)
            }
    }
}
