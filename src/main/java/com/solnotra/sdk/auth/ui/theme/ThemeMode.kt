/*
 * Two theme modes; AuthSdkTheme stores one in AppThemeDefaults based on its dark flag.
 */
package com.solnotra.sdk.auth.ui.theme

enum class ThemeMode {
    LIGHT, DARK
}
