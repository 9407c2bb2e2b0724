/*
 * Declares the auth UI's two font families from bundled font resources. Each Font is tagged with a
 * FontWeight, so text asking for that weight gets the matching file.
 */
package com.solnotra.sdk.auth.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.solnotra.sdk.auth.R

val secondaryFontFamily = FontFamily(
    Font(R.font.auth_secondary_regular, FontWeight.Normal),
    Font(R.font.auth_secondary_medium, FontWeight.Medium),
    Font(R.font.auth_secondary_semibold, FontWeight.SemiBold),
    Font(R.font.auth_secondary_bold, FontWeight.Bold)
)

/**
 * Only this family has a Light face, so a Light request on secondaryFontFamily is resolved from
 * its four heavier faces.
 */
val primaryFontFamily = FontFamily(
    Font(R.font.auth_primary_regular, FontWeight.Normal),
    Font(R.font.auth_primary_medium, FontWeight.Medium),
    Font(R.font.auth_primary_semibold, FontWeight.SemiBold),
    Font(R.font.auth_primary_light, FontWeight.Light),
    Font(R.font.auth_primary_bold, FontWeight.Bold)
)
