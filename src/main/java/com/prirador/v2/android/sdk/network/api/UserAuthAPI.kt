/*
 * Declares the user-auth endpoints; all except fetchState take a state path segment. Each returns
 * a Response wrapper, so callers read status codes instead of catching exceptions for non-2xx
 * replies.
 */
package com.prirador.v2.android.sdk.network.api

import com.prirador.v2.android.sdk.network.model.IntentResponse
import com.prirador.v2.android.sdk.network.model.MerchantConfigResponse
import com.prirador.v2.android.sdk.network.model.PostIntentRequestBody
import com.prirador.v2.android.sdk.network.model.StateApiResponse
import com.prirador.v2.android.sdk.network.model.TransactionStatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface UserAuthAPI {

    @GET("/v2/state")
    suspend fun fetchState(
        @QueryMap params: Map<String, String>
    ): Response<StateApiResponse>


    @GET("/v2/lp/merchant/config/{state}")
    suspend fun getMerchantConfig(
        @Path("state") state: String,
        @QueryMap params: Map<String, String>
    ): Response<MerchantConfigResponse>


    /**
     * Gson serializes this body to JSON, which ApiManager's POST interceptor then parses and
     * extends with SDK fields. POST bodies here must therefore serialize to JSON objects.
     */
    @POST("/v3/lp/user/transaction/intent/{state}")
    suspend fun postIntent(
        @Path("state") state: String,
        @Body body: PostIntentRequestBody
    ): Response<IntentResponse>


    @GET("/v3/lp/user/transaction/silent-auth-status/{state}")
    suspend fun getSilentAuthStatus(
        @Path("state") state: String,
        @QueryMap params: Map<String, String>
    ): Response<TransactionStatusResponse>

    /**
     * Unlike getSilentAuthStatus, this call takes no query map. Successful replies to either call
     * are not reported as events.
     */
    @GET("/v3/lp/user/transaction/status/{state}")
    suspend fun getTransactionStatus(
        @Path("state") state: String
    ): Response<TransactionStatusResponse>

    @POST("/v3/lp/user/transaction/otp/{state}")
    suspend fun postOtp(
        @Path("state") state: String,
        @Body params: Map<String, String>
    ): Response<TransactionStatusResponse>

    @POST("/v3/lp/user/transaction/code/{state}")
    suspend fun postCode(
        @Path("state") state: String,
        @Body params: Map<String, String>
    ): Response<TransactionStatusResponse>

    companion object {
        // ApiErrorEventInterceptor matches these by substring. Both entries are needed because the
        // status prefix is not a substring of the silent-auth-status path.
        val STATUS_PATHS = arrayOf(
            "/v3/lp/user/transaction/status",
            "/v3/lp/user/transaction/silent-auth-status",
        )
    }
}
