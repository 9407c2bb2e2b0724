package com.solnotra.sdk.auth.domain.repository

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.optscreen.components.ResendChannel
import kotlinx.coroutines.flow.SharedFlow

/**
 * One sign-in provider (AuthType) of the SDK: FirebaseAuthManager or PriraDorAuthManager. Each
 * reports its progress as AuthDomainStates on states.
 */
interface AuthManager {
    suspend fun initSdk(activity: Activity)
    /**
     * Re-initialises without a host activity (sign-out); only a provider with state of its own
     * to reset does anything here.
     */
    suspend fun initSdk() {}
    suspend fun signInWithFacebook()
    suspend fun signInWithGoogle(intent: Intent)
    suspend fun signInWithPhone(phoneNumber: String, countryCode: String, isResend: Boolean)
    suspend fun resendOtp(phoneNumber: String, countryCode: String, channel: ResendChannel)
    suspend fun startSnaAuth(activity: FragmentActivity)
    /**
     * Called for every configured provider when the login screen opens: the provider gets ready
     * (initSdk); one that offers Truecaller sign-in sets that up as well.
     */
    suspend fun startTrueCallerAuth(activity: Activity) {
        initSdk(activity)
    }
    suspend fun verifyOtp(code: String)

    /**
     * Not suspend, so it can run from teardown code outside a coroutine.
     */
    fun destroy()

    val states: SharedFlow<AuthDomainStates>
}
