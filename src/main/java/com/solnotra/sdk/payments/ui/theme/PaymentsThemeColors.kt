/*
 * Holds the payments SDK palette as an immutable data class in which every color has a default,
 * plus one shared current palette in the companion object. The shared palette lives in Compose
 * snapshot state, so composables that read PaymentsThemeColors.colors, such as
 * gradientBackground's defaults, recompose when it is replaced. To change colors, build a new
 * instance, usually with copy, and pass it to updateColors; the fields cannot be changed in place.
 */
package com.solnotra.sdk.payments.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * Color theme of the payments SDK UI; the current colors can be replaced with [updateColors].
 */
data class PaymentsThemeColors(
    val gradientPrimary: Color = Color(0xFFF83600),
    val gradientSecond: Color = Color(0xFFFE8C00),
    val planBorderStroke: Color = Color(0x66FFFFFF),
    val planContainerColor: Color = Color(0x19FFFFFF),
    val whiteGray: Color = Color(0xFFFAFAFA),
    val white10: Color = Color(0x1AFFFFFF),
    val white60: Color = Color(0x99FFFFFF),
    val white70: Color = Color(0xB3FFFFFF),
    val white80: Color = Color(0xCCFFFFFF),
    val successGradientStart: Color = Color(0xFF020202),
    val successGradientEnd: Color = Color(0xFF10412E),
    val successCircleFill: Color = Color(0xFF0D1915),
    val successIconTint: Color = Color(0xFF58A65C),
    val successSubtitle: Color = Color(0xFF9CB0A7),
    val buttonDisabled: Color = Color(0xFF737373),
    val cardBorderStroke: Color = Color(0x33FFFFFF),
    val textFieldIndicatorFocused: Color = Color(0xFFFAFAFA),
    val textFieldIndicatorUnfocused: Color = Color(0x4CFAFAFA),
    val textFieldLabelUnfocused: Color = Color(0xB3FAFAFA),
    val textFieldOutlinedBackground: Color = Color(0x05FFFFFF),
    val textFieldOutlinedBackgroundFocused: Color = Color.White,
    val textFieldSupportingText: Color = Color(0xCCFAFAFA),
    val textColorBody: Color = Color(0xB3FFFFFF),
    val outlinedButtonPrimaryBorder: Color = Color(0x66FF3939),
    val outlinedButtonPrimaryContainer: Color = Color(0x19FF3939),
    val outlinedButtonPrimaryContent: Color = Color(0xFFF83600),
    val couponRemoveLink: Color = Color(0xFFACACAC),
    val couponCodeValid: Color = Color(0xFF4CAF50),
    val couponCodeInvalid: Color = Color(0xFFF44336),
    val couponCodeNotVerified: Color = Color(0xFFFF6A06),
    val couponCodeMessageBackground: Color = Color(0xFF2A2A2A),
    val couponCodeMessageBorder: Color = Color(0xFF3A3A3A),
    val couponCodeMessageDivider: Color = Color(0xFF333333),
    val couponCodeErrorMessage: Color = Color(0xFFF44336),
) {
    companion object {
        /**
         * Because this is backed by mutableStateOf, an assignment is a snapshot state write, and
         * reads during composition register a dependency. It starts as the all-defaults palette,
         * and its public setter works the same way as updateColors.
         */
        var colors: PaymentsThemeColors by mutableStateOf(PaymentsThemeColors())

        fun updateColors(colors: PaymentsThemeColors) {
            // The parameter shadows the property, so "this." is needed to target the companion
            // property. For example, updateColors(colors.copy(gradientPrimary = Color.Red))
            // changes one color and keeps the rest.
            this.colors = colors
        }
    }
}
