package com.solnotra.sdk.auth.ui.navigation

import androidx.navigation3.runtime.NavKey

/**
 * Navigation destination for the auth SDK's back stack.
 */
public sealed interface Destination : NavKey
