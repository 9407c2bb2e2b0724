/*
 * Declares the single method through which an AuthResult is handed back.
 */
package com.solnotra.sdk.auth.domain.callbacks

import com.solnotra.sdk.auth.domain.model.AuthResult

interface AuthResultCallback {
    fun onResult(result: AuthResult)
}
