/*
 * Hosts the payments flow's screens: a saved back stack seeded with Router feeds NavDisplay, which
 * maps each route object to its screen. One PaymentsViewModel is shared by all five screens. Each
 * entry collects only its own UI state flow and receives view-model method references as
 * callbacks. The same back stack that NavDisplay renders is passed to NavigationHandlerEffect with
 * the view model's side-effect flow.
 */
package com.solnotra.sdk.payments.ui.navigation

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.ui.NavDisplay
import com.solnotra.sdk.payments.ui.screens.PaymentOptionsScreen
import com.solnotra.sdk.payments.ui.screens.PaymentPlansScreen
import com.solnotra.sdk.payments.ui.screens.PaymentSuccessScreen
import com.solnotra.sdk.payments.ui.screens.RouterScreen
import com.solnotra.sdk.payments.ui.screens.SubscriptionSinglePlanScreen
import com.solnotra.sdk.payments.viewmodel.PaymentsViewModel
import com.solnotra.sdk.payments.viewmodel.ScreenKey

/**
 * Main navigation component for the Payments SDK.
 *
 * This composable sets up the navigation graph using androidx.navigation3 with
 * type-safe routes, starting at [Router], and slides screens horizontally on transitions.
 */
@Composable
fun PaymentsNavigation(
    viewModel: PaymentsViewModel,
    modifier: Modifier = Modifier,
) {
    // rememberNavBackStack keeps the route list across configuration changes and process
    // recreation, so Router is only the initial entry.
    val backStack = rememberNavBackStack(Router)
    val lifecycleOwner = LocalLifecycleOwner.current

    // This is the same mutable back stack that NavDisplay reads, so entries pushed or popped on it
    // change the visible screen.
    NavigationHandlerEffect(lifecycleOwner, viewModel.sideEffectFlow, backStack)

    // The decorators give each back-stack entry its own saved UI state and its own ViewModelStore,
    // which are dropped when that entry leaves the stack.
    NavDisplay(
        backStack = backStack,
        modifier = modifier,
        entryDecorators =
            listOf(
                rememberSaveableStateHolderNavEntryDecorator(),
                rememberViewModelStoreNavEntryDecorator(),
            ),
        // Forward: new screen enters from the right, old one leaves to the left.
        transitionSpec = {
            slideInHorizontally(initialOffsetX = { it }) togetherWith
                slideOutHorizontally(targetOffsetX = { -it })
        },
        // Back: new screen enters from the left, old one leaves to the right.
        popTransitionSpec = {
            slideInHorizontally(initialOffsetX = { -it }) togetherWith
                slideOutHorizontally(targetOffsetX = { it })
        },
        predictivePopTransitionSpec = {
            slideInHorizontally(initialOffsetX = { -it }) togetherWith
                slideOutHorizontally(targetOffsetX = { it })
        },
        entryProvider =
            entryProvider {
                // RouterScreen takes the whole view model rather than one state slice.
                entry<Router> { RouterScreen(viewModel) }
                entry<PaymentPlans> {
                    // collectAsStateWithLifecycle collects only while the lifecycle is at least
                    // STARTED, so a hidden screen does not consume updates.
                    val state by viewModel.plansUiState.collectAsStateWithLifecycle()
                    // The same dispatchIntent reference fills two callback parameters. The
                    // trailing lambda forwards its argument to trackScreenView under
                    // ScreenKey.Plans.
                    PaymentPlansScreen(state, viewModel::dispatchIntent, viewModel::dispatchIntent) {
                        viewModel.trackScreenView(ScreenKey.Plans, it)
                    }
                }
                entry<PaymentOptions> {
                    val state by viewModel.optionsUiState.collectAsStateWithLifecycle()
                    // The card and VPA checks go to the view model, so validation rules live in
                    // one place rather than in the screen.
                    PaymentOptionsScreen(
                        state,
                        viewModel::dispatchIntent,
                        viewModel::dispatchEvent,
                        viewModel::isCardValid,
                        viewModel::validateVpa,
                    )
                }
                entry<SubscriptionSinglePlan> {
                    val state by viewModel.subscriptionUiState.collectAsStateWithLifecycle()
                    // This follows the plans entry's pattern, with screen-view tracking keyed as
                    // SubscriptionSinglePlan.
                    SubscriptionSinglePlanScreen(state, viewModel::dispatchIntent, viewModel::dispatchIntent) {
                        viewModel.trackScreenView(ScreenKey.SubscriptionSinglePlan, it)
                    }
                }
                entry<PaymentSuccess> {
                    val state by viewModel.successUiState.collectAsStateWithLifecycle()
                    // The success screen gets both intent and event dispatch but no tracking
                    // callback.
                    PaymentSuccessScreen(state, viewModel::dispatchIntent, viewModel::dispatchEvent)
                }
            },
    )
}
