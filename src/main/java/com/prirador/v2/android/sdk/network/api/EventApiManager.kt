/*
 * Lazily builds the Retrofit service for analytics events. Its client has fixed 30-second connect,
 * read and write timeouts and no interceptors, so event traffic is not itself reported or
 * enriched.
 */
package com.prirador.v2.android.sdk.network.api

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class  EventApiManager {

    private val gson = GsonBuilder().setLenient().create()

    private val eventClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .apply {
                connectTimeout(30L, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)
            }.build()
    }

    val eventApi: EventAPI by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("lorvetro.services.url")?.plus("events/") ?: "https://events.example/events/")
            .client(eventClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(EventAPI::class.java)
    }

}
