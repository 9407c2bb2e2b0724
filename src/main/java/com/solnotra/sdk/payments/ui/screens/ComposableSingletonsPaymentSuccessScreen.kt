/*
 * Provides one fixed composable lambda that draws the payment success icon at 22dp, with no
 * accessibility description.
 */
package com.solnotra.sdk.payments.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solnotra.sdk.payments.R

object ComposableSingletonsPaymentSuccessScreen {
    /**
     * An Unspecified tint keeps the drawable's own colours rather than applying the content
     * colour.
     */
    val successIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_payment_success), contentDescription = null,
                modifier = Modifier.size(22.dp), tint = Color.Unspecified)
    }
}
