/*
 * Thin layer over PaymentsApi in which each method forwards to one API call and returns its
 * result. The four calls that return a SubscriptionDetail (create, cancel, fetch and verify) also
 * pass it to onDetailChanged before returning. This means a listener sees every subscription state
 * fetched through this class. The callback runs only after the API call returns, so if the call
 * throws, the listener is skipped and the exception reaches the caller. getPaymentHistory sends
 * "ALL" when type is null and passes backSource as the action parameter.
 */
package com.solnotra.sdk.payments.data.repository

import com.solnotra.sdk.payments.data.api.PaymentsApi
import com.solnotra.sdk.payments.data.request.CancelSubscriptionRequest
import com.solnotra.sdk.payments.data.request.CreatePaymentRequest
import com.solnotra.sdk.payments.data.request.ValidateCouponRequest
import com.solnotra.sdk.payments.data.request.VerifySubscriptionStatusRequest
import com.solnotra.sdk.payments.data.response.PaymentPlanData
import com.solnotra.sdk.payments.data.response.SubscriptionDetail
import com.solnotra.sdk.payments.data.response.TopUpDetail
import com.solnotra.sdk.payments.data.response.TransactionDetail
import com.solnotra.sdk.payments.data.response.ValidateCouponData

/**
 * onDetailChanged runs synchronously on the caller's coroutine, so slow work inside it delays
 * every subscription method here.
 */
class PaymentsRepository(
    private val api: PaymentsApi,
    private val onDetailChanged: (SubscriptionDetail) -> Unit,
) {
    //create payment
    suspend fun createPayment(
        request: CreatePaymentRequest
    ): TopUpDetail = api.makeOneTimePayment(request)

    //get order status
    suspend fun getOrderStatus(
        orderId: String,
        purchaseToken: String?
    ): TransactionDetail =
        api.getOrderStatus(orderId = orderId, purchaseToken = purchaseToken)

    //create subscription
    suspend fun createSubscription(
        request: CreatePaymentRequest,
    ): SubscriptionDetail {
        val response = api.createSubscription(request = request)
        onDetailChanged(response)
        return response
    }

    //cancel subscription
    suspend fun cancelSubscription(
        request: CancelSubscriptionRequest,
    ): SubscriptionDetail {
        val response = api.cancelSubscription(request)
        onDetailChanged(response)
        return response
    }

    //get detail
    suspend fun getSubscriptionDetail(): SubscriptionDetail {
        val response = api.getSubscriptionDetail()
        onDetailChanged(response)
        return response
    }

    //payment history
    suspend fun getPaymentHistory(
        type: String?,
        source: String?,
        episodeId: String?,
        seriesId: String?,
        campaign: String?,
        feature: String?,
        couponCode: String?,
        backSource: String?,
    ): PaymentPlanData =
        api.getPaymentPlans(
            type = type ?: "ALL",
            source = source,
            episode_id = episodeId,
            series_id = seriesId,
            campaign = campaign,
            feature = feature,
            coupon_code = couponCode,
            action = backSource
        )

    /**
     * The coupon result is returned unchanged, and no listener is notified.
     */
    suspend fun validateCoupon(request: ValidateCouponRequest): ValidateCouponData =
        api.validateCoupon(request)

    companion object {}

    //verify subscription
    suspend fun verifySubscriptionStatus(
        subscriptionId: String,
        request: VerifySubscriptionStatusRequest
    ): SubscriptionDetail {
        // subscriptionId is sent to the API as its paymentId argument.
        val response = api.verifySubscriptionStatus(
            paymentId = subscriptionId,
            request = request
        )
        // The listener is notified before the caller gets the response, so any state it updates is
        // already current when the caller reads it.
        onDetailChanged(response)
        return response
    }
}
