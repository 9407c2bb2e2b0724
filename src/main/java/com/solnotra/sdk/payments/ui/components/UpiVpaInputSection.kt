/*
 * Renders the UPI VPA entry card: a titled outlined text field and a pay button whose enabled
 * state depends on an asynchronous check of the typed text. A coroutine keyed on the field state
 * and the enabled flag watches the text, clears the stored result on every edit, waits for 500 ms
 * without changes, then calls validateVpa. A check still running is cancelled when newer text
 * arrives. A valid result is stored and forwarded through onIntent as UiIntent.UpiVpaUpdated. An
 * invalid one puts the field into its error styling.
 */
package com.solnotra.sdk.payments.ui.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solnotra.sdk.payments.R
import com.solnotra.sdk.payments.gateway.VpaValidationResult
import com.solnotra.sdk.payments.ui.theme.PaymentsThemeColors
import com.solnotra.sdk.payments.ui.theme.paymentsTextFieldColors
import com.solnotra.sdk.payments.viewmodel.UiIntent
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import androidx.compose.runtime.snapshotFlow

/** UPI VPA input; validates the entered VPA once typing has paused for 500 ms. */
@Composable
fun UpiVpaInputSection(
    enabled: Boolean,
    onIntent: (UiIntent) -> Unit,
    validateVpa: suspend (String) -> VpaValidationResult,
    modifier: Modifier = Modifier
) {
    // Passed to the text field so this composable can read its focus.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val textFieldState = rememberTextFieldState()

    // Three states: null means not checked yet or edited since the last check, true means valid,
    // and false means invalid. It is not reset when enabled turns false.
    var vpaValidationRaw by remember { mutableStateOf<Boolean?>(null) }
    // True only for an explicit false, so a pending (null) check never shows an error.
    val vpaValidationFailed by remember {
        derivedStateOf { vpaValidationRaw == false }
    }
    // Requires an explicit true, so the button stays disabled from each keystroke until the
    // debounced check for that text succeeds.
    val canPayUpiVpa = enabled &&
        textFieldState.text.isNotBlank() &&
        vpaValidationRaw == true

    // Restarts whenever enabled changes. While disabled nothing is collected, and the last result
    // stays in place.
    LaunchedEffect(textFieldState, enabled) {
        if (!enabled) return@LaunchedEffect
        // snapshotFlow emits the current text when collection starts, so even an empty field
        // reaches validateVpa after 500 ms. The empty and blank checks keep that result from
        // enabling payment or showing an error. Example: typing a, b and c within 500 ms clears
        // the result three times but validates only abc. mapLatest cancels that check if more text
        // arrives before it returns.
        snapshotFlow { textFieldState.text.toString() }
            .onEach { vpaValidationRaw = null }
            .debounce(500L)
            .mapLatest { validateVpa(it) }
            .collect { result ->
                vpaValidationRaw = result.isValid
                // Only a valid result is sent through onIntent. An invalid one changes local state
                // only.
                if (result.isValid) {
                    onIntent(UiIntent.UpiVpaUpdated(result.vpa, result.vpaToken))
                }
            }
    }

    Column(modifier = modifier) {
        PaymentMethodTitle(title = stringResource(R.string.upi_vpa_title))

        val cardBorderStroke = BorderStroke(1.dp, PaymentsThemeColors.colors.cardBorderStroke)
        Card(
            modifier = Modifier.padding(top = 12.dp),
            border = cardBorderStroke
        ) {
            val colors = paymentsTextFieldColors()
            // Checks isNotEmpty, while the pay condition checks isNotBlank.
            val showVpaError = textFieldState.text.isNotEmpty() && (vpaValidationFailed)
            val vpaFieldModifier = Modifier
                .padding(start = 12.dp, end = 12.dp, top = 6.dp)
                .fillMaxWidth()
                .animateContentSize()
                .semantics {
                    // Marks the field as a username for autofill.
                    contentType = ContentType.Username
                }
            OutlinedTextField(
                state = textFieldState,
                modifier = vpaFieldModifier,
                label = { Text(text = stringResource(R.string.upi_vpa_label)) },
                supportingText = if (isFocused) {
                    {
                        // This block runs only while the field is focused, but isError still
                        // styles the field when it is unfocused.
                        val message = if (showVpaError) {
                            stringResource(R.string.upi_vpa_invalid)
                        } else {
                            stringResource(R.string.upi_vpa_hint)
                        }
                        Text(text = message)
                    }
                } else null,
                isError = showVpaError,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Email
                ),
                lineLimits = TextFieldLineLimits.SingleLine,
                colors = colors,
                interactionSource = interactionSource
            )
            // Enabled only while canPayUpiVpa holds.
            PaymentButton(
                text = AnnotatedString(stringResource(R.string.upi_vpa_pay)),
                source = "payment_option_upi_vpa",
                onIntent = onIntent,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 16.dp),
                enabled = canPayUpiVpa,
                shape = RoundedCornerShape(12.dp)
            )
        }
    }
}
