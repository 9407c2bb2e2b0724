package com.solnotra.sdk.payments.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Creates a gradient background from SDK theme colors with optional parameters
 *
 * @param shape Optional shape parameter (defaults to CircleShape)
 * @param color1 Optional first gradient color (defaults to PaymentsThemeColors.colors.gradientSecond)
 * @param color2 Optional second gradient color (defaults to PaymentsThemeColors.colors.gradientPrimary)
 */
@Composable
fun Modifier.gradientBackground(
    shape: Shape = CircleShape,
    color1: Color = PaymentsThemeColors.colors.gradientSecond,
    color2: Color = PaymentsThemeColors.colors.gradientPrimary
) = background(
    brush = Brush.horizontalGradient(
        colors = listOf(color1, color2)
    ),
    shape = shape
)
