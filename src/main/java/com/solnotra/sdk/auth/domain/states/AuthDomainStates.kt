/*
 * Defines the closed set of states an AuthManager emits on its states flow, covering SDK set-up,
 * loading, the OTP exchange, and success, fallback or failure. Payload-free states are singletons,
 * and most others carry the AuthType that produced them, so a collector can tell providers apart.
 */
package com.solnotra.sdk.auth.domain.states

import com.solnotra.sdk.auth.domain.model.AuthResult
import com.solnotra.sdk.auth.ui.model.AuthType
import com.solnotra.sdk.auth.ui.model.LoginMethod

sealed class AuthDomainStates {
    object AuthSdkInitInProgress : AuthDomainStates()
    object AuthSdkReady : AuthDomainStates()

    data class AuthSdkInitFailed(val authType: AuthType) : AuthDomainStates()
    /**
     * Unlike the other states, this names the provider by an optional String, and null is the
     * default.
     */
    data class Loading(val authType: String? = null) : AuthDomainStates()
    object Idle : AuthDomainStates()

    /**
     * The message is a resource id, not text; isPriraDorError defaults to true and errorCode to
     * empty.
     */
    data class Error(
        val authType: AuthType,
        val loginMethod: LoginMethod?,
        val errorCode: String = "",
        val errorMessageResInt: Int,
        val isPriraDorError:Boolean = true)
        : AuthDomainStates()


    object SignInWithTrueCaller : AuthDomainStates()

    /**
     * The error text here is a plain String that defaults to empty, not a resource id as in Error.
     */
    data class FallbackMethod(
        val fallbackAuthType: AuthType,
        val loginMethod: LoginMethod,
        val errorCode: String = "",
        val errorMessage: String = ""
    ) : AuthDomainStates()

    data class Success(val authType: AuthType, val loginMethod: LoginMethod, val data: AuthResult?) : AuthDomainStates()

    data class OtpRequestInitiated(val authType: AuthType) : AuthDomainStates()

    /**
     * otp is nullable, so a collector must handle a sent code that comes with no value.
     */
    data class OtpCodeSent(val authType: AuthType, val otp: String?, val autoRead: Boolean) : AuthDomainStates()

    /**
     * This state has the same shape as Error but without errorCode.
     */
    data class OtpInvalid(
        val authType: AuthType,
        val loginMethod: LoginMethod?,
        val errorMessageResInt: Int,
        val isPriraDorError:Boolean = true) : AuthDomainStates()

    data class OtpVerifying(val authType: AuthType) : AuthDomainStates()

    object SNAFailed : AuthDomainStates()

    /**
     * This state carries an Int message code and no AuthType.
     */
    data class PhoneNumberAlreadyExistsException(val errorMessageCode: Int) : AuthDomainStates()
}
