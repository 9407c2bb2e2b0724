// Stand-in for the IAB Open Measurement SDK (OM SDK for Android), which the registry does not serve.
// Only the members the app calls; it measures nothing.
package com.iab.omid.library.inshorts;

import android.content.Context;

public final class Omid {
    private static boolean active;

    public static void activate(Context context) {
        active = context != null;
    }

    public static boolean isActive() {
        return active;
    }

    public static String getVersion() {
        return "0";
    }
}
