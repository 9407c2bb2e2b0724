/*
 * Forwards payment and subscription calls to the remote payment source as suspend functions. The
 * auth token, user id and request values pass through unchanged, and the nullable results come
 * back as they are. Each call must run in a coroutine. Only getPaymentDetails returns the Retrofit
 * Response wrapper, which exposes status and error body; the others return parsed bodies or null.
 */
package com.lorvetro.app.data.source

import com.lorvetro.app.data.source.remote.PaymentRemoteDataSource
import com.lorvetro.app.network.models.payments.CancelSubscriptionRequest
import com.lorvetro.app.network.models.payments.CreatePaymentLinkRequest
import com.lorvetro.app.network.models.payments.PaymentDetails
import com.lorvetro.app.network.models.payments.SpacesPaymentPlans
import retrofit2.Response
import javax.inject.Singleton

@Singleton
class PaymentDataRepository(
  private val paymentRemoteDataSource: PaymentRemoteDataSource
) {
  suspend fun cancelSubscription(authToken: String?, userId: String?, request: CancelSubscriptionRequest?): PaymentDetails? {
    return paymentRemoteDataSource.cancelSubscription(authToken, userId, request)
  }

  suspend fun createPaymentLink(authToken: String?, userId: String?, request: CreatePaymentLinkRequest?): PaymentDetails? {
    return paymentRemoteDataSource.createPaymentLink(authToken, userId, request)
  }

  suspend fun getSubscriptionStatus(authToken: String?, userId: String?, deviceId: String?): PaymentDetails? {
    return paymentRemoteDataSource.getSubscriptionStatus(authToken, userId, deviceId)
  }

  /**
   * A null return and a non-successful Response are separate outcomes that callers must check.
   */
  suspend fun getPaymentDetails(authToken: String?, userId: String?, paymentId: String?): Response<PaymentDetails?>? {
    return paymentRemoteDataSource.getPaymentDetails(authToken, userId, paymentId)
  }

  suspend fun updatePaymentMethod(authToken: String?, userId: String?, subscriptionId: String?, enabled: Boolean): SpacesPaymentPlans? {
    // updatePaymentMethod and setAutoRenew both return plan data rather than PaymentDetails.
    return paymentRemoteDataSource.updatePaymentMethod(authToken, userId, subscriptionId, enabled)
  }

  suspend fun setAutoRenew(authToken: String?, userId: String?, subscriptionId: String?, autoRenew: Boolean): SpacesPaymentPlans? {
    // This calls the remote method updateAutoRenew under a different public name.
    return paymentRemoteDataSource.updateAutoRenew(authToken, userId, subscriptionId, autoRenew)
  }

  suspend fun getPaymentHistory(authToken: String?, userId: String?): PaymentDetails? {
    // History is requested with only the token and the user id.
    return paymentRemoteDataSource.getPaymentHistory(authToken, userId)
  }

}
