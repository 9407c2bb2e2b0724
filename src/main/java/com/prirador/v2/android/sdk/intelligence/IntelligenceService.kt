/*
 * Connects a reflectively loaded intelligence library to the Prirador SDK. fetchIntelligence reads
 * the library's data, hands it to onResult on the main thread, and sends it back through
 * loadIntelligenceMethod with session, install, app and optional advertising ids. A state lookup
 * is started once and kept in fetchJob, and it supplies the state parameter once it has finished.
 * dfrId events that arrive before asId or token exists wait in pendingEvents until
 * updateAsidDependentData replays them. All work runs on one IO scope, and stop disables the
 * service.
 */
package com.prirador.v2.android.sdk.intelligence

import android.content.Context
import androidx.annotation.RequiresApi
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.repository.UserAuthApiRepository
import com.prirador.v2.android.sdk.usecase.GetStateUseCase
import com.prirador.v2.android.sdk.utils.DeviceIdProvider
import com.prirador.v2.android.sdk.utils.PriradorSecurePreferencesHelper
import com.prirador.v2.android.sdk.utils.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.reflect.Method

@RequiresApi
class IntelligenceService {
    private var userAuthRepository: UserAuthApiRepository? = null
    private var enabled: Boolean = false
    val isEnabled: Boolean
        get() = enabled
    /**
     * Shared by every coroutine launched here; failures that no one catches reach
     * IntelligenceExceptionHandler.
     */
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.IO + IntelligenceExceptionHandler())
    private lateinit var context: Context
    /**
     * Created at most once by fetchIntelligence and reused after it completes.
     */
    private var fetchJob: Deferred<String?>? = null
    private var onResult: ((Result<IntelligenceInfoData>) -> Unit)? = null
    private lateinit var getIntelligenceMethod: Method
    private lateinit var loadIntelligenceMethod: Method
    private lateinit var intelligenceInstance: Any
    /**
     * Works the same way as PriradorSDK.asId here: if either one is non-empty, dfrId events are
     * sent at once instead of being queued.
     */
    var token: String = ""

    // dfrId events held back until an asId or a token is available
    private var pendingEvents: MutableList<Pair<String, JSONObject>> = mutableListOf()

    private fun buildParams(): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>(
            "tsId" to PriradorSDK.platformInfoProvider.sessionId,
            "inId" to PriradorSDK.platformInfoProvider.installId,
            "appId" to PriradorSDK.appId,
        )
        val gaid = DeviceIdProvider.getIdJsonNow().optString("gaid")
        // gaId is included only when it is non-empty.
        if (gaid.isNotEmpty()) params["gaId"] = gaid
        return params
    }

    // Calls the reflectively loaded intelligence SDK with the request params and an event callback
    private fun invokeIntelligence(params: Map<String, Any>, callback: (String, JSONObject) -> Unit) {
        loadIntelligenceMethod.invoke(intelligenceInstance, params, callback)
    }

    /**
     * Event types other than dfrId and error are ignored.
     */
    private fun handleEvent(eventType: String, data: JSONObject) {
        when (eventType) {
            "dfrId" -> {
                // Queued under the list's lock so that it cannot race with the replay in
                // updateAsidDependentData or with stop.
                if (PriradorSDK.asId.isEmpty() && token.isEmpty()) {
                    synchronized(pendingEvents) { pendingEvents.add(eventType to data) }
                    return
                }
                pushIntelligenceData(data)
            }
            "error" -> {
                val apiErrorJson = JSONObject().apply {
                    put("error", data)
                }
                PriradorSDK.trackEvent("native_intelligence_api_error", apiErrorJson)
            }
        }
    }

    private fun pushIntelligenceData(jsonData: JSONObject) {
        scope.launch(Dispatchers.IO) {
            val params = buildParams()
            // Uses the SDK state if it is set. Otherwise it uses fetchJob's result, but only if
            // that job finished without being cancelled, so await returns at once. Otherwise it
            // uses empty. While the lookup is still running, no state is sent.
            val state = PriradorSDK.state.takeIf { it.isNotEmpty() }
                ?: fetchJob?.takeIf { it.isCompleted && !it.isCancelled }?.await()
                ?: ""

            if (state.isNotEmpty()) {
                params["state"] = state
            }
            val dataObj = Utility.fromJsonString<Map<String, Any>>(jsonData.toString())
            // A payload that carries dfrId is reduced to that id, which becomes empty if it is not
            // a string. Any other payload is sent whole under data.
            if(dataObj.containsKey("dfrId")) {
                params["dfrId"]=(dataObj["dfrId"] as? String) ?: ""
            }
            else {
                params["data"] = dataObj
            }
            // Only requests sent without asId or token handle the events that come back. A dfrId
            // returned then is queued by handleEvent until an identifier exists.
            val isSingleCase: Boolean
            if (PriradorSDK.asId.isNotEmpty()) {
                isSingleCase = false
                params["asId"] = PriradorSDK.asId
            } else if (token.isNotEmpty()) {
                isSingleCase = false
                params["token"] = token
            } else {
                isSingleCase = true
            }

            invokeIntelligence(params) { eventType, eventData ->
                if (isSingleCase) {
                    handleEvent(eventType, eventData)
                }
            }
        }
    }

    fun fetchIntelligence() {
        if (!enabled) {
            // Called on the caller's thread, and nothing is started.
            onResult?.invoke(Result.failure(Exception("error: intelligence sdk loading failed")))
            return
        }

        if (fetchJob == null) {
            fetchJob = scope.async {
                getState()
            }
        }

        scope.launch {
            // If the result is not a JSONObject or has no data object, this coroutine fails here
            // and the handler logs the exception.
            val result = getIntelligenceMethod.invoke(intelligenceInstance) as JSONObject
            val baseData = result.optJSONObject("data")!!

            val data=Utility.fromJsonString<IntelligenceInfoData>(baseData.toString())
            data.sdkTsid = PriradorSDK.platformInfoProvider.sessionId

            onResult?.let {
                // The result is delivered on the main thread. The data is pushed below whether or
                // not a listener is set.
                launch(Dispatchers.Main) {
                    it(Result.success(data))
                }
            }
            pushIntelligenceData(baseData)
        }
    }

    /**
     * Looks for the state in order: the in-memory SDK state, then the secure preference, then a
     * fetch through GetStateUseCase that includes uid when known. A stored or fetched value is
     * applied to the SDK, and a fetched one is also saved, so later calls stop at an earlier step.
     * Returns null when the service is disabled.
     */
    suspend fun getState(): String? {
        if (!enabled) return null
        // Builds a new repository when none has been assigned.
        val userAuthRepository=userAuthRepository ?: UserAuthApiRepository(context, 30, 30, false)

        val prefs = PriradorSecurePreferencesHelper(context)
        var cachedState = PriradorSDK.state.takeIf { it.isNotEmpty() } ?: ""

        if (cachedState.isEmpty()) {
            val stored = prefs.getString("prirador_longclaw_state")
            if (stored != null) {
                cachedState = stored
                PriradorSDK.applyParams(mapOf("state" to stored))
            }
        }

        if (cachedState.isNotEmpty()) return cachedState

        val gsuc = GetStateUseCase(userAuthRepository)
        val uid = PriradorSDK.uid
        val params = if (!uid.isNullOrEmpty()) mapOf("uid" to uid) else emptyMap()
        val resolvedState = gsuc.fetchState(params, true)?.state

        // A null or empty fetch result is returned as it is, without being saved.
        if (!resolvedState.isNullOrEmpty()) {
            prefs.putString("prirador_longclaw_state", resolvedState)
            PriradorSDK.applyParams(mapOf("state" to resolvedState))
        }
        return resolvedState
    }

    /**
     * Turns the service off: the pending state fetch is cancelled and queued events are dropped.
     */
    fun stop() {
        enabled = false
        fetchJob?.cancel()
        synchronized(pendingEvents) { pendingEvents.clear() }
    }

    fun updateAsidDependentData() {
        // This check is made without the lock, so it only skips the launch when nothing is queued
        // at that moment.
        if (pendingEvents.isEmpty()) return
        scope.launch {
            // Queued events are taken and cleared together; events queued during the replay stay queued.
            val events = synchronized(pendingEvents) { pendingEvents.toList().also { pendingEvents.clear() } }
            // Replayed events go through handleEvent again, so they are queued again if asId and
            // token are both still empty.
            events.forEach { (eventType, data) ->
                handleEvent(eventType, data)
            }
        }
    }

    companion object
}
