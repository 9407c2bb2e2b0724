/*
 * Bridges a callback-based Truecaller client to coroutines and forwards its outcome to the
 * verify-code use case. initialize must run first: it fetches the client singleton, registers this
 * object as its result listener and opens the preferences file. startAuthentication hands the
 * client a fresh CompletableDeferred. onSuccess, onFailure or onVerificationRequired complete it
 * with an (error, data) pair, which the caller then passes to verifyAuthCodeDefault. When a
 * callback finds no deferred, the pair is verified on the SDK scope with the code verifier that
 * requestVerificationCode saved, and the result goes to the service's invokeResponse.
 */
package com.prirador.v2.android.sdk.usecase

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import androidx.fragment.app.FragmentActivity

import com.prirador.longclaw.tc.OTOAuthData
import com.prirador.longclaw.tc.OTOAuthError
import com.prirador.longclaw.tc.PriradorTrueCaller
import com.prirador.longclaw.tc.PriradorTruecallerRequest
import com.prirador.longclaw.tc.TrueCallerResultListener
import com.prirador.longclaw.tc.impl.PriradorTrueCallerManage
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.main.PriradorServiceImpl
import com.prirador.v2.android.sdk.utils.Logger

import org.json.JSONObject

import com.prirador.longclaw.tc.impl.ReqScopeCallback
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class PriradorTruecallerUseCase(
    private val useCaseProvider: UseCaseProvider,
) : TrueCallerResultListener {

    /**
     * Set by startAuthentication and completed by whichever listener callback arrives; null means
     * no request is waiting in this instance, which sends callbacks down the low-memory path.
     */
    private var deferred: CompletableDeferred<Pair<OTOAuthError?, OTOAuthData?>>? = null
    /**
     * Assigned in initialize; requestVerificationCode and verifyAuthCodeOfTrueCaller read it
     * without a guard, so calling them before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var priradorTrueCaller: PriradorTrueCaller
    /*
     Keeps the code verifier so that a callback arriving without a pending deferred
     (low memory case) can still be verified.
    */
    private lateinit var sharedPref: SharedPreferences

    /**
     * Saves the current code verifier before asking for the code, so a result that arrives when
     * this instance has no deferred can still be verified with the matching verifier.
     */
    suspend fun requestVerificationCode(flowKey: String): Pair<Exception?, Pair<OTOAuthError?, OTOAuthData?>?> {
        val editor = sharedPref.edit()
        editor.putString(CODE_VERIFIER_KEY, priradorTrueCaller.codeVerifier)
        editor.apply()
        return priradorTrueCaller.getVerificationCode(flowKey)
    }

    fun initialize(context: Context, request: PriradorTruecallerRequest, scopeCallback: ReqScopeCallback): Boolean {
        // the truecaller instance is obtained reflectively from the manager object
        val managerClass = PriradorTrueCallerManage::class.java
        // PriradorTrueCallerManage is a Kotlin object, so its singleton is read from the static
        // INSTANCE field and getInstance is invoked on it.
        val managerInstance = managerClass.getField("INSTANCE").get(null)
        val trueCaller = managerClass.getMethod("getInstance").invoke(managerInstance) as PriradorTrueCaller
        // The listener is registered before initTrueCaller runs, so results from the initialized
        // client reach this object.
        trueCaller.setTrueCallerResultListener(this)
        sharedPref = context.getSharedPreferences(TRUECALLER_SHARED_PREF, Context.MODE_PRIVATE)
        priradorTrueCaller = trueCaller
        // Returns whatever initTrueCaller reports; the fields above are already set even when it
        // returns false.
        return trueCaller.initTrueCaller(context, request, scopeCallback)
    }

    fun handleActivityResult(
        activity: FragmentActivity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        // Returns false instead of throwing when initialize has not yet run.
        return if (this::priradorTrueCaller.isInitialized){
            priradorTrueCaller.onActivityResult(activity, requestCode, resultCode, data)
        } else {
            false
        }

    }

    suspend fun verifyAuthCodeDefault(
        pair: Pair<OTOAuthError?, OTOAuthData?>,
        updateUidCallback: (String) -> Unit
    ): PriradorResponse {
        // lowMemory is false here, so the verifier comes from the live client rather than from
        // preferences.
        return verifyAuthCodeOfTrueCaller(pair, updateUidCallback, false)
    }

    /**
     * Each call replaces the stored deferred, so only the most recent one is completed by later
     * callbacks.
     */
    override suspend fun startAuthentication(): CompletableDeferred<Pair<OTOAuthError?, OTOAuthData?>> = coroutineScope {
        val deferred = CompletableDeferred<Pair<OTOAuthError?, OTOAuthData?>>()
        this@PriradorTruecallerUseCase.deferred = deferred
        deferred
    }

    override fun onVerificationRequired(error: OTOAuthError?) {
        val pair: Pair<OTOAuthError?, OTOAuthData?> = Pair(error, null)
        // All three callbacks route the same way: complete the waiting deferred if one exists,
        // otherwise verify through the low-memory path.
        if (deferred != null) {
            deferred?.complete(pair)
        } else {
            handleCallbackInLowMemoryCase(pair)
        }
    }

    override fun onFailure(error: OTOAuthError) {
        val pair: Pair<OTOAuthError?, OTOAuthData?> = Pair(error, null)
        if (deferred != null) {
            deferred?.complete(pair)
        } else {
            handleCallbackInLowMemoryCase(pair)
        }
    }

    override fun onSuccess(data: OTOAuthData) {
        Logger.logDebug(data.toString())
        val pair: Pair<OTOAuthError?, OTOAuthData?> = Pair(null, data)
        if (deferred != null) {
            deferred?.complete(pair)
        } else {
            handleCallbackInLowMemoryCase(pair)
        }
    }

    companion object {
        private const val CODE_VERIFIER_KEY = "prirador_low_mem_code_verifier"
        private const val TRUECALLER_SHARED_PREF = "prirador_low_mem_pref"
    }

    private suspend fun verifyAuthCodeOfTrueCaller(
        pair: Pair<OTOAuthError?, OTOAuthData?>,
        updateUidCallback: (String) -> Unit,
        lowMemory: Boolean,
    ): PriradorResponse = coroutineScope {
        val response: PriradorResponse
        val jsonObject = JSONObject()
        val verifyCodeUseCase = useCaseProvider.getVerifyCodeUseCase()

        // A missing data value counts as failure even when no error was given; in that case the
        // fixed code 15001 is reported.
        if (pair.second == null) {
            jsonObject.put("success", false)
            if (pair.first != null) {
                jsonObject.put("errorMessage", pair.first!!.errorMessage)
                jsonObject.put("errorCode", pair.first!!.errorCode.toString())
            } else {
                jsonObject.put("errorMessage", "truecaller sdk null error")
                jsonObject.put("errorCode", "15001")
            }
            Logger.logDebug("verifying in truecaller error")
            // Launched on the SDK scope and not awaited, so the failure is reported to the backend
            // without delaying the returned error response.
            PriradorServiceImpl.getScope().launch {
                verifyCodeUseCase.verifyCode(
                    map = mapOf("ssoSdkResponse" to jsonObject.toString())
                )
            }
            response = pair.first.toResponse()
        } else {
            val data = pair.second!!
            // Example: with lowMemory true and a stored verifier "abc", "abc" is used and removed
            // from preferences, so it serves one verification; an empty or missing entry falls
            // back to the client's current verifier.
            val codeVerifier = if(lowMemory) {
                val storedVerifier = sharedPref.getString(CODE_VERIFIER_KEY, "")?: ""
                val editor = sharedPref.edit()
                editor.remove(CODE_VERIFIER_KEY)
                editor.apply()
                storedVerifier.ifEmpty {
                    priradorTrueCaller.codeVerifier
                }
            } else {
                priradorTrueCaller.codeVerifier
            }
            jsonObject.put("success", true)
            jsonObject.put("code", data.authorizationCode)
            jsonObject.put("codeVerifier", codeVerifier)
            jsonObject.put("state", data.state)
            // Awaited, unlike the failure report; a non-null second value is the uid passed to
            // updateUidCallback, and first becomes the returned response.
            val verifyResponse = verifyCodeUseCase.verifyCode(
                map = mapOf("ssoSdkResponse" to jsonObject.toString())
            )
            verifyResponse.second?.let {
                updateUidCallback(it)
            }
            response = verifyResponse.first
        }
        response
    }

    /**
     * Runs when a callback finds no deferred; verification is launched on the SDK scope with
     * lowMemory true and PriradorSDK::onFetchUId as the uid callback.
     */
    private fun handleCallbackInLowMemoryCase(pair: Pair<OTOAuthError?, OTOAuthData?>) {
        val priradorService = PriradorSDK.service
        // Delivery needs invokeResponse on PriradorServiceImpl, so with any other service nothing
        // is verified or delivered.
        if (priradorService is PriradorServiceImpl) {
            PriradorServiceImpl.getScope()
                .launch {
                    verifyAuthCodeOfTrueCaller(
                        pair,
                        PriradorSDK::onFetchUId,
                        true
                    ).also { response ->
                        priradorService.invokeResponse(response)
                    }
                }
        }
    }

    /**
     * Reports the exception's JSON (code 9201) to the backend without waiting, then returns that
     * same JSON as an INITIATE response with status 400.
     */
    suspend fun verifyAuthCodeOnError(e: Exception): PriradorResponse {
        return coroutineScope {

            val verifyCodeUseCase = useCaseProvider.getVerifyCodeUseCase()
            val jsonObject = e.toJson()
            PriradorServiceImpl.getScope().launch {
                verifyCodeUseCase.verifyCode(
                    map = mapOf("ssoSdkResponse" to jsonObject.toString())
                )
            }
            PriradorResponse(
                responseType = ResponseTypes.INITIATE,
                response = jsonObject,
                statusCode = 400
            )
        }
    }

}
