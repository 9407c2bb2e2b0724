/*
 * Draws a full-size scrim with one transparent hole. The overlay passes window-space bounds, which
 * this view converts to its own coordinates. onDraw fills the scrim into an offscreen layer, then
 * erases the hole shape with a CLEAR xfermode before compositing the layer back.
 */
package com.lorvetro.app.utils.animations.pugmark

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.lorvetro.app.R

class SpotlightOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Read on every draw but not invalidating, so set these before the bounds arrive.
     */
    var highlightShape: PugmarkConfig.HighlightShape = PugmarkConfig.HighlightShape.OVAL
    var highlightCornerRadiusPx: Float = 0f

    /**
     * Defaults to R.color.I6 until setScrimColor overrides it.
     */
    private val scrimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.I6)
    }
    // Punches a transparent hole through the scrim
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val highlightBounds = RectF()

    init {
        // The software layer lets the CLEAR xfermode erase inside this view's own layer.
        // setWillNotDraw(false) ensures onDraw runs.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        setWillNotDraw(false)
    }

    /**
     * Call after this view is laid out, since its window location is subtracted. Until the first
     * call the bounds are empty and onDraw draws no hole.
     */
    fun setHighlightBoundsInWindow(bounds: RectF) {
        val location = IntArray(2)
        getLocationInWindow(location)
        highlightBounds.set(
            bounds.left - location[0],
            bounds.top - location[1],
            bounds.right - location[0],
            bounds.bottom - location[1]
        )
        invalidate()
    }

    fun setScrimColor(color: Int) {
        scrimPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width <= 0 || height <= 0) return

        // saveLayer isolates the scrim so CLEAR erases only it, not what lies beneath;
        // restoreToCount composites the result.
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), scrimPaint)
        if (!highlightBounds.isEmpty) {
            when (highlightShape) {
                PugmarkConfig.HighlightShape.OVAL -> canvas.drawOval(highlightBounds, clearPaint)
                PugmarkConfig.HighlightShape.ROUND_RECT -> {
                    // A non-positive radius makes a pill shape, e.g. 40px for an 80px-tall rect.
                    val radius = if (highlightCornerRadiusPx > 0f) highlightCornerRadiusPx else highlightBounds.height() / 2f
                    canvas.drawRoundRect(highlightBounds, radius, radius, clearPaint)
                }
            }
        }
        canvas.restoreToCount(saveCount)
    }
}
