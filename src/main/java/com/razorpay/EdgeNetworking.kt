/*
 * Performs HTTPS requests off the main thread and hands the result back on the main looper. get
 * and post each start their own single-thread executor, run the blocking makeApiCall on it, then
 * post an EdgeResponseObject to the caller's NetworkCallback. makeApiCall does not throw. Any
 * failure is reported through EdgeAnalytics and leaves the response at code -1 with a null body,
 * so callers must check responseCode rather than expect an exception.
 */
package com.razorpay

import android.os.Handler
import android.os.Looper
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection

object EdgeNetworking {
    interface NetworkCallback {
        fun onResponse(response: EdgeResponseObject)
    }

    /**
     * Mutable so makeApiCall can fill it in field by field; a failure partway through keeps
     * whatever was set before the exception.
     */
    data class EdgeResponseObject(
        var responseCode: Int,
        var responseResult: String?,
        var headers: Map<String, List<String>>
    )


    private fun makeApiCall(
        type: String,
        connectIco: String,
        headers: Map<*, *>,
        postData: String? = null
    ): EdgeResponseObject {
        val ConnectIco = connectIco

        val responseObject = EdgeResponseObject(-1, null, mapOf<String, List<String>>())
        var iStreams: InputStream? = null
        try {
            // The cast needs an https URL; a plain http one fails here and ends in the catch below
            // with code -1.
            val conn =
                FirebasePerfUrlConnection.instrument(URL(ConnectIco).openConnection()) as HttpsURLConnection
            for (headerData in headers) {
                conn.setRequestProperty(
                    headerData.key.toString(),
                    headerData.value.toString()
                )
            }
            conn.connectTimeout = 15000
            conn.readTimeout = 20000
            // Headers, timeouts and method must all be set before the body is written, because
            // opening the output stream connects and later settings are rejected.
            conn.requestMethod = type
            // POST
            if (postData != null) {
                conn.doOutput = true
                conn.outputStream.write(postData.toByteArray(StandardCharsets.UTF_8))
            }
            conn.connect()
            // Statuses of 400 and above carry their body on the error stream, so reading the
            // normal input stream would throw instead of returning the server's message.
            val statusCode: Int = conn.responseCode
            responseObject.responseCode = statusCode
            /* 400 == HTTP_BAD_REQUEST */
            iStreams = if (statusCode >= 400) {
                conn.errorStream
            } else {
                conn.inputStream
            }
            val headerFields = conn.headerFields
            responseObject.headers = headerFields
            responseObject.responseResult = readIt(iStreams)
        } catch (e: Exception) {
            EdgeAnalytics.reportError(this.javaClass.name, e.message ?: "conn catch", "S2")
        } finally {
            try {
                iStreams?.close()
            } catch (e: Exception) {
                EdgeAnalytics.reportError(this.javaClass.name, e.message ?: "finally", "S2")
            }
        }
        return responseObject
    }

    /**
     * Converts the contents of an InputStream to a String.
     */
    private fun readIt(stream: InputStream): String {
        val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
        val stringBuilder = StringBuilder()
        var line = reader.readLine()
        while (line != null) {
            stringBuilder.append(line)
            line = reader.readLine()
        }
        reader.close()
        return stringBuilder.toString()
    }

    fun get(url: String, networkCallback: NetworkCallback) {
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            val response = makeApiCall("GET", url, emptyMap<Any, Any>())
            handler.post {
                networkCallback.onResponse(response)
            }
        }
        // shutdown lets the already queued request finish and then ends the thread, so each call
        // uses and releases its own thread.
        executor.shutdown()
    }

    fun post(url: String, data: String, header: HashMap<String, String>? = HashMap<String, String>(), networkCallback: NetworkCallback) {
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())


        executor.execute {
            // With a null header map no request is made and the callback is never invoked.
            val response = if(header!=null) makeApiCall("POST", url, header, data) else null
            handler.post {
                if (response != null) {
                    networkCallback.onResponse(response)
                }
            }
        }
        executor.shutdown()

    }

}
