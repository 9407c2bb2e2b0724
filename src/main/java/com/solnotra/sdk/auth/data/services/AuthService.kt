/*
 * Routes each sign-in action to the AuthManager that the aggregator holds for the given AuthType
 * and re-exposes the aggregator's merged state flow, so callers watch stateFlow for results
 * instead of getting return values. When no manager is registered for a type, every delegating
 * call silently does nothing, because getManager returns null. Once close has run, the
 * aggregator's scope is cancelled and stateFlow receives nothing more.
 */
package com.solnotra.sdk.auth.data.services

import android.content.Intent
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.ui.model.AuthType
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.optscreen.components.ResendChannel
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import kotlinx.coroutines.flow.SharedFlow
import javax.inject.Singleton

@Singleton
class AuthService(
    private val stateAggregator: AuthStateAggregator
) {
    val stateFlow: SharedFlow<AuthDomainStates> = stateAggregator.stateFlow

    private val sdk by lazy { AuthSDK.getInstance() }
    private val loginOptions by lazy { sdk.getLoginOptions() }
    /**
     * Set by resendOtp, signInWithPhone and verifyOtp before the call. signOut and handleActivityResult
     * leave it unchanged.
     */
    var authType: AuthType? = null
        private set


    private val configId by lazy { sdk.getConfig()?.appId }
    private val optionIds by lazy { loginOptions?.map { it.authType }?.toSet() }


    /**
     * Cancels the aggregator's shared job, which stops the collectors for all managers; a later
     * reset launches into the cancelled scope, so it never emits.
     */
    fun close() {
        stateAggregator.cancel()
    }

    suspend fun resendOtp(phone: String, code: String, authType: AuthType, channel: ResendChannel) {
        this.authType = authType

        stateAggregator.getManager(authType = authType)?.resendOtp(
            phoneNumber = phone,
            countryCode = code,
            channel = channel
        )
    }

    /**
     * Idle is emitted from a launched coroutine, so this returns before any collector sees the
     * state.
     */
    fun reset() = stateAggregator.resetToIdle()

    /**
     * Delegates to the manager's initSdk rather than a dedicated sign-out call.
     */
    suspend fun signOut(authType: AuthType) {
        stateAggregator.getManager(authType)?.initSdk()
    }

    /**
     * Hands the returned intent to the manager's Google sign-in handling.
     */
    suspend fun handleActivityResult(intent: Intent, authType: AuthType) {
        stateAggregator.getManager(authType)?.signInWithGoogle(intent)
    }

    suspend fun signInWithPhone(phone: String, code: String, authType: AuthType, isResend: Boolean) {
        this.authType = authType
        stateAggregator.getManager(authType = authType)?.signInWithPhone(
            phoneNumber = phone,
            countryCode = code,
            isResend = isResend
        )
    }

    suspend fun verifyOtp(otp: String, authType: AuthType) {
        this.authType = authType
        stateAggregator.getManager(authType = authType)?.verifyOtp(
            code = otp
        )

    }

}
