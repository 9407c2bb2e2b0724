/*
 * Callback that YoutubeNativeViewModel uses to ask its YoutubeNativeView to open the video.
 */
package com.lorvetro.app.ui.customView.youtube;

public interface YoutubeNativeViewNavigator {
    void openVideo(int remainingTime, boolean fallback);
}
