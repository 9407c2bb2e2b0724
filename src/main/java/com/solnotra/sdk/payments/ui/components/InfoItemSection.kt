/*
 * Renders one PlanInfoItem as a row, with a 24 dp remote icon on the left and a column beside it
 * holding the main text above a dimmer sub text.
 */
package com.solnotra.sdk.payments.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.solnotra.sdk.payments.data.response.PlanInfoItem
import com.solnotra.sdk.payments.ui.theme.PaymentsThemeColors

/**
 * The caller's modifier applies only to the outer row, while the inner sizes and paddings are
 * fixed here.
 */
@Composable
fun InfoItemSection(
    infoItem: PlanInfoItem,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // A null imageUrl becomes an empty-string model. The 24 dp slot is still reserved, so the
        // text column keeps its 16 dp indent. The icon has no content description.
        AsyncImage(
            model = infoItem.imageUrl ?: "",
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

        Column(
            modifier = Modifier.padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A null text or subText falls back to an empty string rather than removing the Text,
            // so both lines are always composed.
            Text(
                text = infoItem.text ?: "",
                color = Color(0xFFF2F2F2),
                style = MaterialTheme.typography.bodyLarge.copy(fontSize = 16.sp),
            )

            // Takes its colour from PaymentsThemeColors, unlike the hard-coded colour of the main
            // text above.
            Text(
                modifier = Modifier.padding(top = 2.dp),
                text = infoItem.subText ?: "",
                color = PaymentsThemeColors.colors.white60,
                style = MaterialTheme.typography.bodyMedium.copy(lineHeight = 15.sp),
            )
        }
    }
}
