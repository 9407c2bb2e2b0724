/*
 * Renders the screen for a payment's current TransactionState. Success navigates to
 * PaymentSuccess, Failure and Cancel open a bottom sheet, Pending shows either
 * SubscriptionSuccessScreen or a spinner, and Finish emits UiEvent.Finish. User actions leave only
 * as UiIntent values through onIntent, while the subscription screen and the finish step report
 * through onEvent. Inside the sheet, the private click helpers turn button presses into intents.
 * Dismissing the sheet itself sends UpdateTransactionState(null).
 */
package com.solnotra.sdk.payments.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solnotra.sdk.payments.R
import com.solnotra.sdk.payments.data.model.TransactionState
import com.solnotra.sdk.payments.ui.navigation.PaymentOptions
import com.solnotra.sdk.payments.ui.navigation.PaymentSuccess
import com.solnotra.sdk.payments.ui.screens.SubscriptionSuccessScreen
import com.solnotra.sdk.payments.ui.theme.PaymentsThemeColors
import com.solnotra.sdk.payments.viewmodel.UiEvent
import com.solnotra.sdk.payments.viewmodel.UiIntent

/**
 * Wraps the Failure and Cancel sections in BaseBottomSheet. The sections receive the `it` argument
 * that BaseBottomSheet hands to content, not this function's onIntent directly. This function's
 * onIntent goes to BaseBottomSheet and is used for the dismiss request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TransactionBottomSheet(
    state: TransactionState,
    onIntent: (UiIntent) -> Unit,
    modifier: Modifier = Modifier
) {
    // A dismiss gesture does not send DismissBottomSheet. It sends UpdateTransactionState with
    // null, replacing the state that opened the sheet.
    BaseBottomSheet(
        onDismissRequest = {
            onIntent(
                UiIntent.UpdateTransactionState(null)
            )
        },
        onIntent = onIntent,
        modifier = modifier,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 6.dp,
                        bottom = 32.dp
                    )
            ) {
                // Only Failure and Cancel reach this sheet from TransactionStatusSection. Any
                // other state leaves the padded column empty.
                when (state) {
                    is TransactionState.Failure -> {
                        TransactionFailedSection(onIntent = it)
                    }

                    is TransactionState.Cancel -> {
                        TransactionCancelSection(onIntent = it)
                    }

                    else -> {}
                }
            }
        }
    )
}

/**
 * Lays out a centred title and message above two full-width buttons. The first sends CancelPayment
 * and the second sends DismissBottomSheet, both through the helpers below.
 */
@Composable
private fun TransactionCancelSection(
    onIntent: (UiIntent) -> Unit, modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title has no top padding, so the column's 24dp vertical padding alone spaces it from
        // the sheet's top.
        Text(
            text = stringResource(
                R.string.transaction_cancel_title
            ), style = MaterialTheme.typography.titleMedium.copy(
                fontSize = 18.sp, lineHeight = 28.sp
            )
        )

        Text(
            text = stringResource(
                R.string.transaction_cancel_message
            ),
            modifier = Modifier.padding(top = 12.dp),
            color = PaymentsThemeColors.colors.textColorBody,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.copy(
                lineHeight = 20.sp
            )
        )

        // An ordinary Button made to look outlined. Its container and content colours and its 1dp
        // border all come from PaymentsThemeColors.
        Button(
            colors = ButtonDefaults.buttonColors(
                containerColor = PaymentsThemeColors.colors.outlinedButtonPrimaryContainer,
                contentColor = PaymentsThemeColors.colors.outlinedButtonPrimaryContent
            ),
            border = BorderStroke(1.dp, PaymentsThemeColors.colors.outlinedButtonPrimaryBorder),
            contentPadding = PaddingValues(vertical = 16.dp),
            modifier = Modifier
                .padding(top = 36.dp)
                .fillMaxWidth(),
            onClick = {
                onCancelPaymentClick(onIntent)
            }
        ) {
            Text(
                text = stringResource(R.string.cancel_payment),
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontSize = 16.sp
                )
            )
        }

        // This button uses the default Button colours, which sets it apart from the outlined
        // cancel button above.
        Button(
            contentPadding = PaddingValues(vertical = 16.dp),
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            onClick = {
                onDismissClick(onIntent)
            }
        ) {
            Text(
                text = stringResource(R.string.dismiss),
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontSize = 16.sp
                )
            )
        }
    }
}

