/*
 * Stand-in for the Kotlin extension of Play Billing (com.android.billingclient:billing-ktx, not in this
 * build): queryProductDetails as a suspend call over BillingClient.queryProductDetailsAsync.
 */
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCancellableCoroutine { continuation ->
        queryProductDetailsAsync(params) { billingResult, result ->
            if (continuation.isActive) continuation.resume(ProductDetailsResult(billingResult, result.productDetailsList))
        }
    }
