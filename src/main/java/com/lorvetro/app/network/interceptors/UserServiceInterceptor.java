/*
 * Adds user and device identity headers to each request. These are the auth token, the Firebase
 * user token when logged in, a device type, the device name and a fixed sync flag. It then
 * proceeds with the rebuilt request.
 */
package com.lorvetro.app.network.interceptors;

import android.text.TextUtils;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.utils.FirebaseUserUtils;
import com.lorvetro.app.utils.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserServiceInterceptor implements Interceptor {

    private final PreferenceManager preferenceManager;

    public UserServiceInterceptor(final PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        Request request = chain.request();
        final Request.Builder requestBuilder = request.newBuilder();
        final String token = preferenceManager.getAuthToken();
        // A null or empty auth token adds no header, so the request goes out without X-AUTH-TOKEN.
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.addHeader("X-AUTH-TOKEN", token);
        }
        // The Firebase token is sent only when a user is logged in and a non-empty token is
        // stored.
        if (FirebaseUserUtils.isLoggedIn()) {
            final String firebaseUserToken = preferenceManager.getFirebaseUserToken();
            if (!TextUtils.isEmpty(firebaseUserToken)) {
                requestBuilder.addHeader("X-USER-TOKEN", firebaseUserToken);
            }
        }

        // The device type depends on the screen's short side in dp. A value of exactly 600 counts
        // as "Tablet", while 599.9 counts as "Phone".
        requestBuilder.addHeader("X-DEVICE-TYPE",
                InShortsApp.getScreenShortSideDp() >= 600.0F ?
                        "Tablet" :
                        "Phone");
        final String deviceName = preferenceManager.getDeviceName();
        if (!TextUtils.isEmpty(deviceName)) {
            requestBuilder.addHeader("X-DEVICE-NAME", Utils.encodeHeaderValue(deviceName));
        }

        // This header is always the text "true".
        requestBuilder.addHeader("X-SYNC-ENABLED",
                String.valueOf(true));

        request = requestBuilder.build();
        return chain.proceed(request);
    }
}
