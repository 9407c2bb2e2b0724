/*
 * Holds two fixed composable lambdas for the payment plans screen: a title that shows the
 * payment_plans_title string, and an icon that draws ic_payment_plans. Because they are object
 * vals, each lambda is built once and can be passed to any slot that takes a composable with no
 * arguments.
 */
package com.solnotra.sdk.payments.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.solnotra.sdk.payments.R

object ComposableSingletonsPaymentPlansScreen {
    /**
     * Color.Unspecified lets the colour come from the style instead; bodyLarge is copied with an
     * 18sp size and a 21sp line height.
     */
    val titleText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.payment_plans_title), color = Color.Unspecified,
                style = MaterialTheme.typography.bodyLarge
                        .copy(fontSize = 18.sp, lineHeight = 21.sp))
    }
    /**
     * A null contentDescription marks the icon as decorative, and an Unspecified tint draws the
     * drawable in its own colours.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_payment_plans),
                contentDescription = null, tint = Color.Unspecified)
    }
}
