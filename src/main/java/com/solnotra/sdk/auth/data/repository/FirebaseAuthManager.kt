/*
 * Signs users in to Firebase Auth through Facebook, Google or a phone OTP, turning each provider's
 * result into a Firebase credential and then into one reported outcome. Outcomes are reported in a
 * fixed order: an event to the SDK's event listener, an AuthResult to the SDK's result callback,
 * and then a state on the replaying states flow. Phone sign-in keeps state between calls. initSdk
 * must supply an Activity first, requestPhoneVerification turns Firebase's callbacks into a
 * suspend call, and the verification id and resend token it yields are kept for verifyOtp and
 * resendOtp. Phone requests made before initSdk are queued and replayed when it runs.
 */
package com.solnotra.sdk.auth.data.repository

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.common.CustomDispatchers
import com.solnotra.sdk.auth.di.modules.DataAccessModule
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.domain.callbacks.AuthResultCallback
import com.solnotra.sdk.auth.domain.callbacks.AuthSdkEventListener
import com.solnotra.sdk.auth.domain.repository.AuthManager
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import com.solnotra.sdk.auth.ui.model.AuthType
import com.solnotra.sdk.auth.ui.model.LoginMethod
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.optscreen.components.ResendChannel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Each default constructor argument comes from DataAccessModule, and any of them can be replaced
 * by passing it in explicitly.
 */
