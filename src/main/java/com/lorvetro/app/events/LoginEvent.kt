/*
 * Groups three classes: two field-less markers and one wrapping an AuthResult.
 */
package com.lorvetro.app.events

import com.solnotra.sdk.auth.domain.model.AuthResult

object LoginEvent {
    class FirebaseLoginSucceeded
    class FirebaseLoginFailed
    class FirebaseLoginResult(val result: AuthResult)
}