/**
 * Shows a 54dp error icon, a title, a centred message and a 60dp PaymentButton. The button's
 * intents are filtered through onFailedIntent instead of going straight to onIntent.
 */
@Composable
private fun TransactionFailedSection(
    onIntent: (UiIntent) -> Unit, modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription leaves the icon unannounced to accessibility services. The
        // title below carries the meaning.
        Image(
            painter = painterResource(
                R.drawable.ic_red_error
            ),
            contentDescription = null,
            modifier = Modifier.size(54.dp)
        )

        Text(
            text = stringResource(
                R.string.transaction_failed_title
            ),
            modifier = Modifier.padding(top = 18.dp),
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = 18.sp, lineHeight = 28.sp
            )
        )

        Text(
            text = stringResource(
                R.string.transaction_failed_message
            ),
            modifier = Modifier.padding(
                start = 20.dp, end = 20.dp, top = 10.dp
            ),
            color = PaymentsThemeColors.colors.textColorBody,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.copy(
                lineHeight = 20.sp
            )
        )

        // The source string tags where this PaymentButton sits. Whatever intent the button emits
        // is handed with the parent onIntent to onFailedIntent.
        PaymentButton(
            text = AnnotatedString(
                stringResource(
                    R.string.transaction_failed_button
                )
            ), source = "transaction_failed_bottom_sheet", modifier = Modifier
                .padding(top = 36.dp)
                .fillMaxWidth()
                .height(60.dp), onIntent = {
                onFailedIntent(
                    onIntent = onIntent, it
                )
            }, enabled = true)
    }
}

/**
 * Maps the cancel-section button to CancelPayment.
 */
private fun onCancelPaymentClick(
    onIntent: (UiIntent) -> Unit
) {
    onIntent(UiIntent.CancelPayment)
}

/**
 * Maps the dismiss button to DismissBottomSheet. It is distinct from the sheet's own dismiss
 * request, which sends UpdateTransactionState(null).
 */
private fun onDismissClick(
    onIntent: (UiIntent) -> Unit
) {
    onIntent(UiIntent.DismissBottomSheet)
}

/**
 * Reacts only to MakePaymentIntent and drops every other intent. For a MakePaymentIntent it sends
 * two intents in a fixed order: DismissBottomSheet closes the sheet first, then
 * Navigate.To(PaymentOptions, true) follows.
 */
private fun onFailedIntent(
    onIntent: (UiIntent) -> Unit, intent: UiIntent
) {
    if (intent is UiIntent.MakePaymentIntent) {
        onIntent(UiIntent.DismissBottomSheet)
        onIntent(UiIntent.Navigate.To(PaymentOptions, true))
    }
}

/**
 * Public entry point that branches on the state's type. Success and Finish emit no layout of their
 * own and only fire side effects.
 */
@Composable
fun TransactionStatusSection(
    state: TransactionState,
    onIntent: (UiIntent) -> Unit,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    when (state) {
        is TransactionState.Success<*> -> {
            // Navigation is sent from an effect keyed on the state, not from a click, so it fires
            // once each time the state becomes Success.
            LaunchedEffect(state) {
                onIntent(UiIntent.Navigate.To(PaymentSuccess, true))
            }

        }

        is TransactionState.Failure, is TransactionState.Cancel -> {
            // Failure and Cancel share one sheet, which picks its section from the same state
            // value.
            TransactionBottomSheet(
                state = state, onIntent = onIntent, modifier = modifier
            )
        }

        is TransactionState.Pending -> {
            // In a subscription flow, a Pending state shows SubscriptionSuccessScreen, wired to
            // onEvent, instead of the spinner.
            if (state.isSubscriptionFlow) {
                SubscriptionSuccessScreen(onEvent = onEvent)
            } else {
                // Fills the space it is given and centres the indeterminate spinner while the
                // non-subscription payment is pending.
                Box(
                    modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }

        is TransactionState.Finish -> {
            // Keying the effect on state means recompositions with the same Finish do not resend
            // UiEvent.Finish. A new Finish value that is not equal to the old one restarts the
            // effect and sends it again.
            LaunchedEffect(state) {
                onEvent(UiEvent.Finish)
            }
        }

    }
}
