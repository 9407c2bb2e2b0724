package com.solnotra.sdk.auth.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.solnotra.sdk.auth.R

/**
 * Each Font binds one weight to a resource. For a weight not listed, Compose picks the closest
 * registered one.
 */
val secondaryFontFamily = FontFamily(
    Font(R.font.i, FontWeight.b.d()),
    Font(R.font.g, FontWeight.b.b()),
    Font(R.font.h, FontWeight.b.c()),
    Font(R.font.f, FontWeight.b.a())
)

val primaryFontFamily = FontFamily(
    Font(R.font.d, FontWeight.b.d()),
    Font(R.font.b, FontWeight.b.b()),
    Font(R.font.c, FontWeight.b.c()),
    Font(R.font.e, FontWeight.b.e()),
    Font(R.font.a, FontWeight.b.a())
)
