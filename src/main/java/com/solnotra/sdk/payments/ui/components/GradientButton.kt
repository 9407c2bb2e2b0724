/*
 * Wraps a Material3 Button so that its background comes from the gradient modifier rather than
 * from the button's container colour.
 */
package com.solnotra.sdk.payments.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.solnotra.sdk.payments.ui.theme.gradientBackground

/**
 * A button drawn on the SDK's gradient, with white content.
 */
@Composable
fun GradientButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(12.dp),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // The container is transparent so the gradient added by gradientBackground shows through; the
    // caller's shape goes both to that modifier and to the button, so both use one outline. White
    // content keeps text and icons readable on the gradient.
    Button(
        onClick = onClick,
        modifier = modifier.gradientBackground(shape),
        shape = shape,
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = Color.White),
        contentPadding = contentPadding,
        content = content
    )
}
