/*
 * Rescales the texture view whenever the video size changes, using the size the player reports
 * rather than the callback's arguments.
 */
package com.solnotra.sdk.magazine.ui.videomagazine

import com.solnotra.sdk.mediaplayer.PlayerVideoListener
import com.solnotra.sdk.mediaplayer.transformations.textureview.ScalableType
import com.solnotra.sdk.mediaplayer.transformations.textureview.applyScaleTransform

internal class VideoMagazineCardPlayerVideoListener(private val view: VideoMagazineCardView) :
    PlayerVideoListener {

    override fun onVideoSizeChanged(
        width: Int,
        height: Int, unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        // Does nothing if the helper is not a VideoInfoProvider or has no size yet;
        // fixVideosFromBottom picks a bottom-anchored crop, otherwise a centered one.
        view.findVideoInfoProvider()?.getVideoSize()?.let {
            val fixVideoFromBottom = view.cardViewModel.renderData.fixVideosFromBottom == true
            view.binding.textureView.applyScaleTransform(
                if (fixVideoFromBottom) {
                    ScalableType.CENTER_BOTTOM_CROP
                } else ScalableType.CENTER_CROP,
                it
            )
        }
    }
}
