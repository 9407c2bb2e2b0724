// Stand-in for the Google Mobile Ads SDK (play-services-ads-api), which the registry does not serve.
// Only the members the app calls; an ad request simply fails to load (no fill).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
