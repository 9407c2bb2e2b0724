/*
 * Builds a deduplication key from a request's method, full URL, headers and body text. As a data
 * class it derives equals and hashCode from these four strings, and the dedup map relies on them.
 * Headers are sorted, so two requests that differ only in header order produce equal keys.
 */
package com.lorvetro.app.network.interceptors

import java.io.IOException
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer

data class RequestSignature(
    private val method: String,
    private val url: String,
    private val headers: String,
    private val body: String
) {
    constructor(request: Request) : this(
        method = request.method,
        url = request.url.toString(),
        headers = formatHeaders(request.headers),
        body = readBody(request.body)
    )

    companion object {
        // Names and each name's values are sorted. For example, headers B: 2, A: 1, A: 0 become
        // "A:0,1|B:2".
        private fun formatHeaders(headers: Headers): String {
            return when {
                headers.size == 0 -> ""
                else -> headers.names().sorted().joinToString(separator = "|") { name ->
                    "$name:${headers.values(name).sorted().joinToString(separator = ",")}"
                }
            }
        }

        // A null body, or one that fails to write, yields an empty string. Such requests are then
        // told apart only by method, URL and headers.
        private fun readBody(body: RequestBody?): String {
            if (body == null) return ""
            return try {
                val buffer = Buffer()
                body.writeTo(buffer)
                buffer.readUtf8()
            } catch (_: IOException) {
                ""
            }
        }
    }
}
