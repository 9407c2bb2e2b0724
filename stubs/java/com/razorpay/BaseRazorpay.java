/*
 * Stand-in for Razorpay's custom-UI SDK class com.razorpay.BaseRazorpay: lists the installed apps that
 * handle upi://pay intents, as the package manager reports them.
 */
package com.razorpay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class BaseRazorpay {
    public static void getAppsWhichSupportUpi(Context context, RzpUpiSupportedAppsCallback callback) {
        PackageManager pm = context.getPackageManager();
        List<ApplicationDetails> apps = new ArrayList<>();
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        for (ResolveInfo info : pm.queryIntentActivities(upi, 0)) {
            apps.add(new ApplicationDetails(String.valueOf(info.loadLabel(pm)), info.activityInfo.packageName, null, null));
        }
        callback.onReceiveUpiSupportedApps(apps);
    }
}
