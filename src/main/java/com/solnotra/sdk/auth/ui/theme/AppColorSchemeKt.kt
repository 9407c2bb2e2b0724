/*
 * Provides the composition local through which AppThemeDefaults.colors reads the active
 * AppColorScheme, falling back to createDefaultAppColorScheme when no ancestor supplies one.
 * Because the local is static, providing a new scheme recomposes the whole provided subtree and
 * not only the composables that read it.
 */
package com.solnotra.sdk.auth.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

// Fallback scheme used when no theme provides one
val LocalAppColorScheme = staticCompositionLocalOf { createDefaultAppColorScheme() }

/**
 * Every slot is Color.Unspecified, so without a provider, LoginMethodButton's fallback colors are
 * unspecified as well.
 */
private fun createDefaultAppColorScheme() = AppColorScheme(
    background = Color.Unspecified,
    primaryText = Color.Unspecified,
    secondaryText = Color.Unspecified,
    tertiaryText = Color.Unspecified,
    buttonColorPrimary = Color.Unspecified,
    buttonColorSecondary = Color.Unspecified,
    buttonClickedColorPrimary = Color.Unspecified,
    surfaceBgColor = Color.Unspecified,
    smallBodyTextColor = Color.Unspecified,
    outlineColor = Color.Unspecified,
    btnDisabledPrimaryBgColor = Color.Unspecified,
    unfocusedBorderColor = Color.Unspecified,
    focusedBorderColor = Color.Unspecified,
    focusedTextColor = Color.Unspecified,
    hintTextColor = Color.Unspecified,
    containerColor = Color.Unspecified,
    errorTextColor = Color.Unspecified,
)
