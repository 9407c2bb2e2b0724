/*
 * Stand-in for the Truecaller OAuth SDK (com.truecaller.android:truecaller-sdk), which the registry
 * does not serve. A plain stand-in: Truecaller is never installed here, so the OAuth flow is not
 * usable and an authorization request reports failure to the callback.
 */
package com.truecaller.android.sdk.oAuth;

import android.content.Context;

public class TcSdkOptions {
    final TcOAuthCallback callback;

    private TcSdkOptions(Builder b) {
        callback = b.callback;
    }

    public static class Builder {
        private final TcOAuthCallback callback;

        public Builder(Context context, TcOAuthCallback callback) {
            this.callback = callback;
        }

        public Builder footerType(int footerType) {
            return this;
        }

        public Builder buttonShapeOptions(int shape) {
            return this;
        }

        public Builder sdkOptions(int options) {
            return this;
        }

        public Builder consentHeadingOption(int heading) {
            return this;
        }

        public Builder loginTextPrefix(int prefix) {
            return this;
        }

        public Builder ctaText(int ctaText) {
            return this;
        }

        public Builder buttonColor(int color) {
            return this;
        }

        public Builder buttonTextColor(int color) {
            return this;
        }

        public TcSdkOptions build() {
            return new TcSdkOptions(this);
        }
    }
}
