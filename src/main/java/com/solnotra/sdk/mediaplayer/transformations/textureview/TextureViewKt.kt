/*
 * Builds a ScaleManager transform from the view's current size and the video size for the chosen
 * ScalableType, then applies it to the TextureView.
 */
package com.solnotra.sdk.mediaplayer.transformations.textureview

import android.view.TextureView

fun TextureView.applyScaleTransform(scalableType: ScalableType, videoSize: android.util.Size) {
    val viewSize = Size(width, height)
    ScaleManager(viewSize, videoSize.toScaleSize()).getTransform(scalableType = scalableType).also {
        this.setTransform(it)
    }
}

private fun android.util.Size.toScaleSize(): Size = Size(width, height)
