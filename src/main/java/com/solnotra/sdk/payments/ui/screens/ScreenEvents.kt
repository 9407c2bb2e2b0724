package com.solnotra.sdk.payments.ui.screens

import com.solnotra.sdk.payments.viewmodel.UiEvent
import com.solnotra.sdk.payments.viewmodel.UiIntent

/** The events the payment options screen sends to its host. */
typealias PaymentOptionsEvent = UiEvent

/** The checkout (single plan) screen sends its host the same intents as onIntent. */
typealias CheckoutEvent = UiIntent
