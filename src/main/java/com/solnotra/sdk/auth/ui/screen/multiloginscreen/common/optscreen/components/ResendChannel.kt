package com.solnotra.sdk.auth.ui.screen.multiloginscreen.common.optscreen.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solnotra.sdk.auth.R

/**
 * Pairs each resend option's label string with its icon drawable.
 */
enum class ResendChannel(@StringRes val labelResId: Int, @DrawableRes val iconResId: Int) {
    SMS(R.string.x, R.drawable.h),
    WHATSAPP(R.string.A, R.drawable.j)
}
