package com.solnotra.sdk.auth.ui.navigation

import androidx.navigation3.runtime.NavKey

/**
 * Sealed class representing navigation actions within the auth SDK.
 */
public sealed class Navigate {
    /** Navigate to a specific [destination] */
    public data class To(val destination: NavKey) : Navigate()

    /** Navigate back from the current screen */
    public data object Back : Navigate()
}
