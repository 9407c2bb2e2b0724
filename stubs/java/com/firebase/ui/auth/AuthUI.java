// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth), whose Firebase Auth dependency
// the registry does not serve. Only the members the app calls. Sign-in is not rebuilt: the sign-in
// intent opens nothing that signs a user in, and signing out completes at once.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class AuthUI {

    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() {
    }

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the intent carries an email sign-in link; this stand-in knows none.
     */
    public static boolean canHandleIntent(Intent intent) {
        return false;
    }

    public Task<Void> signOut(Context context) {
        return Tasks.forResult(null);
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static final class IdpConfig {
        private final String providerId;

        private IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public String getProviderId() {
            return providerId;
        }

        public static class Builder {
            private final String providerId;

            protected Builder(String providerId) {
                this.providerId = providerId;
            }

            public IdpConfig build() {
                return new IdpConfig(providerId);
            }
        }

        public static final class GoogleBuilder extends Builder {
            public GoogleBuilder() {
                super("google.com");
            }
        }

        public static final class FacebookBuilder extends Builder {
            public FacebookBuilder() {
                super("facebook.com");
            }
        }

        public static final class TwitterBuilder extends Builder {
            public TwitterBuilder() {
                super("twitter.com");
            }
        }

        public static final class PhoneBuilder extends Builder {
            private String defaultCountryIso;

            public PhoneBuilder() {
                super("phone");
            }

            public PhoneBuilder setDefaultCountryIso(String iso) {
                this.defaultCountryIso = iso;
                return this;
            }
        }
    }

    public final class SignInIntentBuilder {
        private final List<IdpConfig> providers = new ArrayList<>();
        private String emailLink;

        /**
         * These three setters ignore their arguments, whereas FirebaseUI's builder keeps Smart
         * Lock, logo and theme for the sign-in screen it opens.
         */
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            return this;
        }

        public SignInIntentBuilder setEmailLink(String link) {
            this.emailLink = link;
            return this;
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providers.clear();
            providers.addAll(idpConfigs);
            return this;
        }

        public Intent build() {
            // Only an action is set: the providers and email link stored above never reach the
            // intent, unlike FirebaseUI's, which carries them to its own sign-in activity.
            return new Intent("com.firebase.ui.auth.SIGN_IN");
        }
    }
}
