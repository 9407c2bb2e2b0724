package com.lorvetro.app.utils

/**
 * Called once a login result has signed the user in; provider names the login provider, or is
 * null when the result gave none.
 */
fun interface OnAuthenticatedCallback {
    fun onAuthenticated(provider: String?)
}
