/*
 * Gets the device's phone number through the Google Identity phone number hint flow and hands it
 * to the callback given at construction. A host fragment is passed to setFragment, which registers
 * an intent-sender result launcher on it. requestPhoneNumberHint then asks the sign-in client for
 * a hint PendingIntent and launches it through that launcher. The launcher's callback extracts the
 * chosen number from the returned intent and forwards it only when it is non-empty. setFragment
 * must run before requestPhoneNumberHint, and failures are logged and reported to Sentry rather
 * than thrown to the caller.
 */
package `in`.renbetix.portfolio_tracker_sdk.core.phone

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import `in`.renbetix.portfolio_tracker_sdk.core.SentryManager
import `in`.renbetix.portfolio_tracker_sdk.core.utils.Logger
import java.lang.ref.WeakReference

/**
 * Manages phone number hint functionality using Google's Phone Number Hint API.
 * This class handles the lifecycle of the phone number hint request and response.
 */
@RequiresApi
class PhoneNumberHintManager(
    private val context: Context,
    private val onPhoneNumberReceived: (String) -> Unit
) {
    private val TAG = "PhoneNumberHintManager"
    /**
     * Null until setFragment registers successfully; a request made before that gets as far as the
     * hint intent and then stops with a launcher_null breadcrumb.
     */
    private var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Held weakly so this manager does not keep a destroyed fragment alive; cleanup clears it.
     */
    private var fragmentRef: WeakReference<Fragment>? = null

    /**
     * AndroidX only accepts this registration while the fragment has not moved past its created
     * state; a later call throws, the catch at the bottom reports it, and the launcher field keeps
     * its previous value, which is null on first use.
     */
    private fun setupActivityResultLauncher(fragment: Fragment) {
        try {
            activityResultLauncher = fragment.registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult()
            ) { result ->
                try {
                    Logger.d(TAG, "Activity result received: ${result.resultCode}")
                    SentryManager.addBreadcrumb(
                        message = "Activity result received",
                        category = "phone_hint",
                        data = mapOf("resultCode" to result.resultCode)
                    )

                    // Anything other than RESULT_OK with intent data, such as the user dismissing
                    // the picker, is treated as cancelled or denied and the consumer callback is
                    // not called.
                    if (result.resultCode == android.app.Activity.RESULT_OK && result.data != null) {
                        try {
                            // Decodes the picked number from the returned intent; if decoding
                            // fails, the catch below reports the exception with the result code
                            // attached.
                            val phoneNumber = Identity.getSignInClient(context).getPhoneNumberFromIntent(result.data)
                            Logger.d(TAG, "Phone number received: $phoneNumber")
                            SentryManager.addStepBreadcrumb("Phone Number", "success", "phone_hint")
                            // An empty string is logged and dropped, so the consumer only receives
                            // a non-empty number.
                            if (phoneNumber.isNotEmpty()) {
                                onPhoneNumberReceived(phoneNumber)
                            } else {
                                Logger.w(TAG, "Phone number is empty in result")
                                SentryManager.addStepBreadcrumb("Phone Number", "empty", "phone_hint")
                            }
                        } catch (e: Exception) {
                            Logger.e(TAG, "Error extracting phone number from intent", e)
                            SentryManager.captureException(e, mapOf("function_name" to "PhoneNumberHintManager.setupActivityResultLauncher", "message" to "Error extracting phone number from intent", "result_code" to result.resultCode))
                        }
                    } else {
                        Logger.d(TAG, "Phone number hint cancelled or denied. ResultCode: ${result.resultCode}")
                        SentryManager.addStepBreadcrumb("Phone Number", "cancelled_or_denied", "phone_hint", mapOf("result_code" to result.resultCode))
                    }
                } catch (e: Exception) {
                    Logger.e(TAG, "Error in activity result callback", e)
                    SentryManager.captureException(e, mapOf("function_name" to "PhoneNumberHintManager.setupActivityResultLauncher", "message" to "Error in activity result callback"))
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Error setting up activity result launcher", e)
            SentryManager.captureException(e, mapOf("function_name" to "PhoneNumberHintManager.setupActivityResultLauncher", "message" to "Error setting up activity result launcher"))
        }
    }

    /**
     * Clean up any resources held by this manager.
     * Should be called when the manager is no longer needed.
     */
    fun cleanup() {
        try {
            // The null-safe call means calling this before setFragment leaves nothing to clear.
            fragmentRef?.clear()
            SentryManager.addStepBreadcrumb("PhoneNumberHintManager Cleanup", "success", "phone_hint")
            Logger.d(TAG, "PhoneNumberHintManager cleaned up")
        } catch (e: Exception) {
            Logger.e(TAG, "Error in cleanup", e)
            SentryManager.captureException(e, mapOf("function_name" to "PhoneNumberHintManager.cleanup", "message" to "Error in cleanup"))
        }
    }

    fun requestPhoneNumberHint() {
        try {
            Logger.d(TAG, "Requesting phone number hint")
            SentryManager.addStepBreadcrumb("Request Phone Hint", "started", "phone_hint")
            try {
                // Builds a default request with no extra options; the sign-in client answers
                // asynchronously with a Task carrying the PendingIntent for the system number
                // picker.
                val request = GetPhoneNumberHintIntentRequest.builder().build()
                val phoneNumberHintIntent = Identity.getSignInClient(context).getPhoneNumberHintIntent(request)
                
                // Runs once the PendingIntent is ready; wrapping it in an IntentSenderRequest
                // sends the picker's result back through the callback registered in
                // setupActivityResultLauncher.
                phoneNumberHintIntent.addOnSuccessListener { pi ->
                    try {
                        Logger.d(TAG, "Phone number hint intent received, launching activity")
                        SentryManager.addStepBreadcrumb("Hint Intent", "success", "phone_hint")
                        activityResultLauncher?.let {
                            val intentSenderRequest = IntentSenderRequest.Builder(pi).build()
                            it.launch(intentSenderRequest)
                        } ?: run {
                            Logger.e(TAG, "Activity result launcher is null, cannot launch phone hint")
                            SentryManager.addStepBreadcrumb("Hint Launch", "launcher_null", "phone_hint")
                        }
                    } catch (e: Exception) {
                        Logger.e(TAG, "Error launching phone number hint activity", e)
                        SentryManager.captureException(e, mapOf("function_name" to "PhoneNumberManager.requestPhoneNumberHint", "message" to "Error launching phone number hint activity"))
                    }
                }.addOnFailureListener { e ->
                    Logger.e(TAG, "Failed to get phone number hint intent", e)
                    // Reached when Play services cannot produce the hint intent; the consumer
                    // callback is not called in this case.
                    SentryManager.captureException(e, mapOf("function_name" to "PhoneNumberHintManager.requestPhoneNumberHint", "message" to "Failed to get phone number hint intent"))
                }
            } catch (e: Exception) {
                Logger.e(TAG, "Unexpected error requesting phone number hint", e)
                SentryManager.captureException(e, mapOf("function_name" to "PhoneNumberHintManager.requestPhoneNumberHint", "message" to "Unexpected error requesting phone number hint"))
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Error in requestPhoneNumberHint", e)
            SentryManager.captureException(e, mapOf("function_name" to "PhoneNumberHintManager.requestPhoneNumberHint", "message" to "Error in requestPhoneNumberHint"))
        }
    }
    
    /**
     * Sets up the fragment reference and result launcher for phone number hint
     */
    fun setFragment(fragment: Fragment) {
        try {
            Logger.d(TAG, "Setting fragment reference: ${fragment.javaClass.simpleName}")
            SentryManager.addStepBreadcrumb("Set Fragment", "started", "phone_hint", mapOf("fragment" to fragment.javaClass.simpleName))
            // The reference is stored before registration, so it is kept even if registering the
            // launcher fails.
            fragmentRef = WeakReference(fragment)
            // Registration errors are caught inside setupActivityResultLauncher itself, so the
            // success breadcrumb below is still recorded when no launcher was set.
            setupActivityResultLauncher(fragment)
            SentryManager.addStepBreadcrumb("Set Fragment", "success", "phone_hint")
            Logger.d(TAG, "Fragment reference set successfully for phone number hint")
        } catch (e: Exception) {
            SentryManager.captureException(e, mapOf("function_name" to "PhoneNumberHintManager.setFragment", "message" to "Error setting fragment reference"))
            Logger.e(TAG, "Error setting fragment reference", e)
        }
    }
}
