/*
 * Hosts the payments SDK's Compose UI for one session and bridges it to the hosting activity. The
 * session's payment providers are registered against the activity while the screen is composed and
 * released when it leaves. An activity-scoped view model, keyed by session id, drives the screen.
 * Its side-effect flow is turned into provider setup, WebView visibility, toasts and result codes.
 * One WebView per context is created here, passed to the Razorpay provider when that gateway is
 * chosen, and laid over the navigation and the transaction-status overlay.
 */
package com.solnotra.sdk.payments

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.solnotra.sdk.payments.config.PaymentsSession
import com.solnotra.sdk.payments.data.model.TransactionState
import com.solnotra.sdk.payments.data.response.PaymentPlan
import com.solnotra.sdk.payments.gateway.PlayBillingPaymentProvider
import com.solnotra.sdk.payments.gateway.RazorpayPaymentProvider
import com.solnotra.sdk.payments.gateway.registerProviders
import com.solnotra.sdk.payments.ui.components.TransactionStatusSection
import com.solnotra.sdk.payments.ui.navigation.PaymentsNavigation
import com.solnotra.sdk.payments.ui.theme.paymentsTypography
import com.solnotra.sdk.payments.ui.util.PaymentsScreenFocusEffect
import com.solnotra.sdk.payments.viewmodel.PaymentSideEffect
import com.solnotra.sdk.payments.viewmodel.PaymentTransactionUiState
import com.solnotra.sdk.payments.viewmodel.PaymentsViewModel
import com.solnotra.sdk.payments.viewmodel.PaymentsViewModelFactory
import com.solnotra.sdk.payments.viewmodel.ScreenKey
import com.solnotra.sdk.payments.viewmodel.UiEvent
import com.solnotra.sdk.payments.viewmodel.UiIntent

/**
 * Payments screen content for the in-app payments SDK.
 */
