/*
 * Shows a full-width success dialog after a subscription and closes it on its own. A five-second
 * countdown is kept in Compose state. One effect decrements it once per second, and a second
 * effect sends UiEvent.Finish when it reaches zero. The dialog ignores dismiss requests until
 * then.
 */
package com.solnotra.sdk.payments.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.solnotra.sdk.payments.R
import com.solnotra.sdk.payments.ui.theme.PaymentsThemeColors
import com.solnotra.sdk.payments.viewmodel.UiEvent

import kotlinx.coroutines.delay

@Composable
fun SubscriptionSuccessScreen(
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // While disabled this consumes no back press. Inside the dialog, a back press goes to
    // onDismissRequest instead.
    BackHandler(enabled = false) { }

    // Seconds left before the screen finishes on its own.
    var countdown by remember { mutableIntStateOf(5) }

    // Keyed on Unit, so it starts once and is not restarted as countdown changes. From 5 it
    // reaches 0 after about five seconds, then the loop ends.
    LaunchedEffect(Unit) {
        while (countdown > 0) {
            delay(1000L)
            countdown -= 1
        }
    }

    // Re-runs on every countdown change but only acts at zero. Countdown stays at 0 once reached,
    // so this key does not change again and Finish fires from here once.
    LaunchedEffect(countdown) {
        if (countdown <= 0) {
            onEvent(UiEvent.Finish)
        }
    }

    // Before the countdown ends, back presses and outside taps are ignored. Turning off the
    // platform default width lets the content span the screen.
    Dialog(
        onDismissRequest = { if (countdown <= 0) onEvent(UiEvent.Finish) },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Background comes before the insets padding, so the colour extends under the system bars
        // while the content stays clear of them.
        Column(
            modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
                .safeDrawingPadding()
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding follows the background, so the white-tinted icon draws in a 52dp area
            // centred in the 76dp green circle.
            Image(
                painterResource(R.drawable.ic_subscription_success),
                contentDescription = null,
                modifier = Modifier
                    .size(76.dp)
                    .background(Color(0xFF71AD55), CircleShape)
                    .padding(12.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )

            Text(
                stringResource(R.string.subscription_success_title),
                modifier = Modifier.padding(top = 48.dp),
                style = MaterialTheme.typography.titleLarge.copy(fontSize = 22.sp, lineHeight = 28.sp)
            )

            Text(
                stringResource(R.string.subscription_success_message),
                modifier = Modifier.padding(top = 10.dp),
                color = PaymentsThemeColors.colors.successSubtitle,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge.copy(lineHeight = 20.sp)
            )
        }
    }
}
