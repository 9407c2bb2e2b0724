package com.solnotra.sdk.auth.data.model

/**
 * Body of the phone lookup: the number, the token the phone-auth SDK issued for it (simAuthCode)
 * and which app asks.
 */
data class PhoneLookupRequest(
    val appId: String,
    val phone: String,
    val phoneCountry: String,
    val simAuthCode: String,
    val sdkSource: String,
    val playIntegrityTokenUsed: Boolean
)
