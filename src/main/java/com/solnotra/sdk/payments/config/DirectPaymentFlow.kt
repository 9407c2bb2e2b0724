/*
 * Runs one payment from start to finish and always turns the outcome into a PaymentResult rather
 * than letting ordinary exceptions escape. execute first creates a backend payment or subscription
 * through the repository, then picks and configures a gateway provider from the registry, starts
 * and submits the checkout, and optionally verifies the charge with the backend. Each exit goes
 * through failureResult, pendingResult or verifiedResult, which set resultStatus to -3, -2 or -1.
 * Coroutine CancellationException is rethrown at every catch so that cancelling the caller is
 * never reported as a payment failure.
 */
package com.solnotra.sdk.payments.config

import com.solnotra.sdk.payments.data.model.PaymentInstrument
import com.solnotra.sdk.payments.data.model.PaymentMethod
import com.solnotra.sdk.payments.data.model.PaymentResultData
import com.solnotra.sdk.payments.data.repository.PaymentsRepository
import com.solnotra.sdk.payments.data.request.CreatePaymentRequest
import com.solnotra.sdk.payments.data.request.VerifySubscriptionStatusRequest
import com.solnotra.sdk.payments.data.response.PaymentDetail
import com.solnotra.sdk.payments.data.response.PaymentPlan
import com.solnotra.sdk.payments.data.response.SubscriptionDetail
import com.solnotra.sdk.payments.data.response.TopUpDetail
import com.solnotra.sdk.payments.data.response.TransactionDetail
import com.solnotra.sdk.payments.data.response.isPaidOrActive
import com.solnotra.sdk.payments.gateway.PaymentProviderRegistry
import com.solnotra.sdk.payments.gateway.PaymentSubmitResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * Shared end-to-end payment execution: create order/subscription → gateway checkout →
 * optional verify.
 */
