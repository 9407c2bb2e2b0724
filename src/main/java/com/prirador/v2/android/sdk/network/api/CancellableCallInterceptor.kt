/*
 * Keys each call by its full URL, query included, in a map shared by all calls through this
 * interceptor. A new call cancels any call stored under the same key and takes its place.
 */
package com.prirador.v2.android.sdk.network.api

import com.prirador.v2.android.sdk.utils.Logger
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

// Cancels the in-flight call for a URL when a newer request to the same URL arrives.
internal class CancellableCallInterceptor : Interceptor {

    private val activeCalls: ConcurrentHashMap<String, Call> = ConcurrentHashMap()

    private fun cancelExisting(key: String) {
        activeCalls[key]?.apply {
            cancel()
            Logger.logDebug("Cancelling request for endpoint: $key")
            activeCalls.remove(key)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val reqkey = req.url.toString()
        cancelExisting(reqkey)
        val reqCall = chain.call()
        activeCalls.put(reqkey, reqCall)
        return try{
            val res = chain.proceed(req)
            // A newer call replaced this entry while the response was in flight, so this response
            // is closed and discarded.
            if(activeCalls[reqkey] != reqCall) {
                res.close()
                throw  OldRequestCancellationException()
            }
            return res
        } catch (e : IOException) {
            // Cancellation by a newer call surfaces here as an IOException and is rethrown as
            // OldRequestCancellationException. Other IOExceptions pass through unchanged.
            if(reqCall.isCanceled()) {
                throw OldRequestCancellationException()
            }
            throw e
        } finally {
            // Only this call's own entry is removed, so a newer call registered under the same key
            // stays cancellable.
            if( activeCalls[reqkey] == reqCall) {
                activeCalls.remove(reqkey)
            }
        }
    }
}
