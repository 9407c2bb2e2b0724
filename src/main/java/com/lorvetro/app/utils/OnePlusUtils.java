/*
 * Opens OnePlus settings screens for battery optimisation and app autostart, and reports nothing
 * when a screen cannot be opened.
 */
package com.lorvetro.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * OnePlus devices stop background work of apps under battery optimisation and keep a separate
 * autostart list.
 */
public class OnePlusUtils {

    public static boolean isOnePlus() {
        return "oneplus".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Decided by manufacturer alone; whether the settings screen exists is not checked.
     */
    public static boolean isBatteryOptimizationSupported() {
        return isOnePlus();
    }

    public static void openBatterySettings(Activity activity) {
        // Opens the system list where apps are exempted from battery optimisation.
        start(activity, new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }

    public static void openAutoStartSettings(Activity activity) {
        start(activity, new Intent().setComponent(new ComponentName("com.oneplus.security",
                "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity")));
    }

    /**
     * A missing screen or a refused start is swallowed, so callers get no signal either way.
     */
    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException ignored) {
        }
    }
}
