/*
 * Declares the analytics event endpoint. Event data travels as GET query parameters, and the
 * default @Url repeats the base URL lookup.
 */
package com.prirador.v2.android.sdk.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface EventAPI {

    @GET
    suspend fun pushEvent(
        @Url url: String = System.getProperty("lorvetro.services.url")?.plus("events/") ?: "https://events.example/events/",
        @QueryMap params: Map<String, String>
    ) : Response<Unit>

}
