/*
 * Runs the Play services SMS User Consent flow to pull a numeric one-time code from an incoming
 * text and pass it to onOtpExtracted. The caller first hands over a Fragment through setFragment,
 * which registers an activity-result launcher; requestSmsConsent then registers a broadcast
 * receiver and starts the consent API. When the receiver gets a SUCCESS status it launches the
 * consent intent through that launcher, and the launcher's callback reads the message and extracts
 * the code with a regex. The isConsentRequested flag and the receiver field are shared across
 * these paths, and the result callback, timeout and failure statuses reset the flag and unregister
 * the receiver.
 */
package `in`.renbetix.portfolio_tracker_sdk.core.sms

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import `in`.renbetix.portfolio_tracker_sdk.core.SentryManager
import `in`.renbetix.portfolio_tracker_sdk.core.utils.Logger
import io.sentry.SentryLevel
import java.lang.ref.WeakReference
import java.util.regex.Pattern

/**
 * Callers must be on API 33 or higher as declared, because receiver registration below passes
 * Context.RECEIVER_EXPORTED.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class SmsConsentManager(
    private val context: Context,
    private val onOtpExtracted: (String) -> Unit
) {

    private val TAG = "SmsConsentManager"

    /**
     * Non-null is treated as "already registered", so registerSmsReceiver skips a second
     * registration; it is set back to null only after unregisterReceiver succeeds.
     */
    private var smsVerificationReceiver: SmsVerificationReceiver? = null
    /**
     * Set only by setFragment; if it is still null when a SUCCESS broadcast arrives, the consent
     * screen cannot be launched and the receiver only logs.
     */
    private var activityResultLauncher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
    /**
     * Held weakly so this manager does not keep the fragment alive; cleanup clears it.
     */
    private var fragmentRef: WeakReference<Fragment>? = null
    /**
     * Guards requestSmsConsent against duplicates; it becomes true only in the consent API's
     * success listener and returns to false on a consent result, a timeout, a failure status or
     * cleanup.
     */
    private var isConsentRequested = false

    companion object {
        /**
         * Matches the first standalone run of 4 to 6 digits: "Ref 2024 OTP 556677" yields "2024",
         * "code 12 then 4821" yields "4821", and a 7-digit run like "1234567" yields nothing
         * because no boundary follows 4, 5 or 6 of its digits.
         */
        private val OTP_PATTERN = Pattern.compile("\\b\\d{4,6}\\b")
    }

    /**
     * Sets up the activity result launcher for SMS consent
     */
    private fun setupActivityResultLauncher(fragment: Fragment) {
        try {
            // AndroidX only allows registerForActivityResult before the fragment is STARTED, so
            // setFragment must be called early in the fragment's lifecycle; a late call throws and
            // is caught by the outer handler, leaving the launcher null.
            activityResultLauncher = fragment.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                try {
                    Logger.d(TAG, "Activity result received: ${result.resultCode}")
                    SentryManager.addBreadcrumb(
                        message = "Activity result received",
                        category = "sms_consent",
                        data = mapOf("resultCode" to result.resultCode)
                    )
                    // Only an approved dialog with a returned Intent counts as consent; any other
                    // result code, or OK with no data, goes to the denied branch.
                    if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                        try {
                            // The consent result carries the full SMS body, not just the code;
                            // extraction happens in extractAndSendOtp.
                            val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                            Logger.d(TAG, "SMS consent granted, message received")
                            SentryManager.addStepBreadcrumb("Consent Result", "success", "sms_consent")
                            
                            message?.let {
                                extractAndSendOtp(it)
                            }
                            
                            // A null message still ends the flow below, so the user has to request
                            // consent again.
                            if (message == null) {
                                Logger.w(TAG, "SMS message is null in consent result")
                                SentryManager.addStepBreadcrumb("Consent Result", "null_message", "sms_consent")
                            }
                        } catch (e: Exception) {
                            Logger.e(TAG, "Error handling consent activity result", e)
                            SentryManager.captureException(e, mapOf(
                                "function_name" to "SmsConsentManager.setupActivityResultLauncher",
                                "message" to "Error handling consent activity result",
                                "result_code" to result.resultCode
                            ))
                        }
                    } else {
                        Logger.d(TAG, "SMS consent denied or cancelled. ResultCode: ${result.resultCode}")
                        SentryManager.addStepBreadcrumb("Consent Result", "cancelled_or_denied", "sms_consent", mapOf(
                            "result_code" to result.resultCode
                        ))
                    }
                    
                    // Runs for both granted and denied results so that a later requestSmsConsent
                    // is not blocked by the flag and a fresh receiver can be registered.
                    isConsentRequested = false
                    unregisterSmsReceiver()
                } catch (e: Exception) {
                    Logger.e(TAG, "Error in activity result callback", e)
                    SentryManager.captureException(e, mapOf(
                        "function_name" to "SmsConsentManager.setupActivityResultLauncher",
                        "message" to "Error in activity result callback"
                    ))
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Error setting up activity result launcher", e)
            SentryManager.captureException(e, mapOf(
                "function_name" to "SmsConsentManager.setupActivityResultLauncher",
                "message" to "Error setting up activity result launcher"
            ))
        }
    }

    /**
     * Extracts OTP from the SMS message
     */
    private fun extractAndSendOtp(message: String) {
        try {
            // find() scans the whole body, and only the first match is used even if several
            // numbers fit the pattern.
            val matcher = OTP_PATTERN.matcher(message)
            if (matcher.find()) {
                val otp = matcher.group()
                Logger.d(TAG, "OTP extracted")
                SentryManager.addStepBreadcrumb("OTP Extraction", "success", "sms_consent")
                // The callback receives the digits as a String, so leading zeros such as "0042"
                // are kept.
                onOtpExtracted(otp)
            } else {
                Logger.w(TAG, "No OTP found in SMS message")
                SentryManager.addStepBreadcrumb("OTP Extraction", "not_found", "sms_consent")
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Error extracting OTP", e)
            SentryManager.captureException(e, mapOf(
                "function_name" to "SmsConsentManager.extractAndSendOtp",
                "message" to "Error extracting OTP"
            ))
        }
    }

    /**
     * Registers the SMS verification receiver
     */
    private fun registerSmsReceiver() {
        try {
            // The null check makes repeated calls harmless while a receiver is already in place.
            if (smsVerificationReceiver == null) {
                try {
                    smsVerificationReceiver = SmsVerificationReceiver()
                    
                    // Only the SMS-retrieved action is delivered, which onReceive checks again
                    // before reading extras.
                    val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                    // SEND_PERMISSION limits delivery to senders holding the Play services
                    // permission; the receiver is exported because the broadcast comes from
                    // another process.
                    context.registerReceiver(
                        smsVerificationReceiver, 
                        intentFilter, 
                        SmsRetriever.SEND_PERMISSION, 
                        null,
                        Context.RECEIVER_EXPORTED
                    )
                    
                    SentryManager.addStepBreadcrumb("Register SMS Receiver", "success", "sms_consent")
                    Logger.d(TAG, "SMS verification receiver registered")
                } catch (e: Exception) {
                    Logger.e(TAG, "Failed to register SMS verification receiver", e)
                    SentryManager.captureException(e, mapOf(
                        "function_name" to "SmsConsentManager.registerSmsReceiver",
                        "message" to "Failed to register SMS verification receiver"
                    ))
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Error in registerSmsReceiver", e)
            SentryManager.captureException(e, mapOf(
                "function_name" to "SmsConsentManager.registerSmsReceiver",
                "message" to "Error in registerSmsReceiver"
            ))
        }
    }

    /**
     * Unregisters the SMS verification receiver
     */
    private fun unregisterSmsReceiver() {
        try {
            smsVerificationReceiver?.let { receiver ->
                try {
                    // Throws IllegalArgumentException if the system no longer knows this receiver;
                    // in that case the field is not cleared, and the next registerSmsReceiver call
                    // will skip registering.
                    context.unregisterReceiver(receiver)
                    smsVerificationReceiver = null
                    SentryManager.addStepBreadcrumb("Unregister SMS Receiver", "success", "sms_consent")
                    Logger.d(TAG, "SMS verification receiver unregistered")
                } catch (e: IllegalArgumentException) {
                    Logger.w(TAG, "SMS receiver was not registered", e)
                    SentryManager.captureException(e, mapOf(
                        "function_name" to "SmsConsentManager.unregisterSmsReceiver",
                        "message" to "SMS receiver was not registered"
                    ))
                } catch (e: Exception) {
                    Logger.e(TAG, "Error while unregistering SMS receiver", e)
                    SentryManager.captureException(e, mapOf(
                        "function_name" to "SmsConsentManager.unregisterSmsReceiver",
                        "message" to "Error while unregistering SMS receiver"
                    ))
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Error in unregisterSmsReceiver", e)
            SentryManager.captureException(e, mapOf(
                "function_name" to "SmsConsentManager.unregisterSmsReceiver",
                "message" to "Error in unregisterSmsReceiver"
            ))
        }
    }

    /**
     * Cleans up resources
     */
    fun cleanup() {
        try {
            // Unregisters first so that no later broadcast can try to launch consent through a
            // fragment that is being torn down.
            unregisterSmsReceiver()
            
            isConsentRequested = false
            
            // Only the weak reference is cleared; the launcher registered with the fragment is
            // left in place.
            fragmentRef?.clear()
            
            SentryManager.addStepBreadcrumb("SmsConsentManager Cleanup", "success", "sms_consent")
            Logger.d(TAG, "SmsConsentManager cleaned up")
        } catch (e: Exception) {
            Logger.e(TAG, "Error in cleanup", e)
            SentryManager.captureException(e, mapOf(
                "function_name" to "SmsConsentManager.cleanup",
                "message" to "Error in cleanup"
            ))
        }
    }

    /**
     * BroadcastReceiver for SMS verification
     */
    inner class SmsVerificationReceiver : BroadcastReceiver() {
        /**
         * Runs on the main thread and calls the outer class's launcher, flag and unregister
         * method, which is why this is an inner class.
         */
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    // A missing or mistyped status gives a null statusCode, which falls to the
                    // else branch and is reported as -1.
                    val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
                    val statusCode = status?.statusCode

                    when (statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            Logger.d(TAG, "SMS retrieved successfully, requesting user consent")
                            SentryManager.addStepBreadcrumb("SMS Retrieved", "success", "sms_consent")
                            // This intent opens the system dialog that shows the SMS and asks the
                            // user to allow reading it.
                            val consentIntent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            consentIntent?.let { intent2 ->
                                activityResultLauncher?.let { launcher ->
                                    try {
                                        Logger.d(TAG, "Starting consent activity with intent: $consentIntent")
                                        SentryManager.addStepBreadcrumb("Launch Consent Activity", "started", "sms_consent")
                                        // The receiver stays registered and the flag stays true
                                        // here; both are reset only when the launcher's result
                                        // callback runs.
                                        launcher.launch(intent2)
                                        SentryManager.addStepBreadcrumb("Launch Consent Activity", "success", "sms_consent")
                                        Logger.d(TAG, "Consent activity started successfully")
                                    } catch (e: Exception) {
                                        Logger.e(TAG, "Failed to start consent activity", e)
                                        SentryManager.captureException(e, mapOf(
                                            "function_name" to "SmsConsentManager.SmsVerificationReceiver.onReceive",
                                            "message" to "Failed to start consent activity"
                                        ))
                                    }
                                } ?: run {
                                    // On this path and the null-intent path below, the flag and
                                    // receiver are not reset, so a later request stays ignored
                                    // until cleanup or a TIMEOUT broadcast.
                                    Logger.e(TAG, "Activity result launcher is null, cannot start consent activity")
                                    SentryManager.addStepBreadcrumb("Launch Consent Activity", "launcher_null", "sms_consent")
                                }
                            } ?: run {
                                Logger.e(TAG, "Consent intent is null")
                                SentryManager.addStepBreadcrumb("Consent Intent", "null", "sms_consent")
                            }
                        }
                        // This branch resets isConsentRequested and releases the receiver.
                        CommonStatusCodes.TIMEOUT -> {
                            Logger.d(TAG, "SMS retrieval timeout")
                            SentryManager.addStepBreadcrumb("SMS Retrieved", "timeout", "sms_consent")
                            isConsentRequested = false
                            unregisterSmsReceiver()
                        }
                        else -> {
                            // Any status other than SUCCESS or TIMEOUT ends the flow the same way
                            // a timeout does.
                            Logger.e(TAG, "SMS retrieval failed with status: ${status?.statusCode}")
                            SentryManager.addBreadcrumb(
                                message = "SMS retrieval failed",
                                category = "sms_consent",
                                level = SentryLevel.ERROR,
                                data = mapOf("statusCode" to (status?.statusCode ?: -1))
                            )
                            isConsentRequested = false
                            unregisterSmsReceiver()
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.e(TAG, "Error in SMS Verification Receiver onReceive", e)
                SentryManager.captureException(e, mapOf(
                    "function_name" to "SmsConsentManager.SmsVerificationReceiver.onReceive",
                    "message" to "Error in SMS Verification Receiver onReceive"
                ))
            }
        }
    }

    /**
     * Setter for fragment reference
     */
    fun setFragment(fragment: Fragment) {
        try {
            Logger.d(TAG, "Setting fragment reference: ${fragment::class.java.simpleName}")
            SentryManager.addStepBreadcrumb("Set Fragment", "started", "sms_consent", mapOf(
                "fragment" to fragment::class.java.simpleName
            ))
            
            // Only a weak reference is stored; the launcher setup below uses the fragment
            // directly.
            fragmentRef = WeakReference(fragment)
            
            // Calling setFragment again registers a new launcher and replaces the previous one in
            // the field.
            setupActivityResultLauncher(fragment)
            
            SentryManager.addStepBreadcrumb("Set Fragment", "success", "sms_consent")
            Logger.d(TAG, "Fragment reference set successfully for SMS consent")
        } catch (e: Exception) {
            SentryManager.captureException(e, mapOf(
                "function_name" to "SmsConsentManager.setFragment",
                "message" to "Error setting fragment reference"
            ))
            Logger.e(TAG, "Error setting fragment reference", e)
        }
    }

    /**
     * Requests SMS consent for OTP retrieval
     */
    fun requestSmsConsent() {
        try {
            // Returns early without side effects when a consent session is already active.
            if (isConsentRequested) {
                Logger.d(TAG, "SMS consent already requested, ignoring duplicate request")
                SentryManager.addStepBreadcrumb("Request Consent", "ignored_duplicate", "sms_consent")
                return
            }

            Logger.d(TAG, "Requesting SMS consent for OTP retrieval")
            SentryManager.addStepBreadcrumb("Request SMS Consent", "started", "sms_consent")
            
            try {
                // The receiver is registered before the consent API starts so that a matching
                // broadcast cannot arrive unheard.
                registerSmsReceiver()
            } catch (e: Exception) {
                Logger.e(TAG, "Failed to register SMS receiver", e)
                SentryManager.captureException(e, mapOf(
                    "function_name" to "SmsConsentManager.requestSmsConsent",
                    "message" to "Failed to register SMS receiver"
                ))
            }
            
            try {
                // Passing null as the sender means a message from any number can trigger the
                // consent prompt.
                val task = SmsRetriever.getClient(context).startSmsUserConsent(null)
                task.addOnSuccessListener {
                    Logger.d(TAG, "SMS User Consent API started successfully")
                    SentryManager.addStepBreadcrumb("Start Consent API", "success", "sms_consent")
                    // The flag is set asynchronously, so two calls made before this listener runs
                    // both pass the guard; the second one's registration is skipped by the
                    // receiver-field check.
                    isConsentRequested = true
                }.addOnFailureListener { e ->
                    Logger.e(TAG, "Failed to start SMS User Consent API", e)
                    SentryManager.captureException(e, mapOf(
                        "function_name" to "SmsConsentManager.requestSmsConsent",
                        "message" to "Failed to start SMS User Consent API"
                    ))
                    // On failure the receiver is removed, and the flag stays false, so the caller
                    // may retry at once.
                    unregisterSmsReceiver()
                }
            } catch (e: Exception) {
                Logger.e(TAG, "Unexpected error starting SMS User Consent API", e)
                SentryManager.captureException(e, mapOf(
                    "function_name" to "SmsConsentManager.requestSmsConsent",
                    "message" to "Unexpected error starting SMS User Consent API"
                ))
                unregisterSmsReceiver()
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Error in requestSmsConsent", e)
            SentryManager.captureException(e, mapOf(
                "function_name" to "SmsConsentManager.requestSmsConsent",
                "message" to "Error in requestSmsConsent"
            ))
        }
    }
}
