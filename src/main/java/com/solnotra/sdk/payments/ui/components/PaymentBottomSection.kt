/*
 * Renders the bottom bar of a payment plan screen: a thin outlined strip with rounded top corners,
 * overlaid by a row that holds an optional payment method block and a pay button.
 * PaymentBottomSection draws nothing without a plan. It builds the button label from the plan's
 * amount unless a label is passed in, and it splits the row width between its children by weight.
 * PaymentMethodSection reports the method's app once on first composition, opens the payment
 * options screen when tapped, and shows the method's icon and title with a default title as
 * fallback.
 */
package com.solnotra.sdk.payments.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import coil3.compose.AsyncImage

import com.solnotra.sdk.payments.R
import com.solnotra.sdk.payments.data.model.PaymentMethod
import com.solnotra.sdk.payments.data.response.PaymentPlan
import com.solnotra.sdk.payments.ui.navigation.PaymentOptions
import com.solnotra.sdk.payments.viewmodel.UiIntent

@Composable
internal fun PaymentBottomSection(
    plan: PaymentPlan?,
    selectedMethod: PaymentMethod?,
    isMethodVisible: Boolean,
    onIntent: (UiIntent) -> Unit,
    onEvent: (UiIntent) -> Unit,
    modifier: Modifier = Modifier,
    annotatedString: AnnotatedString? = null
) {
    // With a null plan the function returns before composing anything, so the whole bar disappears
    // rather than showing an empty strip.
    plan ?: return

    // A caller-supplied label takes priority. Otherwise a null amountText becomes an empty string,
    // giving "Pay Now " with a trailing space.
    val annotatedString1 = annotatedString
        ?: AnnotatedString("Pay Now ${plan.amountText.orEmpty()}")

    val shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
    Surface(
        modifier = modifier
    ) {
        // Thin outlined strip with rounded top corners behind the content
        Box(
            Modifier
                .fillMaxWidth()
                .height(8.dp)
                .border(1.dp, Color.Gray, shape)
        )

        // Surface content is stacked, so this inner surface overlaps the 8dp strip. Raised by
        // zIndex and pushed down 6dp, it covers all but the strip's top outline, leaving the
        // rounded top edge visible.
        Surface(
            modifier = Modifier
                .zIndex(1f)
                .fillMaxWidth()
                .padding(top = 6.dp)
        ) {
            // The bottom app bar insets keep the row clear of the system navigation area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 8.dp)
                    .windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // When the method block is shown, the weights 1 and 2 give it one third of the row
                // and the button two thirds. When it is hidden, the button's weight alone fills
                // the row.
                val rowModifier = Modifier.weight(1f)
                if (isMethodVisible) {
                    PaymentMethodSection(selectedMethod, onIntent, onEvent, rowModifier)
                }

                PaymentButton(
                    text = annotatedString1,
                    source = "payment_plans",
                    onIntent = onIntent,
                    modifier = Modifier.weight(2f),
                    enabled = true
                )
            }
        }
    }
}

/**
 * A null method still renders the label row and the default title.
 */
@Composable
private fun PaymentMethodSection(
    method: PaymentMethod?, onIntent: (UiIntent) -> Unit, onEvent: (UiIntent) -> Unit, modifier: Modifier = Modifier
) {
    // Reports the preselected payment app once when the section first appears
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once per entry into composition, so a later change of method
        // does not send AppSelected again.
        if (method?.appInfo != null) {
            onIntent(UiIntent.AppSelected(method.appInfo, isDefault = false))
        }
    }

    // The whole column is the tap target for opening the payment options screen.
    Column(
        modifier = modifier
            .padding(start = 6.dp)
            .clickable { onIntent(UiIntent.Navigate.To(PaymentOptions)) }
    ) {

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The same label doubles as the icon's content description.
            val label = stringResource(R.string.payment_method_label)
            Text(
                text = label,
                style = MaterialTheme.typography.labelMedium.copy(fontSize = 11.sp, lineHeight = 11.sp),
                color = Color.White
            )
            // An unspecified tint keeps the drawable's own colors.
            Icon(
                painter = painterResource(R.drawable.ic_payment_options),
                contentDescription = label,
                modifier = Modifier.padding(start = 2.dp),
                tint = Color.Unspecified
            )
        }

        Row(
            modifier = Modifier.padding(top = 2.dp)
        ) {
            if (method?.image != null) {
                AsyncImage(
                    model = method.image,
                    contentDescription = method.title,
                    modifier = Modifier
                        .size(14.dp)
                        .clip(RoundedCornerShape(4.dp))
                )
            }

            // Only a null title falls back to the default string; an empty title is shown as empty
            // text.
            val title = method?.title ?: stringResource(R.string.default_payment_method_title)

            // The 4dp gap is added only when a non-empty title exists.
            Text(
                text = title,
                modifier = Modifier.padding(start = if (!method?.title.isNullOrEmpty()) 4.dp else 0.dp),
                style = MaterialTheme.typography.labelMedium.copy(fontSize = 13.sp),
                color = Color.White
            )

        }
    }
}
