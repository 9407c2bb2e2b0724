/*
 * Holds the seventeen named colors the auth UI reads through AppThemeDefaults.colors. Because it
 * is a data class, copy can replace single slots, and equality compares every color.
 */
package com.solnotra.sdk.auth.ui.theme

import androidx.compose.ui.graphics.Color

data class AppColorScheme(
    val background: Color,
    val primaryText: Color,
    val secondaryText: Color,
    val tertiaryText: Color,
    val buttonColorPrimary: Color,
    val buttonColorSecondary: Color,
    val buttonClickedColorPrimary: Color,
    val outlineColor: Color,
    val surfaceBgColor: Color,
    val smallBodyTextColor: Color,
    val btnDisabledPrimaryBgColor: Color,
    val unfocusedBorderColor: Color,
    val focusedBorderColor: Color,
    val focusedTextColor: Color,
    val hintTextColor: Color,
    val containerColor: Color,
    val errorTextColor: Color,
)
