/*
 * Names the two provider kinds, and toString returns each constant's own name.
 */
package com.prirador.v2.android.sdk.dto

enum class ProviderType {
    CLIENT,
    PRIRADOR;

    override fun toString(): String {
        return when(this){
            CLIENT -> "CLIENT"
            PRIRADOR -> "PRIRADOR"
        }
    }

    companion object
}
