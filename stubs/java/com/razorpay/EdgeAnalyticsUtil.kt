/*
 * Stand-in for Razorpay's internal com.razorpay.EdgeAnalyticsUtil (not in this build; the tree holds
 * only the OTP-assist files that call it): the device, app and error data its analytics payloads carry,
 * read from the platform.
 */
package com.razorpay

import android.content.Context
import android.os.Build
import org.json.JSONObject
import java.util.UUID

internal object EdgeAnalyticsUtil {
    var MERCHANT_APP_NAME: String? = null
    var MERCHANT_APP_VERSION: String? = null
    var MERCHANT_APP_BUILD: String? = null
    var networkDataJson: JSONObject = JSONObject()
    private var displayDataJson: JSONObject = JSONObject()

    val timestamp: Long get() = System.currentTimeMillis()

    fun getUniqueId(): String = UUID.randomUUID().toString()

    fun getKeyType(apiKey: String?): String = if (apiKey?.startsWith("rzp_live") == true) "live" else "test"

    fun setNetworkDetails(context: Context) {
        networkDataJson = JSONObject().put("type", "unknown")
    }

    fun setDisplayDetails(context: Context) {
        val metrics = context.resources.displayMetrics
        displayDataJson = JSONObject().put("width", metrics.widthPixels).put("height", metrics.heightPixels)
            .put("density", metrics.density.toDouble())
    }

    fun getDeviceDataJson(context: Context): JSONObject = JSONObject()
        .put("manufacturer", Build.MANUFACTURER).put("model", Build.MODEL)
        .put("os_version", Build.VERSION.RELEASE).put("display", displayDataJson)

    fun setAppData(context: Context) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        MERCHANT_APP_NAME = context.applicationInfo.loadLabel(context.packageManager).toString()
        MERCHANT_APP_VERSION = info.versionName
        MERCHANT_APP_BUILD = info.longVersionCode.toString()
    }

    /** The advertising id is not read here. */
    fun fetchAdvertisingId(context: Context) {
    }

    /** Analytics are not kept across runs here, so there is never an unlogged batch. */
    fun getPreviouslyUnloggedAnalytics(context: Context): String? = null

    fun getErrorProperties(severity: String, message: String): JSONObject =
        JSONObject().put("severity", severity).put("message", message)

    fun getJSONErrorResponse(className: String, properties: JSONObject): JSONObject =
        JSONObject().put("class", className).put("error", properties)

    fun getErrorPayload(message: String?): JSONObject? =
        message?.let { JSONObject().put("error", it) }

    fun returnUndefinedIfNull(value: Any?): Any = value ?: "undefined"
}
