/*
 * Runs a Facebook login with no screen, turns its access token into a Firebase sign-in and returns
 * the outcome to the caller as an activity result. onCreate registers the Facebook callback and,
 * on a fresh start, either finishes at once for an existing Firebase user or opens the Facebook
 * login. The login result comes back through onActivityResult into the callback manager. Success
 * hands the token to handleFacebookAccessToken, while cancel, error or a Firebase failure each end
 * in finishWithResult with RESULT_CANCELED.
 */
package com.solnotra.sdk.auth

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.Firebase
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.auth

class FacebookLoginActivity : AppCompatActivity() {
    // Use lateinit for properties initialized in onCreate
    private lateinit var auth: FirebaseAuth
    /**
     * Receives the results forwarded from onActivityResult and dispatches them to the callback
     * registered in onCreate, so it must exist before any result arrives.
     */
    private lateinit var callbackManager: CallbackManager

    // Helper to consolidate result/finish logic
    private fun finishWithResult(
        isSuccess: Boolean,
        user: FirebaseUser? = null,
        token: String? = null,
        errorMessage: String? = null
    ) {
        val resultIntent = Intent()
        resultIntent.putExtra("auth_success", isSuccess)
        user?.let { resultIntent.putExtra("user_id", it.uid) }
        token?.let { resultIntent.putExtra("token", it) }
        errorMessage?.let { resultIntent.putExtra("error_message", it) }

        // Extras are added only for non-null arguments. A cancelled login therefore returns
        // auth_success false and error_message "Login cancelled" with no user_id or token, so
        // callers must treat those keys as optional.
        setResult(if (isSuccess) RESULT_OK else RESULT_CANCELED, resultIntent)
        finish()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding the FacebookCallback never fires and the activity never
        // finishes.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No content view; this activity only relays the login result
        auth = Firebase.auth
        callbackManager = CallbackManager.Factory.create()

        // The callback is registered on every creation, including re-creation, so a result from a
        // login started before a configuration change still has a receiver.
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    Log.d("FacebookLoginActivity", "facebook:onSuccess:$result")
                    // Forward the result to the Firebase authentication step
                    handleFacebookAccessToken(result.accessToken)
                }

                override fun onCancel() {
                    Log.d("FacebookLoginActivity", "facebook:onCancel")
                    finishWithResult(false, null, null, "Login cancelled")
                }

                override fun onError(error: FacebookException) {
                    Log.e("FacebookLoginActivity", "facebook:onError", error)
                    finishWithResult(false, null, null, error.message ?: "Unknown error")
                }
            })
        // On re-creation the login already started delivers its result through onActivityResult.
        if (savedInstanceState == null) {
            startLoginIfNeeded()
        }
    }

    private fun startLoginIfNeeded() {
        val currentUser = auth.currentUser
        if (currentUser != null) {
            // If the user is already logged in, finish immediately with success
            Log.d("FacebookLoginActivity", "User already signed in: ${currentUser.uid}")
            // No Facebook login happens on this path, so the result carries user_id but no token
            // extra.
            finishWithResult(true, currentUser, null)
        } else {
            // Start the Facebook login process
            LoginManager.getInstance().logInWithReadPermissions(
                this, listOf(
                    "email", "public_profile"
                )
            )
        }
    }

    private fun handleFacebookAccessToken(token: AccessToken) {
        Log.d("FacebookLoginActivity", "handleFacebookAccessToken")
        val credential = FacebookAuthProvider.getCredential(token.token)
        // The listener is bound to this activity, so Play services removes it when the activity
        // stops.
        auth.signInWithCredential(credential).addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                // Sign in success
                Log.d("FacebookLoginActivity", "signInWithCredential:success")
                // The token extra holds the Facebook access token string, not a Firebase token.
                finishWithResult(true, auth.currentUser, token.token)
            } else {
                // If sign in fails, display a message to the user.
                Log.w("FacebookLoginActivity", "signInWithCredential:failure", task.exception)
                // The failure is shown to the user here, and the same message, or a fixed fallback
                // when the exception has none, also goes back in error_message.
                Toast.makeText(
                    this,
                    "Authentication failed: ${task.exception?.message}",
                    Toast.LENGTH_SHORT,
                ).show()
                finishWithResult(
                    isSuccess = false,
                    user = null,
                    token = null,
                    errorMessage = task.exception?.message ?: "Authentication failed"
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister the Facebook callback to prevent leaks.
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }

    companion object
}
