/*
 * Draws a full-width coupon banner for the payment screens, 44dp tall, whose whole surface is one
 * tap target that sends UiIntent.OpenEnterCouponCodeScreen through the supplied onIntent callback.
 * Fields of CouponCodeSectionData drive an optional cropped background image, an optional leading
 * icon and the call-to-action text, with a fixed trailing drawable closing the row. The composable
 * holds no state of its own and redraws from whatever data it is given.
 */
package com.solnotra.sdk.payments.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.solnotra.sdk.payments.R
import com.solnotra.sdk.payments.data.response.CouponCodeSectionData
import com.solnotra.sdk.payments.viewmodel.UiIntent

/**
 * Each image is left out when its URL is null or empty, and a null ctaText shows as an empty
 * string, so partial data still gives a banner of the same height and layout.
 */
@Composable
fun CouponCodeBannerSection(
    couponCodeData: CouponCodeSectionData,
    onIntent: (UiIntent) -> Unit,
    modifier: Modifier = Modifier
) {
    val backgroundColor = Color.White
    // Unspecified lets the Text take its color from the surrounding style and content color, and
    // makes the trailing Icon draw its drawable's own colors with no tint applied.
    val textColor = Color.Unspecified // Use default text color

    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // The click handler sits on the Card, so a tap anywhere on the banner, whether on
                // the image, icon or text, sends this same intent.
                onIntent(UiIntent.OpenEnterCouponCodeScreen)
            },
        shape = RoundedCornerShape(0.dp), // No rounded corners
        colors = CardDefaults.cardColors(containerColor = backgroundColor)
    ) {
        // A Box stacks its children in order, so the background image drawn first sits under the
        // Row, and the fixed 44dp height also bounds both images.
        Box(
            modifier = Modifier
                .height(44.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ){
            // Background image if present (drawn behind everything)
            if (!couponCodeData.backgroundImage.isNullOrEmpty()) {
                // Crop scales the image to cover the whole 44dp band and trims whatever spills
                // past its edges.
                AsyncImage(
                    model = couponCodeData.backgroundImage,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentScale = ContentScale.Crop
                )
            }
            // Content
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Coupon icon at start
                if (!couponCodeData.iconUrl.isNullOrEmpty()) {
                    // fillMaxHeight followed by aspectRatio(1f) keeps the icon square to the row
                    // height, and the Text after it takes weight 1f, which pushes the trailing
                    // icon to the end.
                    AsyncImage(
                        model = couponCodeData.iconUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxHeight()
                            .aspectRatio(1f)
                            .size(32.dp)
                            .padding(4.dp),
                        contentScale = ContentScale.Fit
                    )
                }

                // Main text
                Text(
                    text = couponCodeData.ctaText ?: "",
                    modifier = Modifier.weight(1f),
                    color = textColor,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontSize = 15.sp
                    )
                )

                // Trailing icon at end
                Icon(
                    painter = painterResource(R.drawable.ic_banner_trailing),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = textColor
                )
            }
        }
    }
}
