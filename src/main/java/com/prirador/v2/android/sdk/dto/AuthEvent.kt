/*
 * Names the three authentication lifecycle events, and toString returns each constant's own name.
 */
package com.prirador.v2.android.sdk.dto

enum class AuthEvent {
    AUTH_INITIATED,
    AUTH_SUCCESS,
    AUTH_FAILED;

    override fun toString(): String {
        return when (this) {
            AUTH_INITIATED -> "AUTH_INITIATED"
            AUTH_SUCCESS -> "AUTH_SUCCESS"
            AUTH_FAILED -> "AUTH_FAILED"
        }
    }

    companion object
}
