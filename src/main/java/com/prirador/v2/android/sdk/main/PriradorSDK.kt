/*
 * A process-wide singleton that holds the SDK session (app id, state, token, asId, uid, merchant
 * config) and passes work to a PriradorService. initialize must run first: it sets up secure
 * preferences, the redirect URL and the stored uid, builds the service, then fetches state and
 * merchant config, and on success marks the SDK READY. Deep-link codes that arrive before READY
 * are parked in pendingCode and verified once the config lands. start and startOnetap send auth
 * flows to the service with onFetchAsIdAndToken and onFetchUId as callbacks, which write token,
 * asId and uid back here and persist uid.
 */
package com.prirador.v2.android.sdk.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.prirador.autoread.main.AutoReadSDK
import com.prirador.longclaw.tc.PriradorTruecallerRequest
import com.prirador.longclaw.tc.impl.ReqScopeCallback
import com.prirador.v2.android.sdk.dto.OnetapRequestData
import com.prirador.v2.android.sdk.dto.PriradorChannelType
import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings
import com.prirador.v2.android.sdk.intelligence.IntelligenceServiceManager
import com.prirador.v2.android.sdk.network.model.ChannelConfig
import com.prirador.v2.android.sdk.network.model.MerchantConfigResponse
import com.prirador.v2.android.sdk.network.model.toVerifiedContact
import com.prirador.v2.android.sdk.utils.DeviceIdProvider
import com.prirador.v2.android.sdk.utils.Logger
import com.prirador.v2.android.sdk.utils.PriradorSecurePreferencesHelper
import com.prirador.v2.android.sdk.utils.Utility
import com.prirador.v2.android.sdk.view.models.PriradorAuthConfig
import java.util.Locale
import org.json.JSONObject

object PriradorSDK {

    var uid: String? = null; private set
    /**
     * A null uid is stored as an empty string, so loadUid later returns "" rather than null.
     */
    private fun persistUid() { securePreferences?.putString("prirador_longclaw_uid", uid.orEmpty()) }
    internal var securePreferences: PriradorSecurePreferencesHelper? = null; private set
    /**
     * Read by nextSequence, which returns the current value and then increments it, so calls yield
     * 1, 2, 3 and so on.
     */
    private var sequence = 1
    var appId = ""; private set
    var state = ""; private set
    var token = ""; private set
    var asId = ""; private set
    var merchantConfig: MerchantConfigResponse? = null; private set
    var headless = false
    var request: PriradorRequest? = null; private set
    var authType = ""
        private set
    var communicationMode = "NA"
        private set

    var mobileChannelName  = "";private set
    var emailChannelName = "";private set

    var enabled = false
        private set

    private var debug = false
    /**
     * Both timeouts are passed unchanged to the PriradorServiceImpl constructor in initialize, and
     * nothing in this object changes them.
     */
    private var longTimeout = 20_000L
    private var shortTimeout = 10_000L
    /**
     * Holds a deep-link code that arrived while NOT_READY. fetchMerchantConfig uses it and clears
     * it, and start also clears it.
     */
    private var pendingCode = ""
    private var sdkState = SdkState.NOT_READY

    var redirectUrl = ""; private set
    private var channelType: PriradorChannelType? = null
    val platformInfoProvider = PlatformInfoProvider()
    internal var service: PriradorService? = null; private set

    /**
     * For code "abc" with no webAuthnData the map is {hasWhatsapp, code}. A non-blank webAuthnData
     * also adds webauthnData and forces channel to DEVICE.
     */
    fun buildVerifyParams(code: String, webAuthnData: String = ""): Map<String, String> = HashMap<String, String>().also { m ->
        m["hasWhatsapp"] = platformInfoProvider.appInfo.getString("hasWhatsapp")
        m["code"] = code
        if (webAuthnData.isNotBlank()) { m["webauthnData"] = webAuthnData; m["channel"] = "DEVICE" }
    }