@Composable
fun PaymentsScreenContent(
    session: PaymentsSession,
    modifier: Modifier = Modifier,
    fontFamily: FontFamily = FontFamily.Default,
) {
    val activity = LocalActivity.current
    val context = LocalContext.current

    LaunchedEffect(activity) {
        (activity as? ComponentActivity)?.enableEdgeToEdge()
    }

    // Keyed on activity and session: if either changes, onDispose releases every provider and
    // registration runs again. The host must be a ComponentActivity for the cast to succeed.
    DisposableEffect(activity, session) {
        session.providerRegistry.registerProviders(activity as ComponentActivity, session.config.paymentProviderTypes)
        onDispose {
            Log.d("PaymentsScreen", "Releasing payment providers for session ${session.sessionId}")
            session.providerRegistry.releaseAll()
        }
    }

    // Stored in the activity's ViewModelStore under the session id, so recomposition gets the same
    // instance back. A different session id gets its own view model.
    val viewModel: PaymentsViewModel = viewModel(
        viewModelStoreOwner = activity as ComponentActivity,
        key = session.sessionId,
        factory = PaymentsViewModelFactory(session),
        extras = activity.defaultViewModelCreationExtras
    )

    // Runs once per view model instance and again only if the instance changes.
    LaunchedEffect(viewModel) {
        viewModel.onPaymentsScreenOpened()
    }

    // The measured time on screen is passed back as duration and reported for ScreenKey.Payments.
    PaymentsScreenFocusEffect(screen = ScreenKey.Payments) { duration ->
        viewModel.trackScreenView(screen = ScreenKey.Payments, timeSpent = duration)
    }

    val planUiState by viewModel.plansUiState.collectAsStateWithLifecycle()
    val singlePlanSubUiState by viewModel.subscriptionUiState.collectAsStateWithLifecycle()

    // A plan selected in the plans list wins. Otherwise the single-plan subscription selection is
    // used. With neither, both nudge and id are sent as null.
    val selectedPlan = planUiState.selectedPlan ?: singlePlanSubUiState.selectedPlan
    // Re-runs only when the plan id or its nudge changes, not on every recomposition.
    LaunchedEffect(selectedPlan?.planId, selectedPlan?.pendingPaymentNudge) {
        session.updateNudge(selectedPlan?.pendingPaymentNudge, selectedPlan?.planId)
    }

    // --- WebView setup ---
    var isWebViewVisible by remember { mutableStateOf(false) }

    // A new WebView is built only when the context changes. The effect below destroys the previous
    // instance at that point and when the screen leaves.
    val razorpayWebView = remember(context) {
        WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    DisposableEffect(razorpayWebView) {
        onDispose {
            razorpayWebView.destroy()
        }
    }

    // Collect side effects via LaunchedEffect
    LaunchedEffect(viewModel, session) {
        // Restarted when the view model or session changes, so it always serves the current pair.
        viewModel.sideEffectFlow.collect { effect ->
            when (effect) {
                is PaymentSideEffect.SetupPaymentProviders -> {
                    // Providers are looked up in the registry at this moment, so they must already
                    // be registered.
                    val provider = setupPaymentProviders(
                        session = session,
                        razorpayWebView = razorpayWebView,
                        sideEffect = effect
                    )
                    // May be null when no matching gateway is registered. It is forwarded
                    // unchanged.
                    viewModel.setGateway(provider)
                }

                is PaymentSideEffect.ChangeWebViewVisibility -> {
                    // Only Compose state changes here. The AndroidView update block applies it to
                    // the view.
                    isWebViewVisible = effect.isVisible
                }

                is PaymentSideEffect.ShowToast -> {
                    Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
                }

                is PaymentSideEffect.FlowTerminated -> {
                    // Stores the terminal status on the session. This screen does not close itself
                    // in response.
                    session.setResultCode(effect.resultStatus)
                }

                else -> Unit
            }
        }
    }

    // Typography is rebuilt only when fontFamily changes.
    MaterialTheme(
        typography = remember(fontFamily) { paymentsTypography(fontFamily) },
    ) {
        PaymentsNavigationWithRazorpayWebView(
            viewModel = viewModel,
            razorpayWebView = razorpayWebView,
            isWebViewVisible = isWebViewVisible,
            modifier = modifier,
        )
    }
}

/**
 * If a Play Billing provider is registered under "google_play" and the effect carries plans, that
 * provider is configured and loads product details first. The returned gateway is chosen
 * separately by type.
 */
private suspend fun setupPaymentProviders(
    session: PaymentsSession,
    razorpayWebView: WebView,
    sideEffect: PaymentSideEffect.SetupPaymentProviders,
): com.solnotra.sdk.payments.gateway.PaymentGateway? {
    val config = sideEffect.gatewayConfig
    (session.providerRegistry.getProvider("google_play") as? PlayBillingPaymentProvider)
        ?.let { playProvider ->
            if (sideEffect.paymentPlans.isNotEmpty()) {
                playProvider.configure(config)
                // filterIsInstance keeps only PaymentPlan entries. Other elements are dropped.
                playProvider.loadProductDetails(sideEffect.paymentPlans.filterIsInstance<PaymentPlan>())
            }
        }

    // The type falls back to "razorpay" when either the config or its gatewayType is null.
    val providerType = config?.gatewayType ?: "razorpay"
    val gateway = session.providerRegistry.getProvider(providerType) as? com.solnotra.sdk.payments.gateway.PaymentGateway
        ?: return null
    // The Razorpay provider receives the WebView before configure runs.
    if (gateway is RazorpayPaymentProvider) {
        gateway.setWebView(razorpayWebView)
    }
    gateway.configure(config)
    return gateway
}

@Composable
private fun PaymentTransactionStatusOverlay(
    paymentTransactionUiState: PaymentTransactionUiState,
    uiIntent: (UiIntent) -> Unit,
    uiEvent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Back is intercepted only during an active transaction not already cancelled. For example,
    // the first press dispatches Cancel. That disables the handler, so a second press falls
    // through to the default back behaviour.
    BackHandler(
        enabled = paymentTransactionUiState.isPaymentTransactionActive && paymentTransactionUiState.transactionState !is TransactionState.Cancel
    ) {
        uiIntent(UiIntent.UpdateTransactionState(TransactionState.Cancel()))
    }
    // When there is no transaction state, nothing is drawn.
    paymentTransactionUiState.transactionState?.let { state ->
        TransactionStatusSection(
            state = state,
            onIntent = uiIntent,
            onEvent = uiEvent,
            modifier = modifier
        )
    }
}

@Composable
private fun PaymentsNavigationWithRazorpayWebView(
    viewModel: PaymentsViewModel,
    razorpayWebView: WebView,
    isWebViewVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    val paymentTransactionUiState by viewModel.transactionUiState.collectAsStateWithLifecycle()
    // Box stacks its children in order: navigation at the bottom, the status overlay above it, and
    // the WebView on top.
    Box(modifier = modifier.fillMaxSize()) {
        PaymentsNavigation(
            viewModel = viewModel,
            modifier = Modifier.fillMaxSize()
        )
        PaymentTransactionStatusOverlay(
            paymentTransactionUiState = paymentTransactionUiState,
            uiIntent = viewModel::dispatchIntent,
            uiEvent = viewModel::dispatchEvent,
            modifier = Modifier.fillMaxSize()
        )
        // factory returns the remembered WebView rather than a new one. GONE removes it from
        // layout, so the views underneath become visible again.
        AndroidView(
            factory = { razorpayWebView },
            modifier = Modifier.fillMaxSize(),
            update = { wv ->
                wv.visibility = if (isWebViewVisible) View.VISIBLE else View.GONE
            }
        )
    }
}
