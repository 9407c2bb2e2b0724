package com.prirador.v2.android.sdk.main

import android.content.Context
import android.content.Intent
import com.prirador.longclaw.tc.PriradorTruecallerRequest
import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.network.model.TermsAndConditions
import com.prirador.v2.android.sdk.view.models.PriradorAuthConfig
import org.json.JSONObject

/**
 * Callback payloads and return values are typed Any?, so receivers must check the runtime type
 * before using them.
 */
interface PriradorService {


    /**
     * Sets a callback function to be notified of authentication events.
     * @param callback A function that receives an event object.
     */
    fun setCallback(callback: (Any?) -> Unit)

    /**
     * Initiates the authentication process with specified callbacks for different outcomes.
     * @param request The specific request object for the authentication flow.
     * @param onSuccess A lambda function that will be called upon successful authentication.
     * @param onFailure A lambda function that will be called if the authentication fails.
     */
    suspend fun startAuth(
        request: PriradorRequest,
        authConfig: PriradorAuthConfig,
        onSuccess: (Any?) -> Unit,
        onFailure: (Any?) -> Unit
    ): Any?


    suspend fun startWithCallbacks(
        request: PriradorRequest,
        onSuccess: (Any?) -> Unit,
        onFailure: (Any?) -> Unit,
        onEvent: (Any?) -> Unit
    ): Any?

    /**
     * Forwards the result of an external activity to continue the active authentication flow.
     * @param requestCode The integer request code used when launching the activity.
     * @param resultCode The integer result code returned by the child activity.
     * @param data An `Intent` that can carry the result data back to the caller.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * The defaults for phone and channelTypeParam live on this interface. Implementations cannot
     * redeclare them, so callers may leave out both.
     */
    fun pushEvent(
            eventName: String,
            data: JSONObject,
            phone: String? = null,
            channelTypeParam: String? = null
        )

    suspend fun sendRequest(params: Map<String, Any?>): Any?


    suspend fun submitData(params: Map<String, Any?>,  callback: (Any?) -> Unit): Any?

    suspend fun submitToServer(params: Map<String, Any?>): Any?

  fun showTermsAndConditions(
      map: List<Pair<String, String>>,
      authConfig: PriradorAuthConfig,
      conditions: TermsAndConditions
  )

  fun initTrueCaller(
      context: Context,
      req: PriradorTruecallerRequest,
      callback: () -> Unit
  ) : Boolean
}
