/*
 * Stand-in for the Truecaller OAuth SDK (com.truecaller.android:truecaller-sdk), which the registry
 * does not serve. A plain stand-in: Truecaller is never installed here, so the OAuth flow is not
 * usable and an authorization request reports failure to the callback.
 */
package com.truecaller.android.sdk.oAuth;

import java.util.List;

public class TcOAuthData {
    private final String authorizationCode;
    private final String state;
    private final List<String> scopesGranted;

    public TcOAuthData(String authorizationCode, String state, List<String> scopesGranted) {
        this.authorizationCode = authorizationCode;
        this.state = state;
        this.scopesGranted = scopesGranted;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getState() {
        return state;
    }

    public List<String> getScopesGranted() {
        return scopesGranted;
    }
}
