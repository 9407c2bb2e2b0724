package com.solnotra.sdk.auth.domain.repository

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.optscreen.components.ResendChannel
import kotlinx.coroutines.flow.SharedFlow

interface AuthManager {
    suspend fun initSdk()
    suspend fun startSnaAuth(activity: FragmentActivity): Boolean
    suspend fun startTrueCallerAuth(activity: Activity)
    suspend fun handleAuthResult(intent: Intent): Boolean
    suspend fun requestOtp(phoneNumber: String)
    /**
     * Overrides cannot redeclare defaults, so every call through this interface that omits
     * isReverifyOtp passes false.
     */
    suspend fun verifyOtp(phoneNumber: String, otp: String, isReverifyOtp: Boolean = false)
    suspend fun resendOtp(phoneNumber: String, reqId: String, channel:ResendChannel)

    /**
     * Not suspend, so it can run from teardown code outside a coroutine.
     */
    fun destroy()

    val states: SharedFlow<AuthDomainStates>
}
