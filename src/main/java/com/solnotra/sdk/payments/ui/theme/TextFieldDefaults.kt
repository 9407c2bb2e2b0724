/*
 * Maps the shared palette onto Material 3 text field colors, so SDK text fields follow whichever
 * palette is current. Because it reads PaymentsThemeColors.colors during composition, a later
 * updateColors call recomposes its callers with the new colors.
 */
package com.solnotra.sdk.payments.ui.theme

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable

@Composable
internal fun paymentsTextFieldColors(): TextFieldColors {
    // Only the listed slots are overridden, and the others keep the Material 3 defaults. The
    // focused label and the cursor reuse the focused indicator color.
    return TextFieldDefaults.colors(
        focusedIndicatorColor = PaymentsThemeColors.colors.textFieldIndicatorFocused,
        unfocusedIndicatorColor = PaymentsThemeColors.colors.textFieldIndicatorUnfocused,
        // Container/background colors
        unfocusedContainerColor = PaymentsThemeColors.colors.textFieldOutlinedBackground,
        focusedContainerColor = PaymentsThemeColors.colors.textFieldOutlinedBackgroundFocused,
        focusedLabelColor = PaymentsThemeColors.colors.textFieldIndicatorFocused,
        unfocusedLabelColor = PaymentsThemeColors.colors.textFieldLabelUnfocused,
        cursorColor = PaymentsThemeColors.colors.textFieldIndicatorFocused,
        focusedSupportingTextColor = PaymentsThemeColors.colors.textFieldSupportingText
    )
}
