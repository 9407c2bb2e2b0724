/*
 * Runs a headless sign-in flow for one host Activity. start and startOnetapAuth check a request
 * against the merchant config held in PriradorSDK, then either verify an OTP the request already
 * carries or post an intent through postIntentUseCase and pass the reply to handleIntentResponse.
 * Every outcome goes through invokeResponse: in a background one-tap flow handleOnetapAuthResponse
 * may consume it, otherwise pushEvent logs analytics and responseCallback receives it on the main
 * thread. Status and uid updates arrive from flows collected in init, and SMS and WhatsApp
 * auto-read results come back in as OTP_AUTO_READ responses. responseCallback must be set, by
 * setCallback or start, before responses can reach the host, and isOtpAutoRead, authType and
 * otpLength are state shared by all of these paths.
 */
package com.prirador.v2.android.sdk.main

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.prirador.authfusion.FacebookSignInSdk
import com.prirador.authfusion.GoogleCredentialSdk
import com.prirador.autoread.main.AutoReadSDK
import com.prirador.longclaw.tc.PriradorTruecallerRequest
import com.prirador.v2.android.sdk.dto.AuthenticationMedium
import com.prirador.v2.android.sdk.dto.PriradorChannelType
import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.dto.SdkAuthParams
import com.prirador.v2.android.sdk.intelligence.IntelligenceServiceManager
import com.prirador.v2.android.sdk.network.model.ChannelConfig
import com.prirador.v2.android.sdk.network.model.DeviceBindIdentity
import com.prirador.v2.android.sdk.network.model.MerchantConfigResponse
import com.prirador.v2.android.sdk.network.model.StateApiResponse
import com.prirador.v2.android.sdk.network.model.TermsAndConditions
import com.prirador.v2.android.sdk.network.model.toVerifiedContact
import com.prirador.v2.android.sdk.repository.UserAuthApiRepository
import com.prirador.v2.android.sdk.usecase.GetMerchantConfigUseCase
import com.prirador.v2.android.sdk.usecase.GetStateUseCase
import com.prirador.v2.android.sdk.usecase.GetTransactionStatusUseCase
import com.prirador.v2.android.sdk.usecase.PriradorTruecallerUseCase
import com.prirador.v2.android.sdk.usecase.PostIntentUseCase
import com.prirador.v2.android.sdk.usecase.PostIntentUseCaseResponse
import com.prirador.v2.android.sdk.usecase.SNAUseCase
import com.prirador.v2.android.sdk.usecase.UseCaseProvider
import com.prirador.v2.android.sdk.usecase.VerifyCodeUseCase
import com.prirador.v2.android.sdk.usecase.VerifyOTPUseCase
import com.prirador.v2.android.sdk.utils.Logger
import com.prirador.v2.android.sdk.utils.Utility
import com.prirador.v2.android.sdk.view.dialogs.PriradorVerifyContactDialog
import com.prirador.v2.android.sdk.view.models.PriradorAuthConfig
import java.lang.reflect.InvocationTargetException
import java.lang.ref.WeakReference
import com.prirador.longclaw.tc.impl.ReqScopeCallback
import com.prirador.v2.android.sdk.network.model.toVerifiedContact
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Serves as both the PriradorService entry point and the UseCaseProvider for its own use cases.
 * Each lazily created use case receives this instance, and the use-case getters return the same
 * lazy instances, so the init collectors and later callers work with one object each.
 */
