package `in`.renbetix.portfolio_tracker_sdk.core

import android.content.Context

import androidx.core.content.ContextCompat

import `in`.renbetix.portfolio_tracker_sdk.R

/**
 * Utility class to centralize theme-based color mapping.
 * Provides consistent color handling across all SDK UI components based on the selected theme.
 */
object ThemeColorUtils {
    
    /**
     * Gets the appropriate background color resource for the loader based on the selected theme.
     * 
     * @param context Application context
     * @param theme The selected SDK theme
     * @return Color resource ID for the loader background
     */
    fun getLoaderBackgroundColor(context: Context, theme: RenbetixSDKTheme): Int {
        // The when has no else branch. Adding a theme value stops this compiling until a branch is
        // added.
        return when (theme) {
            RenbetixSDKTheme.light -> R.color.sdk_background_light
            RenbetixSDKTheme.dark -> R.color.sdk_background_dark
        }
    }
    
    /**
     * Gets the appropriate background color value for the loader based on the selected theme.
     * 
     * @param context Application context
     * @param theme The selected SDK theme
     * @return Color value (int) for the loader background
     */
    fun getLoaderBackgroundColorValue(context: Context, theme: RenbetixSDKTheme): Int {
        // Resolved against the given context, so configuration-specific color resources apply.
        return ContextCompat.getColor(context, getLoaderBackgroundColor(context, theme))
    }
    
    /**
     * Gets the appropriate progress bar color for the loader based on the selected theme.
     * Uses inverted colors for better contrast against the background.
     * 
     * @param context Application context
     * @param theme The selected SDK theme
     * @return Color resource ID for the progress bar
     */
    fun getLoaderProgressColor(context: Context, theme: RenbetixSDKTheme): Int {
        // This reuses the background colors swapped, so the progress bar always contrasts with the
        // loader background of the same theme.
        return when (theme) {
            RenbetixSDKTheme.light -> R.color.sdk_background_dark // Dark progress on light background
            RenbetixSDKTheme.dark -> R.color.sdk_background_light  // Light progress on dark background
        }
    }
    
    /**
     * Gets the appropriate progress bar color value for the loader based on the selected theme.
     * 
     * @param context Application context
     * @param theme The selected SDK theme
     * @return Color value (int) for the progress bar
     */
    fun getLoaderProgressColorValue(context: Context, theme: RenbetixSDKTheme): Int {
        return ContextCompat.getColor(context, getLoaderProgressColor(context, theme))
    }
}
