/*
 * Wraps the user authentication HTTP calls and the SNA cellular request in suspend functions that
 * return ApiResponse values. An ApiManager, built from the constructor's timeouts and logging
 * flag, supplies the APIs. Most calls run inside safeApiCall from BaseRepository and convert the
 * reply with toApiResponse. Only OTP and SSO code verification add session values read from
 * PriradorSDK. The cellular network client is created on first use and reused by every later SNA
 * call.
 */
package com.prirador.v2.android.sdk.repository

import android.content.Context
import android.net.Uri
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.network.api.ApiManager
import com.prirador.v2.android.sdk.network.cellular.PriradorCellularNetwork
import com.prirador.v2.android.sdk.network.cellular.PriradorCellularNetworkImpl
import com.prirador.v2.android.sdk.network.model.IntentResponse
import com.prirador.v2.android.sdk.network.model.MerchantConfigResponse
import com.prirador.v2.android.sdk.network.model.PostIntentRequestBody
import com.prirador.v2.android.sdk.network.model.StateApiResponse
import com.prirador.v2.android.sdk.network.model.TransactionStatusResponse
import com.prirador.v2.android.sdk.utils.ApiResponse
import com.prirador.v2.android.sdk.utils.Logger
import com.prirador.v2.android.sdk.utils.toApiResponse
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject

internal class UserAuthApiRepository(
    private val context: Context,
    userAuthTimeout: Long,
    snaTimeout: Long,
    loggingEnabled: Boolean
) : BaseRepository() {

    private val apiManager = ApiManager(context, userAuthTimeout, snaTimeout, loggingEnabled)

    /**
     * Adds values in query params: uid, token and asId
     */
    private fun addSessionParams(queryParams: Map<String, String>): Map<String, String> {
        // Copies into a new map so the caller's map stays unchanged. A session value overwrites
        // the same key already in queryParams: {"uid":"a"} with PriradorSDK.uid "b" sends uid "b".
        val newParam = mutableMapOf<String, String>()
        newParam.putAll(queryParams)

        // uid is skipped when null or blank. token and asId are only checked for emptiness, so a
        // whitespace-only token is still sent.
        PriradorSDK.uid?.takeIf { it.isNotBlank() }?.let {
            newParam["uid"] = it
        }

        if (PriradorSDK.token.isNotEmpty()) {
            newParam["token"] = PriradorSDK.token
        }
        if (PriradorSDK.asId.isNotEmpty()) {
            newParam["asId"] = PriradorSDK.asId
        }
        return newParam
    }

    suspend fun getMerchantConfig(
        appId: String,
        queryParams: Map<String, String>
    ) = safeApiCall {
        apiManager.userAuthAPI.getMerchantConfig(appId, queryParams)
            .toApiResponse()
    }

    /**
     * Default lazy is synchronized, so concurrent first calls still build just one
     * PriradorCellularNetworkImpl.
     */
    private val cellularNetworkLazy = lazy {
        PriradorCellularNetworkImpl(context, apiManager.sekuraApi)
    }

    fun getCellularNetwork(): PriradorCellularNetwork {
        return cellularNetworkLazy.value
    }

    suspend fun getSNATransactionStatus(
        queryParams: Map<String, String>,
        transactionId: String
    ) = safeApiCall {
        apiManager.userAuthAPI.getSilentAuthStatus(transactionId, queryParams)
            .toApiResponse()
    }

    suspend fun getState(
        queryParams: Map<String, String>
    ) = safeApiCall {
        apiManager.userAuthAPI.fetchState(queryParams).toApiResponse()
    }

    suspend fun getTransactionStatus(
        transactionId: String
    ) = safeApiCall {
        // Unlike the other status calls, this one sends no query parameters.
        apiManager.userAuthAPI.getTransactionStatus(transactionId).toApiResponse()
    }

    /**
     * This does not go through safeApiCall. Any exception from parsing or the cellular request,
     * other than cancellation, becomes an Error with cause "sdk_error" instead of being thrown.
     */
    suspend fun makeSNACall(url: String) = try {
        val uri = Uri.parse(url)
        getCellularNetwork().request(uri)
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        Logger.logError(ex)
        ApiResponse.Error(JSONObject().apply {
            put("cause", "sdk_error")
            // A fixed text stands in when the exception has no message.
            put("brief", ex.message ?: "Unknown Exception triggered.")
        })
    }

    suspend fun postIntent(
        transactionId: String,
        body: PostIntentRequestBody
    ) = safeApiCall {
        apiManager.userAuthAPI.postIntent(transactionId, body).toApiResponse()
    }

    fun trackEvent(queryParams: Map<String, String>) {
        // Not suspending. The event is handed to EventApiRepository and nothing is returned.
        EventApiRepository.sendEvent(queryParams)
    }

    suspend fun verifyOTP(
        queryParams: Map<String, String>,
        transactionId: String
    ) = safeApiCall {
        // Session params are added only here and in verifySSOCode; the other calls send
        // queryParams as given.
        apiManager.userAuthAPI.postOtp(
            transactionId,
            addSessionParams(queryParams)
        ).toApiResponse()
    }

    suspend fun verifySSOCode(
        queryParams: Map<String, String>,
        transactionId: String
    ) = safeApiCall {
        apiManager.userAuthAPI.postCode(
            transactionId,
            addSessionParams(queryParams)
        ).toApiResponse()
    }
}
