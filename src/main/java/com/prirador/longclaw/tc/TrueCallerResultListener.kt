package com.prirador.longclaw.tc

import kotlinx.coroutines.CompletableDeferred

interface TrueCallerResultListener {
    fun onSuccess(authData: OTOAuthData)
    fun onFailure(error: OTOAuthError)
    fun onVerificationRequired(error: OTOAuthError?)
    /**
     * May return null; otherwise the deferred yields an error paired with data.
     */
    suspend fun startAuthentication(): CompletableDeferred<Pair<OTOAuthError, OTOAuthData>>?
}
