package com.prirador.v2.android.sdk.network.model

/**
 * Answer of GET /v2/state: the state that names this device's login session in later calls.
 */
data class StateApiResponse(
    val state: String?,
    val status: String? = null
)
