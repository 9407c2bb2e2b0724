/*
 * Holds the mute flag for a video player view and forwards mute and play-pause toggles to the
 * navigator, which applies them to the player.
 */
package com.lorvetro.app.ui.customView.videoPlayer;

import android.content.Context;

import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

public class VideoPlayerViewModel extends BaseFrameLayoutVM<VideoPlayerViewNavigator> {

    /**
     * Starts true, so a new player begins silent until toggled.
     */
    boolean muted = true;

    public VideoPlayerViewModel(VideoPlayerViewNavigator data, Context context) {
        super(data, context);
    }

    public void toggleMute() {
        muted = !muted;
        data.updateVolume();
    }

    public void togglePlayPause() {
        data.togglePlayPause();
    }
}
