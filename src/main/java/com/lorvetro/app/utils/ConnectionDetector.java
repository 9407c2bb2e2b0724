/*
 * Reports the device's network connection in three forms, each read fresh from the system services
 * reached through the Context given to the constructor. a() names the link "WIFI" when Wi-Fi is
 * connected or connecting, or otherwise names a cellular generation from the telephony network
 * type; b() says whether any network is connected; c() sorts the link into WIFI, DATA or NONE. No
 * state is kept beyond the context, so the methods can be called in any order. Each one swallows
 * exceptions and returns a fallback instead of throwing.
 */
package com.lorvetro.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class ConnectionDetector {
    /**
     * Result of c(): WIFI or DATA for a connected-or-connecting link of that kind, and NONE when
     * neither is up or the lookup fails.
     */
    @HanselInclude
    public static enum CONNECTION_STATE {WIFI, DATA, NONE}

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public String a() {
        // Hansel hot patch replaces the method body when one is present
        Patch patch = HanselCrashReporter.getPatch(ConnectionDetector.class, "a", null);
        if (patch != null) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // This value is returned unchanged only when a lookup throws, for example when there is no
        // Wi-Fi network info; the cellular branch returns straight from the switch.
        String type="2G";
        try{
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Wi-Fi is checked first, so it wins over any cellular link.
        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo.isConnectedOrConnecting()) {
            type="WIFI";
        } else {
            TelephonyManager telephonyManager=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            int networkType = telephonyManager.getNetworkType();
            switch (networkType)
            {
                // Network types are grouped by generation. Example: HSPA returns "3G", LTE returns
                // "4G", and any type not listed, including an unknown one, returns "Unknown".
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";

                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return "3G";

                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";

                default:
                    return "Unknown";
            }
        }

        }
         catch (Exception e) {
        }
        // Reached only with "WIFI", or with "2G" after an exception.
        return type;
    }

    public boolean b() {
        Patch patch = HanselCrashReporter.getPatch(ConnectionDetector.class, "b", null);
        if (patch != null) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        try {
            final ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conMgr != null) {
                // Returns true as soon as any listed network is CONNECTED; a connecting state does
                // not count here, unlike in a() and c(). A missing service, a null list or an
                // exception gives false.
                NetworkInfo[] infoList = conMgr.getAllNetworkInfo();

                if (infoList != null) {
                    for (NetworkInfo info : infoList) {
                        if (info.getState() == NetworkInfo.State.CONNECTED)
                            return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    public CONNECTION_STATE c() {
        Patch patch = HanselCrashReporter.getPatch(ConnectionDetector.class, "c", null);
        if (patch != null) {
            return (CONNECTION_STATE) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // either network type may be missing on the device
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean isMobile = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
            boolean isWifi = wifiInfo != null && wifiInfo.isConnectedOrConnecting();
            // Mobile wins when both are up. Example: mobile connecting and Wi-Fi connected gives
            // DATA, Wi-Fi alone gives WIFI, and neither gives NONE.
            return !isMobile && !isWifi
                    ? CONNECTION_STATE.NONE
                    : isMobile
                    ? CONNECTION_STATE.DATA
                    : CONNECTION_STATE.WIFI;
        } catch (Exception e) {
            // Any failure, such as an unavailable connectivity service, is reported as no
            // connection.
            return CONNECTION_STATE.NONE;
        }
    }

    /**
     * Set once in the constructor and used by every method to reach the system services.
     */
    private Context context;
}
