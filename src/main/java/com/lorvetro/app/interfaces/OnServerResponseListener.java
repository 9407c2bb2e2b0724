/*
 * Callback reporting whether a server request succeeded or failed, with no payload.
 */
package com.lorvetro.app.interfaces;

public interface OnServerResponseListener {
    void onSuccess();
    void onFailure();
}
