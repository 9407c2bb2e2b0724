package com.solnotra.sdk.payments.ui.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.solnotra.sdk.payments.R

/**
 * Composable lambdas shared by UpiVpaInputSection.
 */
internal object ComposableSingletonsUpiVpaInputSectionKt {
    // Label of the VPA text field
    val vpaLabel: @Composable TextFieldLabelScope.() -> Unit = {
        Text(text = stringResource(R.string.upi_vpa_label))
    }
}
