/*
 * Builds a Material 3 top app bar whose title row pairs a fixed resource title with an amount
 * badge. Its navigation icon sends UiIntent.Navigate.Back to onIntent. The amount is inserted into
 * the amount_badge string resource as a format argument, so callers pass already formatted text.
 * The bar is an experimental Material 3 API, hence the opt-in.
 */
package com.solnotra.sdk.payments.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnotra.sdk.payments.R
import com.solnotra.sdk.payments.ui.theme.gradientBackground
import com.solnotra.sdk.payments.viewmodel.UiIntent

/**
 * PaymentOptionsTopBar - Top app bar with title, amount and back button
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentOptionsTopBar(
	amountText: String,
	onIntent: (UiIntent) -> Unit,
	modifier: Modifier = Modifier
) {
	// The caller's modifier goes to the app bar itself. The two private helpers below only fill
	// its title and navigation slots.
	TopAppBar(
		title = { TopBarTitleContent(amountText) },
		modifier = modifier,
		navigationIcon = { TopBarBackButtonContent(onIntent) }
	)
}

@Composable
private fun TopBarTitleContent(
	amountText: String
){
	// The title takes weight 1f, so it claims all width the badge leaves and pushes the badge to
	// the row's end. The badge keeps its own content size.
	Row(
		modifier = Modifier,
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically
	) {
		Text(
			text = stringResource(R.string.payment_options_title),
			modifier = Modifier.weight(1f),
			color = Color.White,
			style = MaterialTheme.typography.titleLarge.copy(
				fontSize = 16.sp,
				lineHeight = 20.sp
			)
		)
		// Amount shown as a badge next to the title
		Text(
			text = stringResource(R.string.amount_badge, amountText),
			modifier = Modifier
				.gradientBackground(
					shape = RoundedCornerShape(8.dp),
				)
				.padding(
					horizontal = 8.dp,
					vertical = 4.dp
				),
			style = MaterialTheme.typography.bodySmall.copy(
				fontSize = 10.sp,
				lineHeight = 10.sp
			),
			color = Color.White,
		)
	}
}
/**
 * Clicking only emits the back intent. Whoever handles onIntent performs the actual navigation.
 */
@Composable
private fun TopBarBackButtonContent(
	onIntent: (UiIntent) -> Unit
){
	IconButton(
		onClick = {
			onIntent(UiIntent.Navigate.Back)
		},
		modifier = Modifier
			.padding(1.dp)
			.size(24.dp)
			.wrapContentSize()
	) {
		Icon(
			imageVector = Icons.Default.ArrowBack,
			contentDescription = "Back"
		)
	}
}
