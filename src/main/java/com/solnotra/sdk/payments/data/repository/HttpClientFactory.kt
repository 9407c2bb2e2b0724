/*
 * Builds a Ktor HttpClient from a configuration lambda assembled out of small extension steps.
 * createHttpClient hands createClientConfig's lambda to HttpClient, and that lambda runs
 * configureClient. configureClient installs JSON content negotiation, adds full logging only when
 * asked, then sets the defaults applied to every request. The default-request block keeps a
 * reference to headersProvider, so the header map is read each time a request is built rather than
 * once when the client is created.
 */
package com.solnotra.sdk.payments.data.repository

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

fun createHttpClient(
    baseUrl: String,
    headersProvider: () -> Map<String, String>,
    enableLogging: Boolean
): HttpClient {
    return HttpClient(createClientConfig(baseUrl, headersProvider, enableLogging))
}

fun createClientConfig(
    baseUrl: String,
    headersProvider: () -> Map<String, String>,
    enableLogging: Boolean
): HttpClientConfig<*>.() -> Unit = {
    configureClient(enableLogging, baseUrl, headersProvider)
}

private fun HttpClientConfig<*>.configureClient(
    enableLogging: Boolean,
    baseUrl: String,
    headersProvider: () -> Map<String, String>
) {
    installContentNegotiation()
    if (enableLogging) {
        installLogging()
    }
    configureDefaultRequest(baseUrl, headersProvider)
}

private fun HttpClientConfig<*>.installContentNegotiation() {
    install(ContentNegotiation) {
        json(
            Json {
                configureJson()
            }
        )
    }
}

private fun JsonBuilder.configureJson() {
    // Unknown response fields are skipped instead of failing decoding, and lenient parsing accepts
    // loosely formed JSON.
    ignoreUnknownKeys = true
    isLenient = true
    // Properties that still hold their default values are written anyway, so request bodies always
    // carry every field.
    encodeDefaults = true
    prettyPrint = false
}

private fun HttpClientConfig<*>.installLogging() {
    install(Logging) {
        logger = Logger.DEFAULT
        // ALL logs headers and bodies too, which includes any values headersProvider adds.
        level = LogLevel.ALL
    }
}

private fun HttpClientConfig<*>.configureDefaultRequest(
    baseUrl: String,
    headersProvider: () -> Map<String, String>
) {
    defaultRequest {
        // The setting lorvetro.services.url (ending in "/") points the SDK at one services host.
        url(System.getProperty("lorvetro.services.url")?.plus("payments/") ?: baseUrl)
        contentType(ContentType.Application.Json)
        // The provider is called for each request, so changes to its map take effect without
        // rebuilding the client.
        headersProvider().forEach { (key, value) ->
            header(key, value)
        }
    }
}
