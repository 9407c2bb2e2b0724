/*
 * Collects analytics events into one JSON batch and posts it as a single request. setup must run
 * first: it stores the key, version and order id, builds a base payload holding device and network
 * context plus an empty events array, and may swap in earlier unlogged data. trackEvent wraps a
 * name and properties with global fields and appends the result to the shared batch. logEvents
 * posts the whole batch and, once a response arrives, restores the batch to a fresh copy of the
 * base.
 */
package com.razorpay

import android.content.Context
import android.os.Build
import android.webkit.WebView
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import java.util.TimeZone

object EdgeAnalytics {

    /**
     * The pending batch: base keys plus an "events" array that addToBatch appends to. Only this
     * object can reassign it.
     */
    internal var lumberjackPayload: JSONObject = JSONObject()
        private set

    /**
     * Read by addGlobalProperties and setupContextJsonData, so both need setup to have run first.
     */
    private lateinit var apiKey: String
    private var baseJsonData: JSONObject? = null
    private var localOrderId: String? = null
    private var sdkVersion: String? = null

    /**
     * @return JSONObject with the global data added
     * */
    private fun addGlobalProperties(propertyJsonObject: JSONObject): JSONObject {
        // Writes into the caller's object, so the properties passed to trackEvent gain these keys
        // and lose any of their own with the same names.
        with(propertyJsonObject) {
            put("merchant_key", apiKey)

            put("merchant_app_name", EdgeAnalyticsUtil.MERCHANT_APP_NAME)
            put("merchant_app_version", EdgeAnalyticsUtil.MERCHANT_APP_VERSION)
            put("merchant_app_build", EdgeAnalyticsUtil.MERCHANT_APP_BUILD)

            put("platform", "mobile_sdk")
            put("platform_version", sdkVersion ?: "undefined")
            put("os", "android")
            put("os_version", Build.VERSION.RELEASE)

            // getLocalOrderId may create and store an id here. An id such as "edge_42" gives
            // "S2S"; any id without that prefix gives "CUSTOM".
            put("integration_type",
                if (getLocalOrderId().startsWith("edge")) "S2S" else "CUSTOM")
        }
        return propertyJsonObject
    }


    private fun addToBatch(jsonData : JSONObject) {
        try {
            synchronized(lumberjackPayload) {
                // If the payload has no "events" array, for example after setup loads stored data
                // without one, getJSONArray throws and the event is dropped.
                lumberjackPayload.getJSONArray("events").put(jsonData)
            }
        } catch (error: Exception) {
            // Ignore - this is a non-critical error
        }
    }

    private fun createBaseTrackEvent(eventName: String): JSONObject =
        JSONObject().apply {
        put("event", eventName)
            put("timestamp", EdgeAnalyticsUtil.timestamp)
    }


    /**
     *  Reset the payload to base payload.
     *  */
    internal fun resetLumberjackPayload() {
        // Before setup there is no base, and the payload is left unchanged.
        val base = baseJsonData ?: return
        // Copies through a string round-trip so later puts into the payload never touch the base.
        lumberjackPayload = JSONObject(base.toString())
    }

    /**
     * Set up the basic data which is required for lumberjack.
     * */
    private fun setBaseImportJson(context: Context) {
        EdgeAnalyticsUtil.setNetworkDetails(context)
        EdgeAnalyticsUtil.setDisplayDetails(context)

        baseJsonData = JSONObject()
            .put("key", "NmFhYWUwMDQ2NmMyOGUyNmFhNzQ0ODk2") // hard coded value
        with(baseJsonData) {
            this?.put("events", JSONArray())
            this?.put("context", setupContextJsonData(context))
        }
        // Takes a separate copy so events added to the batch do not build up in the base.
        lumberjackPayload = JSONObject((baseJsonData ?: JSONObject()).toString())
    }

    /**
     *  Build context object for the payload
     */
    private fun setupContextJsonData(context: Context): JSONObject {
        val contextJsonObject = JSONObject()

        contextJsonObject.apply {
            // Depends on apiKey, which setup assigns before calling setBaseImportJson.
            put("mode", EdgeAnalyticsUtil.getKeyType(apiKey))
            put("device", EdgeAnalyticsUtil.getDeviceDataJson(context))
            put("network", EdgeAnalyticsUtil.networkDataJson)

            // add locale/timezone details
            put("locale", "${Locale.getDefault().language}-${Locale.getDefault().country}")
            put("timezone", TimeZone.getDefault().id)

            // add device information
            put("user_agent", System.getProperty("http.agent"))
            put("webview_user_agent", WebView(context).settings.userAgentString)
        }

        return contextJsonObject
    }

    /**
     * When no id is set, one is generated and cached, so later events share it until reset clears
     * it.
     */
    fun getLocalOrderId() = localOrderId ?: with(EdgeAnalyticsUtil.getUniqueId()) {
        localOrderId = this
        this
    }

    fun logEvents() {
        synchronized(lumberjackPayload) {
            val headerList: HashMap<String, String> = HashMap()
            headerList["x-identifier"] = "customuiandroid"
            headerList["content-type"] = "application/json"
            EdgeNetworking.post(
                "https://lumberjack.analytics.example/v1/track",
                lumberjackPayload.toString(),
                headerList,
                object : EdgeNetworking.NetworkCallback {
                    override fun onResponse(edgeResponseObject: EdgeNetworking.EdgeResponseObject) {
                        // Drops the sent events by restoring a copy of the base.
                        resetLumberjackPayload()
                    }
                })
        }
    }

    fun reportError(className: String, message: String, severity : String) {
        trackEvent("edge_error:logged", EdgeAnalyticsUtil.getJSONErrorResponse(
            className,
            EdgeAnalyticsUtil.getErrorProperties(
                severity,
                message
            )
        ))
    }

    /**
     * Clears the queued events and the local order id.
     */
    fun reset() {
        // Only the events are cleared; key and context stay, and the next getLocalOrderId call
        // makes a new id.
        lumberjackPayload.put("events", JSONArray())
        localOrderId = null
        return
    }


    fun setup(context: Context, apiKey: String, sdkSessionId: String) {
        // Must be assigned before setBaseImportJson, which reads it to build the context.
        this.apiKey = apiKey

        sdkVersion = context.resources.getString(R.string.VERSION_NAME)
        localOrderId = sdkSessionId
        EdgeAnalyticsUtil.setAppData(context)
        EdgeAnalyticsUtil.fetchAdvertisingId(context)
        setBaseImportJson(context)

        // Earlier unsent data, when present, replaces the freshly built payload as a whole.
        EdgeAnalyticsUtil.getPreviouslyUnloggedAnalytics(context)?.let {
            lumberjackPayload = JSONObject(it)
        }
    }

    fun trackEvent(eventName: String, propertiesJson: JSONObject = JSONObject()) {

        val baseLumberjackJson = createBaseTrackEvent(eventName)

        // local_order_id and sdk_session_id always get the same value.
        val propertiesWithGlobals = addGlobalProperties(propertiesJson).apply {
            // Add local_order_id to properties
            put("local_order_id", getLocalOrderId())

            // Add sdk_session_id to properties
            put("sdk_session_id", getLocalOrderId())
        }

        baseLumberjackJson.put("properties", propertiesWithGlobals )

         addToBatch(baseLumberjackJson)
    }
}
