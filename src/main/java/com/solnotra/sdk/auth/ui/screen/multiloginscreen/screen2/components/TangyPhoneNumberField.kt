/*
 * Renders a single-line phone entry field whose text is owned by the caller through
 * PhoneNumberUiState. Keystrokes are filtered to digits and handed to onPhoneChanged, and the
 * field shows only what state.phone holds after the caller writes it back. Focus gains go either
 * to a one-time hint request or to onFocusChanged, and keyboard visibility reports are forwarded
 * from TangyKeyboardVisibilityObserver. The prefix, suffix and error line are all derived from
 * state fields, so they change only when the caller updates the state.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen2.components

import com.solnotra.sdk.auth.ui.theme.secondaryTypography
import com.solnotra.sdk.auth.ui.theme.appTypography
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.ui.common.getLocalizedString
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.states.PhoneNumberUiState
import com.solnotra.sdk.auth.ui.theme.onWhite
import com.solnotra.sdk.auth.ui.theme.lightPink

/**
 * Every visual decision reads state, so the field reacts only when callers turn each callback into
 * a new PhoneNumberUiState. The focusRequester lets the caller move focus here from code.
 */
@Composable
fun TangyPhoneNumberField(
    state: PhoneNumberUiState,
    focusRequester: FocusRequester,
    onPhoneChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onShowGoogleHint: () -> Unit,
    onKeyboardVisibilityChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // This may be null outside an Activity host, and getLocalizedString is reached only through
    // it, so the placeholder and error strings then render empty.
    val activity = LocalActivity.current

    // Each visibility value the observer reports is passed to the caller unchanged.
    TangyKeyboardVisibilityObserver { isKeyboardVisible ->
        onKeyboardVisibilityChanged(isKeyboardVisible)
    }

    OutlinedTextField(
        value = state.phone,
        onValueChange = { newValue ->
            // Keep only digits and ignore input longer than 10 digits
            val filteredValue = newValue.filter { it.isDigit() }
            if (filteredValue.length <= 10) {
                // Example: the field holds "98765" and "43-21" is pasted, so newValue is
                // "9876543-21" and filters to "987654321" (9 digits), which is passed on. A later
                // change that filters to 11 digits is dropped whole rather than truncated, so
                // state.phone keeps its previous value.
                onPhoneChanged(filteredValue)
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                if (focusState.isFocused && !state.hasShownGoogleHint) {
                    // Until the caller sets state.hasShownGoogleHint, every focus gain takes this
                    // branch, and onFocusChanged is not called for that event.
                    onShowGoogleHint()
                } else {
                    // This branch runs for every loss of focus, and for focus gains once the hint
                    // flag is set, so state.isFocused follows focus only through this path.
                    onFocusChanged(focusState.isFocused)
                }
            },
        readOnly = false,
        textStyle = appTypography.bodyLarge.copy(
            color = onWhite,
            textAlign = TextAlign.Center
        ),
        placeholder = {
            Text(
                text = activity?.getLocalizedString(R.string.enter_mobile_number) ?: "",
                style = secondaryTypography.bodyLarge.copy(
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false
            )
        },
        prefix = {
            // Show orange line and +91 only when focused or has content
            if (state.isFocused || state.phone.isNotEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The prefix text is drawn beside the input and is not part of state.phone, so
                    // the digits passed to onPhoneChanged never include it.
                    Text(
                        text = "+91",
                        style = secondaryTypography.bodyLarge.copy(
                            color = Color.White,
                            fontWeight = FontWeight.Bold
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false
                    )
                    // Equal 8 dp gaps sit on both sides of the divider.
                    Spacer(modifier = Modifier.width(8.dp))
                    // The 2 by 24 dp size is applied before fillMaxHeight, so fillMaxHeight stays
                    // within those 24 dp. The inner Box then paints the whole slot.
                    Box(
                        modifier = Modifier
                            .width(2.dp)
                            .height(24.dp)
                            .fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .background(Color(0xFFFD7800))
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        },
        suffix = {
            // Show check icon when 10 digits are complete
            if (state.phone.length == 10) {
                // onValueChange never accepts more than 10 digits, so this check fires only at the
                // maximum length. The unspecified tint keeps the drawable's own colours.
                Icon(
                    painter = painterResource(R.drawable.auth_ic_valid_check),
                    contentDescription = "Valid phone number",
                    modifier = Modifier,
                    tint = Color.Unspecified
                )
            }
        },
        supportingText = {
            // Only show error when user has interacted AND there's an error
            if (state.showError && state.hasInteracted) {
                // The error message reuses the placeholder's string resource. Its condition
                // matches isError below, so the text and the error border appear together.
                Text(
                    text = activity?.getLocalizedString(R.string.enter_mobile_number) ?: "",
                    style = appTypography.labelSmall.copy(
                        color = lightPink,
                        fontWeight = FontWeight.Bold,
                        fontSize = 10.sp
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false
                )
            }
        },
        isError = state.showError && state.hasInteracted,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = onWhite,
            unfocusedTextColor = onWhite,
            cursorColor = onWhite,
            focusedBorderColor = Color(0xFFFD7800),
            unfocusedBorderColor = Color(0xFFFD7800),
            errorBorderColor = lightPink,
            focusedContainerColor = Color(0xFF1F1A16),
            unfocusedContainerColor = Color(0xFF1F1A16),
            errorContainerColor = Color(0xFF1F1A16)
        )
    )
}
