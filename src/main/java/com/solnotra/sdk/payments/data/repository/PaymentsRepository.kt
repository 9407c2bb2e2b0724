package com.solnotra.sdk.payments.data.repository

import com.solnotra.sdk.payments.data.api.PaymentsApi
import com.solnotra.sdk.payments.data.request.CancelSubscriptionRequest
import com.solnotra.sdk.payments.data.request.CreatePaymentRequest
import com.solnotra.sdk.payments.data.request.ValidateCouponRequest
import com.solnotra.sdk.payments.data.request.VerifySubscriptionStatusRequest

/**
 * every response from createSubscription, cancelSubscription, getSubscriptionDetail and
 * verifySubscriptionStatus is passed to onSubscriptionDetailResult, whatever its outcome; one-time
 * payment, order status, history and coupon calls are not. getPaymentHistory sends "ALL" when type
 * is null.
 */
internal class PaymentsRepository(
    private val api: PaymentsApi,
    private val onSubscriptionDetailResult: (ApiResponse<*>) -> Unit,
) {
    //create payment
    suspend fun createPayment(
        request: CreatePaymentRequest
    ): ApiResponse<CreatePaymentResponse> = api.makeOneTimePayment(request)

    //get order status
    suspend fun getOrderStatus(
        orderId: String,
        transactionId: String
    ): ApiResponse<GetOrderStatusResponse> =
        api.getOrderStatus(orderId = orderId, transactionId = transactionId)

    //create subscription
    suspend fun createSubscription(
        request: CreatePaymentRequest,
    ): ApiResponse<CreateSubscriptionResponse> {
        val response = api.createSubscription(request = request)
        // the callback runs before the response is returned, so listeners see it first; if it
        // throws, the caller never gets the response.
        onSubscriptionDetailResult(response)
        return response
    }

    //cancel subscription
    suspend fun cancelSubscription(
        request: CancelSubscriptionRequest,
    ): ApiResponse<CancelSubscriptionResponse> {
        val response = api.cancelSubscription(request)
        onSubscriptionDetailResult(response)
        return response
    }

    //get detail
    suspend fun getSubscriptionDetail(): ApiResponse<SubscriptionDetailResponse> {
        val response = api.getSubscriptionDetail()
        onSubscriptionDetailResult(response)
        return response
    }

    //payment history
    suspend fun getPaymentHistory(
        type: String?,
        startDate: String,
        endDate: String,
        status: String,
        filters: String,
        query: String,
        search: String,
        cursor: String,
    ): ApiResponse<PaymentHistoryResponse> =
        api.getPaymentPlans(
            type = type ?: "ALL",
            startDate = startDate,
            endDate = endDate,
            status = status,
            filters = filters,
            query = query,
            search = search,
            cursor = cursor
        )

    suspend fun validateCoupon(request: ValidateCouponRequest): ApiResponse<ValidateCouponResponse> =
        api.validateCoupon(request)

    companion object

    //verify subscription
    suspend fun verifySubscriptionStatus(
        subscriptionId: String,
        request: VerifySubscriptionStatusRequest
    ): ApiResponse<VerifySubscriptionStatusResponse> {
        val response = api.verifySubscriptionStatus(
            subscriptionId = subscriptionId,
            request = request
        )
        // same rule as the other subscription calls: notify, then return.
        onSubscriptionDetailResult(response)
        return response
    }
}
