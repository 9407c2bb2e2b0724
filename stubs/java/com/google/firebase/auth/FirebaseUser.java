/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry
 * mirror does not serve. A plain stand-in: credentials from Google / Facebook sign-in and custom
 * tokens (issued after the phone-auth flow has checked the OTP against the service) sign in a
 * local user named after them; Firebase phone verification is not available and reports failure.
 */
package com.google.firebase.auth;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final String providerId;
    private final String uid;

    FirebaseUser(String providerId, String uid) {
        this.providerId = providerId;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getDisplayName() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    public String getEmail() {
        return null;
    }

    public String getPhoneNumber() {
        return null;
    }

    public boolean isAnonymous() {
        return false;
    }

    public List<? extends UserInfo> getProviderData() {
        return Collections.singletonList(this);
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("id-" + uid));
    }
}
