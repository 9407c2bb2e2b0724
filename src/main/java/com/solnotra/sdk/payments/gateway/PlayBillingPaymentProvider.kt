/*
 * Connects Google Play Billing to the payments provider interface. startPayment turns a plan and
 * its detail into a PlayBillingPaymentRequest, and loadProductDetails fills a cache of
 * ProductDetails keyed by Play product ID. submitPayment reads that cache and launches the billing
 * flow, then stays suspended until onPurchasesUpdated reports the outcome through the single
 * stored continuation that completePending resumes. Connection readiness is a CompletableDeferred
 * that onBillingSetupFinished completes and onBillingServiceDisconnected replaces. A plan can only
 * be bought after loadProductDetails has cached its product.
 */
package com.solnotra.sdk.payments.gateway

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.solnotra.sdk.payments.config.PaymentsUserInfo
import com.solnotra.sdk.payments.data.model.PaymentInstrument
import com.solnotra.sdk.payments.data.model.PaymentMethod
import com.solnotra.sdk.payments.data.model.PaymentResultData
import com.solnotra.sdk.payments.data.response.GatewayConfig
import com.solnotra.sdk.payments.data.response.PaymentDetail
import com.solnotra.sdk.payments.data.response.PaymentPlan
import com.solnotra.sdk.payments.data.response.TopUpDetail
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One object serves as the purchase listener and the connection listener, so it passes itself both
 * to the client builder and to startConnection.
 */
