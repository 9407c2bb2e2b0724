/*
 * Serializable back stack key, also resolved from the route string "router".
 */
package com.solnotra.sdk.payments.ui.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data object Router: NavKey