    private lateinit var merchantConfigQueryParams: Map<String, String>
    fun initTruecaller(context: Context, request: PriradorTruecallerRequest, callback: ReqScopeCallback): Boolean = service?.initTrueCaller(context, request, callback) ?: false
    suspend fun initialize(appId: String, activity: Activity, redirectUrl: String? = null, callback: ((PriradorResponse) -> Unit)? = null) {
        // A blank appId returns before any state is touched, so the service stays null and later
        // calls that use service!! would throw.
        if (appId.isBlank()) return Logger.logError(Throwable("APPID cannot be blank."))
        DeviceIdProvider.init(activity.applicationContext)
        securePreferences = PriradorSecurePreferencesHelper(activity)
        this.redirectUrl = redirectUrl?.takeIf { it.isNotBlank() } ?: "prirador.${appId.lowercase(Locale.ROOT)}://prirador"
        this.appId = appId
        platformInfoProvider.initialize(activity.applicationContext)
        // Must come after securePreferences is assigned, since loadUid reads it and would
        // otherwise return "".
        uid = loadUid()
        // Built after uid is loaded so the stored uid is included. This assigns the lateinit map
        // before either fetch reads it.
        merchantConfigQueryParams = createMerchantConfigQueryParams()
        service = PriradorServiceImpl(activity, longTimeout, shortTimeout, debug)
        if (callback != null) { service!!.setCallback(callback); service!!.pushEvent("native_set_headless_callback", org.json.JSONObject()) }
        // Set back to NOT_READY so deep-link codes received during the fetches are queued rather
        // than verified against a missing config.
        sdkState = SdkState.NOT_READY
        fetchStateAndMerchantConfig()
    }

    // Query params for the state and merchant config calls; carries the stored uid when there is one.
    private fun createMerchantConfigQueryParams(): Map<String, String> =
        LinkedHashMap<String, String>().also { m -> uid?.takeIf { it.isNotBlank() }?.let { m["uid"] = it } }

    private suspend fun fetchStateAndMerchantConfig() {
        // State is looked up in memory first, then in secure preferences, and only then fetched
        // from the service.
        val cachedState = state.ifEmpty { securePreferences?.getString("prirador_longclaw_state") }
        if (!cachedState.isNullOrBlank()) { state = cachedState; fetchMerchantConfig(); return }
        // If the service is missing or fetchState returns null, nothing is stored and the SDK
        // stays NOT_READY.
        service?.fetchState(merchantConfigQueryParams)?.let { resp -> state = resp.state ?: ""; securePreferences?.putString("prirador_longclaw_state", resp.state ?: ""); fetchMerchantConfig() }
    }

    private fun loadUid(): String = securePreferences?.getString("prirador_longclaw_uid") ?: ""

    private suspend fun fetchMerchantConfig() {
        // A null response leaves the SDK NOT_READY and keeps any pending code for a later attempt.
        val response = service?.fetchMerchantConfig(merchantConfigQueryParams) ?: return
        merchantConfig = response

        mobileChannelName = findChannelName(response.channelConfig, "MOBILE")
        emailChannelName = findChannelName(response.channelConfig, "EMAIL")

        sdkState = SdkState.READY
        // pendingCode is cleared before the verify call so the same code is never sent twice. The
        // returned uid is persisted.
        if (pendingCode.isNotEmpty()) { val code = pendingCode; pendingCode = ""; Logger.logDebug("going for pending code verification after init"); service?.onNewIntent(buildVerifyParams(code)) { uid = it; persistUid() } }
        service?.pushEvent("native_init_headless", JSONObject())
    }

    // Name of the first INPUT channel among the configs of the given identifier type.
    private fun findChannelName(channelConfig: List<ChannelConfig>?, identifierType: String): String =
        channelConfig.orEmpty().filter { it.identifierType == identifierType }.flatMap { it.channel.orEmpty() }.firstOrNull { it.type == "INPUT" }?.name.orEmpty()

    internal fun updateUid(uid: String) { this.uid = uid; persistUid() }

    internal fun trackEvent(eventName: String, eventParams: JSONObject) {
        service?.pushEvent(eventName, eventParams)
    }

    internal fun reset() {
        token = ""
        asId = ""
        headless = false
        channelType = null
    }

    val isReady get() = sdkState == SdkState.READY

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { service?.onActivityResult(requestCode, resultCode, data) }

    suspend fun handleNewIntent(intent: Intent) {
        intent.data?.let { uri ->
            if (uri.host == "prirador") {
                service?.pushEvent("native_new_intent", org.json.JSONObject())
                val code = uri.getQueryParameter("code")
                if (!code.isNullOrEmpty()) {
                    if (sdkState == SdkState.NOT_READY) { Logger.logDebug("enqueuing pending code in onNewIntent as sdk state is not_ready"); pendingCode = code }
                    else { Logger.logDebug("processing code verification in onNewIntent as sdk state is ready"); service?.onNewIntent(buildVerifyParams(code)) { u -> uid = u; persistUid() } }
                }
            }
        }
    }

