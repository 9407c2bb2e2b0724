package com.prirador.longclaw.tc.impl

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.prirador.longclaw.tc.OTOAuthData
import com.prirador.longclaw.tc.OTOAuthError
import com.prirador.longclaw.tc.OTScopeRequest
import com.prirador.longclaw.tc.PriradorTrueCaller
import com.prirador.longclaw.tc.PriradorTruecallerRequest
import com.prirador.longclaw.tc.TrueCallerResultListener
import com.truecaller.android.sdk.oAuth.CodeVerifierUtil
import com.truecaller.android.sdk.oAuth.TcOAuthCallback
import com.truecaller.android.sdk.oAuth.TcOAuthData
import com.truecaller.android.sdk.oAuth.TcOAuthError
import com.truecaller.android.sdk.oAuth.TcSdk
import com.truecaller.android.sdk.oAuth.TcSdkOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements PriradorTrueCaller on top of the global TcSdk and receives its OAuth results as the
 * TcOAuthCallback.
 */
internal class PriradorTrueCallerImpl: PriradorTrueCaller, TcOAuthCallback {

    private var otScopeCallback: ReqScopeCallback? = null
    /**
     * Set through setTrueCallerResultListener before any TcSdk callback or getVerificationCode,
     * otherwise reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var trueCallerResultListener: TrueCallerResultListener

    private fun makeTrueCallerOption(
        context: Context,
        trueCallerRequest: PriradorTruecallerRequest
    ): TcSdkOptions {

        // Passing this makes TcSdk report results to onSuccess, onFailure and
        // onVerificationRequired.
        val builder = TcSdkOptions.Builder(context, this)

        trueCallerRequest.footerType?.let { builder.footerType(it.getFooterType()) }
        trueCallerRequest.shape?.let { builder.buttonShapeOptions(it.getButtonShape()) }
        trueCallerRequest.verifyOption?.let { builder.sdkOptions(it.getVerifyOption()) }
        trueCallerRequest.heading?.let { builder.consentHeadingOption(it.getConsentHeading()) }
        trueCallerRequest.loginPrefixText?.let { builder.loginTextPrefix(it.getLoginTextPrefix()) }
        trueCallerRequest.ctaText?.let { builder.ctaText(it.getCtaText()) }

        trueCallerRequest.buttonColor?.let { builder.buttonColor(it.toInt()) }
        trueCallerRequest.buttonTextColor?.let { builder.buttonTextColor(it.toInt()) }

        return builder.build()
    }

    override fun clear() {
        // clear request callback from memory
        otScopeCallback = null
        // clear core instance & the interface
        TcSdk.clear()
    }

    /**
     * Lazy, so each instance holds one fixed verifier, and the challenge is always derived from
     * the same value callers read here.
     */
    override val codeVerifier: String by lazy {
        CodeVerifierUtil.generateRandomCodeVerifier()
    }

    /**
     * Returns (exception, null) with no scope callback, (null, null) if no challenge can be made,
     * otherwise (null, listener result).
     */
    override suspend fun getVerificationCode(
        state: String
    ): Pair<Exception?, Pair<OTOAuthError?, OTOAuthData?>?> {

        /*
        * if scope request is not assigned then it will throw
        * immediate exception
        * */
        val scopeRequest = otScopeCallback?.let { it() }
            ?: return Pair(
                first = Exception("Scope request is not assigned"),
                second = null
            )

        /*
        * generate code challenge from the code verifier provide,
        * if some issue can be thrown during the conversion, it will return
        * null in that case the execution will return
        * */
        val codeChallenge = CodeVerifierUtil.getCodeChallenge(codeVerifier)
            ?: return Pair(
                first = null,
                second = null
            )

        /* set code challenge to the TC SDK */
        TcSdk.getInstance().setCodeChallenge(codeChallenge)
        /* set scopes to the TC SDK */
        TcSdk.getInstance().oAuthScopes = scopeRequest.list.map { it.scope }.toTypedArray()
        /* set custom state to the TC SDK */
        TcSdk.getInstance().oAuthState = state
        /* switch to main thread for executing the authorization code */
        withContext(Dispatchers.Main){
            // The authorization call needs the hosting fragment or activity, so it follows the
            // code challenge, scopes and state already set on TcSdk.
            when (scopeRequest) {
                is OTScopeRequest.FragmentRequest -> {
                    TcSdk.getInstance().getAuthorizationCode(scopeRequest.fragment)
                }
                is OTScopeRequest.ActivityRequest -> {
                    TcSdk.getInstance().getAuthorizationCode(scopeRequest.activity)
                }
            }
        }
        // wait for the response and return it
        return Pair(
            first = null,
            second = trueCallerResultListener.startAuthentication().await()
        )
    }

    override fun initTrueCaller(
        context: Context,
        request: PriradorTruecallerRequest,
        scopeCallback: ReqScopeCallback
    ): Boolean {
        // Stored before init and only invoked in getVerificationCode, so scopes are picked per
        // request.
        otScopeCallback = scopeCallback
        TcSdk.init(makeTrueCallerOption(context, request))
        val isUsable = TcSdk.getInstance().isOAuthFlowUsable
        /*
        * if true caller is available as a platform
        * assign its locale
        * */
        if (isUsable) request.locale?.let { TcSdk.getInstance().setLocale(it) }
        // False means the OAuth flow is not usable, and the locale is left unset.
        return isUsable
    }

    override fun onActivityResult(
        activity: FragmentActivity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        // True when TcSdk handled this activity result.
        return TcSdk.getInstance().onActivityResultObtained(
            activity,
            requestCode,
            resultCode,
            data
        )
    }

    override fun onFailure(tcOAuthError: TcOAuthError) {
        trueCallerResultListener.onFailure(
            error = tcOAuthError.makeTcOAuthError()
        )
    }

    override fun onSuccess(tcOAuthData: TcOAuthData) {
        trueCallerResultListener.onSuccess(
            authData = tcOAuthData.makeTcOAuthData()
        )
    }

    override fun onVerificationRequired(tcOAuthError: TcOAuthError?) {
        trueCallerResultListener.onVerificationRequired(
            tcOAuthError?.makeTcOAuthError()
        )
    }

    override fun setTrueCallerResultListener(listener: TrueCallerResultListener) {
        trueCallerResultListener = listener
    }

}
