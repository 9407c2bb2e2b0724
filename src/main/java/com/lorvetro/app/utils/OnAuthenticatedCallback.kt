package com.lorvetro.app.utils

/**
 * Told when a login finished and the user is signed in, with the provider that signed them in.
 */
fun interface OnAuthenticatedCallback {
    fun onAuthenticated(provider: String?)
}
