/*
 * Lays out the phone entry step: a row holding the country code picker and the number field, an
 * error line beneath it, then the continue button. Error visibility is read from the view model's
 * phoneState flow. The number text and the change callbacks come from the caller. Focus changes in
 * the field go to viewModel.onFocusChanged, and the button's enabled state combines the caller's
 * flags with a length check on the number.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen3

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.ui.common.getLocalizedString
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.states.PhoneNumberUiState
import com.solnotra.sdk.auth.ui.viewModel.AuthViewModel

@Composable
fun ErrorText(showError: Boolean) {
    val activity = LocalActivity.current
    // When showError is false nothing is emitted here, so the button moves up by the text's height
    // while the spacers around it stay.
    if (showError) {
        Text(
            text = activity?.getLocalizedString(R.string.auth_phone_invalid).orEmpty().ifEmpty { "Enter a valid phone number" },
            color = Color(0xFFF44366),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.auth_button_font, FontWeight.SemiBold)),
            modifier = Modifier
        )
    }
}

@Composable
fun PhoneInputSection(
    phoneNumber: String,
    onPhoneNumberChange: (String) -> Unit,
    onCountryCodeChange: (String) -> Unit,
    focusRequester: FocusRequester,
    onContinue: (String) -> Unit,
    viewModel: AuthViewModel,
    isLoading: Boolean = false,
    hasError: Boolean = false,
    isDisabled: Boolean = false
) {
    // collectAsState recomposes this section on each new phoneState, and showError drives both
    // isValid and ErrorText, so the field styling and the message stay in step.
    val phoneNumberState by viewModel.phoneState.collectAsState()
    val showError = phoneNumberState.showError

    // Single row with all components
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Country Code Section
        CountryCodeSection(
            onCountryCodeSelected = onCountryCodeChange
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the field all the width left after the country code section and the 8dp
        // spacer.
        PhoneNumberSection(
            phoneNumber = phoneNumber,
            onPhoneNumberChange = onPhoneNumberChange,
            isValid = !showError,
            focusRequester = focusRequester,
            onFocusChanged = { hasFocus -> viewModel.onFocusChanged(hasFocus) },
            modifier = Modifier.weight(1f)
        )
    }

    // Error message below the row
    Spacer(modifier = Modifier.height(10.dp))
    ErrorText(showError)

    Spacer(modifier = Modifier.height(27.dp))

    // Continue button - enabled only when not loading, no error, not disabled and the number has 10 digits
    val canContinue = !isLoading && phoneNumber.length == 10 && !hasError && !isDisabled

    // canContinue uses the hasError parameter rather than the view model's showError, so the
    // button can be enabled while ErrorText is visible. The length check counts characters:
    // "9876543210" (10) enables it, and "987654321" (9) does not.
    ContinueButton(
        onContinue = onContinue,
        enabled = canContinue
    )
}
