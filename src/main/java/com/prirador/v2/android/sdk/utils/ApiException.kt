/*
 * Throwable that carries an HTTP status code and an optional parsed JSON body, and can turn itself
 * into JSON for error responses.
 */
package com.prirador.v2.android.sdk.utils

import org.json.JSONObject

class ApiException(message: String, private val statusCode: Int = 0, private val response: JSONObject? = null) :
    Throwable(message) {

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("message", this.message)
        json.put("statusCode", statusCode)
        // org.json removes the key when the value is null, so response is absent when no body was
        // parsed.
        json.put("response", response)
        return json
    }

    override fun toString(): String {
        return "message: ${this.message}\nstatusCode: $statusCode${if(response != null) "\n$response" else ""}"
    }
}
