package com.prirador.v2.android.sdk.main

/**
 * Data class to hold the result of the phone hint request
 */
data class PhoneHintResponse(
    val phoneNumber: String? = null,
    val error: String? = null
)
