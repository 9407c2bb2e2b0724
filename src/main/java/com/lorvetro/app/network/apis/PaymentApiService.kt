/*
 * Declares suspend Retrofit calls for reading a subscription, listing or fetching plans,
 * subscribing, and updating or cancelling a subscription, with paths keyed by tenant.
 */
package com.lorvetro.app.network.apis

import com.lorvetro.app.network.models.payments.CancelSubscriptionRequest
import com.lorvetro.app.network.models.payments.CreatePaymentLinkRequest
import com.lorvetro.app.network.models.payments.PaymentDetails
import com.lorvetro.app.network.models.payments.SpacesPaymentPlans
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Status update and cancel use a fixed spaces segment rather than a featurePlan parameter.
 */
interface PaymentApiService {
    /**
     * getSubscription and getSubscriptionResponse hit the same endpoint. The first returns the
     * body and throws on a non-2xx status, while the Response variant hands the status code and
     * error body to the caller without throwing. Null category or feature queries are omitted, but
     * isNative and supportInfo are always sent.
     */
    @GET("{tenant}/v1/{featurePlan}/subscription")
    suspend fun getSubscription(
        @Path("tenant") tenant: String?,
        @Path("featurePlan") featurePlan: String?,
        @Query("category") category: String?
    ): PaymentDetails?

    @GET("{tenant}/v1/{featurePlan}/subscription")
    suspend fun getSubscriptionResponse(
        @Path("tenant") tenant: String?,
        @Path("featurePlan") featurePlan: String?,
        @Query("category") category: String?
    ): Response<PaymentDetails?>?

    @GET("{tenant}/v1/{featurePlan}/plans")
    suspend fun getPlans(
        @Path("tenant") tenant: String?,
        @Path("featurePlan") featurePlan: String?,
        @Query("feature") feature: String?,
        @Query("category") category: String?,
        @Query("is_native") isNative: Boolean
    ): SpacesPaymentPlans?

    @GET("{tenant}/v1/{featurePlan}/plans/{plan_id}")
    suspend fun getPlan(
        @Path("tenant") tenant: String?,
        @Path("featurePlan") featurePlan: String?,
        @Path("plan_id") planId: String?,
        @Query("support_info") supportInfo: Boolean
    ): SpacesPaymentPlans?

    @POST("{tenant}/v1/{featurePlan}/subscribe")
    suspend fun subscribe(
        @Path("tenant") tenant: String?,
        @Path("featurePlan") featurePlan: String?,
        @Body createPaymentLinkRequest: CreatePaymentLinkRequest?
    ): PaymentDetails?

    @PUT("{tenant}/v1/spaces/subscription/status/{sub_id}")
    suspend fun updateSubscriptionStatus(
        @Path("tenant") tenant: String?,
        @Path("sub_id") subId: String?,
    ): PaymentDetails?

    @POST("{tenant}/v1/spaces/subscription/{sub_id}")
    suspend fun cancelSubscription(
        @Path("tenant") tenant: String?,
        @Path("sub_id") subId: String?,
        @Body cancelSubscriptionRequest: CancelSubscriptionRequest?
    ): PaymentDetails?
}
