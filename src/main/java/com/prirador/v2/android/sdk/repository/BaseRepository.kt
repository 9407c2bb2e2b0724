/*
 * Turns a suspending API call into an ApiResponse so that thrown exceptions never reach the
 * caller. Subclasses pass their request block to safeApiCall. Coroutine cancellation is rethrown.
 * Any other exception is logged, given a numeric error code and a JSON body, and returned as
 * ApiResponse.Error.
 */
package com.prirador.v2.android.sdk.repository

import com.prirador.v2.android.sdk.network.api.OldRequestCancellationException
import com.prirador.v2.android.sdk.utils.ApiException
import com.prirador.v2.android.sdk.utils.ApiResponse
import com.prirador.v2.android.sdk.utils.Logger
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import org.json.JSONObject
import retrofit2.HttpException

open class BaseRepository {

    suspend fun <T> safeApiCall(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        return try {
            block()
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops; catching it here would turn a
            // cancelled job into an error response.
            if (e is CancellationException) {
                throw e
            } else {
                val errorJson = JSONObject()
                Logger.logError(e)
                val errorCode: Int
                // Branch order matters: UnknownHostException and SocketTimeoutException are
                // subclasses of IOException, so they must be matched before the IOException case;
                // for example, a timeout yields 9100, not 9104.
                when (e) {
                    is OldRequestCancellationException -> {
                        errorCode = 9110
                        errorJson.put("errorCode", errorCode.toString())
                        errorJson.put("errorMessage", e.message)
                    }

                    is HttpException -> {
                        // HTTP failures keep the server status, so a 404 response gives errorCode
                        // 404 with Retrofit's status message.
                        errorCode = e.code()
                        errorJson.put("errorCode", e.code().toString())
                        errorJson.put("errorMessage", e.message())
                    }

                    is UnknownHostException -> {
                        errorCode = 9103
                        errorJson.put("errorCode", errorCode.toString())
                        errorJson.put("errorMessage", e.message)
                    }

                    is SocketTimeoutException -> {
                        errorCode = 9100
                        errorJson.put("errorCode", errorCode.toString())
                        errorJson.put("errorMessage", "Request timeout")
                    }

                    is IOException -> {
                        errorCode = 9104
                        errorJson.put("errorCode", errorCode.toString())
                        errorJson.put("errorMessage", e.message)
                    }

                    else -> {
                        errorCode = 500
                        errorJson.put("errorCode", errorCode.toString())
                        errorJson.put("errorMessage", e.message)
                    }
                }

                // Falls back to fixed text when the exception has no message; errorJson keeps the
                // message chosen in each branch.
                val errorMsg = e.message ?: "An error occurred"
                // The code, message and per-case JSON are combined into one ApiException; whatever
                // toJson produces is logged and becomes the payload of the returned error.
                val err = ApiException(errorMsg, errorCode, errorJson).toJson()
                Logger.logDebug(err.toString())
                return ApiResponse.Error(err)
            }
        }
    }
}
