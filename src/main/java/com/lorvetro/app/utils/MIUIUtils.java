package com.lorvetro.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

/**
 * Xiaomi (MIUI) devices keep apps from starting in the background until the user allows it in the
 * security center's autostart screen.
 */
public class MIUIUtils {

    private static Intent autoStartIntent() {
        return new Intent().setComponent(new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"));
    }

    public static boolean isMiui(Activity activity) {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * True on a Xiaomi device whose security center offers the autostart screen.
     */
    public static boolean isAutoStartSupported(Activity activity) {
        return isMiui(activity)
                && autoStartIntent().resolveActivity(activity.getPackageManager()) != null;
    }

    public static void openAutoStartSettings(Activity activity) {
        try {
            activity.startActivity(autoStartIntent());
        } catch (ActivityNotFoundException | SecurityException ignored) {
        }
    }
}
