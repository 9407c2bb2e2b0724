package com.solnotra.sdk.auth.ui.model

/**
 * Authentication type enumeration
 *
 * This enum defines the different authentication provider types supported by the SDK.
 */
enum class AuthType {
    /**
     * Firebase Authentication
     * Used when Firebase authentication is initiated.
     */
    FIREBASE,

    /**
     * PriraDor Authentication
     * Used when PriraDor authentication is initiated.
     */
    PRIRADOR
}
