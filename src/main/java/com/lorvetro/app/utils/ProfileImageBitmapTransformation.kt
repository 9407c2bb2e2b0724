/*
 * Renders a source bitmap as a circular badge for Glide: an outer circle in the border colour, an
 * inner circle in the background colour, then the image scaled into a smaller centred circle and
 * clipped to it. The disk cache key includes all five constructor values.
 */
package com.lorvetro.app.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.annotation.ColorInt
import androidx.core.graphics.withSave
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class ProfileImageBitmapTransformation(
    private val borderWidth: Float,
    @ColorInt private val borderColor: Int,
    private val innerSpacing: Float,
    @ColorInt private val backgroundColor: Int,
    private val imagePadding: Float
) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$borderWidth-$borderColor-$innerSpacing-$backgroundColor-$imagePadding".toByteArray())
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The side is the shorter source edge, and outWidth and outHeight are not used; a 200x300
        // source gives a 200x200 result with radius 100.
        val size = Math.min(toTransform.width, toTransform.height)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(result)
        val radius = size / 2f
        val innerRadius = radius - borderWidth
        // With radius 100, border 4, spacing 6 and padding 2, innerRadius is 96 and imageRadius is
        // 88, so the image is scaled to 176x176 and drawn at 12,12.
        val imageRadius = innerRadius - innerSpacing - imagePadding

        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = borderColor
            style = Paint.Style.FILL
        }
        // The background circle drawn next covers all of this fill except a ring borderWidth wide.
        canvas.drawCircle(radius, radius, radius, borderPaint)

        val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = backgroundColor
            style = Paint.Style.FILL
        }
        canvas.drawCircle(radius, radius, innerRadius, backgroundPaint)

        // The aspect ratio is not kept, so a non-square source is stretched to the square.
        val scaledBitmap = Bitmap.createScaledBitmap(
            toTransform,
            (imageRadius * 2).toInt(),
            (imageRadius * 2).toInt(),
            true
        )

        canvas.withSave {
            clipPath(Path().apply {
                addCircle(radius, radius, imageRadius, Path.Direction.CCW)
            })
            drawBitmap(scaledBitmap, radius - imageRadius, radius - imageRadius, Paint(Paint.ANTI_ALIAS_FLAG))
        }

        return result
    }
}
