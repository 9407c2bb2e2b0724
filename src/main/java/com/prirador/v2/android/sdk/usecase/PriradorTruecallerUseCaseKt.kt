/*
 * Converts a thrown exception or a Truecaller error into JSON with a fixed error code; the error
 * form is also wrapped in a PriradorResponse.
 */
package com.prirador.v2.android.sdk.usecase

import com.prirador.longclaw.tc.OTOAuthError
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.main.PriradorSDK

import org.json.JSONObject

/**
 * A null message becomes an empty string; the code is always 9201.
 */
internal fun Exception.toJson() : JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put("errorMessage", this.message ?: "")
    jsonObject.put("errorCode", "9201")
    return jsonObject
}

/**
 * Null and non-null receivers both get code 9200 and differ only in message; authType is added,
 * and the result is a VERIFY response with status 400.
 */
internal fun OTOAuthError?.toResponse(): PriradorResponse {
    val jsonObject = JSONObject()
    if (this != null) {
        jsonObject.put("errorMessage", "truecaller: ${this.errorMessage}")
        jsonObject.put("errorCode", "9200")

    } else {
        jsonObject.put("errorMessage", "truecaller sdk null error")
        jsonObject.put("errorCode", "9200")
    }
    jsonObject.put("authType", PriradorSDK.authType)
    return PriradorResponse(
        responseType = ResponseTypes.VERIFY,
        response = jsonObject,
        statusCode = 400
    )
}
