/*
 * Drives phone login through PriradorSDK and reports each step as an AuthDomainStates value on one
 * shared flow. initSdk registers onResponse as the SDK callback, and signInWithPhone, resendOtp,
 * verifyOtp and startSnaAuth each start a PriradorRequest with that same callback, so every SDK
 * answer is mapped to a state in onResponse. A ONETAP answer is passed to onVerified, which sends
 * the token to validationRepository and reports the outcome both to the AuthSDK callback and to
 * the flow. verifyOtp reuses the number stored by the last request call, so it expects
 * signInWithPhone or resendOtp to have run first for the same login.
 */
package com.solnotra.sdk.auth.data.repository

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.prirador.longclaw.tc.OTScope
import com.prirador.longclaw.tc.OTScopeRequest
import com.prirador.longclaw.tc.PriradorTruecallerRequest
import com.prirador.v2.android.sdk.dto.PriradorChannelType
import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.di.modules.DataAccessModule
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.domain.model.AuthResult
import com.solnotra.sdk.auth.domain.repository.AuthManager
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import com.solnotra.sdk.auth.ui.model.AuthType
import com.solnotra.sdk.auth.ui.model.LoginMethod
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.optscreen.components.ResendChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Phone login through the phone-auth SDK (PriradorSDK): the SDK sends and checks the OTP (or signs
 * in silently / with Truecaller); the token it hands back for the verified number is exchanged
 * with the auth backend (ValidationRepository) for the custom token that signs the app in.
 */
