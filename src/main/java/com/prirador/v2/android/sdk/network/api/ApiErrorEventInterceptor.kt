/*
 * Reports the outcome of each call through this interceptor as an analytics event and hands the
 * response back to the caller. intercept times the downstream chain and passes the request,
 * response and latency to handleResponse. handleResponse builds a payload of path, method, status,
 * request id, SDK token and latency, and sends a success event for 2xx or an error event
 * otherwise. Calls that throw are reported by sendErrorEvent with the exception message and then
 * rethrown, so the caller still sees the failure.
 */
package com.prirador.v2.android.sdk.network.api

import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.repository.EventApiRepository
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class ApiErrorEventInterceptor  : Interceptor {

    private fun sendErrorEvent(req: Request, ex: Exception) {
        EventApiRepository.sendEvent(
            "native_api_response_error",
            JSONObject().apply {
                put("which_api", req.url.encodedPath)
                put("method", req.method)
                put("api_exception", ex.message ?: "no message in api exception")
                put("token", PriradorSDK.token)
            },
            null,
            null
        )
    }

    /**
     * Successful polls of the paths in UserAuthAPI.STATUS_PATHS return without an event. Substring
     * matching lets a path with a state suffix, such as /v3/lp/user/transaction/status/abc, match.
     */
    private fun handleResponse(req: Request, needResBody: Response, time: Long): Response {
        val apiPath = req.url.encodedPath
        for (statusPath in UserAuthAPI.STATUS_PATHS) {
            if (apiPath.contains(statusPath) && needResBody.isSuccessful) {
                // we don't need to send status api responses with success.
                return needResBody
            }
        }
        val reqId = needResBody.header("x-request-id")
        val statusCode = needResBody.code
        val data = JSONObject().apply {
            put("which_api", req.url.encodedPath)
            put("method", req.method)
            put("status_code", statusCode)
            if (reqId != null) {
                put("x-request-id", reqId)
            }
            put("token", PriradorSDK.token)
            put("latency", time)
        }

        val event = if (statusCode in 200..299) "native_api_response_success" else {
            // string() consumes the body, so a replacement body is built from the same text and
            // content type. Returning the original response would leave the caller an exhausted
            // stream.
            val resString = needResBody.body?.string()
            if (resString != null) {
                val resBody = ResponseBody.create(needResBody.body!!.contentType(), resString)
                val newResponse = needResBody.newBuilder().body(resBody).build()
                data.put("api_response", resString)
                return newResponse.apply {
                    EventApiRepository.sendEvent("native_api_response_error", data, reqId, null)
                }
            }
            return needResBody
        }
        EventApiRepository.sendEvent(event, data, reqId, null)
        return needResBody
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val t = System.currentTimeMillis()
            chain.proceed(chain.request()).let { response ->
                val time = System.currentTimeMillis()-t
                return handleResponse(chain.request(), response, time)
            }
        } catch (e: Exception) {
            sendErrorEvent(chain.request(), e)
            throw e
        }
    }
}
