/*
 * Renders one centered line of legal text in which "Terms of Use" and "Privacy Policy" are
 * underlined tappable spans. The spans are tagged with string annotations while the text is built.
 * The click handler then maps the tapped character offset back to a tag. It calls the matching
 * callback, and both callbacks default to doing nothing.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults

/**
 * Terms and privacy policy section with clickable links
 */
@Composable
internal fun TermsAndPolicySection(
    onTermsClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {}
) {


    // These fixed English strings set the offsets of each span. The prefix is 31 characters long,
    // so "Terms of Use" covers offsets 31 to 42, " & " covers 43 to 45, and "Privacy Policy"
    // covers 46 to 59.
    val termsText = "By continuing you agree to our "
    val ofText = " & "
    val termsOfUseText = "Terms of Use"
    val privacyPolicyText = "Privacy Policy"

    // Plain text style and the underlined link style derived from it
    val textStyle = SpanStyle(
        color = AppThemeDefaults.colors.secondaryText,
        fontSize = 10.sp,
        fontFamily = FontFamily(Font(R.font.auth_button_font, FontWeight.SemiBold)),
        letterSpacing = 0.3.sp
    )
    // Keeps the size, font and spacing of the plain style, so links differ only by color and
    // underline.
    val linkStyle = textStyle.copy(
        color = AppThemeDefaults.colors.primaryText,
        textDecoration = TextDecoration.Underline
    )

    // Build annotated string with clickable links
    val annotatedString = buildAnnotatedString {
        // Prefix text
        withStyle(
            style = textStyle
        ) {
            append(termsText)
        }

        // "Terms of Use" as clickable link
        pushStringAnnotation(tag = "TERMS", annotation = "terms")
        // The annotation is pushed just before the styled append, so its range covers exactly the
        // link text.
        withStyle(
            style = linkStyle
        ) {
            append(termsOfUseText)
        }
        // Closes the TERMS range so " & " carries no tag and taps on it are ignored.
        pop()

        // " & "
        withStyle(
            style = textStyle
        ) {
            append(ofText)
        }

        // "Privacy policy" as clickable link
        pushStringAnnotation(tag = "PRIVACY", annotation = "privacy")
        // Follows the same push, style, pop pattern as the terms link.
        withStyle(
            style = linkStyle
        ) {
            append(privacyPolicyText)
        }
        // Without this pop the PRIVACY range would stay open to the end of the builder.
        pop()
    }

    // The TextStyle adds only alignment and line height, while color, size and font come from the
    // span styles. The tag ranges do not overlap, so a tap fires at most one callback. A tap at
    // offset 35 hits TERMS, while a tap at offset 44 hits neither.
    ClickableText(
        text = annotatedString,
        modifier = Modifier.padding(bottom = 12.dp),
        style =  TextStyle(
            textAlign = TextAlign.Center,
            lineHeight = 15.sp
        ),
        onClick = { offset ->
            // Handle terms and conditions click
            annotatedString.getStringAnnotations("TERMS", offset, offset)
                .firstOrNull()?.let { onTermsClick() }
            // Handle privacy policy click
            annotatedString.getStringAnnotations("PRIVACY", offset, offset)
                .firstOrNull()?.let {
                    // Reached only when the tapped offset lies inside the PRIVACY range.
                    onPrivacyClick()
                }
        }
    )
}