internal class PriraDorAuthManager(
    private val validationRepository: ValidationRepository
) : AuthManager {

    /**
     * With replay = 1, a collector that subscribes late still receives the most recent state, and
     * each new emit replaces it.
     */
    private val _states = MutableSharedFlow<AuthDomainStates>(replay = 1)
    /**
     * The read-only view means only this class can emit states.
     */
    override val states: SharedFlow<AuthDomainStates> get() = _states.asSharedFlow()

    // The number of the running login, kept for the OTP verification and the lookup.
    private var phoneNumber = ""
    /**
     * Only request sets these two fields; startSnaAuth leaves them as they are, so after a
     * Truecaller-only sign-in phoneNumber is still empty and onVerified uses the identifier from
     * the response instead.
     */
    private var countryCode = ""

    /**
     * onResponse is not a suspend function, so it emits by launching on the shared scope; separate
     * launches on Dispatchers.Default are not guaranteed to run in the order they were made.
     */
    private fun emit(state: AuthDomainStates) {
        DataAccessModule.getDispatchers().scope.launch { _states.emit(state) }
    }

    /**
     * When the SDK is already ready, AuthSdkReady is emitted at once; otherwise readiness arrives
     * later through onResponse, as SDK_READY or FAILED. The appId becomes an empty string when the
     * config has none.
     */
    override suspend fun initSdk(activity: Activity) {
        if (PriradorSDK.isReady) {
            _states.emit(AuthDomainStates.AuthSdkReady)
            return
        }
        _states.emit(AuthDomainStates.AuthSdkInitInProgress)
        val appId = AuthSDK.getInstance().getConfig().appId.orEmpty()
        PriradorSDK.initialize(appId, activity, callback = ::onResponse)
    }

    override suspend fun signInWithFacebook() {
        // Facebook sign-in is served by the Firebase provider only.
    }

    override suspend fun signInWithGoogle(intent: Intent) {
        // Google sign-in is served by the Firebase provider only.
    }

    /**
     * isResend is ignored, so a first send and a resend through this method build the same
     * request; only resendOtp adds a delivery channel.
     */
    override suspend fun signInWithPhone(phoneNumber: String, countryCode: String, isResend: Boolean) {
        request(phoneNumber, countryCode, null)
    }

    /**
     * The channel's name is passed unchanged as the SDK's delivery channel.
     */
    override suspend fun resendOtp(phoneNumber: String, countryCode: String, channel: ResendChannel) {
        request(phoneNumber, countryCode, channel.name)
    }

    /**
     * If the SDK is not ready, this emits AuthSdkInitFailed and leaves the stored number
     * untouched. Otherwise the number is stored before the start, so verifyOtp and onVerified can
     * reuse it, and the SDK's INITIATE answer reaches onResponse.
     */
    private suspend fun request(phoneNumber: String, countryCode: String, deliveryChannel: String?) {
        if (!PriradorSDK.isReady) {
            _states.emit(AuthDomainStates.AuthSdkInitFailed(AuthType.PRIRADOR))
            return
        }
        this.phoneNumber = phoneNumber
        this.countryCode = countryCode
        _states.emit(AuthDomainStates.Loading(AuthType.PRIRADOR.name))
        val request = PriradorRequest().apply {
            setPhone(phoneNumber, countryCode)
            deliveryChannel?.let { setDeliveryChannel(it) }
        }
        PriradorSDK.start(request, ::onResponse)
    }

    /**
     * There is no readiness check here. The result comes back to onResponse, as ONETAP on success
     * or as VERIFY or AUTH_TERMINATED, both of which become OtpInvalid.
     */
    override suspend fun verifyOtp(code: String) {
        _states.emit(AuthDomainStates.OtpVerifying(AuthType.PRIRADOR))
        val request = PriradorRequest().apply {
            setPhone(phoneNumber, countryCode)
            setOtp(code)
        }
        PriradorSDK.start(request, ::onResponse)
    }

    /**
     * Truecaller sign-in, when the Truecaller app can serve it; otherwise nothing happens and the
     * user goes on with the OTP.
     */
    override suspend fun startSnaAuth(activity: FragmentActivity) {
        // The lambda is only run when the SDK requests the code: it shows the consent from this
        // activity and asks for the profile and phone scopes.
        val usable = PriradorSDK.initTruecaller(activity, PriradorTruecallerRequest()) {
            OTScopeRequest.ActivityRequest(activity, listOf(OTScope("profile"), OTScope("phone")))
        }
        if (!usable) {
            Log.d(TAG, "Truecaller sign-in is not available")
            return
        }
        PriradorSDK.start(PriradorRequest().apply { setOAuthChannel(PriradorChannelType.TRUECALLER) }, ::onResponse)
    }

    override fun destroy() {
        PriradorSDK.prepareService()
    }

    private fun onResponse(response: PriradorResponse) {
        Log.d(TAG, "prirador response: $response")
        val json = response.response
        // ok is used only in the INITIATE case; the other cases depend on the response type alone.
        val ok = response.statusCode == 200
        when (response.responseType) {
            ResponseTypes.SDK_READY -> emit(AuthDomainStates.AuthSdkReady)
            ResponseTypes.FAILED -> emit(AuthDomainStates.AuthSdkInitFailed(AuthType.PRIRADOR))
            // org.json's optString returns an empty string for a missing key, so the error code is
            // empty when the SDK sends none. error() notifies the host callback and returns the
            // Error state.
            ResponseTypes.INITIATE ->
                if (ok) emit(AuthDomainStates.OtpRequestInitiated(AuthType.PRIRADOR))
                else emit(error(json?.optString("errorCode").orEmpty(), json?.optString("errorMessage")))
            // The OTP is null when the response carries no JSON; the true flag marks the code as
            // read automatically.
            ResponseTypes.OTP_AUTO_READ ->
                emit(AuthDomainStates.OtpCodeSent(AuthType.PRIRADOR, json?.optString("otp"), true))
            ResponseTypes.VERIFY, ResponseTypes.AUTH_TERMINATED ->
                emit(AuthDomainStates.OtpInvalid(AuthType.PRIRADOR, LoginMethod.PHONE_LOGIN, R.string.otp_invalid_error))
            // The backend lookup in onVerified suspends, so it runs on the shared scope. The token
            // is empty when the response has none.
            ResponseTypes.ONETAP -> DataAccessModule.getDispatchers().scope.launch {
                onVerified(json?.optString("token").orEmpty(), json?.optString("identifierValue"))
            }
            else -> Unit
        }
    }

    /**
     * The number is verified: the backend looks it up and returns the custom token for the app.
     */
    private suspend fun onVerified(token: String, identifier: String?) {
        // Example: a stored "9876543210" is used as it is; an empty stored number falls back to
        // the identifierValue from the ONETAP response.
        val phone = phoneNumber.ifEmpty { identifier.orEmpty() }
        val appId = AuthSDK.getInstance().getConfig().appId.orEmpty()
        // On success the host callback runs before the Success state is emitted, and the lookup's
        // phone wins over the local one. A failure becomes an Error state with an empty code and
        // the exception's message.
        validationRepository.validateToken(phone, countryCode, token, appId, "").fold(
            onSuccess = { lookup ->
                val result = AuthResult(
                    success = true,
                    token = lookup.customToken,
                    id = lookup.userId,
                    phoneNumber = lookup.phone ?: phone,
                    provider = LoginMethod.PHONE_LOGIN.apiName
                )
                AuthSDK.getInstance().getCallback()?.onResult(result)
                _states.emit(AuthDomainStates.Success(AuthType.PRIRADOR, LoginMethod.PHONE_LOGIN, result))
            },
            onFailure = { e -> _states.emit(error("", e.message)) }
        )
    }

    /**
     * The host callback is notified as soon as this is called, even before the state is emitted.
     * The shown text is always R.string.auth_error; the server message goes only to the callback.
     */
    private fun error(code: String, message: String?): AuthDomainStates {
        AuthSDK.getInstance().getCallback()?.onResult(
            AuthResult(success = false, errorMessage = message, provider = LoginMethod.PHONE_LOGIN.apiName)
        )
        return AuthDomainStates.Error(AuthType.PRIRADOR, LoginMethod.PHONE_LOGIN, code, R.string.auth_error)
    }

    private companion object {
        const val TAG = "PriraDorAuthManager"
    }
}
