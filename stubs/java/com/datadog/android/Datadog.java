// Stand-in for the Datadog Android SDK (com.datadoghq:dd-sdk-android v1), which the registry does
// not serve. Only the members the app calls; nothing is sent anywhere.
package com.datadog.android;

public class Datadog {

    private static volatile boolean initialized;

    private Datadog() {
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
