/*
 * Stand-in for the WhatsApp OTP SDK (com.whatsapp.otp:whatsapp-otp-android-sdk), which the registry
 * does not serve. A plain stand-in: it looks WhatsApp up with the package manager, sends the
 * handshake broadcast only to an installed WhatsApp, and reads the code extra of an incoming
 * OTP intent; it creates no codes.
 */
package com.whatsapp.otp.android.sdk;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class WhatsAppOtpHandler {
    private static final String[] PACKAGES = {"com.whatsapp", "com.whatsapp.w4b"};

    public boolean isWhatsAppInstalled(Context context) {
        return installedPackage(context) != null;
    }

    public void sendOtpIntentToWhatsApp(Context context) {
        String pkg = installedPackage(context);
        if (pkg == null) {
            return;
        }
        Intent intent = new Intent("com.whatsapp.otp.OTP_REQUESTED").setPackage(pkg);
        Bundle extras = new Bundle();
        extras.putParcelable("_ci_", PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        intent.putExtras(extras);
        context.sendBroadcast(intent);
    }

    private static String installedPackage(Context context) {
        for (String pkg : PACKAGES) {
            try {
                context.getPackageManager().getPackageInfo(pkg, 0);
                return pkg;
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed
            }
        }
        return null;
    }
}
