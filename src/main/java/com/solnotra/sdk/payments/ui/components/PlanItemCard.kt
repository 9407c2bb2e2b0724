/*
 * Renders a full-width plan card whose rounded border is painted behind it in the draw phase. The
 * selected flag picks both the border colors and the width: a two-color theme gradient at 2dp when
 * selected, and a flat theme stroke at 0.4dp otherwise. The card content is supplied by the caller
 * as a column.
 */
package com.solnotra.sdk.payments.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solnotra.sdk.payments.ui.theme.PaymentsThemeColors

@Composable
fun PlanItemCard(
    modifier: Modifier = Modifier,
    selected: Boolean,
    content: @Composable ColumnScope.() -> Unit
) {
    // The unselected case repeats one color because a vertical gradient needs at least two colors;
    // with both the same, the border looks flat.
    val gradient = if (selected) {
        listOf(
            PaymentsThemeColors.colors.gradientPrimary,
            PaymentsThemeColors.colors.gradientSecond
        )
    } else {
        listOf(
            PaymentsThemeColors.colors.planBorderStroke,
            PaymentsThemeColors.colors.planBorderStroke
        )
    }
    val borderWidth = if (selected) 2.dp else 0.4.dp
    // This value is shared by the card shape and the drawn border, so the stroke follows the
    // card's outline.
    val cornerRadius = 12.dp
    Card(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind {
                // This runs in the draw phase with the current size, so the border tracks any size
                // change without recomposition.
                drawGradientBorder(gradient, cornerRadius, borderWidth, this)
            },
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = PaymentsThemeColors.colors.planContainerColor),
        content = content
    )
}

// Strokes a rounded border filled with a top-to-bottom gradient.
private fun drawGradientBorder(
    gradient: List<Color>,
    cornerRadius: Dp,
    strokeWidth: Dp,
    drawScope: DrawScope
) {
    // Setting endY to the full height spreads the gradient over the whole card, with the first
    // color at the top and the second at the bottom.
    val gradientBrush = Brush.verticalGradient(
        colors = gradient,
        startY = 0f,
        endY = drawScope.size.height
    )
    with(drawScope) {
        // The rectangle spans the full draw size, and the stroke is centered on that edge, so half
        // its width falls outside the card bounds.
        drawRoundRect(
            brush = gradientBrush,
            cornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx()),
            style = Stroke(width = strokeWidth.toPx())
        )
    }
}
