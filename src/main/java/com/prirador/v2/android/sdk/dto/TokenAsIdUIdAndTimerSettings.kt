/*
 * Bundles a token, asId, uid and timer settings, each nullable, into one value.
 */
package com.prirador.v2.android.sdk.dto

import com.prirador.v2.android.sdk.network.model.TimerSettings

internal data class TokenAsIdUIdAndTimerSettings(
    val token: String?,
    val asId: String?,
    val uid: String?,
    val timerSettings: TimerSettings?
)
