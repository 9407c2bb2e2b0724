package com.lorvetro.app.utils.ui

import android.view.View

/**
 * Utility class for applying border styles to views
 */
object ViewStyler {

    /**
     * Apply a solid border style to a view
     */
    fun applySolidBackground(
        view: View,
        borderStyle: BorderStyle,
        isDarkMode: Boolean
    ) {
        val drawable = DrawableFactory.createSolidDrawable(
            view.context, 
            borderStyle, 
            isDarkMode
        )
        // This replaces any existing background. Each call builds a new drawable, so views never
        // share one mutable GradientDrawable.
        view.background = drawable
    }

    /**
     * Apply a gradient border style to a view
     */
    fun applyGradientBackground(
        view: View,
        borderStyle: BorderStyle,
        isDarkMode: Boolean
    ) {
        val drawable = DrawableFactory.createGradientDrawable(
            view.context, 
            borderStyle, 
            isDarkMode
        )
        // As with the solid path, isDarkMode comes from the caller, not the view.
        view.background = drawable
    }
}
