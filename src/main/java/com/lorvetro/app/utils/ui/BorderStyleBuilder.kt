/*
 * Collects the pieces of a BorderStyle through chained setters, each returning this same builder,
 * and assembles them in build(). Anything left unset stays transparent, with zero radii,
 * LEFT_RIGHT orientation and zero width. Light and dark border colours feed both the ColorScheme
 * and the GradientColorScheme, so solid and gradient drawables share one stroke colour.
 */
package com.lorvetro.app.utils.ui

import android.graphics.drawable.GradientDrawable

/**
 * Builder class for BorderStyle
 */
class BorderStyleBuilder {
    private var cornerRadius: CornerRadius = CornerRadius()
    /**
     * Colour fields may hold resource IDs or packed colour ints, since ColorResolver returns the
     * raw value when no resource matches.
     */
    private var lightBackground: Int = android.graphics.Color.TRANSPARENT
    private var darkBackground: Int = android.graphics.Color.TRANSPARENT
    private var gradientLightStart: Int = android.graphics.Color.TRANSPARENT
    private var gradientDarkStart: Int = android.graphics.Color.TRANSPARENT
    private var gradientLightEnd: Int = android.graphics.Color.TRANSPARENT
    private var gradientDarkEnd: Int = android.graphics.Color.TRANSPARENT
    private var lightBorder: Int = android.graphics.Color.TRANSPARENT
    private var darkBorder: Int = android.graphics.Color.TRANSPARENT
    private var orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    /**
     * In dp; DrawableFactory adds a stroke only when this is above 0, so the default draws no
     * border.
     */
    private var borderWidth: Float = 0f

    fun setCornerRadius(radius: CornerRadius): BorderStyleBuilder {
        this.cornerRadius = radius
        return this
    }

    fun setBackgroundColors(light: Int, dark: Int): BorderStyleBuilder {
        this.lightBackground = light
        this.darkBackground = dark
        return this
    }

    /**
     * Light and dark alternate here, so swapping arguments silently mixes themes.
     */
    fun setGradientColors(
        lightStart: Int, 
        darkStart: Int, 
        lightEnd: Int, 
        darkEnd: Int
    ): BorderStyleBuilder {
        this.gradientLightStart = lightStart
        this.gradientDarkStart = darkStart
        this.gradientLightEnd = lightEnd
        this.gradientDarkEnd = darkEnd
        return this
    }

    fun setBorderColors(light: Int, dark: Int): BorderStyleBuilder {
        this.lightBorder = light
        this.darkBorder = dark
        return this
    }

    fun setOrientation(orientation: GradientDrawable.Orientation): BorderStyleBuilder {
        this.orientation = orientation
        return this
    }

    fun setBorderWidth(width: Float): BorderStyleBuilder {
        this.borderWidth = width
        return this
    }

    /**
     * Each call makes a new BorderStyle, so the builder can be reused; the gradient values are
     * passed by position and must follow GradientColorScheme's parameter order.
     */
    fun build(): BorderStyle {
        return BorderStyle(
            cornerRadius = cornerRadius,
            colorScheme = ColorScheme(
                lightBackground = lightBackground,
                darkBackground = darkBackground,
                lightBorder = lightBorder,
                darkBorder = darkBorder
            ),
            gradientColorScheme = GradientColorScheme(
                gradientLightStart,
                gradientDarkStart,
                gradientLightEnd,
                gradientDarkEnd,
                lightBorder,
                darkBorder
            ),
            orientation = orientation,
            borderWidth = borderWidth
        )
    }
}
