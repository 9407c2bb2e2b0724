/*
 * Shows a modal confirmation dialog built from a ConfirmationData value: an optional title, an
 * optional description and two equal-width outlined buttons. ConfirmationDialog supplies the
 * window and card frame, then passes its callbacks and data to ConfirmationContent, which lays out
 * the text and gives each callback to a ConfirmationButton. The cancel button and an outside
 * dismissal both call onDismissRequest, so the caller sees them as the same event, while only the
 * second button calls onConfirmation.
 */
package com.solnotra.sdk.payments.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.solnotra.sdk.payments.data.model.ConfirmationData
import com.solnotra.sdk.payments.ui.theme.PaymentsThemeColors

/**
 * The dialog stays on screen for as long as this is composed. Neither callback hides it, so the
 * caller must stop composing it from onDismissRequest and onConfirmation.
 */
@Composable
fun ConfirmationDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    data: ConfirmationData,
    modifier: Modifier = Modifier,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = true),
    ) {
        // The caller's modifier is applied to this outer box, and the 24dp horizontal padding
        // keeps a margin between the card and the dialog edges.
        Box(
            modifier =
                modifier
                    .wrapContentSize()
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
            contentAlignment = Alignment.Center,
        ) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(18.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(0.4.dp, PaymentsThemeColors.colors.couponCodeMessageBorder),
            ) {
                ConfirmationContent(
                    onDismissRequest = onDismissRequest,
                    onConfirmation = onConfirmation,
                    data = data,
                    modifier = Modifier.padding(vertical = 12.dp),
                )
            }
        }
    }
}

@Composable
private fun ConfirmationContent(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    data: ConfirmationData,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null or empty title is skipped entirely, so it leaves no blank gap. The description
        // works the same way, and its 12dp top padding only appears when it is shown. If both are
        // missing, the buttons' 28dp top padding sits directly under the card's 12dp padding.
        if (!data.title.isNullOrEmpty()) {
            Text(
                text = data.title,
                modifier = Modifier.padding(horizontal = 30.dp),
                color = PaymentsThemeColors.colors.couponCodeMessageBackground,
                style = MaterialTheme.typography.titleLarge,
            )
        }
        if (!data.description.isNullOrEmpty()) {
            Text(
                text = data.description,
                modifier = Modifier.padding(start = 30.dp, top = 12.dp, end = 30.dp),
                color = PaymentsThemeColors.colors.buttonDisabled,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        // Both buttons use weight(1f), so they split the row width left after the 12dp gap
        // equally. For example, a 300dp row gives each button (300 - 12) / 2 = 144dp.
        Row(
            modifier = Modifier.padding(start = 24.dp, top = 28.dp, end = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The cancel button comes first, on the left in left-to-right layouts, and calls the
            // same onDismissRequest as an outside tap.
            ConfirmationButton(
                onClick = onDismissRequest,
                text = data.cancelButtonText,
                modifier = Modifier.weight(1f),
            )
            ConfirmationButton(
                onClick = onConfirmation,
                text = data.confirmButtonText,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * Overrides labelLarge with a fixed 16sp font and 20sp line height, so both labels look the same.
 * A long label wraps inside the button's weighted width rather than widening it.
 */
@Composable
private fun ConfirmationButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(0.6.dp, PaymentsThemeColors.colors.buttonDisabled),
        contentPadding = PaddingValues(horizontal = 18.dp, vertical = 10.dp),
    ) {
        Text(
            text = text,
            style =
                MaterialTheme.typography.labelLarge.copy(
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                ),
            textAlign = TextAlign.Center,
        )
    }
}
