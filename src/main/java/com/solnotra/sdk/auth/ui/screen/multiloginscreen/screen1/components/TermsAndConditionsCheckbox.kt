/*
 * Draws a full-width row with a Material checkbox and a short agreement label. The checked state
 * is hoisted: the box shows the `checked` value the caller passes and reports each tap through
 * `onCheckedChange`, so it only changes when the caller supplies a new value. The label is looked
 * up through the hosting activity, with an English fallback.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen1.components

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.ui.common.getLocalizedString
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults
import com.solnotra.sdk.auth.ui.theme.appTypography
import com.solnotra.sdk.auth.ui.theme.lightPink
import com.solnotra.sdk.auth.ui.theme.onWhite

/**
 * Put `modifier` on the outer row; the checkbox gets its own padding-only modifier.
 */
@Composable
fun TermsAndConditionsCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // `LocalActivity.current` is null when no activity hosts the composition. The safe call then
    // gives null, `orEmpty()` turns that into "", and `ifEmpty` picks the fallback label.
    val context = LocalActivity.current
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The unchecked border uses the same `secondaryText` colour as the label. The 12dp start
        // padding and 4dp end padding set the gap from the row edge and from the text.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.padding(start = 12.dp, end = 4.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = lightPink,
                uncheckedColor = AppThemeDefaults.colors.secondaryText,
                checkmarkColor = onWhite
            )
        )

        // Falls back to the default text when no localized string is available
       val styledText =  context?.getLocalizedString(R.string.auth_terms_agree).orEmpty().ifEmpty { "I agree with Terms of Use and Privacy Policy" }
        // With `maxLines` 2 and `Ellipsis`, a longer translation is cut with "…" rather than
        // making the row taller.
        Text(
            text = styledText,
            style = appTypography.bodySmall.copy(
                color = AppThemeDefaults.colors.secondaryText
            ),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis

        )
    }
}
