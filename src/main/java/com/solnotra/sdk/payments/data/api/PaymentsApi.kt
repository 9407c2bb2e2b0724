/*
 * Wraps payment and subscription endpoints as suspend functions on a shared Ktor HttpClient, each
 * building one request and decoding the response into a typed model. GET calls pass filters as
 * query parameters, and POST calls send a request object as the body. Paths are relative, so the
 * client's own setup must supply the host. The class holds no state of its own beyond that client.
 */
package com.solnotra.sdk.payments.data.api

import com.solnotra.sdk.payments.data.request.CancelSubscriptionRequest
import com.solnotra.sdk.payments.data.request.CreatePaymentRequest
import com.solnotra.sdk.payments.data.request.ValidateCouponRequest
import com.solnotra.sdk.payments.data.request.VerifySubscriptionStatusRequest
import com.solnotra.sdk.payments.data.response.CancellationReasons
import com.solnotra.sdk.payments.data.response.PaymentPlanData
import com.solnotra.sdk.payments.data.response.SubscriptionDetail
import com.solnotra.sdk.payments.data.response.TopUpDetail
import com.solnotra.sdk.payments.data.response.TransactionDetail
import com.solnotra.sdk.payments.data.response.TransactionHistory
import com.solnotra.sdk.payments.data.response.ValidateCouponData

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

/**
 * Every call goes through the injected client, so its installed plugins (serialization, auth, base
 * URL) decide how bodies are encoded and decoded and how failures surface.
 */
class PaymentsApi(private val client: HttpClient) {

    /**
     * Fetches the plan list, narrowed by whichever filters are non-null.
     */
    suspend fun getPaymentPlans(
        type: String?,
        source: String?,
        episode_id: String?,
        series_id: String?,
        campaign: String?,
        feature: String?,
        coupon_code: String?,
        action: String?,
    ): PaymentPlanData {
        val response = client.request {
            url("v2/payments/plans")
            // Ktor's parameter() appends nothing for a null value, so each filter left null is
            // dropped from the query string rather than sent empty.
            parameter("type", type)
            parameter("source", source)
            parameter("episode_id", episode_id)
            parameter("series_id", series_id)
            parameter("campaign", campaign)
            parameter("feature", feature)
            parameter("coupon_code", coupon_code)
            parameter("action", action)
            method = HttpMethod.Get
        }
        // body<T>() decodes with the client's configured converter and throws if the payload
        // cannot be read as PaymentPlanData.
        return response.body<PaymentPlanData>()
    }

    /**
     * Reads the current subscription with no parameters, so the client or server must identify the
     * user.
     */
    suspend fun getSubscriptionDetail(): SubscriptionDetail {
        val response = client.request {
            url("v2/payments/subscription")
            method = HttpMethod.Get
        }
        return response.body<SubscriptionDetail>()
    }

    /**
     * Returns one page of wallet history, with page_size and page_num forwarded unchanged, so any
     * paging bounds rest with the server.
     */
    suspend fun getTransactionHistory(
        subscription_called: Boolean,
        page_size: Int,
        page_num: Int
    ): TransactionHistory {
        val response = client.request {
            url("v1/wallet/history")
            // The flag is sent under the key "subscription_page", not under the argument's name.
            parameter("subscription_page", subscription_called)
            parameter("page_size", page_size)
            parameter("page_num", page_num)
            method = HttpMethod.Get
        }
        return response.body<TransactionHistory>()
    }

    /**
     * Creates a subscription from the request, and the server's reply is decoded as the resulting
     * SubscriptionDetail.
     */
    suspend fun createSubscription(request: CreatePaymentRequest?): SubscriptionDetail {
        val response = client.request {
            method = HttpMethod.Post
            url("v2/payments/subscription")
            setBody(request)
            method = HttpMethod.Post
        }
        return response.body<SubscriptionDetail>()
    }

    /**
     * Fetches the reasons a user may pick when cancelling.
     */
    suspend fun getCancellationReasons(): CancellationReasons {
        val response = client.request {
            url("v2/payments/subscription/cancel_reasons")
            method = HttpMethod.Get
        }
        return response.body<CancellationReasons>()
    }

    /**
     * Cancelling answers with a SubscriptionDetail, so callers read the updated state from the
     * response.
     */
    suspend fun cancelSubscription(request: CancelSubscriptionRequest?): SubscriptionDetail {
        val response = client.request {
            method = HttpMethod.Post
            url("v2/payments/subscription/cancel")
            setBody(request)
            method = HttpMethod.Post
        }
        return response.body<SubscriptionDetail>()
    }

    suspend fun validateCoupon(request: ValidateCouponRequest?): ValidateCouponData {
        val response = client.request {
            method = HttpMethod.Post
            url("v2/payments/coupons/validate")
            setBody(request)
            method = HttpMethod.Post
        }
        return response.body<ValidateCouponData>()
    }

    /**
     * Shares CreatePaymentRequest with createSubscription but posts to the top-up endpoint and
     * decodes a TopUpDetail.
     */
    suspend fun makeOneTimePayment(request: CreatePaymentRequest?): TopUpDetail {
        val response = client.request {
            method = HttpMethod.Post
            url("v2/payments/add_money")
            setBody(request)
            method = HttpMethod.Post
        }
        return response.body<TopUpDetail>()

    }

    suspend fun verifySubscriptionStatus(paymentId: String?, request: VerifySubscriptionStatusRequest?): SubscriptionDetail {
        val response = client.request {
            method = HttpMethod.Post
            // The payment id becomes a path segment, while the body carries the verification
            // details.
            url("v2/payments/subscription/status/$paymentId")
            setBody(request)
            method = HttpMethod.Post
        }
        return response.body<SubscriptionDetail>()
    }

    /**
     * Looks up an order by id in the path, with the purchase token sent as a query parameter that
     * is omitted when null.
     */
    suspend fun getOrderStatus(orderId: String?, purchaseToken: String?): TransactionDetail {
        val response = client.request {
            url("v2/payments/status/order/$orderId")
            parameter("purchaseToken", purchaseToken)
            method = HttpMethod.Get
        }
        return response.body<TransactionDetail>()
    }
}
