/*
 * Receives named events, each with an optional parameter map and optional Bundle.
 */
package com.solnotra.sdk.auth.domain.callbacks

import android.os.Bundle

interface AuthSdkEventListener {
    fun onEvent(
        eventName: String,
        parameters: Map<String, Any?>?,
        eventBundle: Bundle?
    )
}
