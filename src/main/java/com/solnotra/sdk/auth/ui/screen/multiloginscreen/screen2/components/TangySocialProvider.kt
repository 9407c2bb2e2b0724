/*
 * Draws a full-width row of evenly spaced icon buttons, one for each SocialProvider in the list,
 * and a tap on any button passes that provider to onIconClick.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen2.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.solnotra.sdk.auth.ui.common.SocialProvider

@Composable
fun TangySocialLoginItems(
    icons: List<SocialProvider>,
    onIconClick: (SocialProvider) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // An empty list gives an empty row, and a provider listed twice gets two buttons that both
        // report the same provider.
        icons.forEach { icon ->
            IconButton(
                onClick = {
                    onIconClick(icon)
                }
            ) {
                // The painter comes from the provider's resourceId and the accessibility label
                // from its name; Color.Unspecified keeps the drawable's own colors instead of
                // tinting it.
                Icon(
                    painter = painterResource(id = icon.resourceId),
                    contentDescription = icon.name,
                    modifier = Modifier.size(48.dp),
                    tint = Color.Unspecified,
                )
            }

        }
    }
}
