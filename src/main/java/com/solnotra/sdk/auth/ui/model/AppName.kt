package com.solnotra.sdk.auth.ui.model

/**
 * Application name enumeration
 *
 * This enum identifies which app implementation is being used.
 */
enum class AppName {
    /**
     * Unspecified app name.
     * Used when no specific app is targeted.
     */
    UNSPECIFIED,

    /**
     * Public login app.
     */
    PUBLIC,

    /**
     * Named app targets, unlike UNSPECIFIED.
     */
    INSHORTS,

    TANGY
}
