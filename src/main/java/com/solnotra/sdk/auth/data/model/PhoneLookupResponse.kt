package com.solnotra.sdk.auth.data.model

/**
 * Answer of the phone lookup: the account the verified number belongs to and the custom token
 * that signs the app in as it.
 */
data class PhoneLookupResponse(
    val customToken: String?,
    val userId: String?,
    val phone: String?
)
