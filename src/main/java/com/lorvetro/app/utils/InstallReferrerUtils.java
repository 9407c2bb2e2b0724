package com.lorvetro.app.utils;

import com.android.installreferrer.api.ReferrerDetails;
import com.lorvetro.app.models.FbDecryptedReferrerData;

/**
 * Reads Facebook's install-referrer campaign data from the Play install referrer. Facebook sends
 * it encrypted ({@code FbEncryptedReferrerData}: data and nonce, AES-GCM under the app's Facebook
 * install-referrer decryption key); the tree holds no such key, so no payload is decrypted and
 * every referrer is reported raw by the caller.
 */
public final class InstallReferrerUtils {

    private InstallReferrerUtils() {
    }

    /**
     * Returns null when the referrer holds no decryptable Facebook campaign data.
     */
    public static FbDecryptedReferrerData fromReferrerDetails(ReferrerDetails referrerDetails) {
        return null;
    }
}
