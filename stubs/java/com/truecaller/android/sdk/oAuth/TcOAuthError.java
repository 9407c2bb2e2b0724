/*
 * Stand-in for the Truecaller OAuth SDK (com.truecaller.android:truecaller-sdk), which the registry
 * does not serve. A plain stand-in: Truecaller is never installed here, so the OAuth flow is not
 * usable and an authorization request reports failure to the callback.
 */
package com.truecaller.android.sdk.oAuth;

public class TcOAuthError {
    private final int errorCode;
    private final String errorMessage;

    public TcOAuthError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
