/*
 * Renders one digit box of a multi-box OTP input, while the parent owns the digits, the focus
 * requesters and the focused index. The box reports edits through callbacks and moves focus
 * between sibling boxes through the shared focusRequesters list, which is indexed by box position.
 * A typed digit moves focus forward, Backspace on an empty box moves back and clears the previous
 * box, and multi-digit input goes to onPasteOtp. index must be a valid position in both
 * focusRequesters and otpValues.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.optscreen.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.key
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults

@Composable
fun OtpFieldSection(
    index: Int,
    value: String,
    isError: Boolean,
    focusRequesters: List<FocusRequester>,
    otpValues: List<String>,
    focusedIndex: Int?,
    onFocusedIndexChange: () -> Unit,
    onValueChanged: (String) -> Unit,
    onValueChangedForIndex: (Int, String) -> Unit,
    onPasteOtp: (String) -> Unit
) {
    // The box has a fixed 45x56dp size and attaches its own requester so that neighbouring boxes
    // can move focus here.
    val fieldModifier = Modifier
        .size(45.dp, 56.dp)
        .focusRequester(focusRequesters[index])
        .onFocusChanged {
            // Only gaining focus is reported. The callback takes no index, so the parent's lambda
            // must already know which box it belongs to.
            if (it.isFocused) onFocusedIndexChange()
        }
        .onKeyEvent { keyEvent ->
            if (keyEvent.type == KeyEventType.KeyDown && keyEvent.key == Key.Backspace) {
                // If this box holds a digit, it is cleared and focus stays. If it is empty, focus
                // moves to the previous box and that box is cleared. For example, with "1","2",""
                // and focus on box 2, Backspace focuses box 1 and clears "2".
                if (value.isNotEmpty()) {
                    onValueChanged("")
                } else if (index > 0) {
                    focusRequesters[index - 1].requestFocus()
                    onValueChangedForIndex(index - 1, "")
                }
                // Every Backspace key-down is consumed here, even on an empty first box, so the
                // text field does not handle it too; other keys pass through.
                true
            } else false
        }

    val borderColor = when {
        // An error colours the border ahead of any focus state.
        isError -> Color(0xFFF44366)
        focusedIndex == index -> AppThemeDefaults.colors.focusedBorderColor
        else -> AppThemeDefaults.colors.unfocusedBorderColor
    }

    BasicTextField(
        value = value,
        onValueChange = { newValue ->
            when {
                // Longer all-digit input is treated as a paste and trimmed to the box count, so
                // "12345678" with six boxes sends "123456". Typing into a box that already holds a
                // digit also yields two digits and takes this path.
                newValue.length > 1 && newValue.all { it.isDigit() } -> {
                    onPasteOtp(newValue.take(otpValues.size))
                }

                // An empty string passes all{} vacuously, so clearing is reported here. Input with
                // any non-digit matches no branch and is dropped, and the box keeps the
                // parent-supplied value.
                newValue.length <= 1 && newValue.all { it.isDigit() } -> {
                    onValueChanged(newValue)
                    // Focus moves forward only after a digit is entered, and never past the last
                    // box.
                    if (newValue.isNotEmpty() && index < otpValues.size - 1) {
                        focusRequesters[index + 1].requestFocus()
                    }
                }
            }
        },
        modifier = fieldModifier.border(2.dp, borderColor, RoundedCornerShape(8.dp)),
        textStyle = TextStyle(
            color = AppThemeDefaults.colors.primaryText,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = if (index == otpValues.size - 1) ImeAction.Done else ImeAction.Next
        ),
        singleLine = true,
        cursorBrush = Brush.horizontalGradient(listOf(Color.Unspecified, Color.Unspecified)),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The dash appears only while the box is empty and is drawn beneath the real text
                // field in the same centred Box.
                if (value.isEmpty()) {
                    Text(
                        text = "-",
                        color = AppThemeDefaults.colors.primaryText,
                        fontSize = 20.sp
                    )
                }
                innerTextField()
            }
        }
    )
}
