/*
 * Fetches the state for the given payload and returns its data, or null when the call and its
 * single retry both fail. retryCount is instance state carried into the recursive retry, so only a
 * call with isRetried false resets it.
 */
package com.prirador.v2.android.sdk.usecase

import com.prirador.v2.android.sdk.network.model.StateApiResponse
import com.prirador.v2.android.sdk.repository.UserAuthApiRepository
import com.prirador.v2.android.sdk.utils.ApiResponse

internal class GetStateUseCase(private val repository: UserAuthApiRepository) {
    private var retryCount = 0
    suspend fun fetchState(payload: Map<String, String>, isRetried: Boolean): StateApiResponse? {
        if (!isRetried) {
            retryCount = 0
        }

        return when (val response = repository.getState(payload)) {
            is ApiResponse.Success -> response.data
            is ApiResponse.Error -> {
                // a failed call is retried once before giving up
                if (retryCount == 1) {
                    // Cleared before returning null so the next fetch starts from zero.
                    retryCount = 0
                    return null
                } else {
                    retryCount++
                    fetchState(payload, true)
                }
            }
        }
    }
}
