/*
 * Draws the header of the OTP entry step: a localized heading, the phone number with an edit icon
 * beside it, and a localized hint below. The three parts are emitted as siblings with no container
 * of their own, so the caller's layout decides how they stack. Tapping the icon only calls
 * onEditClick; the caller decides what editing means.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.optscreen.components

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.ui.common.getLocalizedString
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults
import com.solnotra.sdk.auth.ui.theme.appTypography

@Composable
fun HeaderSectionOtpFieldV2(countryCode: String? = "+91", phoneNumber: String, onEditClick: () -> Unit) {
    // LocalActivity.current is nullable, so when no activity is available both localized texts
    // fall back to an empty string instead of failing.
    val context = LocalActivity.current
    Text(
        context?.getLocalizedString(R.string.auth_otp_heading) ?: "",
        style = appTypography.headlineMedium.copy(
            color = AppThemeDefaults.colors.primaryText,
            fontSize = 28.sp
        )
    )

    Spacer(modifier = Modifier.height(8.dp))

    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The prefix and number are joined with one space; with the default prefix and phoneNumber
        // "12345" this shows "+91 12345".
        Text(
            "$countryCode $phoneNumber",
            style = appTypography.bodyMedium.copy(color = AppThemeDefaults.colors.secondaryText, fontSize = 14.sp)
        )
        // The icon has no content description. Because clickable comes after padding in the chain,
        // the tap area is the 14dp interior of the 18dp box, and the last argument tints the icon.
        Icon(
            painterResource(R.drawable.auth_ic_edit),
            null,
            Modifier
                .size(18.dp)
                .padding(2.dp)
                .clickable { onEditClick() },
            AppThemeDefaults.colors.primaryText
        )
    }

    Text(
        context?.getLocalizedString(R.string.auth_otp_sent_hint) ?: "",
        style = appTypography.bodyMedium.copy(color = AppThemeDefaults.colors.secondaryText, fontSize = 14.sp)
    )
}
