/*
 * Callbacks the video player view model uses to make the view apply volume and play-pause changes.
 */
package com.lorvetro.app.ui.customView.videoPlayer;

public interface VideoPlayerViewNavigator {
    void updateVolume();
    void togglePlayPause();
}
