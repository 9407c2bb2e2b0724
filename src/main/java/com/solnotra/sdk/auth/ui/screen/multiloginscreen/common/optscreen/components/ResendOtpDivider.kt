/*
 * Draws a full-width row with a localized resend label between two equal-width 1.dp divider lines,
 * using theme colours.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.optscreen.components

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.ui.common.getLocalizedString
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults
import com.solnotra.sdk.auth.ui.theme.appTypography

@Composable
internal fun ResendOtpDivider(
    modifier: Modifier = Modifier
){
    // LocalActivity.current can be null when no Activity hosts the composition, such as in a
    // preview, and the label then falls back to empty text.
    val activity = LocalActivity.current

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Both dividers take weight(1f), so they split the width left after the label equally and
        // keep it centred. Arrangement.Start has no visible effect once the weights fill the row.
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = AppThemeDefaults.colors.outlineColor
        )

        // The horizontal padding leaves a 12.dp gap on each side between the label and the lines.
        Text(
            text = activity?.getLocalizedString(R.string.auth_resend_otp_via) ?: "",
            modifier = Modifier.padding(horizontal = 12.dp),
            color = AppThemeDefaults.colors.secondaryText,
            style = appTypography.labelMedium
        )

        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = AppThemeDefaults.colors.outlineColor
        )
    }
}
