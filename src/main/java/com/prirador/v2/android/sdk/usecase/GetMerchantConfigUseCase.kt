/*
 * Fetches the merchant configuration for PriradorSDK.state and the given payload, returning the
 * response data on success and null once both the first call and its one retry have failed. The
 * retry is a recursive call with isRetried true, which keeps retryCount; a fresh call resets it.
 */
package com.prirador.v2.android.sdk.usecase

import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.network.model.MerchantConfigResponse
import com.prirador.v2.android.sdk.repository.UserAuthApiRepository
import com.prirador.v2.android.sdk.utils.ApiResponse

internal class GetMerchantConfigUseCase(private val repository: UserAuthApiRepository) {
    private var retryCount = 0

    suspend fun fetchMerchantConfig(payload: Map<String, String>, isRetried: Boolean): MerchantConfigResponse? {
        if (!isRetried) {
            retryCount = 0
        }

        return when (val response = repository.getMerchantConfig(PriradorSDK.state, payload)) {
            is ApiResponse.Success -> response.data
            is ApiResponse.Error -> {
                // a failed call is retried once before giving up
                if (retryCount == 1) {
                    // Reset so the object is ready for its next fetch.
                    retryCount = 0
                    return null
                } else {
                    retryCount++
                    fetchMerchantConfig(payload, true)
                }
            }
        }
    }
}
