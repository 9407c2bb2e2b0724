/*
 * Lets the slide's view model hand ad taps back to its fragment.
 */
package com.lorvetro.app.ui.fragments;

public interface BottomBarAdSlideFragmentNavigator {
    void onAdClick(String url, String adType);
}
