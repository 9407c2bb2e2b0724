/*
 * Draws nothing and only decides the first screen of the flow. It watches the view model's plans
 * state and waits until loading is done and plan data exists. Then it dispatches a Navigate.To
 * intent to either the single-plan screen or the plan list.
 */
package com.solnotra.sdk.payments.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavKey

import com.solnotra.sdk.payments.ui.navigation.PaymentPlans
import com.solnotra.sdk.payments.ui.navigation.SubscriptionSinglePlan
import com.solnotra.sdk.payments.viewmodel.PaymentPlansUiState
import com.solnotra.sdk.payments.viewmodel.PaymentsViewModel
import com.solnotra.sdk.payments.viewmodel.UiIntent

import kotlinx.coroutines.delay

/**
 * Router Screen - handles initial navigation after plans load.
 * Routes to appropriate first screen based on template type.
 */
@Composable
fun RouterScreen(
    viewModel: PaymentsViewModel,
    modifier: Modifier = Modifier
) {
    val plansState = viewModel.plansUiState.collectAsStateWithLifecycle()
    
    // Every new state value cancels the running effect and starts a new one. Navigation therefore
    // happens only for a state that stays unchanged through the 300 ms wait.
    LaunchedEffect(plansState.value) {
        val state: PaymentPlansUiState = plansState.value
        if (!state.isLoading && state.planData != null) {
            // Only the exact string "SINGLE_PLAN" picks the single-plan screen. Any other
            // displayType, including an unknown one, goes to PaymentPlans.
            val nextScreen = when (state.planData.displayType) {
                "SINGLE_PLAN" -> SubscriptionSinglePlan as NavKey
                else -> PaymentPlans as NavKey
            }
            
            delay(300)
            // The intent goes through the view model, which performs the navigation; this
            // composable never touches a back stack directly.
            viewModel.dispatchIntent(UiIntent.Navigate.To(nextScreen, singleTop = true))
        }
    }
}