internal class FirebaseAuthManager(
    private val firebaseAuth: FirebaseAuth = DataAccessModule.getFirebaseAuth(),
    private val callbackManager: CallbackManager = DataAccessModule.getCallbackManager(),
    private val dispatchers: CustomDispatchers = DataAccessModule.getDispatchers(),
) : AuthManager {

    /**
     * This stays uninitialised until initSdk runs, and signInWithPhone checks isInitialized to
     * tell whether that has happened.
     */
    private lateinit var options: PhoneAuthOptions.Builder
    /**
     * This is set from the last CodeSent result, and verifyOtp pairs it with the typed code. While
     * it is null or empty, verifyOtp answers OtpInvalid without calling Firebase.
     */
    private var verificationId: String? = null
    /**
     * This is taken from the last CodeSent result and handed to Firebase only on resends, because
     * signInWithPhone clears it whenever isResend is false.
     */
    private var resendingToken: ForceResendingToken? = null
    /**
     * This holds the Activity given to initSdk. While it is non-null, requestPhoneVerification
     * builds a fresh options builder from it for every request.
     */
    private var phoneActivity: Activity? = null
    /**
     * The value is looked up from the AuthSDK singleton on first use and then kept; the first
     * lookup, even a null one, is reused for the life of this instance.
     */
    private val resultCallback: AuthResultCallback? by lazy { resolveResultCallback() }
    private val eventListener: AuthSdkEventListener? by lazy { resolveEventListener() }
    // Phone sign-ins requested before initSdk; replayed once the SDK is initialised.
    private val pendingActions = mutableListOf<suspend () -> Unit>()
    /**
     * With replay = 1, a collector that subscribes late still receives the most recent state, such
     * as a Success emitted before the screen began collecting.
     */
    private val _states = MutableSharedFlow<AuthDomainStates>(replay = 1)
    override val states: SharedFlow<AuthDomainStates> get() = _states.asSharedFlow()

    private fun resolveResultCallback(): AuthResultCallback? {
        return AuthSDK.getInstance().getCallback()
    }

    private fun resolveEventListener(): AuthSdkEventListener? {
        return AuthSDK.getInstance().getListener()
    }

    /**
     * Emits Loading, waits for the Facebook login result, exchanges its access token for a
     * Firebase credential, and then reports the outcome.
     */
    override suspend fun signInWithFacebook() {
        _states.emit(AuthDomainStates.Loading())
        try {
            val facebookLoginResult = performFacebookLogin()
            val credential = FacebookAuthProvider.getCredential(facebookLoginResult.accessToken.token)
            val firebaseAuthResult = signInWithFirebaseCredential(credential)

            Log.d("AuthManagerImpl", "Facebook login called")
            // Firebase failures come back as a Result and are reported here with Firebase's
            // message. Facebook errors and cancellation are thrown by performFacebookLogin and
            // reach the catch below instead.
            firebaseAuthResult.fold(
                onSuccess = {
                    Log.d("AuthManagerImpl", "Facebook login success")
                    emitSuccessState(
                        type = AuthType.FIREBASE, method = LoginMethod.FACEBOOK_LOGIN,
                        token = facebookLoginResult.accessToken.token,
                        uid = facebookLoginResult.accessToken.userId,
                        action = "facebookAuthSuccess"
                    )
                },
                onFailure = { error ->
                    Log.d("AuthManagerImpl", "Facebook login fail ${error.message}")
                    emitErrorState(
                        AuthType.FIREBASE, LoginMethod.FACEBOOK_LOGIN, error.message,
                        "Firebase sign-in failed", "facebookAuthFailed", null
                    )
                }
            )
        } catch (e: Exception) {
            // A cancelled login arrives here with the message "Facebook Sign-in canceled", which
            // takes the place of the fallback text.
            emitErrorState(
                AuthType.FIREBASE, LoginMethod.FACEBOOK_LOGIN, e.message,
                "Facebook sign-in failed", "facebookAuthFailed", null
            )
        }
    }

    /**
     * The intent carries the Google sign-in result, and awaiting the task throws if that sign-in
     * failed.
     */
    override suspend fun signInWithGoogle(intent: Intent) {
        _states.emit(AuthDomainStates.Loading())
        try {
            val result = GoogleSignIn.getSignedInAccountFromIntent(intent).await()
            // Only the ID token is passed; the access-token argument is null.
            val credential = GoogleAuthProvider.getCredential(result.idToken, null)
            val firebaseAuthResult = signInWithFirebaseCredential(credential)

            // On success, the token and uid reported are the Google ID token and Google account
            // id, not values from the Firebase user.
            firebaseAuthResult.fold(
                onSuccess = {
                    emitSuccessState(
                        type = AuthType.FIREBASE, method = LoginMethod.GOOGLE_LOGIN,
                        token = result.idToken, uid = result.id,
                        action = "googleAuthSuccess"
                    )
                },
                onFailure = { error ->
                    emitErrorState(
                        AuthType.FIREBASE, LoginMethod.GOOGLE_LOGIN, error.message,
                        "Firebase sign-in failed", "googleAuthFailed", null
                    )
                }
            )
        } catch (e: Exception) {
            emitErrorState(
                AuthType.FIREBASE, LoginMethod.GOOGLE_LOGIN, e.message,
                "Google sign-in failed", "googleAuthFailed", null
            )
        }
    }

    /**
     * Removes the listener that performFacebookLogin registered on the shared LoginManager.
     */
    override fun destroy() {
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }

    override suspend fun initSdk(activity: Activity) {
        options = PhoneAuthOptions.newBuilder(firebaseAuth).setTimeout(60L, TimeUnit.SECONDS).setActivity(activity)
        phoneActivity = activity
        // Replay runs in dispatchers.scope, so initSdk returns without waiting for it. toList()
        // takes a snapshot because each replayed signInWithPhone clears pendingActions when it
        // finishes.
        dispatchers.scope.launch {
            pendingActions.toList().forEach { it.invoke() }
        }
    }

    override suspend fun signInWithPhone(phoneNumber: String, countryCode: String, isResend: Boolean) {
        // Without options no request can be built. The UI is sent AuthSdkInitFailed, and the same
        // call with the same arguments is queued for initSdk to replay.
        if (!::options.isInitialized) {
            _states.emit(AuthDomainStates.AuthSdkInitFailed(AuthType.FIREBASE))
            pendingActions.add { signInWithPhone(phoneNumber, countryCode, isResend) }; return
        }
        val sdk = AuthSDK.getInstance()
        // A fresh request drops any earlier token, so Firebase only receives a resend token when
        // resendOtp is the caller.
        if (!isResend) resendingToken = null

        try {
            // The two parts are joined with no separator; for example, countryCode "+1" and
            // phoneNumber "5550100" give "+15550100".
            val fullPhoneNumber = "$countryCode$phoneNumber"
            // Only the first Firebase callback for this request decides which branch runs here.
            when (val callbackResult = requestPhoneVerification(fullPhoneNumber)) {
                is PhoneAuthResult.VerificationCompleted -> signInWithPhoneCredential(callbackResult.credential)
                is PhoneAuthResult.CodeSent -> {
                    // Both values are stored before the state is emitted, so a verifyOtp triggered
                    // by OtpRequestInitiated already sees the verification id.
                    verificationId = callbackResult.verificationId
                    resendingToken = callbackResult.token
                    _states.emit(AuthDomainStates.OtpRequestInitiated(AuthType.FIREBASE))
                }
                is PhoneAuthResult.VerificationFailed -> {
                    // Every phone outcome in this class sends these same two extras with its
                    // event.
                    val bundle = Bundle()
                    bundle.putString("event_type", "call")
                    bundle.putString("verifier", "FIREBASE")

                    emitErrorState(
                        AuthType.FIREBASE, LoginMethod.PHONE_LOGIN, callbackResult.exception.message,
                        "Phone verification failed", "PHONE_NUMBER_VERIFICATION_FAILED", extras = bundle
                    )
                }
            }
        } catch (e: Exception) {
            val bundle = Bundle()
            bundle.putString("event_type", "call")
            bundle.putString("verifier", "FIREBASE")
            emitErrorState(
                AuthType.FIREBASE, LoginMethod.PHONE_LOGIN, e.message,
                "Phone verification failed", "PHONE_NUMBER_VERIFICATION_FAILED", extras = bundle
            )
        }
        // Any attempt that gets this far, whether it succeeded or failed, empties the queue of
        // deferred phone sign-ins.
        pendingActions.clear()
    }

    /**
     * The channel argument is not used. The request takes the ordinary phone path with isResend =
     * true, so the stored resend token is kept and sent.
     */
    override suspend fun resendOtp(phoneNumber: String, countryCode: String, channel: ResendChannel) {
        signInWithPhone(phoneNumber, countryCode, true)
    }

    override suspend fun startSnaAuth(activity: FragmentActivity) {
        // Nothing to do here.
    }

    /**
     * Turns the stored verification id and the typed code into a credential and signs in. Every
     * failure path ends with OtpInvalid as the last emitted state.
     */
    override suspend fun verifyOtp(code: String) {
        val currentVerificationId = verificationId.takeIf { !it.isNullOrEmpty() }
            ?: return _states.emit(AuthDomainStates.OtpInvalid(AuthType.FIREBASE, LoginMethod.PHONE_LOGIN, R.string.otp_invalid_error, false))

        _states.emit(AuthDomainStates.OtpVerifying(AuthType.FIREBASE))
        val sdk = AuthSDK.getInstance()

        try {
            // The code is not checked locally; a wrong code only shows up as a failure from
            // Firebase's sign-in.
            val credential = PhoneAuthProvider.getCredential(currentVerificationId, code)
            val firebaseAuthResult = signInWithFirebaseCredential(credential)
            firebaseAuthResult.fold(
                onSuccess = { result ->
                    if (result != null) {
                        try {
                            val bundle = Bundle()
                            bundle.putString("event_type", "call")
                            bundle.putString("verifier", "FIREBASE")

                            emitSuccessState(
                                AuthType.FIREBASE, LoginMethod.PHONE_LOGIN, result.user?.uid,
                                result.user?.uid, "PHONE_NUMBER_VERIFICATION_SUCCESS", extras = bundle
                            )
                        } catch (e: Exception) {
                            val bundle = Bundle()
                            bundle.putString("event_type", "call")
                            bundle.putString("verifier", "FIREBASE")

                            emitErrorState(
                                AuthType.FIREBASE, LoginMethod.PHONE_LOGIN, e.message,
                                "OTP verification failed", "PHONE_NUMBER_VERIFICATION_FAILED", extras = bundle
                            )
                            // OtpInvalid follows the Error state, so the flow's replayed state
                            // becomes the OTP-specific one.
                            _states.emit(AuthDomainStates.OtpInvalid(AuthType.FIREBASE, LoginMethod.PHONE_LOGIN, R.string.otp_invalid_error, false))
                        }
                    }
                },
                onFailure = { error ->
                    try {
                        val bundle = Bundle()
                        bundle.putString("event_type", "call")
                        bundle.putString("verifier", "FIREBASE")

                        emitErrorState(
                            AuthType.FIREBASE, LoginMethod.PHONE_LOGIN, error.message ?: "Network error occurred",
                            "OTP verification failed", "PHONE_NUMBER_VERIFICATION_FAILED", extras = bundle
                        )
                        _states.emit(AuthDomainStates.OtpInvalid(AuthType.FIREBASE, LoginMethod.PHONE_LOGIN, R.string.otp_invalid_error, false))
                    } catch (e: Exception) {
                        // If reporting the error throws, the UI still receives OtpInvalid.
                        _states.emit(AuthDomainStates.OtpInvalid(AuthType.FIREBASE, LoginMethod.PHONE_LOGIN, R.string.otp_invalid_error, false))
                    }
                }
            )
        } catch (e: Throwable) {
            // This path catches Throwable and so also covers credential construction throwing
            // before any sign-in is attempted.
            try {
                val bundle = Bundle()
                bundle.putString("event_type", "call")
                bundle.putString("verifier", "FIREBASE")

                emitErrorState(
                    AuthType.FIREBASE, LoginMethod.PHONE_LOGIN, e.message ?: "Network error occurred",
                    "Invalid OTP code", "PHONE_NUMBER_VERIFICATION_FAILED", extras = bundle
                )
                _states.emit(AuthDomainStates.OtpInvalid(AuthType.FIREBASE, LoginMethod.PHONE_LOGIN, R.string.otp_invalid_error, false))
            } catch (emitError: Exception) {
                _states.emit(AuthDomainStates.OtpInvalid(AuthType.FIREBASE, LoginMethod.PHONE_LOGIN, R.string.otp_invalid_error, false))
            }
        }
    }

    /**
     * The listener is told first, then the result callback, then the flow, so the SDK callbacks
     * have already run when collectors see Success.
     */
    private suspend fun emitSuccessState(
        type: AuthType,
        method: LoginMethod,
        token: String?,
        uid: String?,
        action: String,
        extras: Bundle? = null
    ) {
        eventListener?.onEvent(action, emptyMap(), extras ?: Bundle())
        // The name is written out in full because Firebase's AuthResult is imported under the same
        // simple name.
        val domainResult = com.solnotra.sdk.auth.domain.model.AuthResult(success = true, token = token, id = uid, provider = method.name)
        resultCallback?.onResult(domainResult)
        _states.emit(AuthDomainStates.Success(type, method, domainResult))
    }

    /**
     * The message goes only to the result callback. The state carries a generic string resource
     * instead.
     */
    private suspend fun emitErrorState(
        type: AuthType,
        method: LoginMethod,
        domainMessage: String?,
        fallbackMessage: String,
        action: String,
        subCode: Int? = null,
        extras: Bundle? = null,
    ) {
        eventListener?.onEvent(action, emptyMap(), extras ?: Bundle())
        // The provider's own message wins when present; for example, a null Firebase message
        // becomes "Firebase sign-in failed".
        val message = domainMessage ?: fallbackMessage
        resultCallback?.onResult(com.solnotra.sdk.auth.domain.model.AuthResult(success = false, errorMessage = message, errorCode = subCode))
        // Every caller in this class leaves subCode null, so the Error state carries the text
        // "null" and the callback receives a null errorCode.
        _states.emit(AuthDomainStates.Error(type, method, subCode.toString(), R.string.auth_error, false))
    }

    /**
     * Signs in with a phone credential that Firebase verified on its own. This covers both the
     * first callback and a late onVerificationCompleted that arrives after the code was sent.
     */
    private suspend fun signInWithPhoneCredential(credential: PhoneAuthCredential) {
        val sdk = AuthSDK.getInstance()
        val firebaseAuthResult = signInWithFirebaseCredential(credential)

        firebaseAuthResult.fold(
            onSuccess = { result ->
                if (result != null) {
                    val bundle = Bundle()
                    bundle.putString("event_type", "call")
                    bundle.putString("verifier", "FIREBASE")

                    emitSuccessState(
                        type = AuthType.FIREBASE, method = LoginMethod.PHONE_LOGIN, token = result.user?.uid,
                        uid = result.user?.uid, action = "PHONE_NUMBER_VERIFICATION_SUCCESS", extras = bundle
                    )
                }else{
                    val bundle = Bundle()
                    bundle.putString("event_type", "call")
                    bundle.putString("verifier", "FIREBASE")

                    emitErrorState(
                        AuthType.FIREBASE, LoginMethod.PHONE_LOGIN, null,
                        "Auto verification failed", "PHONE_NUMBER_VERIFICATION_FAILED", extras = bundle
                    )
                }
            },
            onFailure = { error ->
                val bundle = Bundle()
                bundle.putString("event_type", "call")
                bundle.putString("verifier", "FIREBASE")
                emitErrorState(
                    AuthType.FIREBASE, LoginMethod.PHONE_LOGIN, error.message,
                    "Phone sign-in failed", "PHONE_NUMBER_VERIFICATION_FAILED", extras = bundle
                )
            }
        )
    }

    /**
     * Turns an exception from Firebase's task into Result.failure, so callers handle sign-in
     * errors with fold rather than try.
     */
    private suspend fun signInWithFirebaseCredential(credential: AuthCredential): Result<AuthResult?> {
        return try {
            val authResult = firebaseAuth.signInWithCredential(credential).await()
            Result.success(authResult)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Registers a listener on the Facebook LoginManager and suspends until one of its three
     * callbacks fires; it does not start a login itself. The coroutine resumes only when a result
     * is delivered through callbackManager.
     */
    private suspend fun performFacebookLogin(): LoginResult = suspendCoroutine { continuation ->
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) = continuation.resume(result)
            // Cancellation is turned into an exception so that the caller's catch reports it like
            // any other failure.
            override fun onCancel() = continuation.resumeWithException(Exception("Facebook Sign-in canceled"))
            override fun onError(error: FacebookException) = continuation.resumeWithException(error)
        })
    }

    /**
     * suspendCoroutine may be resumed only once, but Firebase can fire more than one of these
     * callbacks for a single request (for example onCodeSent and later onVerificationCompleted).
     * Only the first outcome reaches the caller; each later resume throws IllegalStateException,
     * which is swallowed, except that a later auto-verified credential is still used to sign in.
     */
    private suspend fun requestPhoneVerification(phoneNumber: String): PhoneAuthResult = suspendCoroutine { continuation ->
        try {
            // Each callback resumes the same continuation, and whichever fires first supplies the
            // result of this call.
            val callbacks = object : OnVerificationStateChangedCallbacks() {
                override fun onCodeSent(vid: String, token: ForceResendingToken) {
                    try { continuation.resume(PhoneAuthResult.CodeSent(vid, token)) } catch (_: Exception) {}
                }
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    try { continuation.resume(PhoneAuthResult.VerificationCompleted(credential)) } catch (_: Exception) {
                        // A credential that arrives after CodeSent has already resumed the call is
                        // still used, in dispatchers.scope, so a user who never types the code can
                        // still be signed in.
                        dispatchers.scope.launch { signInWithPhoneCredential(credential) }
                    }
                }
                override fun onVerificationFailed(e: FirebaseException) {
                    try { continuation.resume(PhoneAuthResult.VerificationFailed(e)) } catch (_: Exception) {}
                }
            }
            
            // Rebuilding the builder discards the phone number, callbacks and token from the
            // previous request; only the 60-second timeout and the Activity are carried over.
            phoneActivity?.let { options = PhoneAuthOptions.newBuilder(firebaseAuth).setTimeout(60L, TimeUnit.SECONDS).setActivity(it) }
            options.setPhoneNumber(phoneNumber).setCallbacks(callbacks)
            // options is rebuilt for each request, so the token set here applies only to this
            // request; resendingToken is cleared for requests that are not resends.
            resendingToken?.let { options.setForceResendingToken(it) }
            // This only starts the request; the outcome arrives later through the callbacks above.
            PhoneAuthProvider.verifyPhoneNumber(options.build())
            
        } catch (e: Exception) {
            // A failure while setting up the request becomes VerificationFailed, so
            // signInWithPhone handles it the same way as a failure reported by Firebase.
            try {
                continuation.resume(PhoneAuthResult.VerificationFailed(
                    FirebaseException(e.message ?: "Network error occurred", e)
                ))
            } catch (_: Exception) {}
        }
    }

    /**
     * Gives the three possible first outcomes of a phone verification request, which
     * signInWithPhone switches on exhaustively.
     */
    sealed class PhoneAuthResult {
        data class CodeSent(val verificationId: String, val token: ForceResendingToken) : PhoneAuthResult()
        data class VerificationCompleted(val credential: PhoneAuthCredential) : PhoneAuthResult()
        data class VerificationFailed(val exception: FirebaseException) : PhoneAuthResult()
    }
}
