// Stand-in for FirebaseUI Auth's FirebaseUiException (com.firebaseui:firebase-ui-auth, not served
// by the registry): a sign-in error with its ErrorCodes code (0 unknown error, 1 no network).
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {

    private final int errorCode;

    public FirebaseUiException(int errorCode) {
        super("FirebaseUI error " + errorCode);
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
