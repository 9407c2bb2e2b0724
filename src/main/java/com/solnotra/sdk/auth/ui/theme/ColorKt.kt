/*
 * Defines a fixed palette of top-level Color constants. Each is a 32-bit ARGB literal whose top
 * byte is alpha, so the entries starting 0xB3 or 0xE6 are partly transparent and all the others
 * are opaque.
 */
package com.solnotra.sdk.auth.ui.theme

import androidx.compose.ui.graphics.Color

val black: Color = Color(0xFF000000)

/**
 * translucentBlack differs from black only in its alpha byte, and translucentWhite relates to
 * white the same way.
 */
val translucentBlack: Color = Color(0xB3000000)

val darkGray: Color = Color(0xFF2A2A2A)

/**
 * white, onWhite, snowWhite and offWhite all hold the same value. They are separate vals, so
 * editing one leaves the others unchanged.
 */
val white: Color = Color(0xFFFFFFFF)

val translucentWhite: Color = Color(0xB3FFFFFF)

val lightGray: Color = Color(0xFFECECEC)

val blue: Color = Color(0xFF369AF8)

val steelBlue: Color = Color(0xFF63B0F8)

val onWhite: Color = Color(0xFFFFFFFF)

val semiTransparentGray: Color = Color(0xE60A0A0A)

val lightPink: Color = Color(0xFFF53E38)

val red: Color = Color(0xFFFF6A65)

val mediumGray: Color = Color(0xFF616161)

val silverGray: Color = Color(0xFFC9C9C9)

val slateGray: Color = Color(0xFF727272)

val steelGray: Color = Color(0xFFA1A1A1)

val charcoal: Color = Color(0xFF505050)

val ashGray: Color = Color(0xFF8A8A8A)

val paleRose: Color = Color(0xFFF7F7F7)

val paleBlush: Color = Color(0xFFDBDCE0)

val darkSlate: Color = Color(0xFF2A2A2A)

val paleBlueGray: Color = Color(0xFFEA1A1A)

val deepNavy: Color = Color(0xFF232323)

val warmWhite: Color = Color(0xFFF2F2F2)

val deepTeal: Color = Color(0xFF0C0C0C)

val softGray: Color = Color(0xFFCECECE)

/**
 * softGray and mutedGray share one value, as do darkGray and darkSlate, and each can be changed
 * independently.
 */
val mutedGray: Color = Color(0xFFCECECE)

val navyBlue: Color = Color(0xFF434343)

val snowWhite: Color = Color(0xFFFFFFFF)

val nearBlack: Color = Color(0xFF121212)

val offWhite: Color = Color(0xFFFFFFFF)
