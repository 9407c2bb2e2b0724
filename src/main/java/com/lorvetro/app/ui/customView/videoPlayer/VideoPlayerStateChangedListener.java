/*
 * Callback that hands a video player's raw playback state integer to callers.
 */
package com.lorvetro.app.ui.customView.videoPlayer;

public interface VideoPlayerStateChangedListener {

    void onPlayerStateChanged(int playbackState);

}
