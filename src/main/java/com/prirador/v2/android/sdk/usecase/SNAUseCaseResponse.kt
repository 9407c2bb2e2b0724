/*
 * Holds an optional token/timer-settings value with an array of responses, and overrides equality
 * so two instances match when their settings are equal and their arrays hold equal elements in the
 * same order.
 */
package com.prirador.v2.android.sdk.usecase

import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings

internal data class SNAUseCaseResponse(
    val tokenAsIdUIdAndTimerSettings: TokenAsIdUIdAndTimerSettings?,
    val priradorResponse: Array<PriradorResponse>
) {
    // Arrays are compared and hashed by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SNAUseCaseResponse

        if (tokenAsIdUIdAndTimerSettings != other.tokenAsIdUIdAndTimerSettings) return false
        if (!priradorResponse.contentEquals(other.priradorResponse)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null settings value contributes 0. For example, null settings with an empty array give
        // 31 * 0 + 1 = 1, because an empty array's content hash is 1.
        var result = tokenAsIdUIdAndTimerSettings?.hashCode() ?: 0
        result = 31 * result + priradorResponse.contentHashCode()
        return result
    }
}
