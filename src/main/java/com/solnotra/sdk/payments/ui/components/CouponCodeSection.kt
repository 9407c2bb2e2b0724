package com.solnotra.sdk.payments.ui.components

import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solnotra.sdk.payments.data.response.CouponCodeSectionData
import com.solnotra.sdk.payments.viewmodel.CouponValidationState
import com.solnotra.sdk.payments.viewmodel.UiIntent

/**
 * The coupon part of a plan: the applied code (with its remove link) once a coupon is applied,
 * else the banner that opens the coupon sheet.
 */
@Composable
fun CouponCodeSection(
    couponCodeSectionData: CouponCodeSectionData,
    onIntent: (UiIntent) -> Unit,
    selectedPlanId: String?,
    couponValidationState: CouponValidationState,
    isCouponApplied: Boolean,
    modifier: Modifier = Modifier,
) {
    if (isCouponApplied) {
        val couponCodeState = rememberTextFieldState(couponCodeSectionData.appliedCoupon.orEmpty())
        CouponCodeInputSection(
            onIntent = onIntent,
            planId = selectedPlanId,
            isValid = (couponValidationState as? CouponValidationState.Success)?.data?.isValid ?: true,
            couponCodeState = couponCodeState,
            isApplied = true,
            modifier = modifier,
            data = couponCodeSectionData,
        )
    } else {
        CouponCodeBannerSection(couponCodeSectionData, onIntent, modifier)
    }
}
