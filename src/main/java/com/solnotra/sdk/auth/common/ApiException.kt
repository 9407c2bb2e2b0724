package com.solnotra.sdk.auth.common

/**
 * A failed backend call: the HTTP status and the string resource to show for it.
 */
class ApiException(
    val responseCode: Int,
    override val message: String,
    val errorMessageResId: Int
) : Exception(message)
