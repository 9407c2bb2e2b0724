/*
 * Renders the list of payment methods for checkout and sends user actions upward.
 * PaymentOptionsScreen reads a PaymentOptionsUiState and lays out one section per payment method
 * in a scrolling radio group. It turns taps into UiIntent values through onIntent, and the only
 * state it keeps is the scroll position. PaymentMethodSection picks the concrete section from the
 * method's string key and passes down the card-number check and the suspending VPA validator that
 * the caller supplies.
 */
package com.solnotra.sdk.payments.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.solnotra.sdk.payments.data.model.AppInfo
import com.solnotra.sdk.payments.data.model.PaymentMethod
import com.solnotra.sdk.payments.ui.components.CardSection
import com.solnotra.sdk.payments.ui.components.GooglePlayBillingSection
import com.solnotra.sdk.payments.ui.components.PaymentOptionsTopBar
import com.solnotra.sdk.payments.ui.components.UpiVpaInputSection
import com.solnotra.sdk.payments.ui.components.UpiAppsSection
import com.solnotra.sdk.payments.gateway.VpaValidationResult
import com.solnotra.sdk.payments.viewmodel.PaymentOptionsUiState
import com.solnotra.sdk.payments.viewmodel.UiIntent

@Composable
fun PaymentOptionsScreen(uiState: PaymentOptionsUiState, onIntent: (UiIntent) -> Unit, onEvent:
(PaymentOptionsEvent) -> Unit, isValidCardNumber: (String) -> Boolean, validateVpa: suspend (String) -> VpaValidationResult, modifier: Modifier = Modifier) {
    // The top bar shows amountText as given, or an em dash when it is empty, so "" shows a dash
    // while "499.00" shows unchanged.
    Scaffold(modifier = modifier.fillMaxSize(), topBar = {
        PaymentOptionsTopBar(uiState.amountText.ifEmpty { "\u2014" }, onIntent)
    }) { padding ->
        if (uiState.paymentMethods.isNotEmpty()) {
            // Reached only when paymentMethods is non-empty; an empty list leaves the body blank.
            // The insets and padding come after verticalScroll, so they apply inside the scrolling
            // content. selectableGroup marks the column as one radio group, and sections are
            // spaced 32dp apart.
            Column(modifier = Modifier.fillMaxSize()
                    .verticalScroll(rememberScrollState()).padding(padding)
                    .statusBarsPadding().imePadding().padding(start = 12.dp,
                            end = 12.dp, bottom = 36.dp).selectableGroup(), verticalArrangement =
                    Arrangement.spacedBy(32.dp)) {
                // Selection is matched on the method string key rather than on object identity.
                // The same comparison feeds both isSelected and selected, so the visuals and the
                // RadioButton semantics agree. A tap sends PaymentMethodSelected.
                uiState.paymentMethods.forEach { paymentMethod ->
                    PaymentMethodSection(method = paymentMethod, isSelected =
                            paymentMethod.method == uiState.selectedPaymentMethod?.method, upiApps =
                                    uiState.upiApps, defaultAppPackage =
                                    uiState.defaultAppPackage, onIntent =
                                    onIntent, isValidCardNumber = isValidCardNumber, validateVpa =
                                            validateVpa, modifier = Modifier
                            .selectable(selected = paymentMethod.method == uiState.selectedPaymentMethod?.method,
                                    onClick =
                                            { onIntent(UiIntent.PaymentMethodSelected(paymentMethod)) }, role = Role.RadioButton))
                }
            }
        }
    }
}

/**
 * Maps one PaymentMethod to its section and hands it the modifier that carries the selectable
 * behaviour.
 */
@Composable
private fun PaymentMethodSection(method: PaymentMethod, isSelected: Boolean, upiApps: List<AppInfo>,
        defaultAppPackage: String?, onIntent: (UiIntent) -> Unit, isValidCardNumber: (String) -> Boolean,
        validateVpa: suspend (String) -> VpaValidationResult, modifier: Modifier = Modifier) {
    // Dispatch is on exact keys. "upi" shows the UPI apps list with defaultAppPackage as the
    // selected package, "vpa" shows a VPA input that is enabled only when selected, "credit_card"
    // shows the card form and "iap" shows the billing section. Any other key renders nothing, so
    // the selectable modifier is never applied.
    when (method.method) {
        "upi"    -> UpiAppsSection(isDefault = isSelected, upiApps =
                upiApps, onIntent = onIntent, modifier = modifier, selectedPackage =
                                  defaultAppPackage)

        "vpa"    -> UpiVpaInputSection(enabled = isSelected, onIntent =
                onIntent, validateVpa =
                                      validateVpa, modifier =
                                      modifier)

        "credit_card"   -> CardSection(method, isSelected, onIntent,
                isValidCardNumber, modifier)

        "iap" -> {
            // This is the only branch that does not receive isSelected.
            GooglePlayBillingSection(onIntent = onIntent, modifier = modifier)
        }
    }
}
