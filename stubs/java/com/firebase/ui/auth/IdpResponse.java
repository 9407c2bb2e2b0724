// Stand-in for FirebaseUI Auth's IdpResponse (com.firebaseui:firebase-ui-auth, not served by the
// registry): the result of a FirebaseUI sign-in. The stand-in sign-in intent returns no result,
// so a result intent without the response extra reads as null (cancelled).
package com.firebase.ui.auth;

import android.content.Intent;

public final class IdpResponse {

    private static final String EXTRA_IDP_RESPONSE = "extra_idp_response";

    private final FirebaseUiException error;

    private IdpResponse(FirebaseUiException error) {
        this.error = error;
    }

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA_IDP_RESPONSE)) {
            return null;
        }
        return new IdpResponse(new FirebaseUiException(resultIntent.getIntExtra(EXTRA_IDP_RESPONSE, 0)));
    }

    public FirebaseUiException getError() {
        return error;
    }
}
