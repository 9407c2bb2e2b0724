package com.solnotra.sdk.payments.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.solnotra.sdk.payments.R

/**
 * Composable lambdas shared by CouponCodeInputSection.
 */
internal object ComposableSingletonsCouponCodeInputSectionKt {
    // Hint text of the coupon code input
    val couponCodeHint: @Composable () -> Unit = {
        Text(text = stringResource(R.string.coupon_code_hint))
    }
}
