package com.solnotra.sdk.auth.ui.navigation

import kotlinx.serialization.Serializable

/**
 * Destination that kicks off the login methods flow.
 */
@Serializable
public object LoginMethodsKickOff : Destination
