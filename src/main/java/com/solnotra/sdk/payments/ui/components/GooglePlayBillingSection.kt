/*
 * Renders the Google Play payment option, a title over a full-width button with rounded corners,
 * and passes the button's intents to the caller with one intent added before each payment.
 */
package com.solnotra.sdk.payments.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.solnotra.sdk.payments.viewmodel.UiIntent

/**
 * The Google Play row of the payment options: paying from it selects Play Billing first.
 */
@Composable
fun GooglePlayBillingSection(
    onIntent: (UiIntent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        PaymentMethodTitle(title = "Google Play")
        // Intents other than MakePaymentIntent pass through unchanged; for a payment,
        // GooglePlayBillingSelected is sent first, so the handler already knows Play Billing is
        // chosen when the payment intent arrives.
        PaymentButton(
            text = AnnotatedString("Pay with Google Play"),
            source = "payment_option_google_play",
            onIntent = { intent ->
                if (intent is UiIntent.MakePaymentIntent) onIntent(UiIntent.GooglePlayBillingSelected)
                onIntent(intent)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            shape = RoundedCornerShape(12.dp)
        )
    }
}
