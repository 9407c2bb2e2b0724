package com.prirador.longclaw.tc

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.prirador.longclaw.tc.impl.ReqScopeCallback

/**
 * The Truecaller sign-in the phone-auth SDK drives: set up the Truecaller SDK, ask it for an
 * authorization code (PKCE, with codeVerifier) and hand its results to the listener.
 */
interface PriradorTrueCaller {
    val codeVerifier: String

    fun initTrueCaller(context: Context, request: PriradorTruecallerRequest, scopeCallback: ReqScopeCallback): Boolean
    suspend fun getVerificationCode(state: String): Pair<Exception?, Pair<OTOAuthError?, OTOAuthData?>?>
    fun setTrueCallerResultListener(listener: TrueCallerResultListener)
    fun onActivityResult(activity: FragmentActivity, requestCode: Int, resultCode: Int, data: Intent?): Boolean
    fun clear()
}
