/*
 * Glide bitmap transformation that copies the loaded image onto a pooled ARGB_8888 bitmap and
 * fills one rectangle per OverlayRect on top. Rectangle edges are fractions of the image size,
 * scaled to pixels before drawing. The one shared Paint is reset on each transform and recoloured
 * for each rectangle.
 */
package com.solnotra.sdk.magazine.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

internal class OverlayTransformation(private vararg val overlayRects: OverlayRect) :
  BitmapTransformation() {

  private val paint = Paint()

  /**
   * Multiplies each fractional edge by the bitmap size; for example, left 0.25 on a 400-pixel-wide
   * image becomes 100.
   */
  private fun scaleRect(rectF: RectF, width: Int, height: Int): RectF {
    val rect = RectF()
    rect.left = rectF.left * width
    rect.top = rectF.top * height
    rect.right = rectF.right * width
    rect.bottom = rectF.bottom * height
    return rect
  }

  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    messageDigest.update(ID_BYTES)
  }

  override fun transform(
    pool: BitmapPool,
    toTransform: Bitmap,
    outWidth: Int,
    outHeight: Int
  ): Bitmap {
    // With no rectangles, the input bitmap is returned as is and no pooled bitmap is taken.
    if (overlayRects.isEmpty()) {
      return toTransform
    }
    val width = toTransform.width
    val height = toTransform.height
    val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
    bitmap.setHasAlpha(true)
    paint.reset()
    paint.isAntiAlias = true
    val canvas = Canvas(bitmap)
    canvas.drawBitmap(toTransform, 0F, 0F, paint)
    // Each rectangle's zIndex is used as the fill colour, and later rectangles paint over earlier
    // ones.
    overlayRects.forEach { rect ->
      paint.color = rect.zIndex
      canvas.drawRect(scaleRect(rect.rect, width, height), paint)
    }
    return bitmap
  }

  override fun equals(other: Any?): Boolean = other is OverlayTransformation
  override fun hashCode(): Int = 1922343259

  companion object {
    private const val ID = "com.solnotra.sdk.magazine.utils.OverlayTransformation"
    private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
  }
}
