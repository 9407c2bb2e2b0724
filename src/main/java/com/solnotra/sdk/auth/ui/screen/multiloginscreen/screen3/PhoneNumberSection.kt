/*
 * Draws a single-line phone number field whose border color follows the caller's validity flag and
 * whose placeholder and checkmark follow the current text. The caller owns the text, validity and
 * focus state: edits go out through onPhoneNumberChange, and focus changes go out through
 * onFocusChanged. The decoration box places the placeholder under the inner text field in a
 * weighted box. The checkmark sits to its right only when the text is exactly ten characters long.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen3

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.ui.common.getLocalizedString
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults

/**
 * Phone number input section with single input field
 */
@Composable
internal fun PhoneNumberSection(
    phoneNumber: String,
    onPhoneNumberChange: (String) -> Unit,
    isValid: Boolean,
    focusRequester: FocusRequester,
    onFocusChanged: (Boolean) -> Unit,
    modifier: Modifier
) {
    // Nullable; it is read only so the placeholder lookup can run, and a null activity falls
    // through to the fallback text.
    val activity = LocalActivity.current
    // Requests the phone keypad and a Done action key. No keyboardActions are passed, so this
    // composable attaches no behavior to Done.
    val keyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Phone,
        imeAction = ImeAction.Done
    )
    // Controlled field: it shows only what the caller passes back, so edits appear only if
    // onPhoneNumberChange stores them. The border is drawn before the 16dp padding, so the padding
    // sits inside the outline of the 56dp-high field.
    BasicTextField(
            value = phoneNumber,
        onValueChange = onPhoneNumberChange,
            modifier = modifier
                .height(56.dp)
                .border(
                    width = 2.dp,
                    color = if (isValid) Color(0xFF369AF8) else Color(0xFFF44366),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp, end = 16.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    onFocusChanged(focusState.isFocused)
                },
            textStyle = TextStyle(
                color = AppThemeDefaults.colors.primaryText,
                fontSize = 18.sp,
                letterSpacing = 1.sp // Space between digits
            ),
            keyboardOptions = keyboardOptions,
            singleLine = true,
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Add a Box to contain the placeholder and input field
                    Box(
                        modifier = Modifier.weight(1f)
                    ) {
                        // Placeholder text
                        if (phoneNumber.isEmpty()) {
                            // Looked up on every recomposition while the text is empty, not
                            // cached.
                            val placeholderKey = R.string.auth_phone_placeholder
                            // A null activity, or an empty string from the lookup, both become ""
                            // here, which ifEmpty below replaces with the English literal.
                            val entryNumberPlaceholder = activity?.getLocalizedString(placeholderKey) ?: ""
                            // The placeholder and the inner text field share the same Box, so the
                            // placeholder is drawn beneath the input area rather than beside it.
                            Text(
                                text = entryNumberPlaceholder.ifEmpty { "Phone number" },
                                color = Color.Black,
                                fontFamily = FontFamily(Font(R.font.auth_button_font, FontWeight.SemiBold)),
                                fontSize = 18.sp
                            )
                        }
                        // Input field
                        innerTextField()
                    }
                    // Checkmark icon once ten digits are entered
                    if (phoneNumber.length == 10) {
                        // Both the spacer and the icon exist only in this branch, so the text area
                        // widens by 28dp whenever the length is not ten.
                        Spacer(modifier = Modifier.width(8.dp))
                        // The length check counts characters of any kind and ignores isValid. For
                        // example, "12345 7890" also shows the checkmark while the border may
                        // still show the invalid color.
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = "Valid phone number",
                            modifier = Modifier.size(20.dp),
                            tint = Color(0xFF4CAF50) // Green color for checkmark
                        )
                    }
                }
            }
        )
}
