/*
 * Renders a single-line phone input that holds no state of its own: it reads everything from
 * PhoneNumberUiState and reports edits, focus changes, keyboard visibility and first-focus hint
 * requests through callbacks. The caller must write those changes back into the state, or the
 * field will keep showing the old value. Input is capped at ten characters before it reaches
 * onPhoneChanged. A "+91" prefix appears once the field is focused or holds text, and error
 * styling appears only after the user has interacted.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen1.components

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.ui.common.getLocalizedString
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.states.PhoneNumberUiState
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen2.components.TangyKeyboardVisibilityObserver
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen2.components.TangyKeyboardVisibilityObserver
import com.solnotra.sdk.auth.ui.theme.appTypography
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen2.components.TangyKeyboardVisibilityObserver
import com.solnotra.sdk.auth.ui.theme.lightPink
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen2.components.TangyKeyboardVisibilityObserver
import com.solnotra.sdk.auth.ui.theme.secondaryTypography

@Composable
fun PhoneNumberField(
    state: PhoneNumberUiState,
    focusRequester: FocusRequester,
    onPhoneChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onShowGoogleHint: () -> Unit,
    onKeyboardVisibilityChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // LocalActivity.current can be null, so both localized texts fall back to an empty Text rather
    // than failing.
    val activity = LocalActivity.current
    // Both flags must be true, so an error set before any interaction shows no red border or
    // message; for example, showError true with hasInteracted false shows neither.
    val showError = state.showError && state.hasInteracted

    // Passes keyboard show and hide events straight to the caller without filtering.
    TangyKeyboardVisibilityObserver { onKeyboardVisibilityChanged(it) }

    // Because value comes from state.phone, a rejected edit changes nothing: typing an eleventh
    // character after "9876543210" gives length 11, the callback is skipped and the field keeps
    // the ten characters. The check counts every character, not just digits.
    OutlinedTextField(
        value = state.phone,
        onValueChange = {
            if (it.length <= 10)
                onPhoneChanged(it)
        },
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                if (focusState.isFocused && !state.hasShownGoogleHint) {
                    // On this branch onFocusChanged(true) is not called, so the caller does not
                    // hear about this focus gain and must set its focus state through the hint
                    // path.
                    onShowGoogleHint()
                } else {
                    // Reached on every loss of focus, and on focus gains once the hint has been
                    // shown.
                    onFocusChanged(focusState.isFocused)
                }
            },

        // HINT
        placeholder = {
            Text(
                text = activity?.getLocalizedString(R.string.auth_enter_phone_hint) ?: "",
                style = appTypography.bodySmall.copy(
                    color = AppThemeDefaults.colors.primaryText,
                    fontWeight = FontWeight.Normal
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false
            )
        },

        // PREFIX (+91)
        prefix = {
            if (state.isFocused || state.phone.isNotEmpty()) {
                // This is display only and not part of state.phone, so it does not count toward
                // the ten-character limit. It stays hidden while the field is empty and unfocused,
                // so the placeholder is shown alone.
                Text(
                    "+91",
                    style = appTypography.bodySmall.copy(
                        color = AppThemeDefaults.colors.secondaryText,
                        fontWeight = FontWeight.Normal
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false
                )
            }
        },

        //SUPPORTING TEXT (error)
        supportingText = {
            if (showError) {
                // Uses the same string resource as the placeholder, with a smaller pink style to
                // match errorBorderColor.
                Text(
                    text = activity?.getLocalizedString(R.string.auth_enter_phone_hint) ?: "",
                    maxLines = 1,
                    style = secondaryTypography.labelSmall.copy(
                        color = lightPink,
                        fontWeight = FontWeight.Normal,
                        fontSize = 10.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false
                )
            }
        },

        singleLine = true,
        isError = showError,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        shape = RoundedCornerShape(8.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = AppThemeDefaults.colors.primaryText,
            unfocusedTextColor = AppThemeDefaults.colors.primaryText,
            focusedContainerColor = AppThemeDefaults.colors.surfaceBgColor,
            unfocusedContainerColor = AppThemeDefaults.colors.surfaceBgColor,
            errorContainerColor = AppThemeDefaults.colors.surfaceBgColor,
            cursorColor = AppThemeDefaults.colors.buttonColorPrimary,
            focusedBorderColor = AppThemeDefaults.colors.buttonColorPrimary,
            unfocusedBorderColor = AppThemeDefaults.colors.unfocusedBorderColor,
            errorBorderColor = lightPink,
        )
    )
}
