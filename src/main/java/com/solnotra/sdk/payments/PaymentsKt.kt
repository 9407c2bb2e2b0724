@file:JvmName("PaymentsKt")

package com.solnotra.sdk.payments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily

import com.solnotra.sdk.payments.config.InitConfig
import com.solnotra.sdk.payments.config.PaymentsSdk
import com.solnotra.sdk.payments.config.PaymentsSession

/**
 * Renders the payment screen for the given session.
 *
 * @param session [PaymentsSession] to drive the flow.
 * @param modifier Optional layout modifier.
 * @param fontFamily Optional font family override.
 */
@Composable
fun PaymentsScreen(
    session: PaymentsSession,
    modifier: Modifier = Modifier,
    fontFamily: FontFamily = FontFamily.Default
) {
    // A top-level wrapper, so Java callers reach it as PaymentsKt.PaymentsScreen; it behaves the
    // same as Payments.Screen.
    Payments.Screen(session = session, modifier = modifier, fontFamily = fontFamily)
}

/**
 * One-call initialization with theme-driven UI customization.
 *
 * Delegates to [Payments.initialize] which sets up theme colors, SDK config
 * and the platform payment providers.
 */
fun PaymentsSdk.initialize(config: InitConfig) {
    // Same setup as Payments.initialize, in the same order.
    Payments.initialize(config)
}
