/*
 * Holds global UI settings as snapshot state, so composables that read themeMode or language
 * recompose when either is reassigned. colors forwards to whichever scheme LocalAppColorScheme
 * provides.
 */
package com.solnotra.sdk.auth.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

object AppThemeDefaults {
    var themeMode: ThemeMode by mutableStateOf(ThemeMode.LIGHT)
    var language: String by mutableStateOf("en")

    val colors: AppColorScheme
        @Composable
        get() = LocalAppColorScheme.current

    /**
     * Only LIGHT counts as light; any other ThemeMode returns false.
     */
    fun isLight(): Boolean = themeMode == ThemeMode.LIGHT
}
