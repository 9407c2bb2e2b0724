/*
 * Stand-in for the Truecaller OAuth SDK (com.truecaller.android:truecaller-sdk), which the registry
 * does not serve. A plain stand-in: Truecaller is never installed here, so the OAuth flow is not
 * usable and an authorization request reports failure to the callback.
 */
package com.truecaller.android.sdk.oAuth;

public interface TcOAuthCallback {
    void onSuccess(TcOAuthData tcOAuthData);

    void onFailure(TcOAuthError tcOAuthError);

    void onVerificationRequired(TcOAuthError tcOAuthError);
}
