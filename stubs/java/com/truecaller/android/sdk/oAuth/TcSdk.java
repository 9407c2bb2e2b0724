/*
 * Stand-in for the Truecaller OAuth SDK (com.truecaller.android:truecaller-sdk), which the registry
 * does not serve. A plain stand-in: Truecaller is never installed here, so the OAuth flow is not
 * usable and an authorization request reports failure to the callback.
 */
package com.truecaller.android.sdk.oAuth;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.Locale;

public class TcSdk {
    /** Truecaller's code for "Truecaller app not installed / flow not usable". */
    public static final int ERROR_TYPE_NOT_SUPPORTED = 15;

    private static TcSdk instance;
    private final TcOAuthCallback callback;
    private String[] oAuthScopes = new String[0];
    private String oAuthState;

    private TcSdk(TcSdkOptions options) {
        callback = options.callback;
    }

    public static void init(TcSdkOptions options) {
        instance = new TcSdk(options);
    }

    public static TcSdk getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TcSdk.init() has not been called");
        }
        return instance;
    }

    public static void clear() {
        instance = null;
    }

    public boolean isOAuthFlowUsable() {
        return false;
    }

    public void setCodeChallenge(String codeChallenge) {
    }

    public String[] getOAuthScopes() {
        return oAuthScopes;
    }

    public void setOAuthScopes(String[] scopes) {
        oAuthScopes = scopes;
    }

    public String getOAuthState() {
        return oAuthState;
    }

    public void setOAuthState(String state) {
        oAuthState = state;
    }

    public void setLocale(Locale locale) {
    }

    public void getAuthorizationCode(FragmentActivity activity) {
        notUsable();
    }

    public void getAuthorizationCode(Fragment fragment) {
        notUsable();
    }

    public boolean onActivityResultObtained(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    private void notUsable() {
        if (callback != null) {
            callback.onFailure(new TcOAuthError(ERROR_TYPE_NOT_SUPPORTED, "Truecaller is not available"));
        }
    }
}
