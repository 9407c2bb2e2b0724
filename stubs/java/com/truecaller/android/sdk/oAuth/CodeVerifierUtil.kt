/*
 * Stand-in for the Truecaller OAuth SDK (com.truecaller.android:truecaller-sdk), which the registry
 * does not serve. A plain stand-in: Truecaller is never installed here, so the OAuth flow is not
 * usable and an authorization request reports failure to the callback.
 */
package com.truecaller.android.sdk.oAuth

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/** PKCE helpers: a random code verifier and its S256 code challenge. */
class CodeVerifierUtil {
    companion object {
        @JvmStatic
        fun generateRandomCodeVerifier(): String {
            val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
            return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        }

        @JvmStatic
        fun getCodeChallenge(codeVerifier: String): String? = try {
            val digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII))
            Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        } catch (e: Exception) {
            null
        }
    }
}
