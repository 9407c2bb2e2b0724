package com.solnotra.sdk.auth.ui.model

/**
 * Data class pairing a LoginMethod with its corresponding AuthType.
 */
data class LoginOption(
    val loginMethod: LoginMethod,
    val authType: AuthType
)
