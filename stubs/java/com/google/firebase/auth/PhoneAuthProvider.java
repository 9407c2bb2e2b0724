/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry
 * mirror does not serve. A plain stand-in: credentials from Google / Facebook sign-in and custom
 * tokens (issued after the phone-auth flow has checked the OTP against the service) sign in a
 * local user named after them; Firebase phone verification is not available and reports failure.
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        if (options.callbacks != null) {
            options.callbacks.onVerificationFailed(new FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED",
                    "Firebase phone verification is not available"));
        }
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        throw new IllegalArgumentException("No verification was started for " + verificationId);
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
