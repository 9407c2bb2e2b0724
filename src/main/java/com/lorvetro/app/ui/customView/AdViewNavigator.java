/*
 * Callbacks through which AdViewModel shows or hides the ad and adjusts footer views.
 */
package com.lorvetro.app.ui.customView;

public interface AdViewNavigator {
    void showAd();
    void hideAd();
    void hideFooterBackground();
    void setDefaultAdTextViewAutoFit(boolean autoFit);
}
