package com.lorvetro.app.utils.ui

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat

/**
 * Utility class for resolving colors
 */
object ColorResolver {

    /**
     * Get background color based on current theme
     */
    fun resolveBackgroundColor(
        context: Context,
        colorScheme: ColorScheme,
        isDarkMode: Boolean
    ): Int {
        // The caller picks the mode; the current theme is not consulted here.
        val colorRes = when {
            isDarkMode -> colorScheme.darkBackground
            else -> colorScheme.lightBackground
        }
        
        return resolveColor(context, colorRes)
    }

    /**
     * Get gradient start color based on current theme
     */
    fun resolveGradientStartColor(
        context: Context,
        colorScheme: GradientColorScheme,
        isDarkMode: Boolean
    ): Int {
        val colorRes = when {
            isDarkMode -> colorScheme.darkStart
            else -> colorScheme.lightStart
        }
        
        return resolveColor(context, colorRes)
    }

    /**
     * Get gradient end color based on current theme
     */
    fun resolveGradientEndColor(
        context: Context,
        colorScheme: GradientColorScheme,
        isDarkMode: Boolean
    ): Int {
        val colorRes = when {
            isDarkMode -> colorScheme.darkEnd
            else -> colorScheme.lightEnd
        }
        
        return resolveColor(context, colorRes)
    }

    /**
     * Get border color based on current theme
     */
    fun resolveBorderColor(
        context: Context,
        colorScheme: ColorScheme,
        isDarkMode: Boolean
    ): Int {
        val colorRes = when {
            isDarkMode -> colorScheme.darkBorder
            else -> colorScheme.lightBorder
        }
        
        return resolveColor(context, colorRes)
    }

    /**
     * Resolve color from resource ID
     */
    fun resolveColor(context: Context, colorRes: Int): Int {
        // Anything that is not a color resource comes back unchanged, so callers may pass raw ARGB
        // ints where a resource ID is expected.
        return try {
            // ContextCompat.getColor resolves against this context's theme, so a different context
            // can return a different colour for the same ID.
            ContextCompat.getColor(context, colorRes)
        } catch (e: Resources.NotFoundException) {
            // If color resource is not found, return the resource ID as color
            colorRes
        }
    }
}
