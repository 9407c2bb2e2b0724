package com.solnotra.sdk.auth.data.network

import com.solnotra.sdk.auth.data.model.PhoneLookupRequest
import com.solnotra.sdk.auth.data.model.PhoneLookupResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The auth backend's token validation: a phone number verified by the phone-auth SDK is looked up.
 */
interface ValidationApiService {
    @POST("v1/phone/lookup")
    suspend fun phoneLookup(@Body request: PhoneLookupRequest): Response<PhoneLookupResponse>
}
