package com.solnotra.sdk.auth.ui.navigation

import kotlinx.serialization.Serializable

/**
 * Destination used when there is only one login option.
 */
@Serializable
internal object SingleLoginMethod : Destination
