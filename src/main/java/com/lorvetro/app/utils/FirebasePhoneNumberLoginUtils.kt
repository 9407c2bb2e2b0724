/*
 * Keeps the state and callbacks for phone-number sign-in as one injected singleton. When a code is
 * sent, the callbacks store its verification id and resend token. When verification completes,
 * they sign in with the credential. Each outcome is posted to the RxBus as a LoginEvent rather
 * than returned, so callers learn the result by subscribing to those events.
 */
package com.lorvetro.app.utils

import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.events.LoginEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebasePhoneNumberLoginUtils @Inject constructor(private var rxBus: RxBus) {

    private var verificationId: String? = null
    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null

    private val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        // A resend replaces the stored id and token, so only the most recently sent code's values
        // are kept.
        override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
            setVerificationId(verificationId)
            setResendToken(token)
        }

        // Runs when the code is verified without the user typing it; the credential signs in
        // directly and the sign-in result becomes a success or failure event.
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            FirebaseAuth.getInstance().signInWithCredential(credential)
                    .addOnSuccessListener { result ->
                        rxBus.post(LoginEvent.FirebaseLoginSucceeded())
                    }
                    .addOnFailureListener { exception ->
                        rxBus.post(LoginEvent.FirebaseLoginFailed())
                    }
        }

        // A verification failure posts the same FirebaseLoginFailed event as a failed sign-in, so
        // subscribers cannot tell the two apart.
        override fun onVerificationFailed(e: FirebaseException) {
            rxBus.post(LoginEvent.FirebaseLoginFailed())
        }
    }

    /**
     * The id is nullable, so passing null clears the stored verification id.
     */
    fun setVerificationId(verificationId: String?) {
        this.verificationId = verificationId
    }

    fun setResendToken(resendToken: PhoneAuthProvider.ForceResendingToken) {
        this.resendToken = resendToken
    }
}
