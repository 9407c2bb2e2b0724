/*
 * Passes every response through unchanged while optionally logging request and response details
 * and reporting failing statuses. The logging switch is parsed from stored JSON on each call, so
 * changing it takes effect without rebuilding the client. Any status outside 200..299 goes to
 * analytics and is also posted on the RxBus as a NetworkResponse for subscribers.
 */
package com.lorvetro.app.network.interceptors

import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.network.models.config.DatadogConfig
import com.lorvetro.app.utils.Utilities
import com.lorvetro.core.utility.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class ResponseInterceptor(
    private val analyticsManager: AnalyticsManager,
    private val rxBus: RxBus,
    private val preferenceManager: PreferenceManager,
) : Interceptor {
    private val logTag = "ResponseInterceptor"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val datadogConfig =
            DatadogConfig.fromJson(preferenceManager.getDatadogConfigJson())
        // A null config or a null flag falls back to false, so nothing is logged when no config is
        // stored.
        if (Utilities.firstNonNull(datadogConfig?.logsNetworkInfoEnabled, false)) {
            try {
                val extras: MutableMap<String, String> = HashMap()

                val requestBuffer = Buffer()
                val responseBodyBuilder = StringBuilder()
                request.body?.writeTo(requestBuffer)
                val responseBody = response.body
                if (responseBody != null) {
                    // peekBody copies the body, here with no size limit, without consuming the
                    // original that the caller will read.
                    responseBodyBuilder.append(response.peekBody(Long.MAX_VALUE).string())
                }
                extras["requestBody"] = requestBuffer.readUtf8()
                extras["requestHeader"] = request.headers.toString()
                extras["requestUrl"] = request.url.toUrl().toString()
                extras["requestMethod"] = request.method
                extras["responseBody"] = responseBodyBuilder.toString()

                LogUtils.logDebugWithExtras(
                    logTag, request.url.toUrl()
                        .toString(), null, extras
                )
            } catch (ignored: Exception) {
            }
        }

        // Redirects and 304 count here too. For example, a 404 or a 304 is reported to analytics
        // and posted on the bus.
        if (response.code !in 200..299) {
            analyticsManager.sendInterceptedErrorFromResponse(response)
            rxBus.post(
                NetworkResponse(
                    response.code,
                    response.message
                )
            )
        }
        return response
    }

    /**
     * This is the event posted on the RxBus. errorMsg is the HTTP reason phrase, which can be
     * empty.
     */
    data class NetworkResponse(val errorCode : Int, val errorMsg : String)

    companion object
}
