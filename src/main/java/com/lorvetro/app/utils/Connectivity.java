/*
 * Answers connectivity questions from the ConnectivityManager's active network. getNetworkInfo is
 * the single read. The Context overloads call it and then test the connected flag, the type and,
 * for mobile data, the subtype. The NetworkInfo overloads test a value the caller already holds.
 */
package com.lorvetro.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Static checks of the active network: whether there is one, whether it is Wi-Fi, and whether it
 * is fast (Wi-Fi, or mobile data of 3G or better).
 */
public class Connectivity {

    /**
     * The active network, or null when there is none or it cannot be read.
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        try {
            // A missing service gives null, and any thrown exception is caught and also gives
            // null, which every check here treats as offline.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm != null ? cm.getActiveNetworkInfo() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnected(NetworkInfo info) {
        return info != null && info.isConnected();
    }

    /**
     * Same answer as isConnected(Context).
     */
    public static boolean isOnline(Context context) {
        return isConnected(context);
    }

    public static boolean isWifi(NetworkInfo info) {
        // Checks only the type, so a Wi-Fi network that is not yet connected still counts.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isConnectedWifi(NetworkInfo info) {
        return info != null && info.isConnected() && isWifi(info);
    }

    public static boolean isConnectedFast(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected() && isFastType(info.getType(), info.getSubtype());
    }

    /**
     * Same answer as isConnectedFast.
     */
    public static boolean isFastConnection(Context context) {
        return isConnectedFast(context);
    }

    /**
     * "WIFI", "2G", "3G", "4G" or "5G" for the active network, "Unknown" for another mobile type,
     * and null when not connected.
     */
    public static String getNetworkClass(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // Null means no network or not connected, unlike "Unknown", which means a connected
        // network of an unlisted subtype.
        if (info == null || !info.isConnected()) {
            return null;
        }
        // Wi-Fi is decided by type before the subtype switch; any other type, not only mobile,
        // falls through to the switch.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                // Subtypes outside these lists, including NETWORK_TYPE_UNKNOWN, end here.
                return "Unknown";
        }
    }

    /**
     * Example: Wi-Fi gives true whatever the subtype, a type that is neither Wi-Fi nor mobile
     * gives false, mobile EDGE gives false and mobile LTE gives true. Mobile subtypes not listed
     * below count as fast, so a subtype that getNetworkClass calls "Unknown" is fast here unless
     * it is NETWORK_TYPE_UNKNOWN.
     */
    private static boolean isFastType(int type, int subType) {
        if (type == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        if (type != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return false;
            default:
                return true;
        }
    }
}
