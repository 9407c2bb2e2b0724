/*
 * Builds a full-width separator row: two 1dp lines of equal weight on either side of a localized
 * label, all centred vertically. Colours come from AppThemeDefaults and the text style comes from
 * appTypography.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen2.components

import com.solnotra.sdk.auth.ui.theme.appTypography
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.ui.common.getLocalizedString
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults

@Composable
fun TangyOrLoginDivider(modifier: Modifier = Modifier) {
    // LocalActivity can be null, for example when the row is not hosted in an activity.
    val activity = LocalActivity.current

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both dividers have weight 1f, so they split whatever width the label and its 12dp side
        // padding leave. For example, in a 360dp row with a 40dp label, 64dp goes to the label and
        // each line gets 148dp.
        Divider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = AppThemeDefaults.colors.outlineColor
        )

        // If there is no activity, the safe call and orEmpty produce an empty string, so only the
        // padding stays between the lines.
        Text(
            text = activity?.getLocalizedString(R.string.or_label).orEmpty(),
            modifier = Modifier.padding(horizontal = 12.dp),
            color = AppThemeDefaults.colors.primaryText,
            style = appTypography.bodyMedium
        )

        Divider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = AppThemeDefaults.colors.outlineColor
        )
    }

}
