// Stand-in for the Datadog Android SDK (com.datadoghq:dd-sdk-android v1), which the registry does
// not serve. Only the members the app calls; nothing is sent anywhere: initialize only marks the
// SDK as set up, so the app's loggers get built, and the user info is kept in memory.
package com.datadog.android;

import android.content.Context;

import com.datadog.android.core.configuration.Configuration;
import com.datadog.android.core.configuration.Credentials;
import com.datadog.android.privacy.TrackingConsent;

import java.util.HashMap;
import java.util.Map;

public class Datadog {

    private static volatile boolean initialized;

    private Datadog() {
    }

    private static String userId;
    private static final Map<String, Object> userExtraInfo = new HashMap<>();

    public static void initialize(Context context, Credentials credentials, Configuration configuration,
            TrackingConsent trackingConsent) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setUserInfo(String id) {
        userId = id;
    }

    public static void addUserExtraInfo(Map<String, ?> extraInfo) {
        if (extraInfo != null) {
            userExtraInfo.putAll(extraInfo);
        }
    }
}
