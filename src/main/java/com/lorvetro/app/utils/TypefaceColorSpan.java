/*
 * Styles a span of text with a fixed typeface and colour.
 */
package com.lorvetro.app.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.ColorInt;

/**
 * Draws its text in the given typeface and colour; measuring uses the same typeface.
 */
public class TypefaceColorSpan extends MetricAffectingSpan {

    private final Typeface typeface;
    @ColorInt
    private final int color;

    public TypefaceColorSpan(Typeface typeface, @ColorInt int color) {
        this.typeface = typeface;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
        // Colour is set only for drawing, as it does not change text size.
        paint.setColor(color);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Without this, layout would measure with the paint's own typeface and the drawn text
        // could overrun its measured width.
        paint.setTypeface(typeface);
    }
}
