/*
 * Defines the auth SDK's Compose theme: two fixed palettes, one dark and one light, and a
 * composable that picks one from the dark flag. It records the tenant and the matching ThemeMode
 * in the shared AppThemeDefaults object, then exposes the chosen palette to its content through
 * LocalAppColorScheme.
 */
package com.solnotra.sdk.auth.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

private val darkColorScheme = AppColorScheme(
    background = black,
    primaryText = white,
    secondaryText = translucentWhite,

    surfaceBgColor = black,
    buttonColorPrimary = blue,
    focusedTextColor = white,
    buttonClickedColorPrimary = steelBlue,

    outlineColor = darkGray,
    containerColor = deepNavy,
    smallBodyTextColor = ashGray,
    btnDisabledPrimaryBgColor = darkSlate,

    hintTextColor = softGray,
    buttonColorSecondary = warmWhite,
    tertiaryText = snowWhite,
    unfocusedBorderColor = steelGray,

    focusedBorderColor = offWhite,
    errorTextColor = red
)

private val lightColorScheme = AppColorScheme(
    background = white,
    primaryText = black,
    secondaryText = translucentBlack,

    surfaceBgColor = white,
    buttonColorPrimary = blue,
    focusedTextColor = black,

    buttonClickedColorPrimary = steelBlue,

    outlineColor = lightGray,
    containerColor = onWhite,
    smallBodyTextColor = charcoal,
    btnDisabledPrimaryBgColor = paleBlush,

    hintTextColor = mutedGray,
    buttonColorSecondary = deepTeal,
    tertiaryText = navyBlue,
    unfocusedBorderColor = slateGray,

    focusedBorderColor = nearBlack,
    errorTextColor = lightPink

)

@Composable
fun AuthSdkTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    tenant: String,
    content: @Composable() () -> Unit
) {
    // Stored as the language in AppThemeDefaults, a write that repeats on every recomposition, so
    // the most recent call sets the value.
    AppThemeDefaults.language = tenant
    // The default follows the system dark setting, but callers can force either palette.
    val appColorScheme = if(darkTheme) darkColorScheme else lightColorScheme
    if(darkTheme)
        AppThemeDefaults.themeMode = ThemeMode.DARK
    else AppThemeDefaults.themeMode = ThemeMode.LIGHT
    // Only composables inside this content lambda read this palette through LocalAppColorScheme.
    CompositionLocalProvider(LocalAppColorScheme provides appColorScheme, content = content)
}
