/*
 * Drives the phone/OTP login screens and the social login buttons by relaying user input to
 * AuthService and reacting to the states it reports. observeAuthStates collects
 * authService.stateFlow, lets handleAuthState act on each state, and re-emits the state on events
 * for the UI. submitPhone records the number and country code, starts the resend countdown and
 * triggers sign-in. Filling all six OTP boxes triggers verifyOtp once, guarded by otpSubmitted.
 * The countdown, OTP digits and stored phone are shared by the submit, resend, fallback and reset
 * paths.
 */
package com.solnotra.sdk.auth.ui.viewModel

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.data.services.AuthService
import com.solnotra.sdk.auth.data.services.AuthStateAggregator
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.domain.callbacks.AuthSdkEventListener
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import com.solnotra.sdk.auth.ui.common.isValidIndianMobileNumber
import com.solnotra.sdk.auth.ui.model.AuthType
import com.solnotra.sdk.auth.ui.model.LoginMethod
import com.solnotra.sdk.auth.ui.model.LoginMethodInfo
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.optscreen.components.ResendChannel
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.states.PhoneNumberUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthViewModel(
    private val authService: AuthService = AuthService(AuthStateAggregator())
) : ViewModel() {

    /**
     * Resolved on first access, and that instance is kept for the ViewModel's lifetime, as is the
     * listener below.
     */
    private val authSdk: AuthSDK by lazy { AuthSDK.getInstance() }
    private val eventListener: AuthSdkEventListener? by lazy { authSdk.getListener() }
    /**
     * Uses the auth type of the first PHONE_LOGIN option, or FIREBASE when there are no options or
     * no phone option; it is computed once.
     */
    val defaultAuthType: AuthType by lazy { findPhoneAuthType() ?: AuthType.FIREBASE }

    /**
     * With no replay, a collector receives only states emitted after it subscribes.
     */
    private val _events = MutableSharedFlow<AuthDomainStates>()
    val events = _events.asSharedFlow()

    // --- Phone UI state ---
    private val _phoneState = MutableStateFlow(PhoneNumberUiState())
    val phoneState = _phoneState.asStateFlow()


    // OTP digits, one per input box
    private val _otpDigits = MutableStateFlow(List(6) { "" })
    val otpDigits: StateFlow<List<String>> = _otpDigits.asStateFlow()

    // Flag to track submission state
    private val _submitting = MutableStateFlow(false)
    val submitting: StateFlow<Boolean> = _submitting.asStateFlow()

    /**
     * Holds 60 only until startTimer or reset sets it to 30.
     */
    private val _countdown = MutableStateFlow(60)
    val countdown: StateFlow<Int> = _countdown.asStateFlow()

    private val _timerRunning = MutableStateFlow(false)
    val timerRunning: StateFlow<Boolean> = _timerRunning.asStateFlow()

    // Hides the OTP header and fields on the OTP screen; no state of this flow hides them.
    private val _isOtpInputHidden = MutableStateFlow(false)
    val isOtpInputHidden: StateFlow<Boolean> = _isOtpInputHidden.asStateFlow()

    private var timerJob: Job? = null
    /**
     * Cleared again by a changed digit, by OtpInvalid, Success or Error, and by reset.
     */
    private var otpSubmitted = false      // guard for submitting OTP
    /**
     * Assigned by submitPhone, selectGoogleLogin and selectFacebookLogin; the only read, in
     * submitPhone, comes right after it is assigned.
     */
    private lateinit var authType: AuthType

    // phone number that the user entered (used for resend)
    private var currentPhone: String = ""
    /**
     * Used by resend and fallback when submitPhone has not supplied a code yet.
     */
    private var currentCountryCode: String = "+91"
    private var lastOtp: String = ""

    init {
        viewModelScope.launch {
            _events.emit(AuthDomainStates.Idle)
        }
        // Collection starts here, so handled states arrive from construction onward.
        observeAuthStates()
    }

    private fun observeAuthStates() {
        viewModelScope.launch {
            // Only the first collected value is filtered: if it is Success or Error it is neither
            // handled nor re-emitted, while every later value goes through both steps.
            var isFirstState = true
            // collectLatest cancels the block for a state when a newer one arrives, so a suspended
            // handleAuthState or emit for the older state may not finish.
            authService.stateFlow.collectLatest { state ->
                if (isFirstState) {
                    isFirstState = false
                    if (state is AuthDomainStates.Success || state is AuthDomainStates.Error) {
                        return@collectLatest // ignore Success/Error as first state
                    }
                }
                Log.d("AuthManagerImpl", "observeAuthStates state - $state")
                handleAuthState(state)
                _events.emit(state)
            }
        }
    }

    private suspend fun handleAuthState(state: AuthDomainStates) {
        when (state) {
            is AuthDomainStates.OtpCodeSent -> {
                // A null or empty code is ignored; otherwise setOtp fills the boxes, which submits
                // once all six hold one character.
                state.otp?.takeIf { it.isNotEmpty() }?.let {
                    lastOtp = it
                    setOtp(it, autoRead = state.autoRead)
                }
            }

            is AuthDomainStates.AuthSdkReady -> {
                // Looked up again on each ready state, unlike the cached defaultAuthType.
                val phoneAuthType = findPhoneAuthType()
                // The Truecaller event is emitted only when the configured phone method is PRIRADOR
                // and the config asks for Truecaller.
                if (phoneAuthType == AuthType.PRIRADOR &&
                    authSdk.getConfig()?.initTruecaller == true
                ) {
                    _events.emit(AuthDomainStates.SignInWithTrueCaller)
                }
            }

            is AuthDomainStates.FallbackMethod -> {
                handleFallback(state)
            }
            // Reset _submitting on SNA fail
            is AuthDomainStates.SNAFailed -> {
                // Clears the boxes but leaves otpSubmitted as it is; a changed digit resets that
                // flag.
                _otpDigits.value = List(6) { "" }
                _submitting.value = false
            }

            is AuthDomainStates.OtpInvalid,
            is AuthDomainStates.Success -> {
                otpSubmitted = false
            }

            is AuthDomainStates.Error -> {
                // verification if any failed then allow the user to submit otp again
                otpSubmitted = false
                // Matched as a string; in this case the phone field's error is shown.
                if (state.errorCode == "4000") {
                    setShowError(true)
                }
            }

            else -> Unit
        }
    }

    /**
     * Reports the failure to the listener, choosing the event by whether the SDK config carries a
     * phone number, then retries with the fallback auth type. The retry happens only if the stored
     * phone has exactly 10 characters; a 9-character entry, or an empty one when nothing was
     * submitted, gets no retry.
     */
    private fun handleFallback(method: AuthDomainStates.FallbackMethod) {

        val phoneNumber = authSdk.getConfig()?.metaData?.phoneNumber

        if (!phoneNumber.isNullOrEmpty()) {
            eventListener?.onEvent("PHONE_NUMBER_VERIFICATION_FAILED", emptyMap(), Bundle().apply {
                putString("event_type", "call")
                putString("verifier", "PRIRADOR")
            })
        } else {
            eventListener?.onEvent("PRIRADOR_LOGIN_FAILED", emptyMap(), Bundle().apply {
                putString("type", "LOGIN")
                putString("error_code", method.errorCode)
                putString("error_message", method.errorMessage)
            })
        }

        if (currentPhone.length == 10) {
            // Re-entering submitPhone restarts the countdown and replaces authType with the
            // fallback type.
            submitPhone(
                phoneNumber = currentPhone,
                countryCode = currentCountryCode,
                type = method.fallbackAuthType
            )
        }
    }

    /**
     * Returns null when the options are null or contain no PHONE_LOGIN entry.
     */
    private fun findPhoneAuthType(): AuthType? =
        authSdk.getLoginOptions()
            ?.firstOrNull { it.loginMethod == LoginMethod.PHONE_LOGIN }
            ?.authType

    /**
     * Sign in with phone number
     */
    private fun signInWithPhone(
        phoneNumber: String,
        countryCode: String,
        type: AuthType,
        isResend: Boolean = false,
        channel: ResendChannel? = null
    ) {
        // The first send gets its timer from submitPhone, so only resends start it here.
        if (isResend) {
            startTimer()
        }

        viewModelScope.launch {
            // resendOtp always passes a non-null channel, so resends take this branch and
            // submitPhone's calls take the other.
            if (isResend && channel != null) {
                /**
                 * Resend over the selected channel
                 */
                authService.resendOtp(
                    phone = phoneNumber,
                    code = countryCode,
                    authType = type,
                    channel = channel
                )
            } else {
                authService.signInWithPhone(
                    phone = phoneNumber,
                    code = countryCode,
                    authType = type,
                    isResend = isResend
                )
            }
        }
    }

    /**
     * Submit OTP
     */
    private fun verifyOtp(otp: String, isAutoRead: Boolean) {
        viewModelScope.launch {
            // Uses the service's current auth type, falling back to defaultAuthType, not this
            // ViewModel's authType field.
            authService.verifyOtp(
                otp = otp,
                authType = authService.authType ?: defaultAuthType
            )
        }
    }

    fun currentAuthType(): AuthType = authService.authType ?: defaultAuthType

    /**
     * Phone UI
     */
    fun onFocusChanged(isFocused: Boolean) {
        // Example: after typing and clearing the field, losing focus shows the error; losing focus
        // before any edit does not.
        _phoneState.update { state ->
            val showError = !isFocused && state.hasInteracted && state.phone.isEmpty()
            state.copy(
                isFocused = isFocused,
                showError = showError
            )
        }
    }

    fun onGoogleHintShown() {
        _phoneState.update {
            it.copy(hasShownGoogleHint = true)
        }
    }

    fun onPhoneChanged(newPhone: String) {
        // Validity is recomputed on every change, and the error flag depends on it only indirectly
        // through the empty check.
        val isValid = newPhone.isValidIndianMobileNumber()
        _phoneState.update { state ->
            state.copy(
                phone = newPhone,
                isPhoneValid = isValid,
                showError = newPhone.isEmpty() && state.hasInteracted,
                hasInteracted = true
            )
        }
    }

    /**
     * Set terms and conditions
     */
    fun setTncClicked(value: Boolean) {
        _phoneState.update {
            it.copy(
                tncClicked = value
            )
        }
    }

    fun resendOtp(channel: ResendChannel) {
        // Clears the boxes first so the new code can be entered and submitted from scratch.
        _otpDigits.value = List(6) { "" }
        signInWithPhone(
            phoneNumber = currentPhone,
            countryCode = currentCountryCode,
            type = currentAuthType(),
            isResend = true,
            channel = channel
        )
    }


    fun submitPhone(phoneNumber: String, countryCode: String = "+91", type: AuthType? = null) {
        currentPhone = phoneNumber
        currentCountryCode = countryCode
        // An explicit type wins, then the first phone login option's type, then FIREBASE.
        authType = type ?: findPhoneAuthType() ?: AuthType.FIREBASE
        // The countdown starts before the sign-in request is launched.
        startTimer()
        _phoneState.update {
            it.copy(phone = phoneNumber)
        }
        signInWithPhone(
            phoneNumber = phoneNumber,
            countryCode = countryCode,
            type = authType
        )
    }

    /**
     * Changes the stored and displayed number without revalidating it or sending anything.
     */
    fun updatePhone(phoneNumber: String) {
        currentPhone = phoneNumber
        _phoneState.update {
            it.copy(
                phone = phoneNumber
            )
        }

    }

    fun setShowError(value: Boolean) {
        _phoneState.update {
            it.copy(
                showError = value
            )
        }
    }

    /**
     * Facebook Sign In
     */
    fun signInWithFacebook() {
        viewModelScope.launch {
            authService.signOut(AuthType.FIREBASE)
        }
    }

    /**
     * Only records the auth type and reports the click; no sign-in is started here.
     */
    fun selectFacebookLogin(authType: AuthType) {
        this.authType = authType
        eventListener?.onEvent("Button Clicked", emptyMap(), Bundle().apply {
            putString("type", "LOGIN")
            putString("label", "FACEBOOK")
        })
    }


    /**
     * Google Sign In
     */
    fun signInWithGoogle(data: Intent) {
        viewModelScope.launch {
            // The result intent is always handled as FIREBASE, whatever authType holds.
            authService.handleActivityResult(
                intent = data,
                authType = AuthType.FIREBASE
            )
        }
    }

    fun selectGoogleLogin(authType: AuthType) {
        this.authType = authType
        eventListener?.onEvent("Button Clicked", emptyMap(), Bundle().apply {
            putString("type", "LOGIN")
            putString("label", "GOOGLE")
        })
    }

    fun startTimer() {
        // Cancelling the previous job keeps a single countdown running. Example: from 30 the first
        // decrement comes after one second, giving 29, and the value reaches 0 after 30 seconds,
        // when timerRunning turns false.
        timerJob?.cancel()
        _countdown.value = 30
        _timerRunning.value = true

        timerJob = viewModelScope.launch {
            if (_countdown.value <= 0) {
                _timerRunning.value = false
                return@launch
            }
            delay(1000)
            while (true) {
                _countdown.value -= 1
                if (_countdown.value <= 0) {
                    _timerRunning.value = false
                    break
                }
                delay(1000)
            }
        }
    }

    fun setOtpDigit(index: Int, value: String, autoRead: Boolean = false) {
        val current = _otpDigits.value

        // Entries are replaced, never appended, so the list always stays six long.
        if (index in current.indices) {
            val newList = current.toMutableList().apply { this[index] = value }
            // Reset flag if OTP is being changed again after submit
            if (current[index] != value) otpSubmitted = false

            _otpDigits.value = newList

            // Requires exactly one character per box; a two-character value in any box blocks
            // submission.
            if (newList.all { it.length == 1 }) {
                if (!otpSubmitted) {
                    otpSubmitted = true
                    val otp = newList.joinToString("")
                    verifyOtp(otp, autoRead)
                }
            }
        }
    }

    fun setOtp(otp: String, autoRead: Boolean = false) {
        // At most six characters are used, and boxes past the code's length keep their old
        // contents, so a short code submits only if those boxes are already filled.
        otp.take(_otpDigits.value.size).forEachIndexed { index, c ->
            setOtpDigit(index, c.toString(), autoRead)
        }
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("AuthManagerImpl", "onCleared")
        // viewModelScope coroutines, including the countdown and collection, are cancelled by the
        // ViewModel itself; here the service is closed as well.
        authService.close()
    }

    fun reset() {
        timerJob?.cancel()
        _otpDigits.value = List(6) { "" }
        // Resets to 30, the same start value startTimer uses; the phone state and stored number
        // are left unchanged.
        _countdown.value = 30
        _timerRunning.value = false
        otpSubmitted = false
        authService.reset()
    }

    /** Expose login methods for UI */
    fun buildLoginMethods(): List<LoginMethodInfo> {
        // Items follow the order of the SDK's login options; other methods are skipped, and a null
        // option list yields an empty list.
        val list = mutableListOf<LoginMethodInfo>()
        authSdk.getLoginOptions()?.forEach { option ->
            when (option.loginMethod) {

                LoginMethod.GOOGLE_LOGIN -> list.add(
                    LoginMethodInfo(
                        text = "Continue with Google",
                        icon = R.drawable.auth_ic_google_button,
                        onClick = {
                            selectGoogleLogin(option.authType)
                        },
                        authType = option.authType
                    )
                )

                LoginMethod.FACEBOOK_LOGIN -> list.add(
                    LoginMethodInfo(
                        text = "Continue with Facebook",
                        icon = R.drawable.auth_ic_facebook,
                        onClick = {
                            selectFacebookLogin(option.authType)
                        },
                        authType = option.authType
                    )
                )

                // The phone entry's onClick does nothing, unlike the Google and Facebook entries,
                // which record the auth type and report the click.
                LoginMethod.PHONE_LOGIN -> list.add(
                    LoginMethodInfo(
                        text = "Continue with Phone Number",
                        icon = R.drawable.auth_ic_phone,
                        backgroundColor = Color(0xFF1877F2),
                        textColor = Color.White,
                        onClick = {},
                        authType = option.authType
                    )
                )

                else -> Unit
            }
        }
        return list
    }
}
