/*
 * Renders one top-up plan as a tappable card, with an offer badge sitting on the card's top edge.
 * The card's first row shows the plan's actual amount with a small gradient dot at the far end,
 * and the second row shows its amount text on a gradient strip. Any missing string shows as empty
 * text. Selection is not tracked here: the caller passes isSelected, which goes to PlanItemCard,
 * and a tap reports the plan back through onIntent.
 */
package com.solnotra.sdk.payments.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.solnotra.sdk.payments.data.response.PaymentPlan
import com.solnotra.sdk.payments.ui.theme.gradientBackground
import com.solnotra.sdk.payments.viewmodel.UiIntent

@Composable
fun TopUpPlanItem(paymentPlan: PaymentPlan, isSelected: Boolean, onIntent: (UiIntent) -> Unit) {
    ConstraintLayout {
        val (offerRef, cardRef) = createRefs()

        PlanItemCard(
            modifier = Modifier
                .constrainAs(cardRef) {
                    // Only the card's bottom is pinned, so the layout can grow above the card to
                    // fit the part of the badge that sticks out over its top edge.
                    bottom.linkTo(parent.bottom)
                }
                .clickable {
                    // A plan with no planId ignores taps, so it never sends TopUpPlanSelected, but
                    // the card is still drawn and can still appear selected.
                    if (paymentPlan.planId == null)
                        return@clickable
                    onIntent(UiIntent.TopUpPlanSelected(paymentPlan))
                },
            selected = isSelected
        ) {
            // SpaceBetween pushes the amount to the start and the dot to the end. The row has no
            // side padding, only 14 dp above and 8 dp below.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(0.dp, 14.dp, 0.dp, 8.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    paymentPlan.actualAmount ?: "",
                    color = Color.White,
                    style = MaterialTheme.typography.titleLarge.copy(fontSize = 20.sp, lineHeight = 25.sp)
                )
                // The 4 dp start padding keeps a gap between a long amount and the 15 dp dot.
                Box(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(15.dp)
                        .gradientBackground(CircleShape)
                )
            }
            // The gradient comes before the padding in the chain, so it also fills the 2 dp and 5
            // dp padded bands.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .gradientBackground(RectangleShape, Color(0x19FFEA00), Color(0x19C8FF00))
                    .padding(top = 2.dp, bottom = 5.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    paymentPlan.amountText ?: "",
                    color = Color.White,
                    style = MaterialTheme.typography.titleLarge.copy(fontSize = 18.sp)
                )
            }
        }

        // Offer badge, centred on the card's top edge; hidden when there is no offer text
        Text(
            paymentPlan.offerText ?: "",
            modifier = Modifier
                .constrainAs(offerRef) {
                    top.linkTo(cardRef.top)
                    // Linking both the top and the bottom to the card's top centres the badge on
                    // that edge, so half of it overlaps the card.
                    bottom.linkTo(cardRef.top)
                    start.linkTo(parent.start)
                    // With empty offer text, the alpha of 0 also hides the gradient and border
                    // drawn after it, but the badge still takes up its place in the layout.
                    end.linkTo(parent.end)
                }
                .alpha(
                    (if (!paymentPlan.offerText.isNullOrEmpty())
                        1f
                    else
                        0f
                            )
                )
                .gradientBackground()
                .border(2.dp, Color.Black, CircleShape)
                .padding(10.dp, 2.dp),
            color = Color.White,
            style = MaterialTheme.typography.labelMedium.copy(lineHeight = 15.sp)
        )
    }
}
