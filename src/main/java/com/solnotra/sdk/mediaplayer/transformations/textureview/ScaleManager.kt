package com.solnotra.sdk.mediaplayer.transformations.textureview

import android.graphics.Matrix

/**
 * A TextureView stretches its content to the view; the transform undoes the stretch and applies one
 * uniform scale, about the pivot the scalable type names.
 */
class ScaleManager(private val viewSize: Size, private val videoSize: Size) {

    fun getTransform(scalableType: ScalableType): Matrix {
        val matrix = Matrix()
        if (viewSize.width <= 0 || viewSize.height <= 0 || videoSize.width <= 0 || videoSize.height <= 0) return matrix
        val widthRatio = viewSize.width.toFloat() / videoSize.width
        val heightRatio = viewSize.height.toFloat() / videoSize.height
        val scale = if (scalableType == ScalableType.FIT_CENTER) minOf(widthRatio, heightRatio) else maxOf(widthRatio, heightRatio)
        val pivotY = if (scalableType == ScalableType.CENTER_BOTTOM_CROP) viewSize.height.toFloat() else viewSize.height / 2f
        matrix.setScale(scale / widthRatio, scale / heightRatio, viewSize.width / 2f, pivotY)
        return matrix
    }
}
