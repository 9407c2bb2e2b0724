/*
 * Handles the result of a FirebaseUI sign-in screen. On success it records analytics, clears the
 * pending-login flag, tells the repository whether this was a new user, saves the signed-in user's
 * photo URL if one exists and shows a success toast. On failure it separates three cases: a
 * missing response is treated as a cancellation, a network error shows a toast, and an unknown
 * error is tracked and shown. The context is nullable, so toasts are skipped when it is absent.
 */
package com.lorvetro.app.common

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultCallback
import com.firebase.ui.auth.ErrorCodes
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.firebase.auth.FirebaseAuth
import com.lorvetro.app.R
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.data.source.UserDataRepository
import com.lorvetro.app.utils.extension.showToast

class FirebaseLoginResultCallback(private val context: Context?, private val isNewUser: Boolean,
                                  private val analyticsManager: AnalyticsManager, private val preferenceManager: PreferenceManager,
                                  private val userDataRepository: UserDataRepository)
    : ActivityResultCallback<FirebaseAuthUIAuthenticationResult> {

    override fun onActivityResult(result: FirebaseAuthUIAuthenticationResult?) {
        if (result == null)
            return

        val response = result.idpResponse
        // The result code is read as a Number and converted to Int before it is compared with
        // Activity.RESULT_OK.
        val resultCode = result.resultCode as Number

        if (resultCode.toInt() == Activity.RESULT_OK) {
            analyticsManager.trackLoginSuccess()
            preferenceManager.setLoginPending(false)
            userDataRepository.onLoginSuccess(isNewUser)

            val user = FirebaseAuth.getInstance().currentUser

            // The safe call covers both a missing current user and a user without a photo; in
            // either case the stored photo URL is left unchanged.
            if (user?.photoUrl != null) {
                preferenceManager.setUserPhotoUrl(user.photoUrl.toString())
            }
            context?.showToast(R.string.login_success)
        } else {
            // A non-OK result with no IdP response means the user left the flow without signing
            // in, so it is counted as a cancellation rather than a failure.
            if (response == null) {
                analyticsManager.trackLoginCancelled()
            } else if (response.error?.errorCode == ErrorCodes.NO_NETWORK) {
                // Firebase network error
                context?.showToast(R.string.login_network_error)
            } else if (response.error?.errorCode == ErrorCodes.UNKNOWN_ERROR) {
                // Only unknown errors are reported as login failures; network errors get a toast
                // but no analytics event.
                analyticsManager.trackLoginFailed()
                context?.showToast(R.string.login_error)
            }
        }
    }
}
