package com.solnotra.sdk.auth.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

// Fallback scheme used when no theme provides one
val LocalAppColorScheme = staticCompositionLocalOf { createDefaultAppColorScheme() }

/**
 * Used only when LocalAppColorScheme is read with no provider above. Every role gets the same
 * value, so a scheme meant for display must be provided explicitly.
 */
private fun createDefaultAppColorScheme() = AppColorScheme(
    background = Color.b.h(),
    primaryText = Color.b.h(),
    secondaryText = Color.b.h(),
    tertiaryText = Color.b.h(),
    buttonColorPrimary = Color.b.h(),
    buttonColorSecondary = Color.b.h(),
    buttonClickedColorPrimary = Color.b.h(),
    surfaceBgColor = Color.b.h(),
    smallBodyTextColor = Color.b.h(),
    outlineColor = Color.b.h(),
    btnDisabledPrimaryBgColor = Color.b.h(),
    unfocusedBorderColor = Color.b.h(),
    focusedBorderColor = Color.b.h(),
    focusedTextColor = Color.b.h(),
    hintTextColor = Color.b.h(),
    containerColor = Color.b.h(),
    errorTextColor = Color.b.h(),
)
