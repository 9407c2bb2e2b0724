/*
 * Renders a card-payment block whose header row expands it into fields for card number, expiry,
 * CVV and holder name, and passes the entered card upward through onIntent. Four TextFieldStates
 * hold the text as typed. Derived states read that text to flag errors and to enable the pay
 * button. A snapshotFlow turns each edit into a PaymentCard intent. The spaces in the card number
 * and the slash in the expiry come only from output transformations, so the stored text stays
 * plain digits, which splitExpiry and isValidExpiry then read.
 */
package com.solnotra.sdk.payments.ui.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.insert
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
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.solnotra.sdk.payments.R
import com.solnotra.sdk.payments.data.model.PaymentCard
import com.solnotra.sdk.payments.data.model.PaymentMethod
import com.solnotra.sdk.payments.ui.input.onlyDigits
import com.solnotra.sdk.payments.ui.theme.PaymentsThemeColors
import com.solnotra.sdk.payments.ui.theme.paymentsTextFieldColors
import com.solnotra.sdk.payments.viewmodel.UiIntent

import java.time.YearMonth

import kotlinx.coroutines.flow.collectLatest

/**
 * Card payment section with expandable card input form.
 */
@Composable
fun CardSection(
    paymentMethod: PaymentMethod,
    initiallyExpanded: Boolean,
    onIntent: (UiIntent) -> Unit,
    isValidCardNumber: (String) -> Boolean,
    modifier: Modifier = Modifier
) {
    // The unkeyed remember reads initiallyExpanded only on first composition, so later changes to
    // that parameter are ignored. In this file the header click only ever sets the value to true,
    // never back to false.
    val isExpanded = remember { mutableStateOf(initiallyExpanded) }

    val cardNumberState = rememberTextFieldState()

    val cardHolderState = rememberTextFieldState()
    val expiryState = rememberTextFieldState()
    val cvvState = rememberTextFieldState()
    // Keyed on the validator lambda, so passing a different function rebuilds the derived state.
    // The validator also runs on an empty field, and its answer there decides whether the error
    // text shows before anything is typed.
    val isCardNumberValid by remember(isValidCardNumber) {
        derivedStateOf { isValidCardNumber(cardNumberState.text.toString()) }
    }
    // An empty expiry counts as valid so no error shows before typing starts. A partial entry such
    // as "12" splits into two empty strings, which isValidExpiry rejects, so the error shows until
    // the fourth digit is typed.
    val isExpiryValid by remember {
        derivedStateOf {
            val raw = expiryState.text
            if (raw.isEmpty()) return@derivedStateOf true
            val (month, year) = raw.splitExpiry()
            isValidExpiry(month, year)
        }
    }
    // The button needs every check to pass. CVV needs at least 3 characters, and its input
    // transformation caps it at 4. The holder name only has to be non-blank.
    val isFormValid by remember(isValidCardNumber) {
            derivedStateOf {
                cardNumberState.text.isNotBlank() &&
                isCardNumberValid &&
                expiryState.text.isNotBlank() &&
                isExpiryValid &&
                cardHolderState.text.isNotBlank() &&
                cvvState.text.length >= 3
            }
    }
    // Restarts whenever isExpanded changes. snapshotFlow emits a new PaymentCard each time any
    // text it reads changes, and collectLatest drops work for superseded values. With an
    // incomplete expiry, the card carries empty month and year strings.
    LaunchedEffect(isExpanded.value, cardNumberState, cardHolderState, expiryState, cvvState) {
        snapshotFlow {
            val (exp, year) = expiryState.text.splitExpiry()
            val rawCardNumber = cardNumberState.text.toString().filter { it.isDigit() }
            PaymentCard(
                cardNumber = rawCardNumber,
                cardHolderName = cardHolderState.text.toString(),
                expiryMonth = exp,
                expiryYear = year,
                cvv = cvvState.text.toString()
            )
        }.collectLatest { newCard ->
            if (isExpanded.value &&
                newCard.cardNumber.isNotBlank()
            ) {
                // Sent only while the form is open and a card number exists, so no card is
                // reported while collapsed or before the first digit is typed.
                onIntent(UiIntent.PaymentCardUpdated(newCard))
            }
        }
    }

    Column(
        modifier = modifier.animateContentSize()
    ) {
        PaymentMethodTitle(stringResource(R.string.card_section_title))
        Card(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            border = BorderStroke(
                1.dp,
                PaymentsThemeColors.colors.whiteGray
            )
        ) {
            Column(
                modifier = Modifier
                    .padding(12.dp)
            ) {
                // The whole header row is the tap target. Tapping it only expands the form, and an
                // expanded form stays expanded.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { isExpanded.value = true }
                        .padding(4.dp)
                ) {
                    Image(
                        painterResource(R.drawable.ic_card),
                        contentDescription = null
                    )
                    Text(
                        text = stringResource(if (isExpanded.value) R.string.card_header_expanded else R.string.card_header_collapsed),
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }

                if (isExpanded.value) {
                    val colors = paymentsTextFieldColors()

                    // onlyDigits limits the stored text to 16 digits. Validity comes from the
                    // isValidCardNumber parameter rather than from this field.
                    OutlinedTextField(
                        state = cardNumberState,
                        modifier = Modifier
                            .padding(top = 14.dp)
                            .fillMaxWidth()
                            .semantics {
                                contentType = ContentType.CreditCardNumber
                            }
                            .animateContentSize(),
                        label = { Text(stringResource(R.string.card_number_label)) },
                        supportingText = if (!isCardNumberValid) { { Text(stringResource(R.string.card_number_error)) } } else null,
                        isError = !isCardNumberValid,
                        inputTransformation = InputTransformation.onlyDigits(maxLength = 16),
                        outputTransformation = OutputTransformation {
                            // Each insert shifts the characters after it, so the later positions 9
                            // and 14 already count the spaces added before them. For example, 16
                            // digits give "4242 4242 4242 4242", and "123456" becomes "1234 56"
                            // because its length of 7 stays under 9.
                            if (length > 4) insert(4, " ")
                            if (length > 9) insert(9, " ")
                            if (length > 14) insert(14, " ")
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        colors = colors,
                    )

                    Row(
                        modifier = Modifier
                            .padding(top = 12.dp)
                    ) {
                        OutlinedTextField(
                            state = expiryState,
                            modifier = Modifier
                                .weight(2f)
                                .animateContentSize()
                                .semantics {
                                    contentType = ContentType.CreditCardExpirationDate
                                },
                            label = { Text(stringResource(R.string.expiry_label)) },
                            supportingText = if (!isExpiryValid) { { Text(stringResource(R.string.expiry_error)) } } else null,
                            isError = !isExpiryValid,
                            inputTransformation = InputTransformation.onlyDigits(maxLength = 4),
                            outputTransformation = OutputTransformation {
                                // No slash appears until the third digit, so "12" shows as typed
                                // and "1225" shows as "12/25".
                                if (length > 2) insert(2, "/")
                            },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            colors = colors,
                        )

                        // This field shows no error. The CVV only counts toward isFormValid
                        // through its length.
                        OutlinedTextField(
                            state = cvvState,
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .width(64.dp)
                                .weight(1f)
                                .semantics {
                                    contentType = ContentType.CreditCardSecurityCode
                                },
                            label = { Text(stringResource(R.string.cvv_label)) },
                            inputTransformation = InputTransformation.onlyDigits(maxLength = 4),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            colors = colors,
                        )
                    }

                    // No input transformation, so any text is accepted, and the only check is that
                    // it is not blank.
                    OutlinedTextField(
                        state = cardHolderState,
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth()
                            .semantics {
                                contentType = ContentType.PersonFullName
                            },
                        label = { Text(stringResource(R.string.card_holder_label)) },
                        colors = colors,
                    )

                    // Stays disabled until isFormValid holds. onIntent is handed straight to the
                    // button, which is the same callback that receives the card updates above.
                    PaymentButton(
                        text = AnnotatedString(stringResource(R.string.pay_with_card)),
                        source = "payment_option_card",
                        onIntent = onIntent,
                        shape = RoundedCornerShape(12.dp),
                        modifier = Modifier
                            .padding(top = 18.dp)
                            .fillMaxWidth(),
                        enabled = isFormValid
                    )
                }
            }
        }
    }
}

/**
 * Splits the digits of an expiry input into month and year parts;
 * both are empty while fewer than four digits are entered.
 */
private fun CharSequence.splitExpiry(): Pair<String, String> {
    // Keeps only the digits, so the function gives the same split whatever text it is given.
    val digits = filter { it.isDigit() }
    // Fewer than four digits returns two empty strings, which toIntOrNull in isValidExpiry turns
    // into a failed check.
    if (digits.length < 4) return "" to ""
    // Takes the first two digits as the month and the next two as the year, so "0927" gives ("09",
    // "27").
    return digits.subSequence(0, 2).toString() to digits.subSequence(2, 4).toString()
}

/**
 * Checks that the month is 1..12 and that the expiry (two-digit year read as 20YY)
 * is not before the current month.
 */
private fun isValidExpiry(month: String, year: String): Boolean {
    // Empty or non-numeric parts make the expiry invalid.
    val monthValue = month.toIntOrNull() ?: return false
    val yearValue = year.toIntOrNull() ?: return false
    // This range check has to run before YearMonth.of, which throws for a month outside 1..12, so
    // "00" or "13" returns false instead of crashing.
    if (monthValue !in 1..12) return false
    // The two-digit year maps to 2000..2099, so "09"/"27" becomes September 2027. Only months
    // before the current one fail, which means a card expiring this month still passes.
    return !YearMonth.of(yearValue + 2000, monthValue).isBefore(YearMonth.now())
}
