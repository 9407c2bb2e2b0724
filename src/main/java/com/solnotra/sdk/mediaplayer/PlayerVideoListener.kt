/*
 * Callback that receives the video dimensions, the unapplied rotation and the pixel aspect ratio.
 */
package com.solnotra.sdk.mediaplayer

interface PlayerVideoListener {
    fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    )
}
