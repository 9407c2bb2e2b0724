/*
 * Sends verification data to the repository's SSO-code call, tagged with the SDK's current state
 * as transaction id, and turns the reply into a PriradorResponse. Both methods follow the same
 * success path: they stop transaction-status polling, then wrap the one-tap data with status 200
 * alongside the user's uid. They differ only on error. verifyCode returns an error response with a
 * null uid, while submitWebAuthnResponse returns a failed Result that carries an ApiException.
 */
package com.prirador.v2.android.sdk.usecase

import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.repository.UserAuthApiRepository
import com.prirador.v2.android.sdk.utils.ApiException
import com.prirador.v2.android.sdk.utils.ApiResponse
import org.json.JSONObject

internal class VerifyCodeUseCase(
    private val userAuthApiRepository: UserAuthApiRepository,
    private val useCaseProvider: UseCaseProvider
) {
    /**
     * The map is forwarded unchanged. The uid in the pair is null on error, and also on success
     * when authDetail, user or uid is absent.
     */
    suspend fun verifyCode(map: Map<String, String>):Pair<PriradorResponse, String?> {
        val response = userAuthApiRepository.verifySSOCode(
            queryParams = map,
            transactionId = PriradorSDK.state
        )
        return when(response){
            is ApiResponse.Error -> {
                // With no error JSON the status falls back to 500 and the body to an empty object.
                // If the JSON exists but lacks statusCode, optInt yields 0 instead. The result
                // also depends on the SDK's current authType.
                val priradorResponse = PriradorResponse.verify(
                    statusCode = response.json?.optInt("statusCode") ?: 500,
                    response = response.json?.optJSONObject("response") ?: JSONObject(),
                    authType = PriradorSDK.authType
                )
                Pair(priradorResponse,null)
            }
            is ApiResponse.Success -> {
                // Polling stops before the result is built, so the status use case quits polling
                // as soon as the server accepts the code.
                useCaseProvider.getTransactionStatusUseCase().stopPolling()
                val priradorResponse = PriradorResponse(
                    responseType = ResponseTypes.ONETAP,
                    response = response.data?.oneTap?.toJson(),
                    statusCode = 200
                )
                Pair(priradorResponse,response.data?.authDetail?.user?.uid)
            }
        }
    }

    suspend fun submitWebAuthnResponse(
        webauthnData: String
    ): Result<Pair<PriradorResponse, String?>> {
        val payload = HashMap<String, String>()
        // The channel is fixed to DEVICE and the WebAuthn string is passed through as-is,
        // alongside the app's hasWhatsapp value.
        payload.apply {
            put("hasWhatsapp", PriradorSDK.platformInfoProvider.appInfo.getString("hasWhatsapp"))
            put("webauthnData", webauthnData)
            put("channel", "DEVICE")
        }
        val response = userAuthApiRepository.verifySSOCode(
            queryParams = payload,
            transactionId = PriradorSDK.state
        )
        return when (response) {
            is ApiResponse.Error -> {
                val statusCode = response.json?.optInt("statusCode") ?: 500
                val errorResponse = response.json?.optJSONObject("response") ?: JSONObject()
                // The failure keeps the server status and body inside the exception so callers can
                // read them from the Result, using the same 500 and empty-object fallbacks as
                // verifyCode.
                Result.failure(
                    ApiException(
                        message = "error: failed to verify webauthn data with server",
                        statusCode = statusCode,
                        response = errorResponse
                    )
                )
            }

            is ApiResponse.Success -> {
                useCaseProvider.getTransactionStatusUseCase().stopPolling()
                val priradorResponse = PriradorResponse(
                    responseType = ResponseTypes.ONETAP,
                    response = response.data?.oneTap?.toJson(),
                    statusCode = 200
                )
                Result.success(Pair(priradorResponse, response.data?.authDetail?.user?.uid))
            }
        }
    }
}
