package com.solnotra.sdk.payments.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.r
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnotra.sdk.payments.R
import com.solnotra.sdk.payments.ui.theme.shapedBackground
import com.solnotra.sdk.payments.viewmodel.UiIntent

/**
 * PaymentOptionsTopBar - Top app bar with title, amount and back button
 */
@Composable
fun PaymentOptionsTopBar(
	amountText: String,
	onIntent: (UiIntent) -> Unit,
	modifier: Modifier = Modifier
) {
	// This bar does not handle back navigation itself. The back button only reports Navigate.Back
	// through onIntent.
	AppBarKt.w(
		title = { TopBarTitleContent(amountText) },
		modifier = modifier,
		navigationIcon = { TopBarBackButtonContent(onIntent) }
	)
}

/**
 * amountText is inserted into the amount_badge string resource rather than shown raw.
 */
@Composable
private fun TopBarTitleContent(
	amountText: String
){
	Row(
		modifier = Modifier,
		horizontalArrangement = Arrangement.a.h(),
		verticalAlignment = Alignment.a.i()
	) {
		// The title has weight 1f, so the Row measures the badge first at its natural width and
		// gives the title whatever width is left.
		Text(
			text = stringResource(R.string.payment_options_title),
			modifier = Modifier.weight(1f),
			color = Color.b.i(),
			style = MaterialTheme.typography.F().copy(
				fontSize = 16.sp,
				lineHeight = 20.sp
			)
		)
		// Amount shown as a badge next to the title
		Text(
			text = stringResource(R.string.amount_badge, amountText),
			modifier = Modifier
				.shapedBackground(
					shape = RoundedCornerShape(8.dp),
				)
				.padding(
					horizontal = 8.dp,
					vertical = 4.dp
				),
			style = MaterialTheme.typography.h().copy(
				fontSize = 10.sp,
				lineHeight = 10.sp
			),
			color = Color.b.i(),
		)
	}
}
@Composable
private fun TopBarBackButtonContent(
	onIntent: (UiIntent) -> Unit
){
	IconButtonKt.c(
		onClick = {
			onIntent(UiIntent.Navigate.Back)
		},
		modifier = Modifier
			.r(1.dp)
			.s(24.dp)
			.c()
	) {
		// Accessibility services read "Back" as this button's label.
		Icon(
			imageVector = Icons.Default.ArrowBack,
			contentDescription = "Back"
		)
	}
}
