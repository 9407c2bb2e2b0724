/*
 * Fetches an arbitrary full URL with a GET and returns the body as a raw string.
 */
package com.prirador.v2.android.sdk.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface SekuraAPI {
    @GET
    @Headers("Content-Type: application/json")
    suspend fun fetchUrl(
        @Url url: String
    ) : Response<String>
}
