/*
 * Exposes payment and subscription calls as suspend functions that pass each argument directly to
 * the payment API service and return its result. No state is kept and nothing is caught or
 * retried, so errors from the service reach the calling coroutine.
 */
package com.lorvetro.app.data.source.remote

import com.lorvetro.app.network.apis.PaymentApiService
import com.lorvetro.app.network.models.payments.CancelSubscriptionRequest
import com.lorvetro.app.network.models.payments.CreatePaymentLinkRequest
import javax.inject.Singleton

@Singleton
class PaymentRemoteDataSource(
    private val paymentApiService: PaymentApiService
)
{
    suspend fun getSubscriptionStatus(tenant: String?, userId: String?, appData: String?) =
        paymentApiService.getSubscription(tenant, userId, appData)

    suspend fun getPaymentDetails(tenant: String?, userId: String?, dtst: String?) =
        paymentApiService.getSubscriptionResponse(tenant, userId, dtst)

    /**
     * The body may be null and is passed on as given.
     */
    suspend fun createPaymentLink(tenant: String?, userId: String?, body: CreatePaymentLinkRequest?) =
        paymentApiService.subscribe(tenant, userId, body)

    /**
     * Forwards to updateSubscriptionStatus with only tenant and userId.
     */
    suspend fun getPaymentHistory(tenant: String?, userId: String?) =
        paymentApiService.updateSubscriptionStatus(tenant, userId)

    suspend fun cancelSubscription(tenant: String?, userId: String?, body: CancelSubscriptionRequest?) =
        paymentApiService.cancelSubscription(tenant, userId, body)

    // userId is passed twice on purpose
    suspend fun updatePaymentMethod(tenant: String?, userId: String?, appData: String?, enabled: Boolean) =
        paymentApiService.getPlans(tenant, userId, userId, appData, enabled)

    /**
     * Calls getPlan, passing status and enabled after tenant and userId.
     */
    suspend fun updateAutoRenew(tenant: String?, userId: String?, status: String?, enabled: Boolean) =
        paymentApiService.getPlan(tenant, userId, status, enabled)
}
