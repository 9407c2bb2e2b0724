/*
 * Stand-in for Razorpay's custom-UI SDK interface com.razorpay.RzpUpiSupportedAppsCallback.
 */
package com.razorpay;

import java.util.List;

public interface RzpUpiSupportedAppsCallback {
    void onReceiveUpiSupportedApps(List<ApplicationDetails> apps);
}
