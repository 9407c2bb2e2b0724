package com.solnotra.sdk.auth.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

private val darkColorScheme = AppColorScheme(
    background = black,
    componentTrailing = white,
    onComponentBackground = translucentWhite,

    componentBackground = black,
    componentLeading = blue,
    componentLeadingText = white,
    textBlue = steelBlue,

    textLabelMedium = darkGray,
    textLabelLarge = deepNavy,
    textBody = ashGray,
    textHeading = darkSlate,

    textHighlight = softGray,
    componentBackgroundSecondary = warmWhite,
    onComponentBackgroundSecondary = snowWhite,
    textBlueSecondary = steelGray,

    onPrimary = nearBlack,
    primary = red
)

private val lightColorScheme = AppColorScheme(
    background = white,
    componentTrailing = black,
    onComponentBackground = translucentBlack,

    componentBackground = white,
    componentLeading = blue,
    componentLeadingText = black,

    textBlue = steelBlue,

    textLabelMedium = lightGray,
    textLabelLarge = onWhite,
    textBody = charcoal,
    textHeading = paleBlush,

    textHighlight = mutedGray,
    componentBackgroundSecondary = deepTeal,
    onComponentBackgroundSecondary = navyBlue,
    textBlueSecondary = slateGray,

    onPrimary = offWhite,
    primary = lightPink

)

/**
 * The tenant and theme mode are written to AppThemeDefaults on every composition, before any
 * content reads the color scheme.
 */
@Composable
fun AuthSdkTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    tenant: String,
    content: @Composable() () -> Unit
) {
    AppThemeDefaults.setLanguage(tenant)
    // Both schemes use blue for componentLeading and steelBlue for textBlue, so those colors stay
    // the same in either mode.
    val appColorScheme = if(darkTheme) darkColorScheme else lightColorScheme
    // The mode is stored globally as well, so AppThemeDefaults agrees with the scheme provided
    // below.
    if(darkTheme)
        AppThemeDefaults.setThemeMode(ThemeMode.DARK)
    else AppThemeDefaults.setThemeMode(ThemeMode.LIGHT)
    // Only content composed inside this call sees the chosen scheme.
    CompositionLocalProvider(LocalAppColorScheme provides appColorScheme, content = content)
}
