package com.lorvetro.app.utils.ui

import android.graphics.drawable.GradientDrawable

/**
 * Data class representing a complete border configuration
 */
data class BorderStyle(
    val cornerRadius: CornerRadius,
    val colorScheme: ColorScheme,
    val gradientColorScheme: GradientColorScheme,
    val orientation: GradientDrawable.Orientation,
    val borderWidth: Float
)
