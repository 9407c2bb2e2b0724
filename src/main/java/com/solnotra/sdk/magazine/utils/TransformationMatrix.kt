package com.solnotra.sdk.magazine.utils

import android.graphics.Matrix
import android.graphics.PointF

internal class TransformationMatrix: Matrix() {
  /**
   * Returns an inverse matrix instance, or null if this matrix cannot be inverted
   */
  fun inverse(): TransformationMatrix? {
    val transformationMatrix = TransformationMatrix()
    // invert fails for a singular matrix, for example one with a zero scale.
    return if (this.invert(transformationMatrix)) transformationMatrix else null
  }

  fun mapXY(x: Float, y: Float): PointF {
    // mapPoints overwrites the array in place.
    val pts = floatArrayOf(x, y)
    this.mapPoints(pts)
    return PointF(pts[0], pts[1])
  }

  fun mapPoint(p: PointF): PointF {
    return mapXY(p.x, p.y)
  }
}
