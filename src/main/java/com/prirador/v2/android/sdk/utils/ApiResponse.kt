/*
 * Two-case result wrapper: Success holds only data and Error holds only a JSON error description.
 */
package com.prirador.v2.android.sdk.utils

import org.json.JSONObject

sealed class ApiResponse<T>(val data: T?, val json: JSONObject?) {

    class Success<T>(data: T?): ApiResponse<T>(data, null)
    class Error<T>(json: JSONObject?): ApiResponse<T>(null, json)
}
