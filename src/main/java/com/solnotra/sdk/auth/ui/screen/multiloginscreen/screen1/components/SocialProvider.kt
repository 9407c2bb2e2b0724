/*
 * Lays out one tappable icon per SocialProvider, in list order, across a full-width row, and
 * passes the tapped provider back through onIconClick.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen1.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solnotra.sdk.auth.ui.common.SocialProvider

/**
 * An empty list gives an empty row, and a provider listed twice gets two buttons.
 */
@Composable
fun SocialLoginItems(
    icons: List<SocialProvider>,
    onIconClick: (SocialProvider) -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceEvenly puts equal gaps around each icon, so the spacing adjusts to the number of
    // providers.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icons.forEach { provider ->
            IconButton(
                onClick = { onIconClick(provider) }
            ) {
                // Color.Unspecified keeps the drawable's own colours instead of tinting it, and
                // provider.name serves as the accessibility label.
                Icon(
                    painter = painterResource(provider.resourceId),
                    contentDescription = provider.name,
                    modifier = Modifier.size(48.dp),
                    tint = Color.Unspecified
                )
            }
        }
    }
}
