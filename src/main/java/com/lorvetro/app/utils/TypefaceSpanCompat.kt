/*
 * Applies its stored typeface to the paint for both drawing and measuring, so layout widths match
 * the rendered text.
 */
package com.lorvetro.app.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpanCompat() : MetricAffectingSpan() {

    private var typeface: Typeface? = null

    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
