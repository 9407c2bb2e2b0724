/*
 * Shows one subscription plan inside a PlanItemCard and reports taps as a plan-selected intent.
 * The component keeps no state: selection comes in through selected, and a tap only emits
 * UiIntent.SubscriptionPlanSelected, so the highlight changes only when the caller passes a new
 * flag. Text fields are read from the plan top to bottom: name, price with an optional interval,
 * description, and offer.
 */
package com.solnotra.sdk.payments.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnotra.sdk.payments.data.response.PaymentPlan
import com.solnotra.sdk.payments.ui.theme.PaymentsThemeColors
import com.solnotra.sdk.payments.ui.theme.gradientBackground
import com.solnotra.sdk.payments.viewmodel.UiIntent

@Composable
fun SubscriptionPlanItem(
    plan: PaymentPlan,
    selected: Boolean,
    onIntent: (UiIntent) -> Unit
) {
    // The whole card is clickable and sends this plan with every tap, including a tap on a card
    // that is already selected.
    PlanItemCard(
        modifier = Modifier.clickable { onIntent(UiIntent.SubscriptionPlanSelected(plan)) },
        selected = selected
    ) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 14.dp, bottom = 12.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Null fields become empty strings. An empty Text still gets its padding, so the name
            // area keeps its size even when there is no name.
            Text(
                text = plan.name.orEmpty(),
                modifier = Modifier.gradientBackground().padding(horizontal = 10.dp, vertical = 2.dp),
                style = MaterialTheme.typography.titleMedium.copy(lineHeight = 17.5.sp),
                color = Color.White,
            )
            Row(
                modifier = Modifier.padding(top = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = plan.amountText.orEmpty(),
                    style = MaterialTheme.typography.headlineSmall.copy(fontSize = 24.sp, lineHeight = 30.sp),
                    color = Color.White,
                )
                // The suffix appears only when interval is non-null and not blank; for example,
                // "month" renders as "/ month", while null or "  " leaves just the price.
                plan.interval?.takeIf { it.isNotBlank() }?.let {
                    Text(
                        text = "/ ${plan.interval}",
                        modifier = Modifier.padding(start = 6.dp),
                        style = MaterialTheme.typography.titleMedium.copy(lineHeight = 17.5.sp),
                        color = Color.White,
                    )
                }
            }
            // The description and the offer are always composed. When either is null, an empty
            // line with its 6dp top padding remains.
            Text(
                text = plan.description.orEmpty(),
                modifier = Modifier.padding(top = 6.dp),
                style = MaterialTheme.typography.bodyLarge.copy(lineHeight = 15.sp),
                color = Color.White,
            )
            // The offer uses a theme accent color so it stands out from the white text above.
            Text(
                text = plan.offerText.orEmpty(),
                modifier = Modifier.padding(top = 6.dp),
                style = MaterialTheme.typography.bodyLarge.copy(lineHeight = 15.sp),
                color = PaymentsThemeColors.colors.outlinedButtonPrimaryContent,
            )
        }

    }
}
