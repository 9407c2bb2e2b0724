/*
 * Shows the resend-OTP section: a labelled divider, then a centred row of channel icons whose taps
 * report the chosen ResendChannel through onClick. The component holds no state, and which
 * channels appear depends only on authType.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.optscreen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnotra.sdk.auth.ui.model.AuthType

/**
 * Each icon's lambda passes a fixed channel, so the caller learns which option was tapped without
 * inspecting the icon.
 */
@Composable
internal fun ResendOtp(
    onClick: (ResendChannel) -> Unit,
    authType: AuthType,
    ) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ResendOtpDivider()
        // Keeps an 8.dp gap between the divider label and the icons.
        Spacer(Modifier.height(8.dp))
        // fillMaxWidth with Arrangement.Center centres the icons across the whole width rather
        // than at the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            ResendChannelIcon(
                channel = ResendChannel.SMS,
                onClick = { onClick(ResendChannel.SMS) },
            )
            // SMS is always offered, and WhatsApp only for AuthType.PRIRADOR. The spacer sits
            // inside this branch so a single SMS icon stays centred with no trailing gap.
            if (authType == AuthType.PRIRADOR) {
                Spacer(Modifier.width(16.dp))
                ResendChannelIcon(
                    channel = ResendChannel.WHATSAPP,
                    onClick = { onClick(ResendChannel.WHATSAPP) },
                )
            }
        }
    }
}
