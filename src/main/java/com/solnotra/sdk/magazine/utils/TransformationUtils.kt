package com.solnotra.sdk.magazine.utils

import android.graphics.PointF
import com.solnotra.sdk.magazine.model.ActionClassifier

internal object TransformationUtils {

  /**
   * Computes the matrix that maps an image of [srcWidth] x [srcHeight] onto a view of
   * [dstWidth] x [dstHeight] for the given [scaleType].
   * Its inverse maps view coordinates back onto the image.
   */
  fun computeMatrix(
    srcWidth: Int,
    srcHeight: Int,
    dstWidth: Int,
    dstHeight: Int,
    scaleType: Int,
    alignment: Float
  ): TransformationMatrix {
    val result = TransformationMatrix()
    // 3: stretch each axis independently
    if (scaleType == 3) {
      result.setScale(dstWidth.toFloat() / srcWidth, dstHeight.toFloat() / srcHeight)
      return result
    }
    val dx: Float
    val dy: Float
    val scale: Float
    when(scaleType) {
      0 -> {
        // Cover the view, the overflowing axis is offset by alignment
        if (srcWidth * dstHeight <= dstWidth * srcHeight) {
          scale = dstWidth.toFloat() / srcWidth
          dx = 0.0f
          // An alignment of 0 pins to the start, 0.5 centres, and 1 pins to the end.
          dy = (dstHeight - srcHeight * scale) * alignment
        } else {
          scale = dstHeight.toFloat() / srcHeight
          dx = (dstWidth - srcWidth * scale) * alignment
          dy = 0.0f
        }
      }
      1 -> {
        // Fit the view width
        scale = dstWidth.toFloat() / srcWidth
        dx = 0.0f
        dy = (dstHeight - srcHeight * scale) * alignment
      }
      2 -> {
        // Fit the view height
        scale = dstHeight.toFloat() / srcHeight
        dx = (dstWidth - srcWidth * scale) * alignment
        dy = 0.0f
      }
      4 -> {
        // Fit inside the view
        if (srcWidth * dstHeight > dstWidth * srcHeight) {
          scale = dstWidth.toFloat() / srcWidth
          dx = 0.0f
          dy = (dstHeight - srcHeight * scale) * alignment
        } else {
          scale = dstHeight.toFloat() / srcHeight
          dx = (dstWidth - srcWidth * scale) * alignment
          dy = 0.0f
        }
      }
      else -> {
        dx = 0.0f
        dy = 0.0f
        scale = 1.0f
      }
    }
    // The scale is applied before the translation, so dx and dy stay in view pixels.
    result.setScale(scale, scale)
    result.postTranslate(dx, dy)
    return result
  }

  /**
   * Checks if x, y fall within the bounds of the [actionClassifier] box for the resource bitmap
   * of size: [srcWidth], [srcHeight]
   */
  fun containsPoint(
    x: Float,
    y: Float,
    actionClassifier: ActionClassifier,
    srcWidth: Int,
    srcHeight: Int,
    dstWidth: Int,
    dstHeight: Int,
    scaleType: Int,
    alignment: Float
  ): Boolean {
    val absLeftX = actionClassifier.leftX
    val absRightX = actionClassifier.rightX
    val absTopY = actionClassifier.topY
    val absBottomY = actionClassifier.bottomY
    // If the matrix can't be inverted, the point stays at -1, -1 and misses any box with
    // non-negative bounds.
    var absX = -1f
    var absY = -1f
    // When stretched, the point only needs to be normalised by the view size
    if (scaleType == 3) {
      // A stretched image fills the view, so a view fraction equals an image fraction.
      absX = x / dstWidth
      absY = y / dstHeight
    } else {
      // Calculate a transformation matrix for the input bitmap of srcWidth x srcHeight
      // which is now shown at dstWidth x dstHeight
      val transformMatrix = computeMatrix(
        srcWidth,
        srcHeight,
        dstWidth,
        dstHeight,
        scaleType,
        alignment
      )
      // Inverse this matrix so that we can convert the x, y coordinate of local view to the
      // resource dimension.
      val inverseTransformMatrix = transformMatrix.inverse()
      // Calculate f(x, y) = F(x', y') where x', y' are resource local coordinate system
      if (inverseTransformMatrix != null) {
        val mappedPoint = inverseTransformMatrix.mapXY(x, y)
        // Divides to get fractions of the image, the same units as the classifier bounds.
        absX = mappedPoint.x / srcWidth
        absY = mappedPoint.y / srcHeight
      }
    }
    // Both ranges include their edges.
    return absX in absLeftX..absRightX &&
        absY in absTopY..absBottomY

  }
}
