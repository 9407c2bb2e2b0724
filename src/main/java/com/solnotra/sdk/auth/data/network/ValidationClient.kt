package com.solnotra.sdk.auth.data.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit client of the auth backend. The system property lorvetro.services.url, when set,
 * replaces the host: the service is then reached under "auth/" below it.
 */
object ValidationClient {

    private val baseUrl: String
        get() = System.getProperty("lorvetro.services.url")?.takeIf { it.isNotEmpty() }?.plus("auth/")
            ?: "https://auth.example/"

    val apiService: ValidationApiService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ValidationApiService::class.java)
    }
}
