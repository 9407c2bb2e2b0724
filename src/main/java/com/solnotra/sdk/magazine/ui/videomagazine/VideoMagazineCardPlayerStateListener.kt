/*
 * Applies player state changes to one card view: it clears the error view on start, shows it on
 * error, vibrates when a later video starts fresh, auto-advances when the current classifier has
 * autoSwitch, and keeps the current progress bar's max equal to the duration.
 */
package com.solnotra.sdk.magazine.ui.videomagazine

import com.solnotra.sdk.mediaplayer.PlayerStateListener

internal class VideoMagazineCardPlayerStateListener(private val view: VideoMagazineCardView) :
    PlayerStateListener {

    override fun onPlaybackStarted() {
        view.setErrorVisible(false)
        // Index 0 is excluded, so the first video never vibrates, and position 0 separates a fresh
        // start from a resume.
        if (view.cardViewModel.currentIndex > 0 && view.mediaPlayerHelper.getCurrentPosition() == 0L) {
            if (view.cardViewModel.renderData.vibrateOnChange == true) {
                view.vibrate(view.cardViewModel.renderData.vibrationTime)
            }
        }
    }

    override fun onBuffering() {}

    override fun onReady() {}

    override fun onError(e: Exception?) {
        view.setErrorVisible(true)
    }

    override fun onEnded() {
        view.cardViewModel.currentClassifier?.let {
            if (it.autoSwitch == true) {
                view.playVideo(view.cardViewModel.moveNext(), replay = true, userInitiated = true)
            }
        }
    }

    override fun onPlayingChanged(value: Boolean) {
        with(view) {
            progressBars.getProgressBarAt()?.let {
                val duration = mediaPlayerHelper.getDuration()
                if (it.max != duration.toInt()) {
                    it.max = duration.toInt()
                }
            }
        }
    }
}
