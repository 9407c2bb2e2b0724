/*
 * Draws a section heading at 16 sp in the theme's whiteGray color. fillMaxWidth is appended to the
 * caller's modifier, so the title always spans its parent's full width.
 */
package com.solnotra.sdk.payments.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.solnotra.sdk.payments.ui.theme.PaymentsThemeColors

/**
 * PaymentMethodTitle - Section title.
 */
@Composable
fun PaymentMethodTitle(
	title: String,
	modifier: Modifier = Modifier
) {
	Text(
		text = title,
		style = MaterialTheme.typography.titleMedium.copy(
			fontSize = 16.sp
		),
		modifier = modifier.fillMaxWidth(),
		color = PaymentsThemeColors.colors.whiteGray,
	)
}