internal class DirectPaymentFlow(
    private val repository: PaymentsRepository,
    private val providerRegistry: PaymentProviderRegistry,
    private val config: PaymentsSessionConfig,
) {

    /**
     * Steps run in a fixed order, because each one needs the previous output: the created
     * PaymentDetail supplies the gateway config, and the provider's start result is what gets
     * submitted. Every early return after creation carries the PaymentDetail so the caller can see
     * what was created on the backend.
     */
    suspend fun execute(
        request: CreatePaymentRequest,
        plan: PaymentPlan,
        method: PaymentMethod,
        instrument: PaymentInstrument?,
        googlePlayActivity: Any?,
        verifyAfterCheckout: Boolean,
    ): PaymentResult {
        val planId = plan.planId ?: request.planId
        // Either signal is enough: a method string of "iap" with isGooglePlayPayment false still
        // counts as in-app purchase.
        val isIap = method.method == "iap" || request.isGooglePlayPayment

        // The elvis after the try handles a null return, which createPaymentForPlan gives for a
        // plan type other than ONE_TIME or SUBSCRIPTION, and turns it into "Unsupported payment
        // plan type".
        val paymentDetail =
            try {
                createPaymentForPlan(request, plan, isIap)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return failureResult(planId = planId, errorMessage = e.message ?: "Failed to create payment")
            } ?: return failureResult(planId = planId, errorMessage = "Unsupported payment plan type")

        // In-app purchase always uses "google_play" and ignores the backend config. Otherwise a
        // missing gatewayConfig or gatewayType falls back to "razorpay".
        val gatewayType =
            if (isIap) "google_play"
            else paymentDetail.gatewayConfig?.gatewayType ?: "razorpay"

        val provider =
            providerRegistry.getProvider(gatewayType)
                ?: return failureResult(
                    planId = planId,
                    errorMessage = "Payment provider unavailable: $gatewayType",
                    paymentDetail = paymentDetail,
                )

        // configure is skipped when the created payment has no gatewayConfig, for example the
        // empty PaymentDetail built for in-app subscriptions.
        paymentDetail.gatewayConfig?.let(provider::configure)

        val orderUserInfo = config.userInfoProvider()
        // Only a null or blank email is replaced. copy keeps every other user field from the
        // provider.
        val paymentUser =
            if (orderUserInfo.emailId.isNullOrBlank()) {
                orderUserInfo.copy(emailId = config.fallbackEmailId)
            } else {
                orderUserInfo
            }

        // A null from startPayment means the provider could not build a request, so the flow stops
        // before anything is submitted.
        val startResult =
            provider.startPayment(method, instrument, paymentDetail, plan, paymentUser)
                ?: return failureResult(
                    planId = planId,
                    errorMessage = "Could not build payment request",
                    paymentDetail = paymentDetail,
                )

        val submitResult =
            try {
                provider.submitPayment(startResult, googlePlayActivity)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return failureResult(
                    planId = planId,
                    errorMessage = e.message ?: "Payment submission failed",
                    paymentDetail = paymentDetail,
                )
            }

        // A gateway Success without verification is reported as pending (-2) with no verification,
        // never as verified. An Error keeps the gateway's code and data for the caller.
        return when (submitResult) {
            is PaymentSubmitResult.Success -> {
                if (!verifyAfterCheckout) {
                    pendingResult(
                        planId = planId,
                        paymentDetail = paymentDetail,
                        gatewayData = submitResult.data,
                        verification = null,
                    )
                } else {
                    verifyAfterGateway(
                        planId = planId,
                        plan = plan,
                        request = request,
                        paymentDetail = paymentDetail,
                        gatewayData = submitResult.data,
                        isIap = isIap,
                    )
                }
            }
            is PaymentSubmitResult.Error ->
                failureResult(
                    planId = planId,
                    errorMessage = submitResult.message ?: "Payment failed",
                    errorCode = submitResult.code,
                    paymentDetail = paymentDetail,
                    gatewayData = submitResult.data,
                )
        }
    }

    /**
     * An in-app subscription gets an empty PaymentDetail without any backend call, so it is never
     * a SubscriptionDetail; its later verification relies on the purchase token instead.
     */
    private suspend fun createPaymentForPlan(
        request: CreatePaymentRequest,
        plan: PaymentPlan,
        isIap: Boolean,
    ): PaymentDetail? =
        when (plan.type) {
            "ONE_TIME" -> repository.createPayment(request)
            "SUBSCRIPTION" ->
                if (isIap) PaymentDetail() else repository.createSubscription(request)
            else -> null
        }

    /**
     * Runs only after the gateway reported success. It asks the backend for status and maps the
     * reply to verified, pending or failure, with subscriptions treated more leniently than
     * one-time orders.
     */
    private suspend fun verifyAfterGateway(
        planId: String,
        plan: PaymentPlan,
        request: CreatePaymentRequest,
        paymentDetail: PaymentDetail,
        gatewayData: PaymentResultData?,
        isIap: Boolean,
    ): PaymentResult {
        return try {
            val verification =
                when {
                    // A ONE_TIME plan whose detail is not a TopUpDetail still enters this branch,
                    // finds a null orderId and fails with "Missing order reference".
                    paymentDetail is TopUpDetail || plan.type == "ONE_TIME" -> {
                        // Only top-up details carry an order reference to check
                        val orderId = (paymentDetail as? TopUpDetail)?.orderId
                        if (orderId.isNullOrEmpty()) {
                            // This return exits verifyAfterGateway directly from inside the try,
                            // skipping the status mapping below.
                            return failureResult(
                                planId = planId,
                                errorMessage = "Missing order reference",
                                paymentDetail = paymentDetail,
                                gatewayData = gatewayData,
                            )
                        }
                        // takeIf sends the purchase token only for in-app purchases; for other
                        // gateways purchaseToken is passed as null.
                        repository.getOrderStatus(
                            orderId = orderId,
                            purchaseToken = gatewayData?.purchaseToken.takeIf { isIap },
                        )
                    }
                    else ->
                        verifySubscription(
                            request = request,
                            paymentDetail = paymentDetail,
                            gatewayData = gatewayData,
                            isIap = isIap,
                        )
                }

            // Whatever isPaidOrActive accepts becomes -1. A rejected subscription becomes pending
            // and not failure, with the backend status included in the message, while a rejected
            // one-time order becomes -3.
            if (verification.isPaidOrActive()) {
                verifiedResult(
                    planId = planId,
                    paymentDetail = paymentDetail,
                    gatewayData = gatewayData,
                    verification = verification,
                )
            } else if (plan.type == "SUBSCRIPTION") {
                pendingResult(
                    planId = planId,
                    paymentDetail = paymentDetail,
                    gatewayData = gatewayData,
                    verification = verification,
                    errorMessage =
                        "Payment charged; confirm status with backend before retrying " +
                            "(status=${verification.paymentStatus})",
                )
            } else {
                failureResult(
                    planId = planId,
                    errorMessage = "Payment verification failed: ${verification.paymentStatus}",
                    paymentDetail = paymentDetail,
                    gatewayData = gatewayData,
                    verification = verification,
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any error during verification, such as a network failure, follows the same split: a
            // subscription stays pending (-2), since the gateway already succeeded, and a one-time
            // order fails (-3).
            if (plan.type == "SUBSCRIPTION") {
                pendingResult(
                    planId = planId,
                    paymentDetail = paymentDetail,
                    gatewayData = gatewayData,
                    verification = null,
                    errorMessage = e.message ?: "Payment charged; verification inconclusive — confirm with backend",
                )
            } else {
                failureResult(
                    planId = planId,
                    errorMessage = e.message ?: "Payment verification failed",
                    paymentDetail = paymentDetail,
                    gatewayData = gatewayData,
                )
            }
        }
    }

    /**
     * Builds a TransactionDetail whose transactionId is always null; only paymentStatus comes from
     * the backend or is set to "FAILED".
     */
    private suspend fun verifySubscription(
        request: CreatePaymentRequest,
        paymentDetail: PaymentDetail,
        gatewayData: PaymentResultData?,
        isIap: Boolean,
    ): TransactionDetail {
        val purchaseToken = gatewayData?.purchaseToken
        // An in-app purchase with a blank or missing token does not take this path. It falls
        // through to the SubscriptionDetail check, where the empty PaymentDetail has no id, so it
        // ends as "FAILED".
        if (isIap && !purchaseToken.isNullOrBlank()) {
            // Waits 3000 ms before asking the backend.
            delay(3000)
            // Verification here means re-sending the subscription creation with the Google Play
            // flag forced on and the purchase token as transactionId, then reading the returned
            // status.
            val retryRequest =
                request.copy(
                    isGooglePlayPayment = true,
                    transactionId = purchaseToken,
                )
            val status = repository.createSubscription(retryRequest)
            return TransactionDetail(transactionId = null, paymentStatus = status.status)
        }

        val subscriptionId = (paymentDetail as? SubscriptionDetail)?.id
        // With no subscription id there is nothing to query, so a synthetic "FAILED" status is
        // returned instead of throwing; verifyAfterGateway then judges it through isPaidOrActive.
        if (subscriptionId.isNullOrBlank()) {
            return TransactionDetail(transactionId = null, paymentStatus = "FAILED")
        }

        // Same 3000 ms wait as the in-app path, then the gateway's paymentId, orderId and
        // signature are forwarded. Any of them may be null if the gateway returned no data.
        delay(3000)
        val statusResponse =
            repository.verifySubscriptionStatus(
                subscriptionId = subscriptionId,
                request =
                    VerifySubscriptionStatusRequest(
                        paymentId = gatewayData?.paymentId,
                        orderId = gatewayData?.orderId,
                        signature = gatewayData?.signature,
                    ),
            )
        return TransactionDetail(transactionId = null, paymentStatus = statusResponse.status)
    }

    /**
     * Always resultStatus -3. Only planId and errorMessage are required, so failures before the
     * backend payment exists carry no paymentDetail.
     */
    private fun failureResult(
        planId: String,
        errorMessage: String,
        errorCode: Int? = null,
        paymentDetail: PaymentDetail? = null,
        gatewayData: PaymentResultData? = null,
        verification: TransactionDetail? = null,
    ): PaymentResult =
        PaymentResult(
            resultStatus = -3,
            planId = planId,
            paymentDetail = paymentDetail,
            gatewayData = gatewayData,
            verification = verification,
            errorMessage = errorMessage,
            errorCode = errorCode,
        )

    /**
     * status -1 is used only after verification.isPaidOrActive() passed.
     */
    private fun verifiedResult(
        planId: String,
        paymentDetail: PaymentDetail?,
        gatewayData: PaymentResultData?,
        verification: TransactionDetail?,
    ): PaymentResult =
        PaymentResult(
            resultStatus = -1,
            planId = planId,
            paymentDetail = paymentDetail,
            gatewayData = gatewayData,
            verification = verification,
        )

    /**
     * Status -2 covers two cases: checkout done with verification skipped (verification and
     * errorMessage both null), and a subscription whose verification was negative or inconclusive
     * (errorMessage set).
     */
    private fun pendingResult(
        planId: String,
        paymentDetail: PaymentDetail?,
        gatewayData: PaymentResultData?,
        verification: TransactionDetail?,
        errorMessage: String? = null,
    ): PaymentResult =
        PaymentResult(
            resultStatus = -2,
            planId = planId,
            paymentDetail = paymentDetail,
            gatewayData = gatewayData,
            verification = verification,
            errorMessage = errorMessage,
        )

    private companion object
}
