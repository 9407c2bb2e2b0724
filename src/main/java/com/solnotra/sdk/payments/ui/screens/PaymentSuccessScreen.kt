/*
 * Shows a full-screen payment confirmation and ends the flow by sending UiEvent.Finish to the
 * host. It sends Finish in two ways: a one-shot timer whose length comes from the state, and a
 * close button in the top-start corner. Both use the same lambda, so the host gets the same event
 * either way. The rest is layout: a gradient background with layered circles around a success
 * icon, then a title and subtitle.
 */
package com.solnotra.sdk.payments.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solnotra.sdk.payments.R
import com.solnotra.sdk.payments.ui.theme.PaymentsThemeColors
import com.solnotra.sdk.payments.viewmodel.PaymentSuccessUiState
import com.solnotra.sdk.payments.viewmodel.UiEvent
import com.solnotra.sdk.payments.viewmodel.UiIntent

import kotlinx.coroutines.delay

/**
 * Payment Success Screen - finishes automatically after the state's delay or on close.
 */
@Composable
fun PaymentSuccessScreen(
    uiState: PaymentSuccessUiState,
    onIntent: (UiIntent) -> Unit,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The timer and the close button share this one lambda, so both exits send exactly
    // UiEvent.Finish and nothing else.
    val finish = { onEvent(UiEvent.Finish) }

    // Keyed on Unit, the timer starts once when the screen enters composition and is cancelled if
    // the screen leaves it. A later change to autoCloseDelaySeconds does not restart it.
    LaunchedEffect(Unit) {
        // Seconds become milliseconds in Long arithmetic, so a value of 3 waits 3000 ms. A zero or
        // negative product makes delay return at once, so Finish is sent right after first
        // composition.
        delay(uiState.autoCloseDelaySeconds * 1000L)
        finish()
    }

    // The start colour is held from 0 to 0.5, so the top half is flat and the blend to the end
    // colour happens only in the lower half.
    val bgBrush = Brush.verticalGradient(
        0f to PaymentsThemeColors.colors.successGradientStart,
        0.5f to PaymentsThemeColors.colors.successGradientStart,
        1f to PaymentsThemeColors.colors.successGradientEnd
    )

    // The background comes before safeDrawingPadding, so the gradient also fills behind the system
    // bars while the children stay inset from them.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(bgBrush)
            .safeDrawingPadding()
    ) {
        // Padding comes before size, so the tappable area is 22dp and sits 25dp in from the safe
        // top-start corner.
        IconButton(
            onClick = finish,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(25.dp)
                .size(22.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                tint = PaymentsThemeColors.colors.successIconTint
            )
        }

        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 36.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This 230dp box stacks its children on a shared centre: a translucent outer disc, an
            // opaque inner disc, then the icon.
            Box(
                modifier = Modifier.size(230.dp),
                contentAlignment = Alignment.Center
            ) {
                // At 47% opacity, only the edge of this disc shows around the 204dp disc. That
                // gives a halo ring (230 − 204) / 2 = 13dp wide.
                Box(
                    modifier = Modifier
                        .size(230.dp)
                        .alpha(0.47f)
                        .background(PaymentsThemeColors.colors.successCircleFill, CircleShape)
                )
                Box(
                    modifier = Modifier
                        .size(204.dp)
                        .background(PaymentsThemeColors.colors.successCircleFill, CircleShape)
                )
                // The border comes after size, so the 3dp ring is drawn on the icon's own 46dp
                // bounds in the same tint as the glyph.
                Icon(
                    painter = painterResource(id = R.drawable.ic_payment_success),
                    contentDescription = null,
                    tint = PaymentsThemeColors.colors.successIconTint,
                    modifier = Modifier
                        .size(46.dp)
                        .border(3.dp, PaymentsThemeColors.colors.successIconTint, CircleShape)
                )
            }

            // A fractional height takes 16% of the maximum height the Column passes down, so this
            // gap grows and shrinks with the screen.
            Spacer(modifier = Modifier.fillMaxHeight(0.16f))

            // Color.Unspecified lets Text use the style's colour, or the ambient content colour
            // when the style has none.
            Text(
                text = stringResource(id = R.string.payment_success_title),
                color = Color.Unspecified,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall.copy(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Text(
                text = stringResource(id = R.string.payment_success_subtitle),
                color = PaymentsThemeColors.colors.successSubtitle,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                ),
                modifier = Modifier.padding(top = 12.dp)
            )
        }
    }
}
