/*
 * Span that replaces the text paint's typeface with a font resource loaded once at construction.
 * It applies to both drawing and measuring, so layout matches rendering. If the load returns null,
 * the paint keeps its own typeface.
 */
package com.lorvetro.app.utils

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.core.content.res.ResourcesCompat

class CustomTypefaceSpan(context: Context, fontResId: Int) : MetricAffectingSpan() {
    private val typeface: Typeface? = ResourcesCompat.getFont(context, fontResId)

    private fun applyTypeface(paint: TextPaint) {
        typeface?.let {
            paint.typeface = it
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }
}
