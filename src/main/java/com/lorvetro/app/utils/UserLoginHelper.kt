/*
 * Turns an auth result carried in an Intent into a Firebase sign-in. handleLoginResult reads the
 * parcelled AuthResult, passes results without a phone number straight to the callback, and
 * otherwise signs in with the custom token. signInWithToken shows a progress dialog. That dialog
 * is dismissed at once when a Firebase user already exists, or in onSignInComplete once the task
 * finishes. Logged-in state is read from FirebaseAuth's current user.
 */
package com.lorvetro.app.utils

import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.solnotra.sdk.auth.domain.model.AuthResult
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp

object UserLoginHelper {

    @JvmStatic
    fun handleLoginResult(
        activity: AppCompatActivity,
        data: Intent,
        callback: OnAuthenticatedCallback?
    ) {
        val result = data.getParcelableExtra<AuthResult>("auth_result")
        Log.d("AuthManagerImpl", "success login: UserDataHelper.isLoggedIn() = ${isLoggedIn()} result = $result")
        val userProvider = result?.provider
        // A null result, or one with a phone number but no token, matches neither branch and
        // leaves the callback uncalled.
        if (result != null && result.phoneNumber == null) {
            callback?.onAuthenticated(userProvider)
        } else if (result?.token != null) {
            AuthHelper.setTestMode(false)
            signInWithToken(activity, result.token!!, callback, userProvider)

        }
    }

    @JvmStatic
    fun signInWithToken(
        activity: AppCompatActivity,
        customToken: String,
        callback: OnAuthenticatedCallback?,
        userProvider: String?
    ) {
        UIUtils.showProgressDialog(
            activity, InShortsApp.getInstance().preferenceManager.let { preferenceManager ->
                Utilities.getTenantString(activity, preferenceManager.tenant, R.string.m5)
            }
        )
        if (!isLoggedIn()) {
            FirebaseAuth.getInstance().signInWithCustomToken(customToken)
                .addOnCompleteListener(activity) { task ->
                    onSignInComplete(activity, callback, userProvider, task)
                }
        } else {
            UIUtils.dismissProgressDialog(activity)
            // A missing provider is reported as "PHONE", both here and after a successful sign-in.
            callback?.onAuthenticated(userProvider ?: "PHONE")
        }
    }

    private fun onSignInComplete(
        activity: AppCompatActivity,
        callback: OnAuthenticatedCallback?,
        userProvider: String?,
        task: Task<*>
    ) {
        Log.d("AuthManagerImpl", "signInWithCustomToken:onComplete:${task.isSuccessful}")
        UIUtils.dismissProgressDialog(activity)
        if (task.isSuccessful) {
            callback?.onAuthenticated(userProvider ?: "PHONE")
        } else {
            // On failure the user only sees a toast; the callback is not invoked.
            Toast.makeText(activity, "Authentication failed.", Toast.LENGTH_SHORT).show()
        }

    }

    fun getCurrentUserId(): String {
        return if (isLoggedIn()) {
            // With no signed-in user an empty string is returned instead of null.
            FirebaseAuth.getInstance().currentUser!!.uid
        } else {
            ""
        }
    }

    fun isLoggedIn(): Boolean {
        return FirebaseAuth.getInstance().currentUser != null
    }
}
