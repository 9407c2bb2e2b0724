/*
 * Draws a rounded, theme-coloured button for one resend channel, showing its icon and localized
 * label. A tap first reports a "Button Clicked" event to the SDK's listener, when one is
 * registered. The event carries an OTP_SCREEN type and a per-channel label. The tap then passes
 * the channel to onClick.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.optscreen.components

import com.solnotra.sdk.auth.ui.theme.appTypography
import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.domain.callbacks.AuthSdkEventListener
import com.solnotra.sdk.auth.ui.common.getLocalizedString
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults
import com.solnotra.sdk.auth.ui.theme.charcoal
import com.solnotra.sdk.auth.ui.theme.paleRose

@Composable
fun ResendChannelIcon(
    onClick: (ResendChannel) -> Unit,
    channel: ResendChannel = ResendChannel.WHATSAPP
) {
    // May be null; then no event is sent, but the tap still reaches onClick.
    val listener: AuthSdkEventListener? = AuthSDK.getInstance().getListener()
    val activity = LocalActivity.current
    // The background comes before the padding, so the colour fills the padded pill. Clickable
    // comes after the padding, so only the area inside the 16 dp by 24 dp padding reacts to taps.
    Row(modifier = Modifier.background(
        if (AppThemeDefaults.isLight())
            paleRose
        else charcoal, RoundedCornerShape(50.dp)
    )

        .padding(vertical = 16.dp, horizontal = 24.dp)
        .clickable {
            listener?.let {
                val eventData = Bundle()
                eventData.putString("type", "OTP_SCREEN")
                // For example, SMS gives "RESEND_OTP_SMS".
                eventData.putString("label", "RESEND_" + "OTP_" + channel.name)
                listener.onEvent(
                    "Button Clicked", emptyMap(), eventData
                )
            }
            onClick(channel)
        }, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = channel.iconResId), contentDescription = "WhatsApp Logo"
        )
        Spacer(modifier = Modifier.size(12.dp))
        // Falls back to an empty label when no Activity is available.
        Text(
            text = activity?.getLocalizedString(channel.labelResId) ?: "",
            style = appTypography.labelLarge
                .copy(color = AppThemeDefaults.colors.primaryText)
        )
    }
}
