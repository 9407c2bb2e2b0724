/*
 * Callback the slide view model uses to report a click with its URL.
 */
package com.lorvetro.app.ui.fragments;

public interface FullPageAdSlideFragmentNavigator {
    void onImageClicked(String adImageUrl);
}
