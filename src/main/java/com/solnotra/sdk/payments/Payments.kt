/*
 * Exposes the SDK's public calls: rendering the payment screen, one-time setup, running a direct
 * payment, and routing Razorpay activity results. A direct payment first registers the session's
 * configured providers against the host activity. It then prepares the Play Billing and Razorpay
 * providers from that registry, runs DirectPaymentFlow and stores the outcome on the session.
 * Razorpay checkout turns a callback-driven Activity into a suspending call: the continuation is
 * registered with RazorpayCheckoutCoordinator under the order id. Setup applies theme colors, SDK
 * config and the platform provider registry, in that order.
 */
package com.solnotra.sdk.payments

import android.app.Activity
import android.content.Intent
import android.webkit.WebView

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily

import com.solnotra.sdk.payments.config.DirectPaymentFlow
import com.solnotra.sdk.payments.config.InitConfig
import com.solnotra.sdk.payments.config.PaymentResult
import com.solnotra.sdk.payments.config.PaymentsSdk
import com.solnotra.sdk.payments.config.PaymentsSession
import com.solnotra.sdk.payments.data.model.PaymentInstrument
import com.solnotra.sdk.payments.data.model.PaymentMethod
import com.solnotra.sdk.payments.data.request.CreatePaymentRequest
import com.solnotra.sdk.payments.data.response.PaymentPlan
import com.solnotra.sdk.payments.gateway.PaymentSubmitResult
import com.solnotra.sdk.payments.gateway.PlatformPaymentProviderRegistry
import com.solnotra.sdk.payments.gateway.PlayBillingPaymentProvider
import com.solnotra.sdk.payments.gateway.RazorpayCheckoutActivity
import com.solnotra.sdk.payments.gateway.RazorpayCheckoutCoordinator
import com.solnotra.sdk.payments.gateway.RazorpayPaymentProvider
import com.solnotra.sdk.payments.gateway.registerProviders
import com.solnotra.sdk.payments.ui.theme.PaymentsThemeColors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Public SDK entry point.
 *
 * ```kotlin
 * Payments.Screen(session = paymentsSession, modifier = Modifier.fillMaxSize())
 * ```
 */
object Payments {

    /**
     * The top-level PaymentsScreen function forwards to this, so both entry points render the same
     * content.
     */
    @Composable
    fun Screen(
        session: PaymentsSession,
        modifier: Modifier = Modifier,
        fontFamily: FontFamily = FontFamily.Default
    ) {
        PaymentsScreenContent(session, modifier, fontFamily)
    }

    /**
     * Forwards an activity result to the session's Razorpay provider, if one is registered.
     *
     * Call this from your [Activity.onActivityResult] override.
     */
    fun handleRazorpayResult(
        session: PaymentsSession,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        (session.providerRegistry.getProvider("razorpay")
                as? RazorpayPaymentProvider)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * One-call initialization with theme-driven UI customization.
     * Sets up theme colors, SDK config and the platform payment providers.
     */
    fun initialize(config: InitConfig) {
        PaymentsThemeColors.updateColors(config.themeColors)

        PaymentsSdk.initialize(config)

        // Only the application from the config reaches the platform provider registry.
        PlatformPaymentProviderRegistry.initialize(
            application = config.application
        )
    }

    /**
     * Runs the full payment flow, optionally providing a IAP client.
     *
     * ```kotlin
     * paymentsScope.launch {
     *     val result = Payments.startDirectPayment(
     *         session, activity, request, plan, method, instrument, allowSplitPayment = false
     *     )
     * }
     * ```
     */
    suspend fun startDirectPayment(
        session: PaymentsSession,
        hostActivity: Activity,
        request: CreatePaymentRequest,
        plan: PaymentPlan,
        method: PaymentMethod,
        instrument: PaymentInstrument,
        allowSplitPayment: Boolean,
        webView: android.webkit.WebView? = null
    ): PaymentResult {
        // Providers are registered again on every payment with the current host activity. This
        // must come first because the google_play and razorpay lookups below read from this
        // registry.
        session.providerRegistry.registerProviders(
            hostActivity, session.config.paymentProviderTypes
        )

        // Product details are loaded when the method is "iap" or the request is flagged as a
        // Google Play payment. If no google_play provider is registered, the safe cast yields null
        // and loading is skipped.
        if (method.method == "iap" || request.isGooglePlayPayment) {
            val playProvider = session.providerRegistry.getProvider("google_play")
                    as? PlayBillingPaymentProvider
            playProvider?.loadProductDetails(listOf(plan))
        }

        // Hand the WebView to the Razorpay provider when both are available
        val razorpayProvider = session.providerRegistry.getProvider("razorpay")
                as? RazorpayPaymentProvider
        if (webView != null && razorpayProvider != null) {
            razorpayProvider.setWebView(webView)
        }

        // A new flow is built for each call from the session's repository, registry and config, so
        // no flow state carries over between payments.
        val flow = DirectPaymentFlow(
            repository = session.repository,
            providerRegistry = session.providerRegistry,
            config = session.config
        )

        // allowSplitPayment and the host activity are passed through unchanged; the flow decides
        // how they are used.
        val result = flow.execute(request, plan, method, instrument, hostActivity, allowSplitPayment)

        // The same result is saved on the session and returned, so session state and the caller
        // agree on the outcome.
        session.setResult(result)

        return result
    }

    /**
     * Opens the Razorpay checkout UI in new Activity and suspends until the SDK coordinator gets a callback.
     */
    internal suspend fun startRazorpayCheckout(
        activity: Activity,
        orderId: String,
        razorpayKeyId: String,
        afterPaymentSuccessJson: String
    ): PaymentSubmitResult = withContext(Dispatchers.Main) {
        // Runs on the main thread because it starts an Activity. The continuation is registered
        // under orderId before the launch, so a callback for that id can find it. The call stays
        // suspended until the coordinator delivers a result or an error for that id.
        suspendCancellableCoroutine { cont ->
            RazorpayCheckoutCoordinator.register(orderId, cont)
            try {
                activity.startActivity(
                    RazorpayCheckoutActivity.createIntent(
                        context = activity,
                        requestId = orderId,
                        clientId = razorpayKeyId,
                        optionsJson = afterPaymentSuccessJson
                    )
                )
            } catch (e: Exception) {
                // If the launch throws, the failure goes through the coordinator with code -1 for
                // the same orderId. This hands it to the registered continuation instead of
                // leaving the call suspended, and falls back to a fixed message when the exception
                // has none.
                RazorpayCheckoutCoordinator.deliverError(
                    requestId = orderId,
                    code = -1,
                    message = e.message ?: "Failed to start Razorpay Checkout",
                    data = null
                )
            }
        }
    }
}
