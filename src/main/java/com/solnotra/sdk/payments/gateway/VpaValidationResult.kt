/*
 * Outcome of a VPA check, with an optional message, VPA and token.
 */
package com.solnotra.sdk.payments.gateway

data class VpaValidationResult(
    val isValid: Boolean,
    val message: String? = null,
    val vpa: String? = null,
    val vpaToken: String? = null
)
