/*
 * Stand-in for Razorpay's custom-UI SDK class com.razorpay.ApplicationDetails: an installed UPI app.
 */
package com.razorpay;

public class ApplicationDetails {
    private final String appName;
    private final String packageName;
    private final String iconBase64;
    private final String appLogoUrl;

    public ApplicationDetails(String appName, String packageName, String iconBase64, String appLogoUrl) {
        this.appName = appName;
        this.packageName = packageName;
        this.iconBase64 = iconBase64;
        this.appLogoUrl = appLogoUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIconBase64() {
        return iconBase64;
    }

    public String getAppLogoUrl() {
        return appLogoUrl;
    }
}