class PlayBillingPaymentProvider(
    application: Application
) : PaymentProvider, PurchasesUpdatedListener, BillingClientStateListener {

    override val providerType: String = "google_play"

    /**
     * Because this object is registered as the listener, purchase outcomes for every launched flow
     * arrive in onPurchasesUpdated.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .enableAutoServiceReconnection()
        .build()

    /**
     * Holds at most one waiting submitPayment call. It is set on the main dispatcher and cleared
     * by completePending, by cancellation, and by cancel and release.
     */
    private var pendingPurchase: CancellableContinuation<PaymentSubmitResult>? = null
    /**
     * Keys are details.productId. submitPayment looks entries up by req.planId, which startPayment
     * fills from googlePlayProductId first.
     */
    private val productDetailsCache = ConcurrentHashMap<String, ProductDetails>()

    /**
     * Volatile because onBillingServiceDisconnected swaps in a fresh deferred while coroutines on
     * other threads may read the field.
     */
    @Volatile
    private var billingReady: CompletableDeferred<Unit> = CompletableDeferred()

    init {
        // Connecting from the constructor lets setup run before the first await;
        // onBillingSetupFinished settles billingReady.
        billingClient.startConnection(this)
    }

    /**
     * Waits up to timeoutMs, 20 s by default, on the deferred that is current at call time. A
     * timeout makes withTimeoutOrNull return null, and a failed setup makes await throw, which the
     * catch absorbs. In both cases the method returns normally.
     */
    private suspend fun awaitBillingSetupReady(timeoutMs: Long = 20_000L) {
        val deferred = billingReady
        try {
            withTimeoutOrNull(timeoutMs) { deferred.await() }
        } catch (e: Exception) {
            // Setup failure or timeout is ignored; callers check isReady afterwards
        }
    }

    override fun configure(config: GatewayConfig?) {
        // no-op
    }

    override suspend fun submitPayment(request: Any?, activity: Any?): PaymentSubmitResult {
        awaitBillingSetupReady()
        return withContext(Dispatchers.Main.immediate) {
            suspendCancellableCoroutine { cont ->
                pendingPurchase = cont
                // Clearing the field on cancellation means a later purchase callback finds nothing
                // to resume.
                cont.invokeOnCancellation { pendingPurchase = null }

                val req = request as? PlayBillingPaymentRequest
                    ?: return@suspendCancellableCoroutine completePending(
                        PaymentSubmitResult.Error(-1, "Invalid request", null)
                    )
                val act = activity as? Activity
                    ?: return@suspendCancellableCoroutine completePending(
                        PaymentSubmitResult.Error(-1001, "No host attached", null)
                    )

                // isReady is checked again because the earlier wait may have timed out or ended
                // with a failed setup.
                if (!billingClient.isReady) {
                    completePending(PaymentSubmitResult.Error(-1, "Billing not ready", null))
                    return@suspendCancellableCoroutine
                }

                // A miss means loadProductDetails has not run, or its query did not return this
                // product ID.
                val productDetails = productDetailsCache[req.planId]
                if (productDetails == null) {
                    completePending(
                        PaymentSubmitResult.Error(
                            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                            "Product not loaded: ${req.planId}",
                            null
                        )
                    )
                    return@suspendCancellableCoroutine
                }

                val productParams = when (productDetails.productType) {
                    BillingClient.ProductType.INAPP -> {
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()
                    }

                    BillingClient.ProductType.SUBS -> {
                        // Only the first offer in the list is used. A subscription that returns no
                        // offers is reported as unavailable.
                        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
                        if (offerToken == null) {
                            completePending(
                                PaymentSubmitResult.Error(
                                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                                    "No offer token",
                                    null
                                )
                            )
                            return@suspendCancellableCoroutine
                        }
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(offerToken)
                            .build()
                    }

                    else -> {
                        completePending(
                            PaymentSubmitResult.Error(
                                BillingClient.BillingResponseCode.DEVELOPER_ERROR,
                                "Unsupported product type",
                                null
                            )
                        )
                        return@suspendCancellableCoroutine
                    }
                }

                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productParams))
                    .setObfuscatedAccountId(req.obfuscatedAccountId ?: "")
                    .build()

                // On OK the coroutine stays suspended until onPurchasesUpdated resumes it. Only a
                // launch that fails resumes here.
                val result = billingClient.launchBillingFlow(act, flowParams)
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    completePending(
                        PaymentSubmitResult.Error(result.responseCode, result.debugMessage, null)
                    )
                }
            }
        }
    }

    override fun startPayment(
        method: PaymentMethod,
        instrument: PaymentInstrument?,
        detail: PaymentDetail,
        plan: PaymentPlan,
        userInfo: PaymentsUserInfo
    ): Any? {
        // The product ID falls back from googlePlayProductId to planId. If both are null, no
        // request is built and null is returned.
        val productId = plan.googlePlayProductId ?: plan.planId ?: return null
        // An account ID is sent only for ONE_TIME plans whose detail is a TopUpDetail.
        // Subscriptions, and any other detail type, get null.
        val accountId = if (plan.type == "ONE_TIME") {
            (detail as? TopUpDetail)?.obfuscatedAccountId
        } else {
            null
        }
        return PlayBillingPaymentRequest(planId = productId, obfuscatedAccountId = accountId)
    }

    override fun cancel() {
        // The continuation is dropped without being resumed, so a later onPurchasesUpdated finds
        // nothing to complete.
        pendingPurchase = null
    }

    override fun release() {
        pendingPurchase = null
        // After the cache is cleared, loadProductDetails must run again before any plan can be
        // submitted.
        productDetailsCache.clear()
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // OK becomes Success built from the first purchase's orderId and token, with null data
        // when the list is null or empty. Every other code becomes an Error that carries that
        // code.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val purchase = purchases?.firstOrNull()
                completePending(
                    PaymentSubmitResult.Success(
                        purchase?.let {
                            PaymentResultData(
                                null,
                                orderId = it.orderId,
                                purchaseToken = it.purchaseToken
                            )
                        }
                    )
                )
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                completePending(
                    PaymentSubmitResult.Error(
                        billingResult.responseCode,
                        "User canceled",
                        null
                    )
                )
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                completePending(
                    PaymentSubmitResult.Error(
                        billingResult.responseCode,
                        "Item already owned",
                        null
                    )
                )
            }

            else -> {
                completePending(
                    PaymentSubmitResult.Error(
                        billingResult.responseCode,
                        billingResult.debugMessage,
                        null
                    )
                )
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // The deferred is completed only once. A failed setup completes it exceptionally with the
        // debug message, and awaitBillingSetupReady then swallows that exception.
        val deferred = billingReady
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (!deferred.isCompleted) deferred.complete(Unit)
        } else {
            if (!deferred.isCompleted) {
                deferred.completeExceptionally(
                    IllegalStateException(billingResult.debugMessage)
                )
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // Replacing the deferred before reconnecting makes later awaits wait for the new setup
        // instead of returning at once on the old, already completed one.
        billingReady = CompletableDeferred()
        billingClient.startConnection(this)
    }

    /**
     * Loads product details from Play Store.
     * Supports BOTH one-time products and subscriptions.
     */
    suspend fun loadProductDetails(plans: List<PaymentPlan>) {
        // If billing still is not ready after the wait, the method returns and the cache is left
        // unchanged.
        awaitBillingSetupReady()
        if (!billingClient.isReady) return

        // Plans with no Play product ID, or with a type other than ONE_TIME or SUBSCRIPTION, are
        // dropped. For example, ONE_TIME "coins_100", SUBSCRIPTION "pro" and a plan of type "X"
        // give two products.
        val products = plans
            .filter { !it.googlePlayProductId.isNullOrEmpty() }
            .mapNotNull { plan ->
                val productId = plan.googlePlayProductId ?: return@mapNotNull null

                val productType = when (plan.type) {
                    "ONE_TIME" -> BillingClient.ProductType.INAPP
                    "SUBSCRIPTION" -> BillingClient.ProductType.SUBS
                    else -> return@mapNotNull null
                }

                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build()
            }

        // No query is sent when none of the plans maps to a product.
        if (products.isEmpty()) return

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()

        // New entries are merged into the cache, and entries for other IDs stay. A non-OK response
        // leaves the cache untouched.
        withContext(Dispatchers.IO) {
            val result = billingClient.queryProductDetails(params)
            if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                result.productDetailsList?.forEach { details ->
                    productDetailsCache[details.productId] = details
                }
            }
        }
    }

    /**
     * The field is read and cleared before resuming, so a second call, such as a launch error
     * followed by a callback, finds null. The isActive check skips a continuation that has already
     * been cancelled.
     */
    private fun completePending(result: PaymentSubmitResult) {
        val continuation = pendingPurchase
        pendingPurchase = null
        if (continuation != null && continuation.isActive) {
            continuation.resume(result)
        }
    }
}
