/*
 * Holds shared helpers for turning gateway responses and analytics events into JSON: a single Gson
 * instance with a reified parsing helper, a UTC timestamp formatter, error-object construction,
 * and handleResponse, which reduces a PriradorResponse to a JSON wrapper plus token and userId for
 * a callback. buildEventMap combines a caller's event object with SDK-wide state read from
 * PriradorSDK.
 */
package com.prirador.v2.android.sdk.utils

import com.google.gson.Gson
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.main.PriradorSDK
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

internal object Utility {

    /**
     * The quoted Z is literal text, so the UTC zone set here is what makes it accurate; epoch 0
     * formats as "1970-01-01T00:00:00.000Z".
     */
    private val dateFormatter = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        Locale.US
    ).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private val gson = Gson()

    @Synchronized
    fun getGson(): Gson {
        return gson
    }

    /**
     * Parses JSON text into T with the shared Gson, keeping T's type arguments (e.g. Map<String, Any>).
     */
    inline fun <reified T> fromJsonString(json: String): T =
        getGson().fromJson(json, object : com.google.gson.reflect.TypeToken<T>() {}.type)

    /**
     * Builds a JSONObject representing an error response.
     *
     * @param errorCode The error code string.
     * @param errorMessage The error message string.
     * @return A JSONObject containing "errorCode" and "errorMessage" fields.
     */
    fun createErrorJson(errorCode: String, errorMessage: String): JSONObject {
        return JSONObject().apply {
            put("errorCode", errorCode)
            put("errorMessage", errorMessage)
        }
    }


    fun handleResponse(
        response: PriradorResponse?,
        callback: (JSONObject, String?, String?) -> Unit
    ) {
        val json = JSONObject()
        var token: String? = ""
        var userId: String? = ""
        try {
            val gateWayResponseJson = JSONObject().apply {
                if (response == null) {
                    put("statusCode", -1)
                    put("responseType", "null")
                    put("response", "{}")
                    callback(this, null, null)
                    // Because apply is inline, this return leaves handleResponse itself: the
                    // callback gets the bare gateway object with null token and userId, and the
                    // final wrapped callback is skipped.
                    return
                } else {
                    put("statusCode", response.statusCode)
                    put("responseType", response.responseType)
                    // A 200 with a data object yields its token and userId (empty strings when
                    // absent, via optString) and no response key; a 200 without data uses a
                    // non-blank requestId as the token and keeps userId empty.
                    if (response.statusCode != null && response.statusCode == 200) {
                        val dataJson = response.response?.optJSONObject("data")
                        if (response.response != null && dataJson != null) {
                            token = dataJson.optString("token")
                            userId = dataJson.optString("userId")
                        } else {
                            val requestId = response.response?.optString("requestId")
                            token = if (!requestId.isNullOrBlank()) {
                                response.response?.optString("requestId") ?: ""
                            } else ""
                            if (response.responseType != ResponseTypes.ONETAP) {
                                // A null body here is stored as the text "null".
                                put("response", response.response.toString())
                            }
                        }
                    } else {
                        if (response.response != null) {
                            // For non-200 or missing status codes the body is nested as a JSON
                            // object, not a string, and the token is cleared.
                            put("response", response.response)
                        } else {
                            put("response", "{}")
                        }
                        token = ""
                    }
                }
            }
            // The gateway object is stored as a string, so reading the response field takes a
            // second parse.
            json.put("response", gateWayResponseJson.toString())
        } catch (e: JSONException) {
            // the callback still receives whatever was collected so far
        }
        callback(json, token, userId)
    }


    fun <K, V> Map<K, V>.copyToLinkedMap(): MutableMap<K, V> = LinkedHashMap(this)



    /**
     * Builds an event map for logging with the provided event name and parameters.
     *
     * @param eventName The name of the event.
     * @param eventObj  The JSONObject containing event parameters.
     * @return HashMap containing event details and metadata.
     */
    fun buildEventMap(eventName: String, eventObj: JSONObject): HashMap<String, String> {
        // Metadata goes into the returned map while eventObj is mutated: it gains a stringified
        // request and every key from buildInfoJson, then is serialized into event_params, so the
        // caller's object changes too.
        val eventMap = HashMap<String, String>()
        try {
            eventMap["event_name"] = eventName
            eventMap["platform"] = "android-headless"
            eventMap["sdk_version"] = "0.6.2"
            eventMap["inid"] = PriradorSDK.platformInfoProvider.installId
            eventMap["tsid"] = PriradorSDK.platformInfoProvider.sessionId
            eventMap["mid"] = PriradorSDK.appId
            // Each call draws a new sequence number, even if a later step throws.
            eventMap["event_id"] = PriradorSDK.nextSequence().toString()
            PriradorSDK.request?.toJson()?.let {
                eventObj.put("request", it.toString())
            }


            val timestamp = dateFormatter.format(System.currentTimeMillis())
            eventMap["event_timestamp"] = timestamp
            val deviceInfo = PriradorSDK.platformInfoProvider.deviceInfo.toString()
            eventMap["device_info"] = deviceInfo

            // mtid is omitted entirely while asId is blank.
            if (PriradorSDK.asId.isNotBlank()) {
                eventMap["mtid"] = PriradorSDK.asId
            }



            val commonParams = PriradorSDK.platformInfoProvider.buildInfoJson()
            commonParams.keys().forEach { key ->
                key?.let {
                    // Values are copied with optString, so numbers become their text form, and a
                    // key already in eventObj is overwritten.
                    eventObj.put(
                        key,
                        commonParams.optString(key, "")
                    )
                }
            }

            eventMap["event_params"] = eventObj.toString()
        } catch (e: JSONException) {
            Logger.logError(e)
        }
        return eventMap
    }
}
