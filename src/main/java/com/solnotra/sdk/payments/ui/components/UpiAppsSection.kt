/*
 * Renders a titled, bordered card listing the given UPI apps, one tappable row each, with dividers
 * between rows. Tapping a row sends two intents through onIntent: first AppSelected for that app,
 * then MakePaymentIntent with the current activity as host. When the section is the default, a
 * launched effect also preselects the app whose package matches selectedPackage, without starting
 * a payment.
 */
package com.solnotra.sdk.payments.ui.components

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.solnotra.sdk.payments.R
import com.solnotra.sdk.payments.data.model.AppInfo
import com.solnotra.sdk.payments.ui.theme.PaymentsThemeColors
import com.solnotra.sdk.payments.viewmodel.UiIntent

@Composable
fun UpiAppsSection(
    isDefault: Boolean,
    upiApps: List<AppInfo>,
    onIntent: (UiIntent) -> Unit,
    modifier: Modifier = Modifier,
    selectedPackage: String? = null
) {

    // Preselect the app matching the given package when this section is the default one
    LaunchedEffect(isDefault) {
        // The effect is keyed only on isDefault, so it runs on first composition and again
        // whenever isDefault changes, not when upiApps or selectedPackage change. find takes the
        // first matching app; with no match nothing is sent.
        upiApps.find { it.packageName == selectedPackage }?.also {
            if (isDefault)
                onIntent(UiIntent.AppSelected(appInfo = it))
        }
    }
    // LocalActivity.current can be null when no activity hosts this composition, and that value is
    // passed to the payment intent unchanged.
    val activity = LocalActivity.current

    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PaymentMethodTitle(stringResource(R.string.upi_apps_title))

        val border = BorderStroke(
            width = 1.dp,
            color = PaymentsThemeColors.colors.cardBorderStroke
        )
        Card(modifier = Modifier.padding(top = 12.dp), border = border) {
            Column(
                modifier = Modifier.padding(vertical = 6.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each tap sends AppSelected before MakePaymentIntent, so the selection intent
                // always reaches onIntent first.
                upiApps.forEachIndexed { index, app ->
                    AppInfoItem(info = app, onClick = {
                        onIntent(UiIntent.AppSelected(appInfo = it))
                        onIntent(
                            UiIntent.MakePaymentIntent(
                                source = "payment_option_upi",
                                host = activity
                            )
                        )
                    })
                    // Dividers go only between rows: three apps get dividers after indices 0 and
                    // 1. An empty list leaves an empty card under the title.
                    if (index < upiApps.lastIndex)
                        HorizontalDivider(thickness = 0.6.dp)
                }
            }
        }
    }
}

@Composable
private fun AppInfoItem(
    info: AppInfo,
    modifier: Modifier = Modifier,
    onClick: (AppInfo) -> Unit = {}
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(info) }
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = info.appLogoUrl,
            contentDescription = info.appName,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(24.dp)
                .clip(CircleShape)
        )
        Text(
            text = info.appName.orEmpty(),
            modifier = Modifier.padding(start = 8.dp),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
