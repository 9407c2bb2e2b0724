/*
 * Shows a checkbox next to a fixed consent sentence in which "Terms of Use" and "Privacy Policy"
 * are underlined and tagged with URLs read from the AuthSDK config. The caller owns the checked
 * state: the checkbox only reports taps through onCheckedChange. A tap on the text looks up the
 * tag under the tapped character and, when its URL is non-empty, opens it from the current
 * activity with an ACTION_VIEW intent.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen2.components

import android.content.Intent
import android.net.Uri

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.ui.theme.appTypography
import com.solnotra.sdk.auth.ui.theme.lightPink
import com.solnotra.sdk.auth.ui.theme.mediumGray
import com.solnotra.sdk.auth.ui.theme.onWhite

@Composable
fun TangyTermsAndConditionsCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    val context = LocalActivity.current
    // A null config leaves both URLs null, so both links carry empty annotations and taps on them
    // do nothing.
    val config = AuthSDK.getInstance().getConfig()
    val termsUrl = config?.termsUrl
    val privacyUrl = config?.privacyUrl

    // Create annotated string with clickable links
    val fullText = "I agree with Terms of Use and Privacy Policy"
    val termsText = "Terms of Use"
    val privacyText = "Privacy Policy"

    val annotatedString = buildAnnotatedString {
        val termsStart = fullText.indexOf(termsText)
        val termsEnd = if (termsStart >= 0) termsStart + termsText.length else -1
        val privacyStart = fullText.indexOf(privacyText)
        val privacyEnd = if (privacyStart >= 0) privacyStart + privacyText.length else -1
        // Marks how much of fullText has already been appended, so each later piece starts right
        // where the last one ended.
        var currentIndex = 0

        // If a phrase is not found, its branch is skipped and its words come out as plain text in
        // a later substring.
        if (termsStart >= 0) {
            // Add text before "Terms of Use"
            if (termsStart > 0) {
                append(fullText.substring(0, termsStart))
            }

            // Add "Terms of Use" with link styling and annotation
            pushStringAnnotation(tag = "terms", annotation = termsUrl ?: "")
            withStyle(
                style = SpanStyle(
                    color = Color.White.copy(alpha = 0.3f),
                    textDecoration = TextDecoration.Underline,
                )
            ) {
                append(termsText)
            }
            pop()
            currentIndex = termsEnd
        }

        // The plain gap between the two links, " and " from index 25 to 30, is appended here
        // before the privacy link.
        if (privacyStart >= 0) {
            // Add text between "Terms of Use" and "Privacy Policy"
            if (privacyStart > currentIndex) {
                append(fullText.substring(currentIndex, privacyStart))
            }

            // Add "Privacy Policy" with link styling and annotation
            pushStringAnnotation(tag = "privacy", annotation = privacyUrl ?: "")
            withStyle(
                style = SpanStyle(
                    color = Color.White.copy(alpha = 0.3f),
                    textDecoration = TextDecoration.Underline,
                )
            ) {
                append(privacyText)
            }
            pop()
            currentIndex = privacyEnd
        }

        // Add remaining text
        if (currentIndex < fullText.length) {
            append(fullText.substring(currentIndex))
        }
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.padding(end = 4.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = lightPink,
                checkmarkColor = mediumGray,
                uncheckedColor = onWhite
            ),
        )

        // The text is limited to two lines and ends with an ellipsis if longer, so a cut-off link
        // can no longer be tapped.
        ClickableText(
            text = annotatedString,
            style = appTypography.bodySmall.copy(color = Color.White.copy(alpha = 0.3f)),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            onClick = { offset ->
                // Handle "Terms of Use" click
                annotatedString.getStringAnnotations(tag = "terms", start = offset, end = offset)
                    .firstOrNull()?.let {
                        // An empty URL still counts as a handled tap: no activity is opened, and
                        // the return below skips the privacy lookup.
                        if (it.item.isNotEmpty()) {
                            // LocalActivity can be null, in which case the safe call skips
                            // launching the browser.
                            context?.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(it.item))
                            )
                        }
                        return@ClickableText
                    }

                // Handle "Privacy Policy" click
                annotatedString.getStringAnnotations(tag = "privacy", start = offset, end = offset)
                    .firstOrNull()?.let {
                        if (it.item.isNotEmpty()) {
                            context?.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(it.item))
                            )
                        }
                        return@ClickableText
                    }
            }
        )
    }
}
