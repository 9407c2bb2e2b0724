/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry
 * mirror does not serve. A plain stand-in: credentials from Google / Facebook sign-in and custom
 * tokens (issued after the phone-auth flow has checked the OTP against the service) sign in a
 * local user named after them; Firebase phone verification is not available and reports failure.
 */
package com.google.firebase.auth

import com.google.firebase.Firebase

/** The ktx accessor: Firebase.auth is FirebaseAuth.getInstance(). */
val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
