/*
 * Handles the result of a login activity. A successful result records analytics, flags the login
 * state as unsynced, starts the Firebase login sync, caches the user's profile photo URL and shows
 * a toast. Failures show a toast chosen by error code, and a null result or any other error code
 * changes nothing.
 */
package com.lorvetro.app.common

import android.content.Context
import androidx.activity.result.ActivityResultCallback
import com.google.firebase.auth.FirebaseAuth
import com.solnotra.sdk.auth.domain.model.AuthResult
import com.lorvetro.app.R
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.data.source.UserDataRepository
import com.lorvetro.app.utils.extension.showToast

class AuthLoginResultCallback(
    private val context: Context?,
    private val isOnboarding: Boolean,
    private val analyticsManager: AnalyticsManager,
    private val preferenceManager: PreferenceManager,
    private val userDataRepository: UserDataRepository
) : ActivityResultCallback<AuthResult?> {


    override fun onActivityResult(result: AuthResult?) {
        result?.run {

            if (success) {
                // The screen label sent with the success event depends only on whether login
                // happened during onboarding.
                val screen = if (isOnboarding) "Onboarding" else "In_App"
                analyticsManager.sendLoginSuccess(provider, screen)
                // Cleared before the sync request is posted, so the stored flag reads unsynced
                // from this point on.
                preferenceManager.isLoginStateSynced = false
                userDataRepository.postFirebaseLoginSync(isOnboarding)
                // Retrieve the user's profile photo URL
                FirebaseAuth.getInstance().currentUser?.photoUrl?.let {
                    val imageUrl = it.toString()
                    preferenceManager.userProfileImageUrl = imageUrl
                }
                context?.showToast(R.string.L3)

            } else if (errorCode == 1) {
                context?.showToast(R.string.K3)
            } else if (errorCode == 0) {
                // Error code 0 is the only failure that is also reported to analytics.
                analyticsManager.sendLoginFailure()
                context?.showToast(R.string.J3)
            }
        }
    }
}
