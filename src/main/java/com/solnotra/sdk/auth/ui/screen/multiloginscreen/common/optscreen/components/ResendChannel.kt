/*
 * Pairs each OTP resend channel with the label string and icon drawable that ResendChannelIcon
 * displays for it.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.optscreen.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solnotra.sdk.auth.R

enum class ResendChannel(@StringRes val labelResId: Int, @DrawableRes val iconResId: Int) {
    SMS(R.string.auth_resend_sms, R.drawable.auth_ic_sms),
    WHATSAPP(R.string.auth_resend_whatsapp, R.drawable.auth_ic_whatsapp)
}
