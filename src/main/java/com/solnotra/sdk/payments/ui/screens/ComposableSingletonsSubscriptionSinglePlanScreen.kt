/*
 * Holds two fixed composable lambdas for the single-plan subscription screen: a title slot whose
 * text is empty but styled like the other screen titles, and a 24dp back icon.
 */
package com.solnotra.sdk.payments.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnotra.sdk.payments.R

object ComposableSingletonsSubscriptionSinglePlanScreen {
    /**
     * Uses the same 18sp/21sp bodyLarge copy as the payment plans title, with empty text.
     */
    val emptyTitleText: @Composable () -> Unit = {
        Text(text = "", color = Color.Unspecified, style = MaterialTheme.typography.bodyLarge
                .copy(fontSize = 18.sp, lineHeight = 21.sp))
    }
    /**
     * Unlike the other icons here, this one has the description "Back", so accessibility services
     * announce it; it is drawn untinted at 24dp.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_back), contentDescription = "Back",
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified)
    }
}
