/*
 * Declares the operations without behaviour. Members marked suspend must be called from a
 * coroutine; the rest can be called directly. Most results come back through the callbacks passed
 * in. The two fetch methods instead return a nullable response, and initTrueCaller returns a
 * Boolean.
 */
package com.prirador.v2.android.sdk.main

import android.content.Context
import android.content.Intent
import com.prirador.longclaw.tc.PriradorTruecallerRequest
import com.prirador.longclaw.tc.impl.ReqScopeCallback
import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.network.model.DeviceBindIdentity
import com.prirador.v2.android.sdk.network.model.MerchantConfigResponse
import com.prirador.v2.android.sdk.network.model.StateApiResponse
import com.prirador.v2.android.sdk.network.model.TermsAndConditions
import com.prirador.v2.android.sdk.view.models.PriradorAuthConfig
import org.json.JSONObject

/**
 * What PriradorSDK asks of its service (PriradorServiceImpl): fetch the state and merchant
 * config, run a login request or a one-tap login, verify a returned code, and report events.
 */
internal interface PriradorService {

    /**
     * Sets the callback that receives PriradorResponse values outside of start, which takes its
     * own.
     */
    fun setCallback(callback: (PriradorResponse) -> Unit)

    /**
     * Takes a response callback plus separate callbacks for transaction status and identity
     * changes.
     */
    suspend fun start(
        request: PriradorRequest,
        responseCallback: (PriradorResponse) -> Unit,
        onTransactionStatusChange: PriradorResultCallback,
        onIdentifyChange: PriradorVerifyCallback
    )

    /**
     * Unlike start, takes no response callback and needs the one-tap PriradorAuthConfig.
     */
    suspend fun startOnetapAuth(
        request: PriradorRequest,
        config: PriradorAuthConfig,
        transactionResponseCb: PriradorResultCallback,
        identifyChangeCb: PriradorVerifyCallback
    )

    /**
     * Same shape as Activity.onActivityResult; data may be null.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * token and musid default to null, so callers may pass only a name and parameters.
     */
    fun pushEvent(
        eventName: String,
        eventParams: JSONObject,
        token: String? = null,
        musid: String? = null
    )

    /**
     * A null return must be handled by the caller, as must one from fetchMerchantConfig.
     */
    suspend fun fetchState(params: Map<String, String>): StateApiResponse?

    suspend fun fetchMerchantConfig(params: Map<String, String>): MerchantConfigResponse?

    suspend fun onNewIntent(params: Map<String, String>, callback: (String) -> Unit)

    /**
     * tnc is nullable, so an implementation must cope with no terms being given.
     */
    fun showTermsAndConditions(
        deviceBindIdentities: List<DeviceBindIdentity>,
        authConfig: PriradorAuthConfig,
        tnc: TermsAndConditions?
    )

    /**
     * Returns a Boolean outcome, and also passes the callback for the request's results.
     */
    fun initTrueCaller(
        context: Context,
        request: PriradorTruecallerRequest,
        callback: ReqScopeCallback
    ): Boolean
}
