/*
 * Renders the payment plan picker from a PaymentPlansUiState, choosing between a centered spinner,
 * a centered error message or the full plan layout, in that priority order. The full layout is a
 * Scaffold whose top bar sends UiIntent.Navigate.Back and whose bottom bar, present only once a
 * plan is selected, hands that plan and the selected display payment method to
 * PaymentBottomSection. Plans from planData are split by their type string into a two-column grid
 * of one-time items and a column of subscription items, with reward tips listed after them. User
 * actions leave the screen through onIntent, or also through onEvent for the bottom section, and
 * the screen keeps no state of its own beyond the scroll position.
 */
package com.solnotra.sdk.payments.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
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
import com.solnotra.sdk.payments.data.response.PaymentPlan
import com.solnotra.sdk.payments.data.response.PaymentPlanData
import com.solnotra.sdk.payments.ui.components.PaymentBottomSection
import com.solnotra.sdk.payments.ui.components.SubscriptionPlanItem
import com.solnotra.sdk.payments.ui.components.TopUpPlanItem
import com.solnotra.sdk.payments.ui.util.PaymentsScreenFocusEffect
import com.solnotra.sdk.payments.viewmodel.PaymentPlansUiState
import com.solnotra.sdk.payments.viewmodel.ScreenKey
import com.solnotra.sdk.payments.viewmodel.UiIntent

/**
 * Every displayed value, including which plan is highlighted, comes from uiState, so a selection
 * made through onIntent shows only after the caller supplies a new uiState.
 */
@Composable
internal fun PaymentPlansScreen(
    uiState: PaymentPlansUiState,
    onIntent: (UiIntent) -> Unit,
    onEvent: (UiIntent) -> Unit,
    modifier: Modifier = Modifier,
    onFocusEvent: (Long) -> Unit = {},
) {
    // Called before the loading and error checks, so the focus effect is composed whichever branch
    // renders; onFocusEvent is passed through unchanged as its onExit callback.
    PaymentsScreenFocusEffect(
        screen = ScreenKey.Plans,
        onExit = onFocusEvent,
    )
    // Loading is checked first, so if isLoading and error are both set, only the spinner shows.
    if (uiState.isLoading) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .safeDrawingPadding(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
        // Returning here skips the Scaffold, so no top bar or back button exists while loading.
        return
    }
    uiState.error?.let { message ->
        Box(
            modifier = modifier
                .fillMaxSize()
                .safeDrawingPadding(),
            contentAlignment = Alignment.Center,
        ) { Text(text = message, color = MaterialTheme.colorScheme.error) }
        // The error branch likewise returns before the Scaffold, offering no back button, and
        // shows the message text as given.
        return
    }
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text(text = "Theme.Payments") },
                navigationIcon = {
                    IconButton(onClick = { onIntent(UiIntent.Navigate.Back) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Theme.Payments")
                    }
                },
            )
        },
        bottomBar = {
            uiState.selectedPlan?.let { plan ->
                PaymentBottomSection(
                    plan = plan,
                    selectedMethod = uiState.selectedDisplayPaymentMethod,
                    isMethodVisible = true,
                    onIntent = onIntent,
                    onEvent = onEvent,
                    modifier = Modifier.navigationBarsPadding(),
                )
            }
        },
    ) { innerPadding ->
        val data = uiState.planData
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Type matching is exact and case-sensitive, so a plan whose type is neither ONE_TIME
            // nor SUBSCRIPTION appears in neither section; a null planData or plan list makes both
            // values null and hides both sections.
            val oneTime = data?.paymentPlans?.filter { plan -> plan.type == "ONE_TIME" }
            val recurring = data?.paymentPlans?.filter { plan -> plan.type == "SUBSCRIPTION" }
            if (!oneTime.isNullOrEmpty()) {
                // The height cap gives the lazy grid a bounded height, because inside the
                // vertically scrolling Column it would otherwise be measured with an infinite
                // maximum height, which Compose rejects.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.heightIn(max = 1000.dp),
                    contentPadding = PaddingValues(horizontal = 26.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // A plan is highlighted when its planId equals the selected plan's planId, so
                    // two plans sharing an id would both show as selected.
                    items(oneTime) { plan ->
                        TopUpPlanItem(
                            paymentPlan = plan,
                            isSelected = uiState.selectedPlan?.planId == plan.planId,
                            onIntent = onIntent,
                        )
                    }
                }
            }
            if (!recurring.isNullOrEmpty()) {
                Column(
                    modifier = Modifier.padding(horizontal = 26.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Subscriptions use a plain forEach, not a lazy list, so every item is
                    // composed at once inside the outer scroll.
                    recurring.forEach { plan ->
                        SubscriptionPlanItem(
                            plan = plan,
                            selected = uiState.selectedPlan?.planId == plan.planId,
                            onIntent = onIntent,
                        )
                    }
                }
            }
            // The safe call treats a missing planData like an empty tips list, so the terms
            // heading never appears without tips beneath it.
            if (!data?.rewardTips.isNullOrEmpty()) {
                Text(
                    text = stringResource(id = R.string.terms_title),
                    modifier = Modifier.padding(start = 26.dp, top = 32.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.titleLarge.copy(lineHeight = 20.sp),
                )
                Text(
                    text = data?.rewardTips?.joinToString("\n") { "• $it" } ?: "",
                    modifier = Modifier.padding(horizontal = 26.dp, vertical = 12.dp),
                    color = Color(0xCCFFFFFF),
                    style = MaterialTheme.typography.bodyLarge.copy(lineHeight = 17.5.sp),
                )
            }
        }
    }
}
