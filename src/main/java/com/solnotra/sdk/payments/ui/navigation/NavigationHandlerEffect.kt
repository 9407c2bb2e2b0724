/*
 * Turns navigation side effects from a payment view model into changes on a Navigation 3 back
 * stack. While the lifecycle owner is at least STARTED, it collects the shared flow and passes
 * each effect to handleSideEffect, which acts only on Navigate effects. Destinations arrive either
 * as NavKey objects or as route strings, which toNavKey maps to the key objects. Unknown
 * destinations are dropped without error. Back requests go through the activity's back dispatcher
 * instead of editing the stack directly.
 */
package com.solnotra.sdk.payments.ui.navigation

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import com.solnotra.sdk.payments.viewmodel.PaymentSideEffect
import com.solnotra.sdk.payments.viewmodel.UiIntent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@Composable
fun NavigationHandlerEffect(
    lifecycleOwner: LifecycleOwner,
    sideEffects: SharedFlow<PaymentSideEffect>,
    backStack: NavBackStack<NavKey>,
) {
    // This can be null when no dispatcher owner is provided, and then Back intents do nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Keyed on the flow, so a new view model's flow is collected; repeatOnLifecycle pauses it below
    // STARTED, so effects emitted while stopped go unhandled here.
    LaunchedEffect(sideEffects) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                sideEffects.collect { effect ->
                    handleSideEffect(effect, backStack, backDispatcher)
                }
            }

        }
    }
}

private suspend fun handleSideEffect(
    effect: PaymentSideEffect,
    backStack: NavBackStack<NavKey>,
    backDispatcher: OnBackPressedDispatcher?,
) {
    // Every other kind of side effect is ignored here.
    if (effect !is PaymentSideEffect.Navigate) return

    when (val intent = effect.intent) {
        is UiIntent.Navigate.To -> {
            val destination = intent.destination.toNavKey() ?: return

            // With clearBackStack set, the stack is emptied first, so the new destination becomes
            // its only entry.
            if (intent.clearBackStack && backStack.isNotEmpty()) {
                backStack.clear()
            }

            // With singleTop, a destination already on top is not pushed again, so [Router,
            // PaymentPlans] plus PaymentPlans stays unchanged.
            val isSameAsCurrent = intent.singleTop && backStack.lastOrNull() == destination
            if (!isSameAsCurrent) {
                backStack.add(destination)
            }
        }

        is UiIntent.Navigate.PopUpTo -> {
            // An unknown destination leaves the stack untouched, but a known one that is absent
            // from the stack makes the loop below empty it completely.
            val destination = intent.destination.toNavKey() ?: return

            // Pop until the destination is at the top
            while (backStack.isNotEmpty() && backStack.lastOrNull() != destination) {
                backStack.removeLast()
            }

            // If inclusive, also pop the destination itself
            if (intent.inclusive && backStack.isNotEmpty()) {
                // With inclusive set, popping [Router, PaymentPlans, PaymentOptions] to
                // PaymentPlans leaves only [Router].
                backStack.removeLast()
            }
        }

        is UiIntent.Navigate.Back -> {
            if (backDispatcher != null) {
                backDispatcher.onBackPressed()
            }
        }
    }
}

/**
 * Passes NavKey values through and maps known route strings to key objects; any other type or
 * unknown string gives null.
 */
private fun Any?.toNavKey(): NavKey? {
    return when (this) {
        is NavKey -> this

        is String -> when (this) {
            "router" -> Router
            "payment_plans" -> PaymentPlans
            "subscription_single_plan" -> SubscriptionSinglePlan
            "payment_options" -> PaymentOptions
            "payment_success" -> PaymentSuccess
            else -> null
        }

        else -> null
    }
}
