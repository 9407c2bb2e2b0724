/*
 * Draws a wide login button whose size comes from the current screen configuration and whose
 * vertical gradient fill depends on enabled. Taps are handled by the Box itself with no press
 * indication, and a bold, letter-spaced label is centred inside it.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen2.components

import com.solnotra.sdk.auth.ui.theme.appTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnotra.sdk.auth.ui.theme.onWhite

@Composable
fun GradientLoginButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp

    // Sizes scale with the screen rather than the content. For example, an 800dp by 360dp screen
    // gives a 56dp tall, 324dp wide button.
    val buttonHeight = screenHeight * 0.07f
    val buttonWidth = screenWidth * 0.9f

    // The enabled fill uses four opaque stops, and the last two are equal, so the lower part of
    // the gradient is flat. An endY of infinity stretches the gradient to the bottom of the drawn
    // area.
    val gradient = if (enabled) {
        Brush.verticalGradient(
            colors = listOf(
                Color(0xFFFD7800),
                Color(0xFFFC5A00),
                Color(0xFFF93F00),
                Color(0xFFF93F00)
            ),
            startY = 0f,
            endY = Float.POSITIVE_INFINITY
        )
    } else {
        // Two identical 30%-alpha black stops give a flat translucent fill, which is how the
        // disabled state is shown.
        Brush.verticalGradient(
            colors = listOf(
                Color.Black.copy(alpha = 0.3f),
                Color.Black.copy(alpha = 0.3f)
            ),
        )
    }

    // The source is remembered so the same instance survives recompositions. With indication set
    // to null, presses show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The clickable enabled flag follows enabled, so the greyed-out button also ignores taps.
    Box(
        modifier = modifier
            .width(buttonWidth)
            .height(buttonHeight)
            .background(gradient, RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // The label colour stays onWhite in both states, so only the background signals whether
        // the button is disabled.
        Text(
            text = text,
            style = appTypography.labelLarge.copy(
                color = onWhite,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.sp
            )
        )
    }
}
