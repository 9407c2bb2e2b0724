package com.prirador.longclaw.tc

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment

/** The authorization code Truecaller granted, with the scopes and the state sent. */
data class OTOAuthData(
    val authorizationCode: String,
    val scopesGranted: List<String>,
    val state: String
)

/** A failed Truecaller authorization: Truecaller's error code and message. */
data class OTOAuthError(
    val errorCode: Int,
    val errorMessage: String?
)

/** One OAuth scope asked of Truecaller ("profile", "phone", ...). */
data class OTScope(val scope: String)

/**
 * Where the Truecaller consent is shown from (a fragment or an activity) and which scopes it asks.
 */
sealed class OTScopeRequest(val list: List<OTScope>) {
    class FragmentRequest(val fragment: Fragment, list: List<OTScope>) : OTScopeRequest(list)
    class ActivityRequest(val activity: FragmentActivity, list: List<OTScope>) : OTScopeRequest(list)
}
