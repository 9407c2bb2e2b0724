/*
 * Checks runtime permissions against the application context. It returns false at the first
 * permission that is not granted, and returns true when called with no arguments.
 */
package com.lorvetro.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.lorvetro.app.application.InShortsApp;

public class PermissionUtils {

    public static boolean hasAllPermissions(String... permissions)
    {
        for (String permission : permissions) {
            Context context = InShortsApp.getInstance().getApplicationContext();
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

}
