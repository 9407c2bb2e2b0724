/*
 * Converts a Retrofit Response into an ApiResponse and folds any error body into the JSON shape
 * that ApiException.toJson produces.
 */
package com.prirador.v2.android.sdk.utils

import org.json.JSONObject
import retrofit2.Response

private val errorMessageKeys: Array<String> = arrayOf("description", "message")

fun <T> Response<T>.toApiResponse(): ApiResponse<T> {
    val responseCode = code()

    // Only status 200 with a JSON Content-Type counts as Success; every other response falls
    // through to the error handling below.
    if(responseCode == 200) {
        val isJson = headers()["Content-Type"]?.startsWith("application/json") ?: false
        if(isJson) return ApiResponse.Success<T>(body())
    }
    val errorBody = errorBody() ?: return ApiResponse.Error<T>(ApiException("error with no error body", responseCode).toJson())

    val errBodyString = errorBody.string()
    return try {
        val jsonBody = JSONObject(errBodyString)
        // description takes priority over message, e.g. {"message":"bad","code":3} becomes
        // {"code":3,"errorMessage":"bad"}, which is then nested under response with the status
        // code; if neither key is present, the message stays empty.
        var errMessage = jsonBody.optString("description")
        if(errMessage.isEmpty()) errMessage = jsonBody.optString("message")
        if(errMessage.isNotEmpty()) jsonBody.put("errorMessage", errMessage)
        errorMessageKeys.forEach { key ->
            jsonBody.remove(key)
        }
        ApiResponse.Error<T>(ApiException(errMessage, responseCode, jsonBody).toJson())
    } catch (e: Exception) {
        // When the body is not a JSON object, the raw body text becomes the error message.
        ApiResponse.Error<T>(ApiException(errBodyString, responseCode).toJson())
    }
}
