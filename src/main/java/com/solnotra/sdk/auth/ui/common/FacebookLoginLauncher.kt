package com.solnotra.sdk.auth.ui.common

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import com.solnotra.sdk.auth.domain.model.AuthResult

/**
 * Composable function that provides a ready-to-use Activity Result Launcher for Facebook Login
 *
 * Usage:
 * ```
 * val facebookLauncher = rememberFacebookLoginLauncher(
 *     onSuccess = { userId, token ->
 *         // Handle successful login
 *     },
 *     onError = { errorMessage ->
 *         // Handle error
 *     }
 * )
 * Button(onClick = { facebookLauncher.launch(intent) }) { ... }
 * ```
 *
 * @param onSuccess Callback when Facebook login succeeds
 * @param onError Callback when Facebook login fails
 * @return ActivityResultLauncher that can be used to launch the Facebook login flow
 */
@Composable
fun rememberFacebookLoginLauncher(
    onSuccess: (userId: String?, token: String?) -> Unit = { _, _ -> },
    onError: (errorMessage: String?) -> Unit = {}
): ActivityResultLauncher<Intent> {

    return rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val data = result.data
                // A missing intent or a missing extra counts as failure.
                val success = data?.getBooleanExtra("auth_success", false) ?: false

                if (success) {
                    // userId and token can still be null on a successful result.
                    val userId = data?.getStringExtra("user_id")
                    val token = data?.getStringExtra("token")
                    onSuccess(userId, token)
                } else {
                    val errorMessage = data?.getStringExtra("error_message")
                    onError(errorMessage)
                }
            }

            else -> {
                // Any non-OK code, including user cancel, reports a null message.
                onError(null) // Cancelled or any other result
            }
        }
    }
}

/**
 * Alternative version that provides activity-level handling
 * Automatically finishes the calling activity with the result
 */
@Composable
fun rememberFacebookLoginLauncherWithDefaultBehavior(
    activity: Activity?
): ActivityResultLauncher<Intent> {

    return rememberFacebookLoginLauncher(
        onSuccess = { userId, token ->
            // Create result intent with data
            val resultIntent = Intent().apply {
                // A null userId becomes an empty string here.
                val authResult = AuthResult(
                    success = true,
                    id = userId ?: "",
                    token = token,
                    provider = "FACEBOOK_LOGIN"
                )
                // Both branches use the key "auth_result", so callers read one extra for success
                // and failure alike.
                putExtra("auth_result", authResult)
            }

            activity?.apply {
                // With a null activity, no result is set and nothing is finished.
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        },
        onError = { errorMessage ->
            // Create error result intent
            val resultIntent = Intent().apply {
                val authResult = AuthResult(
                    success = false,
                    errorMessage = errorMessage
                )
                putExtra("auth_result", authResult)
            }

            activity?.apply {
                // Errors go out as RESULT_CANCELED, so callers can check either resultCode or
                // AuthResult.success.
                setResult(Activity.RESULT_CANCELED, resultIntent)
                finish()
            }
        }
    )
}
