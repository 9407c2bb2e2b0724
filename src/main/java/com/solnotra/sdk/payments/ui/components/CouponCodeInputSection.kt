/*
 * Renders a coupon section with a header row above an input row, and reports user actions to the
 * caller only through UiIntent callbacks. The caller owns the text in the TextFieldState and the
 * isValid and isApplied flags, and this code only reads them. Pressing the keyboard's Done action
 * or tapping the status icon trims the typed text, hides the keyboard and sends a
 * ValidateCouponCode intent with the plan id. Tapping the remove link sends RemoveCoupon. isValid
 * is three-way: true, false or null (not yet checked), and it picks the icon and its background
 * color. isApplied locks the field and swaps the header icon for the remove link.
 */
package com.solnotra.sdk.payments.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solnotra.sdk.payments.R
import com.solnotra.sdk.payments.data.response.CouponCodeSectionData
import com.solnotra.sdk.payments.ui.theme.PaymentsThemeColors
import com.solnotra.sdk.payments.viewmodel.UiIntent

/**
 * Holds no state of its own, so any change to validity or applied status must come back from the
 * caller as new arguments. When data or its ctaText is null, the header falls back to the string
 * resource.
 */
@Composable
fun CouponCodeInputSection(
    onIntent: (UiIntent) -> Unit,
    planId: String?,
    isValid: Boolean?,
    couponCodeState: TextFieldState,
    isApplied: Boolean,
    modifier: Modifier = Modifier,
    data: CouponCodeSectionData? = null,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth()
    ) {
        // The header gets only a ready-made remove callback, so it cannot send any other intent.
        CouponCodeHeaderRow(
            couponText = data?.ctaText,
            isApplied = isApplied,
            onRemove = { onIntent(UiIntent.RemoveCoupon()) }
        )

        CouponCodeInputField(
            planId = planId,
            isValid = isValid,
            state = couponCodeState,
            isApplied = isApplied,
            onIntent = onIntent
        )
    }
}

/**
 * The two isApplied branches are exclusive: before a coupon is applied the row shows the title and
 * a decorative coupon icon, and afterwards it shows the title and a remove link.
 */
@Composable
private fun CouponCodeHeaderRow(
    couponText: String?,
    isApplied: Boolean,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .padding(bottom = 6.dp)
            .fillMaxWidth()
    ) {
        Text(
            couponText ?: stringResource(R.string.coupon_code_header),
            color = Color(0xFFFC7502),
            style = TextStyle(fontWeight = FontWeight.Bold, fontSize = 16.sp)
        )

        if (!isApplied)
            Icon(
                painter = painterResource(R.drawable.ic_coupon),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .padding(start = 6.dp)
                    .size(32.dp)
            )

        if (isApplied) {
            // The weighted spacer takes all leftover width in the Row, which pushes the remove
            // link to the far end.
            Spacer(Modifier.weight(1f))
            Text(
                stringResource(R.string.remove_coupon),
                color = PaymentsThemeColors.colors.couponRemoveLink,
                style = TextStyle(fontWeight = FontWeight.Bold, fontSize = 14.sp),
                textDecoration = TextDecoration.Underline,
                modifier = Modifier
                    .clickable(onClick = onRemove)
            )
        }
    }
}

@Composable
private fun CouponCodeInputField(
    planId: String?,
    isValid: Boolean?,
    state: TextFieldState,
    isApplied: Boolean,
    onIntent: (UiIntent) -> Unit,
    modifier: Modifier = Modifier
) {
    val BG_COLOR = Color(0xFF594233)
    val BORDER_COLOR = Color(0xFFF94301)
    val INPUT_SHAPE = RoundedCornerShape(16.dp)

    val keyboardController = LocalSoftwareKeyboardController.current

    // IME Done and the icon click share this lambda, so both paths send the same intent. Trimming
    // turns "  SAVE10 " into "SAVE10", and blank input is still sent as an empty string. If no
    // keyboard controller is present, the hide step is skipped through the safe call.
    val onCheckCouponValidity = {
        val couponCode: String = state.text.toString().trim()
        keyboardController?.hide()
        onIntent(
            UiIntent.ValidateCouponCode(
                couponCode = couponCode,
                planId = planId
            )
        )
    }

    // Background and border are drawn with the rounded shape, and then clip keeps the text field
    // and icon inside the rounded corners.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(BG_COLOR, INPUT_SHAPE)
            .border(1.dp, BORDER_COLOR, INPUT_SHAPE)
            .clip(INPUT_SHAPE)
    ) {
        // When a coupon is applied, readOnly keeps the code visible but not editable. Every
        // container color is BG_COLOR and the shape is rectangular, so the field blends into the
        // row's rounded background.
        TextField(
            state = state,
            readOnly = isApplied,
            lineLimits = TextFieldLineLimits.SingleLine,

            placeholder = { Text(stringResource(R.string.coupon_code_placeholder)) },
            textStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 16.sp),

            colors = TextFieldDefaults.colors(
                disabledIndicatorColor = Color.Transparent,
                cursorColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledTextColor = Color.White,
                focusedTextColor = Color.White,
                unfocusedTextColor = Color.White,
                disabledContainerColor = BG_COLOR,
                focusedContainerColor = BG_COLOR,
                unfocusedContainerColor = BG_COLOR,
                disabledPlaceholderColor = PaymentsThemeColors.colors.textColorBody,
                focusedPlaceholderColor = PaymentsThemeColors.colors.textColorBody,
                unfocusedPlaceholderColor = PaymentsThemeColors.colors.textColorBody,
            ),

            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            onKeyboardAction = { onCheckCouponValidity() },
            contentPadding = PaddingValues(start = 16.dp),
            shape = RectangleShape,
            modifier = Modifier.weight(1f)
        )

        // The icon also works as the submit button and shares the validation callback with the
        // keyboard action.
        CouponInputStateIcon(
            isValid = isValid,
            isApplied = isApplied,
            onClick = onCheckCouponValidity
        )
    }
}

/**
 * The drawable is the valid one only when isValid is true. False and null both show the submit
 * drawable and differ only in background color. fillMaxHeight with aspectRatio(1f) makes a square
 * as tall as the 44dp row. Clicks are off while a coupon is applied, so the code cannot be checked
 * again until it is removed.
 */
@Composable
private fun CouponInputStateIcon(
    isValid: Boolean?,
    isApplied: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Icon(
        painter = painterResource(if (isValid == true) R.drawable.ic_coupon_valid else R.drawable.ic_coupon_submit),
        contentDescription = null,
        tint = Color.White,
        modifier = modifier
            .fillMaxHeight()
            .aspectRatio(1f)
            .background(
                when (isValid) {
                    // Because isValid is a nullable Boolean, the when expression covers all three
                    // cases without an else branch.
                    true -> PaymentsThemeColors.colors.couponCodeValid
                    false -> PaymentsThemeColors.colors.couponCodeInvalid
                    null -> PaymentsThemeColors.colors.couponCodeNotVerified
                }
            )
            .clickable(
                enabled = !isApplied,
                onClick = onClick
            )
    )
}
