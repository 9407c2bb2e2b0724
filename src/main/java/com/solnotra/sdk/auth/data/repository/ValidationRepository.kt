package com.solnotra.sdk.auth.data.repository

import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.common.ApiException
import com.solnotra.sdk.auth.data.model.PhoneLookupRequest
import com.solnotra.sdk.auth.data.model.PhoneLookupResponse
import com.solnotra.sdk.auth.data.network.ValidationApiService
import com.solnotra.sdk.auth.data.network.ValidationClient
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for validating tokens with the backend.
 * Handles API calls and error mapping.
 */
@Singleton
class ValidationRepository {

    private val apiService: ValidationApiService = ValidationClient.apiService

    /**
     * Validate a SIM token with the backend.
     *
     * @param phone User's phone number
     * @param countryCode Country dialing code
     * @param simToken SIM authorization token
     * @param appId Application identifier
     * @param verifyToken Verify token; an empty value means none was used
     * @return Result<PhoneLookupResponse> - success or failure
     */
    suspend fun validateToken(
        phone: String,
        countryCode: String,
        simToken: String,
        appId: String,
        verifyToken: String
    ): Result<PhoneLookupResponse> = withContext(Dispatchers.IO) {
        try {
            // An empty verifyToken sets the flag false and a non-empty one sets it true, so ""
            // reports that no Play Integrity token was used.
            val isPlayIntegrityTokenUsed = verifyToken.isNotEmpty()

            val request = PhoneLookupRequest(
                appId = appId,
                phone = phone,
                phoneCountry = countryCode,
                simAuthCode = simToken,
                sdkSource = verifyToken,
                playIntegrityTokenUsed = isPlayIntegrityTokenUsed
            )

            val response = apiService.phoneLookup(request = request)

            // A non-2xx status becomes an ApiException carrying only the status code and a string
            // resource, with an empty message, so callers must branch on responseCode.
            if (response.isSuccessful) {
                val body = response.body()
                // A 2xx with no body fails with a plain Exception, not ApiException, so it carries
                // no response code.
                if (body != null) {
                    Result.success(body)
                } else {
                    Result.failure(Exception("Empty response body"))
                }
            } else {
                val exception = ApiException(
                    responseCode = response.code(),
                    message = "",
                    errorMessageResId = R.string.auth_validation_failed
                )
                Result.failure(exception)
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
