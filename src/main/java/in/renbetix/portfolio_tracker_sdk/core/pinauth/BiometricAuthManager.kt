/*
 * Checks whether the device can run a biometric check and shows the system biometric prompt from a
 * fragment. It reduces platform status and error codes to short string codes in a BiometricResult.
 * checkBiometric pairs the availability status with a type taken from hardware features.
 * promptBiometric checks the fragment state, checks availability again, then builds the prompt and
 * calls authenticate on the UI thread. Exceptions are logged and reported through logError before
 * a failure result is returned.
 */
package `in`.renbetix.portfolio_tracker_sdk.core.pinauth

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import `in`.renbetix.portfolio_tracker_sdk.core.SentryManager
import `in`.renbetix.portfolio_tracker_sdk.core.utils.Logger

class BiometricAuthManager(
    private val context: Context
) {
    private val TAG                    = "RenbetixSDK"
    private val usePinButton           = "USE PIN"
    private val cancelButton           = "Cancel"
    /**
     * The availability check and the prompt info both read this value, so the prompt asks for the
     * same authenticators the check tested.
     */
    private val allowedAuthenticators  = 255  // BIOMETRIC_WEAK

    private fun canAuthenticate(context: Context): Int =
        BiometricManager.from(context).canAuthenticate(allowedAuthenticators)

    // ── Internal error logger ─────────────────────────────────────

    private fun logError(functionName: String, e: Exception) {
        // Logs locally and also sends the exception to SentryManager with the class name as a
        // prefix, so "checkBiometric" is tagged "BiometricAuthManager.checkBiometric".
        Logger.e(TAG, "Error in $functionName", e)
        SentryManager.captureException(e, mapOf("function_name" to "BiometricAuthManager.$functionName"))
    }

    // ── Map canAuthenticate() status to string error code ────────

    private fun mapCanAuthenticateStatus(status: Int): String = when (status) {
        // Every status other than the two named ones, including codes not listed here, falls to
        // "not_available".
        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED            -> "not_enrolled"
        BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> "security_update_required"
        BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
        BiometricManager.BIOMETRIC_STATUS_UNKNOWN,
        -2                                  -> "not_available"     // BIOMETRIC_ERROR_UNSUPPORTED
        else                                -> "not_available"
    }
    // ── Map authentication errors to string error codes ───────────

    private fun mapAuthenticationError(errorCode: Int): BiometricResult {
        // Temporary and permanent lockout both map to "lockout". Any code not listed, such as
        // ERROR_TIMEOUT, becomes "unknown".
        val error = when (errorCode) {
            BiometricPrompt.ERROR_LOCKOUT                -> "lockout"
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT      -> "lockout"
            BiometricPrompt.ERROR_NO_BIOMETRICS          -> "not_available"
            BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL   -> "not_available"
            BiometricPrompt.ERROR_USER_CANCELED          -> "user_cancelled"
            BiometricPrompt.ERROR_NEGATIVE_BUTTON        -> "user_cancelled"
            BiometricPrompt.ERROR_CANCELED               -> "user_cancelled"
            BiometricPrompt.ERROR_HW_UNAVAILABLE         -> "not_available"
            BiometricPrompt.ERROR_HW_NOT_PRESENT         -> "not_available"
            else -> "unknown"
        }
        return BiometricResult(success = false, error = error)
    }

    // ── Check biometric support ───────────────────────────────────

    fun checkBiometric(): BiometricResult {
        return try {
            val canAuthenticate = canAuthenticate(context)
            // The type comes from hardware features, not enrollment, so a result can carry a type
            // while success is false. For example, a fingerprint sensor with nothing enrolled
            // gives type "fingerprint" and error "not_enrolled".
            val type = resolveBiometricType()

            if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
                BiometricResult(success = true, type = type)
            } else {
                BiometricResult(
                    success = false,
                    type    = type,
                    error   = mapCanAuthenticateStatus(canAuthenticate)
                )
            }
        } catch (e: Exception) {
            logError("checkBiometric", e)
            BiometricResult(success = false, error = "not_available")
        }
    }

    // ── Resolve biometric type from hardware features ─────────────

    private fun resolveBiometricType(): String? {
        val packageManager = context.packageManager
        // The order of the branches decides the result. When both face and fingerprint features
        // are present, "faceId" wins, so "fingerprint" is returned only when neither iris nor face
        // is reported. Iris is checked only on Android Q and later.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS) ->
                "faceId"
            packageManager.hasSystemFeature("android.hardware.biometrics.face")  ->
                "faceId"
            packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)  ->
                "fingerprint"
            else -> null
        }
    }

    // ── Prompt biometric authentication ──────────────────────────

    fun promptBiometric(
        fragment: Fragment,
        hasPin: Boolean = false,
        onResult: (BiometricResult) -> Unit
    ) {
        // A fragment that is not added cannot host the prompt, so onResult runs at once here.
        // Otherwise the result arrives later on the main executor.
        if (!fragment.isAdded) {
            onResult(BiometricResult(success = false, error = "not_available"))
            return
        }
        showBiometricPrompt(fragment, hasPin, onResult)
    }

    private fun showBiometricPrompt(
        fragment: Fragment,
        hasPin: Boolean,
        onResult: (BiometricResult) -> Unit
    ) {
        // Availability is checked again with the fragment's context. Any status other than success
        // becomes "not_available", without the finer codes that checkBiometric gives.
        val context = fragment.requireContext()

        // Check availability before attempting prompt
        val canAuthStatus = canAuthenticate(context)
        if (canAuthStatus != BiometricManager.BIOMETRIC_SUCCESS) {
            onResult(BiometricResult(success = false, error = "not_available"))
            return
        }

        try {
            val executor = ContextCompat.getMainExecutor(context)

            val biometricPrompt = BiometricPrompt(
                fragment,
                executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(
                        result: BiometricPrompt.AuthenticationResult
                    ) {
                        onResult(BiometricResult(success = true))
                    }

                    override fun onAuthenticationError(
                        errorCode: Int,
                        errString: CharSequence
                    ) {
                        // The negative button reads "USE PIN" when hasPin is true and still yields
                        // "user_cancelled". A caller that passed hasPin must decide for itself
                        // whether to fall back to PIN.
                        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            onResult(BiometricResult(success = false, error = "user_cancelled"))
                        } else {
                            onResult(mapAuthenticationError(errorCode))
                        }
                    }

                    // onResult is not called for a rejected attempt. The prompt stays open, and
                    // the flow ends only through success or an error.
                    override fun onAuthenticationFailed() {
                        // Failed attempts are not reported
                    }
                }
            )

            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle("Verify your identity")
                .setSubtitle("Use your fingerprint or face to continue")
                .setNegativeButtonText(if (hasPin) usePinButton else cancelButton)
                .setAllowedAuthenticators(allowedAuthenticators)
                .setNegativeButtonText(if (hasPin) usePinButton else cancelButton)
                .build()

            // When this is posted from another thread, its exceptions escape the outer try, so the
            // inner catch reports them through onResult.
            fragment.requireActivity().runOnUiThread {
                try {
                    biometricPrompt.authenticate(promptInfo)
                } catch (e: Exception) {
                    logError("promptBiometric.authenticate", e)
                    onResult(BiometricResult(success = false, error = "unknown"))
                }
            }

        } catch (e: Exception) {
            logError("promptBiometric", e)
            onResult(BiometricResult(success = false, error = "unknown"))
        }
    }
}
