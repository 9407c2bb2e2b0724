/*
 * Verifies an OTP asynchronously. verifyOtp launches a coroutine in the service scope, sends the
 * parameters under the SDK's current state as transaction id, and reports the outcome through a
 * callback. An error becomes a response built from the server's status, body and the current
 * authType. Success stops transaction-status polling and reports the one-tap data with status 200,
 * without the user's uid.
 */
package com.prirador.v2.android.sdk.usecase

import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.main.PriradorServiceImpl
import com.prirador.v2.android.sdk.repository.UserAuthApiRepository
import com.prirador.v2.android.sdk.utils.ApiResponse
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class VerifyOTPUseCase(
    private val userAuthApiRepository: UserAuthApiRepository,
    private val useCaseProvider: UseCaseProvider
) {
    /**
     * This call returns without waiting. onComplete runs inside the launched coroutine, once for
     * either outcome.
     */
    fun verifyOtp(queryParams: Map<String, String>, onComplete: (PriradorResponse) -> Unit) {
        PriradorServiceImpl.getScope().launch {
            val response = userAuthApiRepository.verifyOTP(
                queryParams = queryParams,
                transactionId = PriradorSDK.state
            )

            when(response){
                is ApiResponse.Error -> {
                    // With no error JSON the status is 500. If the JSON is present but lacks
                    // statusCode, optInt gives 0.
                    val priradorResponse = PriradorResponse.verify(
                        statusCode = response.json?.optInt("statusCode") ?: 500,
                        response = response.json?.optJSONObject("response") ?: JSONObject(),
                        authType = PriradorSDK.authType
                    )
                    onComplete.invoke(priradorResponse)
                }

                is ApiResponse.Success -> {
                    useCaseProvider.getTransactionStatusUseCase().stopPolling()
                    val priradorResponse = PriradorResponse(
                        responseType = ResponseTypes.ONETAP,
                        response = response.data?.oneTap?.toJson(),
                        statusCode = 200
                    )
                    onComplete.invoke(priradorResponse)
                }
            }
        }
    }

}