internal class PriradorServiceImpl(
    internal val activity: Activity,
    shortTimeOut: Long,
    longTimeOut: Long,
    debug: Boolean
) : PriradorService, UseCaseProvider {

    companion object {
        /**
         * Shared by all instances. It runs only the main-thread deliveries of responses.
         * SupervisorJob keeps one failed child from cancelling the others, and the handler logs
         * uncaught exceptions instead of letting them crash the process.
         */
        private val applicationScope = CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            Logger.logDebug("CoroutineException: ${throwable.message}")
        })

        fun getScope(): CoroutineScope {
            return applicationScope
        }
    }

    /**
     * The getter is synchronized because callbacks read it from coroutines on other threads. It is
     * lateinit: reading it before setCallback or start throws, and invokeResponse checks
     * isInitialized before calling it.
     */
    @get:Synchronized
    lateinit var responseCallback: ((PriradorResponse) -> Unit)
    /**
     * Assigned only by the reflective loaders called from init. It stays null when the matching
     * module class is missing or returns an object of another type.
     */
    internal var facebookSignInSdk: FacebookSignInSdk? = null
    internal var googleCredentialSdk: GoogleCredentialSdk? = null

    /**
     * Becomes true when the first auto-read listener delivers an OTP, and later listeners then
     * return early. It is reset in processRequest before a new intent and in invokeResponse on
     * ONETAP responses. Its value is sent as "isOTPAutoRead" with every OTP verification.
     */
    private var isOtpAutoRead: Boolean = false

    private val userAuthApiRepository: UserAuthApiRepository =
        UserAuthApiRepository(activity, shortTimeOut, longTimeOut, debug)

    /**
     * Created on first access. Several use cases receive this instance as their provider.
     */
    internal val postIntentUseCase by lazy { PostIntentUseCase(userAuthApiRepository, this) }

    private val _getTransactionStatusUseCase by lazy { GetTransactionStatusUseCase(userAuthApiRepository) }
    private val _verifyCodeUseCase by lazy { VerifyCodeUseCase(userAuthApiRepository, this) }

    private val verifyOTPUseCase by lazy { VerifyOTPUseCase(userAuthApiRepository, this) }
    internal val snaUseCase by lazy { SNAUseCase(userAuthApiRepository) }

    internal val passKeyUseCase by lazy { PassKeyUseCase(activity, this) }

    private val getStateUseCase by lazy { GetStateUseCase(userAuthApiRepository) }

    private val getMerchantConfigUseCase by lazy { GetMerchantConfigUseCase(userAuthApiRepository) }

    internal val trueCallerUseCase by lazy { PriradorTruecallerUseCase(this) }

    /**
     * Runs the two flow collectors started in init on the default dispatcher. SupervisorJob keeps
     * a failure in one collector from cancelling the other.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            Logger.logDebug("CoroutineException: ${throwable.localizedMessage}")
        })

    /**
     * -1 means no length is known. start sets it from the request or from merchant channel config,
     * and processRequest passes it to postIntentUseCase.
     */
    internal var otpLength : Int = -1

    /**
     * A weak reference, so this object does not keep a dismissed or destroyed dialog fragment
     * alive. It is cleared on every response.
     */
    private var verifyDialogRef: WeakReference<DialogFragment> = WeakReference(null)

    /**
     * PrimaryAuthType lets every response through to the host. OnetapAuthType carries the config
     * and one-tap data that handleOnetapAuthResponse reads to decide whether to consume a
     * response.
     */
    private var authType: AuthType = AuthType.PrimaryAuthType

    /**
     * SDK integrations load first, so they exist before any flow emits. The collectors start at
     * construction, so status responses can reach invokeResponse before start is ever called.
     */
    init {
        loadSdkIntegrations()
        observeTransactionStatus()
        observeUidFlow()
    }

    override fun setCallback(callback: (PriradorResponse) -> Unit) {
        this.responseCallback = callback
    }


    /**
     * Resets authType so that one-tap filtering from an earlier call no longer applies. It sets
     * the callback before validation so validation failures still reach the caller. Example for
     * the OTP length: a request length of 6 is used as is. A request length of -1 on PHONE falls
     * back to the "MOBILE" config, and an OTP channel there with otpLength 4 gives 4.
     */
    override suspend fun start(
        request: PriradorRequest,
        responseCallback: (PriradorResponse) -> Unit,
        onTransactionStatusChange: PriradorResultCallback,
        onIdentifyChange: PriradorVerifyCallback
    ) {
        authType = AuthType.PrimaryAuthType
        setCallback(responseCallback)
        if (!validateRequest(request)) {
            return
        }
        if (request.getOtpLength() != -1) {
            this.otpLength = request.getOtpLength()
        } else {
            val merchantConfig = PriradorSDK.merchantConfig
            updateOtpLength(merchantConfig?.channelConfig, request.authenticationMedium)
        }
        processRequest(
            request = request,
            callback = onTransactionStatusChange,
            secondaryCallback = onIdentifyChange
        )
    }


    /**
     * Does not set the callback, so it relies on an earlier setCallback or start. A non-empty
     * config.otp is verified at once, skipping validation and the intent post. Missing onetapData
     * only pushes an event, so the host gets no response. Otherwise the verified contact's uuid is
     * sent as the uid.
     */
    override suspend fun startOnetapAuth(
        request: PriradorRequest,
        config: PriradorAuthConfig,
        transactionResponseCb: PriradorResultCallback,
        identifyChangeCb: PriradorVerifyCallback
    ) {
        authType = AuthType.OnetapAuthType(config, request.onetapData)
        if (config.otp.isNotEmpty()) {
            val map = mutableMapOf("otp" to config.otp)
            map["isOTPAutoRead"] = isOtpAutoRead.toString()
            verifyOTPUseCase.verifyOtp(map, ::invokeResponse)
            return
        }
        val onetapData = request.onetapData
        if (onetapData == null) {
            val json = JSONObject()
            json.put("description", "onetap request data should not be null")
            json.put("file", "PriradorServiceImpl: 181")
            pushEvent("native_must_not_ever_happen", json)
            return
        }
        processRequest(
            request = request,
            uid = onetapData.verifiedContact.uuid,
            callback = transactionResponseCb,
            secondaryCallback = identifyChangeCb
        )
    }

    /**
     * Each false return has already sent a failure response, so callers just stop. Checks run in
     * this order: missing state or config, MFA enabled, the one-tap OTP shortcut, no phone, email
     * or channel, then whether the channel for the medium is active. Media other than PHONE, EMAIL
     * and OAUTH pass that last check.
     */
    private fun validateRequest(request: PriradorRequest): Boolean {
        val state = PriradorSDK.state
        if (state.isBlank() || PriradorSDK.merchantConfig == null) {
            invokeResponse(PriradorResponse.failed())
            return false
        }
        val mConfigResponse = PriradorSDK.merchantConfig
        if (mConfigResponse?.isMFAEnabled == true){
            invokeResponse(PriradorResponse.twoFactorNotSupported())
            return false
        }
        // A request with an OTP, no valid phone and a stored token passes without channel checks.
        // This needs a stored uid and one-tap data on the first platformInfoProvider item. The
        // local request in this block is that item list, not the parameter.
        if (request.hasOtp() && !request.isPhoneValid() && PriradorSDK.token.isNotEmpty()) {
            val uid = PriradorSDK.uid
            val request = PriradorSDK.platformInfoProvider.items
            if (!uid.isNullOrEmpty() && request.isNotEmpty() && request.first().onetapData != null) {
                return true
            }
        }
        if (!request.isPhoneValid() && request.channelType == null && !request.isEmailValid()) {
            invokeResponse(PriradorResponse.invalidRequest(request))
            return false
        }

        when (request.authenticationMedium) {
            AuthenticationMedium.PHONE -> {
                if (!isChannelAvailable(PriradorSDK.mobileChannelName, true)) {
                    invokeResponse(PriradorResponse.channelInactive("phone"))
                    return false
                }
            }

            AuthenticationMedium.EMAIL -> {
                if (!isChannelAvailable(PriradorSDK.emailChannelName, false)) {
                    invokeResponse(PriradorResponse.channelInactive("email"))
                    return false
                }
            }

            // WHATSAPP and TRUECALLER are looked up among MOBILE configs and other channel types
            // among the rest. A null channelType checks "", and startsWith("") matches any named
            // channel.
            AuthenticationMedium.OAUTH -> {
                if (!isChannelAvailable(
                        request.channelType?.value ?: "",
                        (request.channelType == PriradorChannelType.WHATSAPP) || (request.channelType == PriradorChannelType.TRUECALLER)
                    )
                ) {
                    invokeResponse(PriradorResponse.channelInactive((request.channelType?.name ?: "")))
                    return false
                }
            }

            else -> {}
        }

        return true
    }

    /**
     * The truecaller use case gets the result first, and only when the host is a FragmentActivity.
     * If it reports the result as handled, the facebook SDK never sees it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (activity is FragmentActivity) {
            if (trueCallerUseCase.handleActivityResult(activity, requestCode, resultCode, data)) return
        }
        facebookSignInSdk?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A null result is both returned and reported to the host as a failed response.
     */
    override suspend fun fetchState(
        params: Map<String, String>
    ): StateApiResponse? {
        return getStateUseCase.fetchState(params, false).also {
            if (it == null) invokeResponse(PriradorResponse.failed())
        }
    }


    /**
     * Needs a state from fetchState first. The host is told sdkReady or failed, and the config, or
     * null, is returned either way.
     */
    override suspend fun fetchMerchantConfig(
        params: Map<String, String>
    ): MerchantConfigResponse? {
        if (PriradorSDK.state.isBlank()) {
            invokeResponse(PriradorResponse.missingState())
            return null
        }
        val mConfig = getMerchantConfigUseCase.fetchMerchantConfig(params, false)
        if (mConfig != null) {
            invokeResponse(PriradorResponse.sdkReady())
        } else {
            invokeResponse(PriradorResponse.failed())
        }
        return mConfig
    }

    /**
     * verifyCode returns a pair. Its string part, when present, goes to callback before the
     * response part is delivered.
     */
    override suspend fun onNewIntent(params: Map<String, String>, callback: (String) -> Unit) {
        val result = getVerifyCodeUseCase().verifyCode(params)
        result.second?.let(callback)
        invokeResponse(result.first)
    }

    /**
     * Status 9110 is dropped without any event or delivery. An ONETAP response resets the
     * auto-read flag and PriradorSDK before events are pushed. Codes 9103, 9104 and 9100 log one
     * event built from the stored request, and all others go through Utility.handleResponse.
     * Delivery is always posted to the main dispatcher, so any thread may call this.
     */
    fun invokeResponse(response: PriradorResponse) {
        if (handleOnetapAuthResponse(response)) {
            return
        }
        if (response.statusCode == 9110) {
            return
        }
        if (response.responseType == ResponseTypes.ONETAP) {
            isOtpAutoRead = false
            PriradorSDK.reset()
        }

        val statusCode = response.statusCode
        if (statusCode == 9103 || statusCode == 9104 || statusCode == 9100) {
            pushEvent("native_headless_timeout", PriradorSDK.request?.toJson() ?: JSONObject())
        } else {
            Utility.handleResponse(response) { json, token, musid ->
                pushEvent("native_response_headless_sdk", json, token, musid)
            }
        }
        applicationScope.launch(Dispatchers.Main) {
            if (!this@PriradorServiceImpl::responseCallback.isInitialized) {
                Logger.logError(
                    Throwable("Cannot invoke response because response callback is not set. Please set the response callback to receive responses.")
                )
                return@launch
            }
            Logger.logDebug(response.toString())
            responseCallback.invoke(response)
        }
    }

    /**
     * Returns true when the response is consumed by a background onetap flow
     * and must not be passed on to the response callback.
     */
    private fun handleOnetapAuthResponse(response: PriradorResponse): Boolean {
        // Runs for every response, in primary flows as well, so any open verify dialog closes once
        // a result arrives.
        dismissVerifyDialog()
        when (authType) {
            is AuthType.OnetapAuthType -> (authType as AuthType.OnetapAuthType).apply {
                // A foreground one-tap flow, or an ONETAP response, returns false and is delivered
                // normally. In the background, an INITIATE with status 200 is swallowed, and any
                // other status becomes networkFailure. A SILENT_AUTH VERIFY becomes networkFailure
                // only on 9106, and a non-silent VERIFY always does. Every other type is
                // swallowed.
                if (!authConfig.isForeground && response.responseType != ResponseTypes.ONETAP) {
                    when (response.responseType) {
                        ResponseTypes.INITIATE -> {
                            if (response.statusCode != 200) {
                                applicationScope.launch(Dispatchers.Main) {
                                    responseCallback.invoke(PriradorResponse.networkFailure())
                                }
                            }
                            return true
                        }

                        ResponseTypes.VERIFY -> {
                            if (response.response?.optString("authType") == "SILENT_AUTH") {
                                if (response.statusCode == 9106) {
                                    applicationScope.launch(Dispatchers.Main) {
                                        responseCallback.invoke(PriradorResponse.networkFailure())
                                    }
                                }
                            } else {
                                applicationScope.launch(Dispatchers.Main) {
                                    responseCallback.invoke(PriradorResponse.networkFailure())
                                }
                            }
                            return true
                        }

                        ResponseTypes.OTP_AUTO_READ -> {
                            // The auto-read responses built in initializeAutoReadSDK always carry
                            // a JSON body with "otp". Verifying it here sends the result back into
                            // invokeResponse.
                            val otp = response.response!!
                                .optString("otp")
                            val otpMap = mutableMapOf("otp" to (otp ?: ""))
                            otpMap["isOTPAutoRead"] = isOtpAutoRead.toString()
                            verifyOTPUseCase.verifyOtp(otpMap, ::invokeResponse)
                            return true
                        }

                        else -> {
                            return true
                        }
                    }
                }
            }

            AuthType.PrimaryAuthType -> {}
        }
        return false
    }

    override fun initTrueCaller(context: Context, request: PriradorTruecallerRequest, callback: ReqScopeCallback): Boolean {
        return trueCallerUseCase.initialize(context, request, callback)
    }

    /**
     * Registers three listeners: SMS, WhatsApp zero-tap and WhatsApp one-tap. Whichever listener
     * first yields an OTP sets isOtpAutoRead, and the others then return early. The SMS listener
     * stops AutoReadSDK after any result, success or error, while the WhatsApp listeners stop it
     * only on success. processRequest calls this on the main dispatcher.
     */
    internal fun initializeAutoReadSDK(activity: Context) {
        sendEvent("native_sms_otp_autoread_start_android_headless_sdk")
        AutoReadSDK.startSmsAutoRead(
            activity
        ) { otpAutoReadResult ->
            if (isOtpAutoRead) { // already received
                return@startSmsAutoRead
            }
            val otp = otpAutoReadResult.otpString
            if (otp != null) {
                sendEvent("native_sms_otp_autoread_success")
                Logger.logDebug("Received OTP from SMS")
                isOtpAutoRead = true
                val json = JSONObject()
                json.put("otp", otpAutoReadResult.otpString)
                // The OTP goes through invokeResponse. In a background one-tap flow it is verified
                // at once; otherwise the host receives it as an OTP_AUTO_READ response.
                invokeResponse(PriradorResponse(ResponseTypes.OTP_AUTO_READ, json, 200))
            } else {
                val json = JSONObject()
                json.put("errorMessage", otpAutoReadResult.error ?: "Failed for unknown reason")
                pushEvent("native_sms_otp_autoread_unknown_error", json)
            }
            AutoReadSDK.stop()
        }

        sendEvent("native_whatsapp_otp_autoread_start_android_headless_sdk_zerotap")
        AutoReadSDK.registerWhatsAppZeroTap(activity) { otpAutoReadResult ->
            if (isOtpAutoRead) {
                return@registerWhatsAppZeroTap
            }
            val value = otpAutoReadResult.otpString
            if (value != null) {
                sendEvent("native_whatsapp_otp_autoread_success")
                isOtpAutoRead = true
                AutoReadSDK.stop()
                val json = JSONObject()
                json.put("otp", otpAutoReadResult.otpString)
                invokeResponse(PriradorResponse(ResponseTypes.OTP_AUTO_READ, json, 200))
            } else {
                val json = JSONObject()
                json.put("errorMessage", otpAutoReadResult.error ?: "Failed for unknown reason")
                pushEvent("native_whatsapp_otp_autoread_error", json)
            }
        }

        sendEvent("native_whatsapp_otp_autoread_start_android_headless_sdk_onetap")
        AutoReadSDK.registerWhatsAppOneTap(activity) { otpAutoReadResult ->
            if (isOtpAutoRead) {
                return@registerWhatsAppOneTap
            }
            val value = otpAutoReadResult.otpString
            if (value != null) {
                sendEvent("native_whatsapp_otp_autoread_success")
                isOtpAutoRead = true
                AutoReadSDK.stop()
                val json = JSONObject()
                json.put("otp", otpAutoReadResult.otpString)
                invokeResponse(PriradorResponse(ResponseTypes.OTP_AUTO_READ, json, 200))
            } else {
                val json = JSONObject()
                json.put("errorMessage", otpAutoReadResult.error ?: "Failed for unknown reason")
                pushEvent("native_whatsapp_otp_autoread_error", json)
            }
        }
    }

    /**
     * Only PHONE and EMAIL look up a length; any other medium resets it to -1. If several OTP or
     * OTP_LINK channels match, the last one wins, and no match leaves the previous value. Example:
     * identifierType "mobile" with a channel "otp" whose otpLength is 6 gives 6 for PHONE, since
     * both are compared in upper case. A null otpLength gives -1.
     */
    private fun updateOtpLength(
        channelConfigList: List<ChannelConfig>?,
        authenticationMedium: AuthenticationMedium,
    ) {
        val requiredIdentifier = when (authenticationMedium) {
            AuthenticationMedium.PHONE -> "MOBILE"
            AuthenticationMedium.EMAIL -> "EMAIL"
            else -> "NONE"
        }
        if (requiredIdentifier == "NONE") {
            otpLength = -1
            return
        }
        channelConfigList?.forEach {
            if (it.identifierType?.uppercase() == requiredIdentifier) {
                it.channel?.forEach {
                    if (it.name?.uppercase() == "OTP" || it.name?.uppercase() == "OTP_LINK") {
                        otpLength = it.otpLength ?: -1
                    }
                }
            }
        }
    }

    /**
     * With isMobile true only configs whose identifierType is exactly "MOBILE" are checked, with
     * false those are skipped, and with null all are checked. FACEBOOK_SDK matches names
     * containing FACEBOOK, and GOOGLE_SDK names containing GMAIL or GOOGLE. Both set
     * PriradorSDK.headless as a side effect. Other names match by prefix, so "OTP" matches
     * "OTP_LINK".
     */
    private fun isChannelAvailable(channelName: String, isMobile: Boolean?): Boolean {
        val configResponse = PriradorSDK.merchantConfig
        val channelConfigList = configResponse?.channelConfig ?: emptyList()
        for (channelConfig in channelConfigList) {
            if ((isMobile == true && channelConfig.identifierType != "MOBILE") ||
                (isMobile == false && channelConfig.identifierType == "MOBILE")
            ) {
                continue
            }
            channelConfig.channel?.forEach {
                if (channelName == "FACEBOOK_SDK") {
                    if (it.name?.contains("FACEBOOK") == true) {
                        PriradorSDK.headless = true
                        return true
                    }
                }
                if (channelName == "GOOGLE_SDK") {
                    if (it.name?.contains("GMAIL") == true) {
                        PriradorSDK.headless = true
                        return true
                    }
                    if (it.name?.contains("GOOGLE") == true) {
                        PriradorSDK.headless = true
                        return true
                    }
                }
                if (it.name?.startsWith(channelName) == true) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * This method loads the sdk integration for authfusion at runtime.
     * If an authfusion sdk is not found, the exception is logged and facebookSignInSdk/googleCredentialSdk stay unset.
     */
    private fun loadSdkIntegrations() {
        // Each loader has its own try, so a missing Google module does not stop the Facebook one
        // from loading. Exceptions other than the five caught here propagate out of the
        // constructor.
        try {
            loadGoogleSignInSdk()
        } catch (cnf: ClassNotFoundException) {
            Logger.logDebugException(cnf)
        } catch (nsf: NoSuchFieldException) {
            Logger.logDebugException(nsf)
        } catch (iae: IllegalAccessException) {
            Logger.logDebugException(iae)
        } catch (nsm: NoSuchMethodException) {
            Logger.logDebugException(nsm)
        } catch (ite: InvocationTargetException) {
            Logger.logDebugException(ite)
        }
        try {
            loadFacebookSignInSdk()
        } catch (cnf: ClassNotFoundException) {
            Logger.logDebugException(cnf)
        } catch (nsf: NoSuchFieldException) {
            Logger.logDebugException(nsf)
        } catch (iae: IllegalAccessException) {
            Logger.logDebugException(iae)
        } catch (nsm: NoSuchMethodException) {
            Logger.logDebugException(nsm)
        } catch (ite: InvocationTargetException) {
            Logger.logDebugException(ite)
        }
    }

    /**
     * This method accesses the MetaFusionManager instance from authfusion using reflection
     * and assigns its FacebookSignInSdk to the local facebookSignInSdk property.
     * Reflection exceptions are left to the caller. loadGoogleSignInSdk does the same for GoogleFusionManager.
     */
    private fun loadFacebookSignInSdk() {
        // Reading INSTANCE with a null receiver gets the module's singleton object. The result is
        // type-checked, so an unexpected return value leaves facebookSignInSdk null.
        val classFacebookFusionManager = Class.forName("com.prirador.fusionmeta.MetaFusionManager")
        val instance =
            classFacebookFusionManager.getField("INSTANCE").get(null)
        val getCredentialSdkMethod =
            classFacebookFusionManager.getMethod(
                "getFacebookSignInSdk",
                Activity::class.java
            )
        val credentialSdk = getCredentialSdkMethod.invoke(instance, activity)
        if (credentialSdk is FacebookSignInSdk) {
            this.facebookSignInSdk = credentialSdk
            Logger.logDebug("facebook signin sdk loaded")
        }
    }

    /**
     * The method is looked up with a Context parameter, and the Activity is passed as that
     * Context.
     */
    private fun loadGoogleSignInSdk() {
        val classGoogleFusionManager =
            Class.forName("com.prirador.fusiongoogle.GoogleFusionManager")
        val instance = classGoogleFusionManager.getField("INSTANCE").get(null)
        val getCredentialSdkMethod =
            classGoogleFusionManager.getMethod(
                "getGoogleCredentialSdk",
                Context::class.java
            )
        val credentialSdk = getCredentialSdkMethod.invoke(instance, activity)
        if (credentialSdk is GoogleCredentialSdk) {
            this.googleCredentialSdk = credentialSdk
            Logger.logDebug("google signin sdk loaded")
        }
    }

    /**
     * Null emissions are skipped. Every other status response is handled exactly like a direct
     * result, including one-tap filtering and events.
     */
    private fun observeTransactionStatus() {
        scope.launch {
            getTransactionStatusUseCase().responseFlow.collect { response ->
                response?.let(::invokeResponse)
            }
        }
    }

    /**
     * Null or empty uids are ignored, so a blank emission never overwrites a stored uid.
     */
    private fun observeUidFlow() {
        scope.launch {
            getTransactionStatusUseCase().userIdFlow.collect { uid ->
                uid?.takeIf { it.isNotEmpty() }?.let(PriradorSDK::updateUid)
            }
        }
    }

    /**
     * A request that carries an OTP is only verified, and no intent is posted. Otherwise the
     * auto-read flag is reset, listeners start only for phone contacts, and the intelligence
     * service is stopped only on API 26 and above. The intent is then posted with the uid, which
     * is null for primary flows, and otpLength.
     */
    private suspend fun processRequest(
        request: PriradorRequest,
        uid: String? = null,
        callback: PriradorResultCallback,
        secondaryCallback: PriradorVerifyCallback,
    ) {
        if (!request.isOtpAbsent) {
            val otpMap = request.toMap().toMutableMap()
            otpMap["isOTPAutoRead"] = isOtpAutoRead.toString()
            verifyOTPUseCase.verifyOtp(otpMap, ::invokeResponse)
            return
        }
        isOtpAutoRead = false
        if (request.hasPhoneContact()) {
            withContext(Dispatchers.Main) {
                initializeAutoReadSDK(activity)
            }
        }
        if (request.isIntelligenceRequested && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IntelligenceServiceManager.stopService()
        }
        val response = postIntentUseCase.invoke(
            request,
            uid,
            otpLength
        )
        handleIntentResponse(response, callback, secondaryCallback, request)
    }

    /**
     * token and musid are added only when non-blank. The map is copied into a LinkedHashMap, which
     * keeps insertion order. Only OutOfMemoryError is caught, so other exceptions from building or
     * tracking reach the caller.
     */
    override fun pushEvent(
        eventName: String, eventParams: JSONObject, token: String?, musid: String?
    ) {
        try {
            val map = Utility.buildEventMap(eventName, eventParams)
            if (!token.isNullOrBlank()) {
                map["token"] = token
            }
            if (!musid.isNullOrBlank()) {
                map["musid"] = musid
            }
            userAuthApiRepository.trackEvent(
                LinkedHashMap(map)
            )
        } catch (oom: OutOfMemoryError) {
            Logger.logError(oom)
        }
    }

    internal fun sendEvent(eventName: String) {
        pushEvent(eventName, JSONObject(), null, null)
    }

    /**
     * The dialog is dismissed on the UI thread only if it is visible. The reference is cleared in
     * every case, so repeated calls do nothing.
     */
    fun dismissVerifyDialog() {
        val dialog: PriradorVerifyContactDialog? = verifyDialogRef.get() as PriradorVerifyContactDialog?
        dialog?.let {
            if (it.isVisible) {
                activity.runOnUiThread {
                    it.dismiss()
                }
            }
        }
        verifyDialogRef.clear()
    }

    /**
     * Contacts with an empty uuid are dropped. If none remain, networkFailure goes straight to
     * responseCallback, bypassing invokeResponse, its events and one-tap filtering. The dialog
     * needs a FragmentActivity host and is shown on the UI thread. It is stored weakly so the next
     * response can dismiss it.
     */
    override fun showTermsAndConditions(
        deviceBindIdentities: List<DeviceBindIdentity>,
        authConfig: PriradorAuthConfig,
        tnc: TermsAndConditions?
    ) {
        val verifiedPhoneNumbers = deviceBindIdentities.map { it.toVerifiedContact() }.filter { it.uuid.isNotEmpty() }
        if (verifiedPhoneNumbers.isEmpty()) {
            responseCallback.invoke(PriradorResponse.networkFailure())
            return
        }
        activity.runOnUiThread {
            val dialog = PriradorVerifyContactDialog.newInstance(verifiedPhoneNumbers, authConfig, tnc)
            dialog.show((activity as FragmentActivity).supportFragmentManager, "onetap_dialog")
            verifyDialogRef = WeakReference(dialog)
            sendEvent("native_onetap_dialog_open")
        }
    }

    /**
     * Builds an INITIATE response with status 500 and errorCode "9001". If it reaches
     * invokeResponse in a background one-tap flow, its non-200 status turns it into
     * networkFailure.
     */
    internal fun buildIntentLaunchFailure(
        message: String
    ): PriradorResponse {
        val json = JSONObject()
        json.put("errorCode", "9001")
        json.put(
            "errorMessage", "Could not launch the provided intent: $message"
        )
        return PriradorResponse(ResponseTypes.INITIATE, json, 500)
    }

    /**
     * Returns the single lazy instance, so the init collectors and later callers observe the same
     * flows.
     */
    override fun getTransactionStatusUseCase(): GetTransactionStatusUseCase {
        return _getTransactionStatusUseCase
    }

    override fun getVerifyCodeUseCase(): VerifyCodeUseCase {
        return _verifyCodeUseCase
    }
}
