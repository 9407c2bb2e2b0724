package com.solnotra.sdk.auth.ui.navigation

import kotlinx.serialization.Serializable

/**
 * Destination for the multiple login methods screen.
 */
@Serializable
public object MultiLoginMethods : Destination
