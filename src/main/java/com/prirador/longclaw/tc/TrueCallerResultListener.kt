package com.prirador.longclaw.tc

import kotlinx.coroutines.CompletableDeferred

interface TrueCallerResultListener {
    fun onSuccess(authData: OTOAuthData)
    fun onFailure(error: OTOAuthError)
    fun onVerificationRequired(error: OTOAuthError?)
    /**
     * The deferred yields the error or the data of the authorization, whichever arrived.
     */
    suspend fun startAuthentication(): CompletableDeferred<Pair<OTOAuthError?, OTOAuthData?>>
}
