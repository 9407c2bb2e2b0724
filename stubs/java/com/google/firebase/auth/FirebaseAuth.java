/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry
 * mirror does not serve. A plain stand-in: credentials from Google / Facebook sign-in and custom
 * tokens (issued after the phone-auth flow has checked the OTP against the service) sign in a
 * local user named after them; Firebase phone verification is not available and reports failure.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return signIn(credential.getProvider(), credential.secret);
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        return signIn("custom", token);
    }

    private Task<AuthResult> signIn(String provider, String secret) {
        if (secret == null || secret.isEmpty()) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "No credential to sign in with"));
        }
        currentUser = new FirebaseUser(provider, Integer.toHexString(secret.hashCode()));
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public void signOut() {
        currentUser = null;
    }
}