    internal fun onFetchUId(uid: String) { this.uid = uid; persistUid() }

    /**
     * Null token or asId become empty strings. A non-empty asId resets the intelligence service.
     */
    internal fun onFetchAsIdAndToken(response: TokenAsIdUIdAndTimerSettings) {
        this.token = response.token.orEmpty(); this.asId = response.asId.orEmpty()
        if (this.asId.isNotEmpty()) IntelligenceServiceManager.resetService()
        // Always overwrites uid, so a response without a uid clears the stored one.
        this.uid = response.uid.orEmpty(); persistUid()
    }

    internal suspend fun start(request: PriradorRequest, callback: (PriradorResponse) -> Unit) {
        prepareService()
        // Resets only when a previous channel type exists and differs from the non-null one in the
        // request.
        request.channelType?.let { req -> if (channelType?.let { it != req } == true) reset() }
        // Clearing pendingCode here drops any deep-link code still waiting for READY.
        pendingCode = ""; channelType = request.channelType; this.request = request
        service?.pushEvent("native_start_headless", request.toJson() ?: JSONObject())
        // Stops any running AutoReadSDK session before the new flow starts.
        AutoReadSDK.stop()
        service?.start(request, callback, this::onFetchAsIdAndToken, this::onFetchUId)
    }

    /**
     * Empty or absent entries are ignored. Unlike updateUid, a uid set here is not persisted.
     */
    fun applyParams(params: Map<String, String>) {
        params["appId"]?.takeIf { it.isNotEmpty() }?.let { appId = it }
        params["state"]?.takeIf { it.isNotEmpty() }?.let { state = it }
        params["uid"]?.takeIf { it.isNotEmpty() }?.let { uid = it }
    }

    suspend fun startOnetap(config: PriradorAuthConfig): Boolean {
        // Returns false and pushes no event when initialize never built a service.
        if (service == null) return false; prepareService()
        val contacts = merchantConfig?.deviceBindIdentities.orEmpty()
        val canDeviceBind = contacts.isNotEmpty()
        if (canDeviceBind) {
            when {
                // A non-empty otp skips contact selection and authenticates with an empty request.
                config.otp.isNotEmpty() -> service!!.startOnetapAuth(PriradorRequest(), config, this::onFetchAsIdAndToken, this::onFetchUId)
                // When the discovery UI is disabled and there is exactly one bindable contact, a
                // onetap request is built for that contact, with the template id set when
                // config.tid is non-empty.
                merchantConfig?.merchant?.config?.isIdentityDiscoveryUiDisabled == true && contacts.size == 1 -> { val req = PriradorRequest().apply { setOnetapData(OnetapRequestData(contacts[0].toVerifiedContact(), false)) }; config.tid?.takeIf { it.isNotEmpty() }?.let(req::setTemplateId); startOnetapAuth(req, config) }
                else -> service!!.showTermsAndConditions(contacts, config, merchantConfig?.deviceBindingTnc)
            }
        }
        // The event is pushed whether or not binding is possible, and its result field carries
        // that outcome.
        service!!.pushEvent(if (config.isForeground) "native_onetap_start_foreground" else "native_onetap_start_background", org.json.JSONObject().put("result", canDeviceBind))
        return canDeviceBind
    }

    suspend fun startOnetapAuth(request: PriradorRequest, config: PriradorAuthConfig) {
        // Throws if initialize has not built a service.
        service!!.startOnetapAuth(request, config, this::onFetchAsIdAndToken, this::onFetchUId)
    }

    fun nextSequence() = sequence++
    internal fun setAuthType(newAuthType: String) { authType = newAuthType }
    /**
     * A blank mode such as "  " is stored as "NA", matching the field's default.
     */
    internal fun setCommunicationMode(newCommunicationMode: String) { communicationMode = if (newCommunicationMode.isBlank()) "NA" else newCommunicationMode }

    fun commit(response: com.prirador.v2.android.sdk.dto.PriradorResponse) {
        // Utility.handleResponse derives the payload, tid and configured flag from the response,
        // and each set is forwarded as a merchant-commit event.
        com.prirador.v2.android.sdk.utils.Utility.handleResponse(response) { payload, tid, configured ->
            service?.pushEvent("native_headless_merchant_commit", payload, tid, configured)
        }
    }

    /**
     * Only a PriradorServiceImpl has its verify dialog dismissed. Any other service, or null, is
     * left alone.
     */
    fun prepareService() { (service as? PriradorServiceImpl)?.dismissVerifyDialog() }
}
