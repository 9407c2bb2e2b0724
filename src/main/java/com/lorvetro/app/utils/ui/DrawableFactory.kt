package com.lorvetro.app.utils.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.lorvetro.app.utils.Utilities

/**
 * Factory class for creating GradientDrawable instances
 */
object DrawableFactory {

    /**
     * Create a gradient drawable from border style
     */
    fun createGradientDrawable(
        context: Context,
        borderStyle: BorderStyle,
        isDarkMode: Boolean
    ): GradientDrawable {
        val startColor = ColorResolver.resolveGradientStartColor(
            context, 
            borderStyle.gradientColorScheme, 
            isDarkMode
        )
        val endColor = ColorResolver.resolveGradientEndColor(
            context, 
            borderStyle.gradientColorScheme, 
            isDarkMode
        )
        
        // Colours go start first, so the start colour sits at the origin side of orientation (left for
        // LEFT_RIGHT) and the end colour at the far side.
        return GradientDrawable(
            borderStyle.orientation,
            intArrayOf(startColor, endColor)
        ).apply {
            shape = GradientDrawable.RECTANGLE
            // Radii are held in dp and converted one by one; the eight entries keep toRadiiArray
            // order.
            cornerRadii = borderStyle.cornerRadius.toRadiiArray().map { 
                Utilities.dpToPx(it).toFloat() 
            }.toFloatArray()
            
            // Set border if width > 0
            if (borderStyle.borderWidth > 0) {
                // The stroke colour comes from colorScheme, not the gradient scheme, and its
                // background colours are unused here.
                val borderColor = ColorResolver.resolveBorderColor(
                    context, 
                    borderStyle.colorScheme, 
                    isDarkMode
                )
                setStroke(Utilities.dpToPx(borderStyle.borderWidth), borderColor)
            }
        }
    }

    /**
     * Create a solid color drawable from border style
     */
    fun createSolidDrawable(
        context: Context,
        borderStyle: BorderStyle,
        isDarkMode: Boolean
    ): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = borderStyle.cornerRadius.toRadiiArray().map { 
                Utilities.dpToPx(it).toFloat() 
            }.toFloatArray()
            
            // Only colorScheme is read; gradient colours and orientation have no effect on a solid
            // drawable.
            val backgroundColor = ColorResolver.resolveBackgroundColor(
                context, 
                borderStyle.colorScheme, 
                isDarkMode
            )
            setColor(backgroundColor)
            
            // Set border if width > 0
            if (borderStyle.borderWidth > 0) {
                val borderColor = ColorResolver.resolveBorderColor(
                    context, 
                    borderStyle.colorScheme, 
                    isDarkMode
                )
                setStroke(Utilities.dpToPx(borderStyle.borderWidth), borderColor)
            }
        }
    }
}
