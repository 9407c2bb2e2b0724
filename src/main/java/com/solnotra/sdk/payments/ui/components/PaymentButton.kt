/*
 * Renders the main payment button, full width and 48 dp tall, with an optional small note under
 * it, both centred in a Column. A click does not start any payment work here. It packs the
 * caller's source string and the current Activity into a UiIntent.MakePaymentIntent and passes it
 * to onIntent, so the caller decides what happens next. The enabled flag controls both whether the
 * button can be clicked and how its background is drawn.
 */
package com.solnotra.sdk.payments.ui.components

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnotra.sdk.payments.R
import com.solnotra.sdk.payments.ui.theme.PaymentsThemeColors
import com.solnotra.sdk.payments.ui.theme.gradientBackground
import com.solnotra.sdk.payments.viewmodel.UiIntent

/**
 * PaymentButton - The main payment action button.
 *
 * Features:
 * - Custom text (rendered as AnnotatedString)
 * - Current activity passed along with the payment intent
 * - Optional note below the button
 */
@Composable
fun PaymentButton(
    text: AnnotatedString,
    source: String,
    onIntent: (UiIntent) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    showNote: Boolean = true,
    shape: Shape = RoundedCornerShape(8.dp)
) {
    // The Activity is read during composition and captured by the click lambda, so the intent
    // carries the Activity that hosted this composable at its last composition.
    val activity = LocalActivity.current
    val colors = PaymentsThemeColors.colors

	// A style passed by the caller wins; null falls back to the theme's labelLarge.
	val finalStyle = style ?: MaterialTheme.typography.labelLarge

    // The caller's modifier sizes and places the Column, not the Button, so the button always
    // fills whatever width the Column gets.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The container is transparent while enabled so the gradient drawn by the modifier shows
        // through. When disabled, colors.buttonDisabled fills the shape instead. The label stays
        // white in both states.
        Button(
            onClick = {
                onIntent(
                    UiIntent.MakePaymentIntent(
                        source = source,
                        host = activity
                    )
                )
            },
            // The shaped background is only drawn while the button is enabled
            modifier = Modifier
                .then(if (enabled) Modifier.gradientBackground(shape) else Modifier)
                .height(48.dp)
                .fillMaxWidth(),
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                disabledContainerColor = colors.buttonDisabled,
                disabledContentColor = Color.White
            ),
            contentPadding = contentPadding,
            content = {
                Text(
                    text = text,
                    style = finalStyle,
                    color = Color.White
                )
            }
        )
        // Setting showNote to false leaves only the button. Otherwise the resource note appears 6
        // dp below it at 10 sp, in the theme's white60 color.
        if (showNote) {
            Text(
                text = stringResource(R.string.payment_note),
                style = MaterialTheme.typography.bodySmall.copy(
                    fontSize = 10.sp,
                    lineHeight = 10.sp
                ),
                color = colors.white60,
                modifier = Modifier.padding(top = 6.dp)
            )
        }
    }
}
