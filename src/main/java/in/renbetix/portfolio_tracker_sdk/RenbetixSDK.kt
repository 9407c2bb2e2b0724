/*
 * Entry point of the portfolio tracker SDK. The companion state is shared by the whole process:
 * initialize records the application context and the environment and posts the warm-up to the main
 * thread, and logout posts the teardown there. An instance made by the Builder becomes the current
 * one when show runs. show parses the partner token, builds the SDK data, puts a WebViewContainer
 * into the host's view, registers the JavaScript bridge and loads the web app URL. The bridge and
 * the warm-up code then call the instance's internal methods for lifecycle, metrics, biometrics
 * and warm-up notices.
 */
package `in`.renbetix.portfolio_tracker_sdk

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.fragment.app.Fragment
import `in`.renbetix.portfolio_tracker_sdk.core.Environment
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKConfig
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKEnvironment
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKError
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKEvent
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKInitConfig
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKMessageListener
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKTheme
import `in`.renbetix.portfolio_tracker_sdk.core.SDKData
import `in`.renbetix.portfolio_tracker_sdk.core.SDKDataBuilder
import `in`.renbetix.portfolio_tracker_sdk.core.SDKMetrics
import `in`.renbetix.portfolio_tracker_sdk.core.SentryManager
import `in`.renbetix.portfolio_tracker_sdk.core.WarmupManager
import `in`.renbetix.portfolio_tracker_sdk.core.analytics.MixpanelManager
import `in`.renbetix.portfolio_tracker_sdk.core.pinauth.BiometricAuthManager
import `in`.renbetix.portfolio_tracker_sdk.core.pinauth.BiometricResult
import `in`.renbetix.portfolio_tracker_sdk.core.repository.IdentityRepository
import `in`.renbetix.portfolio_tracker_sdk.core.utils.Logger
import `in`.renbetix.portfolio_tracker_sdk.webview.bridge.BridgeMessage
import `in`.renbetix.portfolio_tracker_sdk.webview.bridge.WebAppInterface
import `in`.renbetix.portfolio_tracker_sdk.webview.container.WebViewContainer
import org.json.JSONObject
import unnamed.JwtUtils
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * The portfolio tracker SDK: [initialize] warms up the portfolio web app of the current
 * environment once; a [Builder] makes the instance that shows the web app in a [RenbetixSDKView],
 * bridged to the host through [WebAppInterface].
 */
class RenbetixSDK private constructor(
    internal val context: Context,
    private val config: RenbetixSDKConfig,
    private val sdkView: RenbetixSDKView?,
    internal val messageListener: RenbetixSDKMessageListener?
) {
    /**
     * When set, this listener is used in place of the one given to the Builder; see listener().
     */
    internal var messageListenerInternal: RenbetixSDKMessageListener? = null
    internal var sdkInitData: SDKData? = null
    internal var webViewContent: WebViewContainer? = null
    /**
     * Held weakly so the SDK does not keep the bridge alive; attachWebViewContent reuses the
     * bridge while it is still reachable and creates a new one otherwise.
     */
    internal var webAppInterfaceRef: WeakReference<WebAppInterface>? = null
    internal val biometricAuthManager: BiometricAuthManager = BiometricAuthManager(context)
    /**
     * The hosting fragment, held weakly; the bridge and promptBiometric need it, and once it is
     * collected no biometric prompt is shown.
     */
    private var fragmentRef: WeakReference<Fragment>? = null
    private var hostDeviceProps: Map<String, Any>? = null

    /** Builds the SDK data from the partner token and shows the web app in the view. */
    fun show() {
        // Stored statically so logout can reach this instance's container.
        renbetixSDKInstance = this
        staticMetrics.trackSDKStart()
        val jwtData = JwtUtils.parseToken(config.partnerAuthToken)
        // An unreadable partner token stops show before any view work and sends
        // sdkInitializationError with SDK_ERROR to the listener.
        if (jwtData == null) {
            Logger.e(TAG, "Partner token could not be read; the SDK is not shown")
            listener()?.onMessage(RenbetixSDKEvent.sdkInitializationError, RenbetixSDKError.SDK_ERROR.toJsonObject())
            return
        }
        SDKDataBuilder.validateDeeplinkInUserMeta(config.partnerUserMeta)
        // Biometric availability is checked once here and stored in the init data.
        sdkInitData = SDKDataBuilder.build(context, config, jwtData, biometricAuthManager.checkBiometric())
            .also { SentryManager.setSdkData(it) }
        hostDeviceProps = SDKDataBuilder.getHostDeviceProps(context, config)
        // Without a view the data is still built, but nothing is displayed or loaded.
        val view = sdkView ?: return
        // The warmed WebView is reused only if it was warmed with the same theme; otherwise the
        // container gets null.
        val preloaded = if (WarmupManager.isWarmupThemeMatching(config.theme)) preloadedWebViewInstance else null
        val container = WebViewContainer(
            context = view.context,
            theme = config.theme,
            viewType = config.viewType,
            preloadedWebView = preloaded
        )
        // The view is attached and the bridge registered before performWebViewLoadOrRestore loads
        // the URL.
        view.attach(container)
        attachWebViewContent(container)
        performWebViewLoadOrRestore(true)
    }

    internal fun attachWebViewContent(container: WebViewContainer) {
        webViewContent = container
        // A bridge that is still reachable keeps its old listener; only a new one is given the
        // current listener and this instance.
        val bridge = webAppInterfaceRef?.get() ?: WebAppInterface(listener()).also {
            it.setSdkInstance(this)
            webAppInterfaceRef = WeakReference(it)
        }
        // A fragment given before the container existed is handed to the bridge here.
        fragmentRef?.get()?.let { bridge.setFragment(it) }
        container.addJavascriptInterface(bridge, JS_BRIDGE_NAME)
    }

    internal fun detachWebViewContent() {
        webViewContent = null
    }

    internal fun setFragmentForSmsConsent(fragment: Fragment) {
        fragmentRef = WeakReference(fragment)
        webAppInterfaceRef?.get()?.setFragment(fragment)
    }

    /** Loads the web app on the first load; a restored WebView keeps its page. */
    internal fun performWebViewLoadOrRestore(isInitialLoad: Boolean) {
        if (!isInitialLoad) return
        // The load start is recorded in the shared metrics; trackWebViewLoadEnd closes it together
        // with the SDK timing begun in show.
        staticMetrics.trackWebViewLoadStart()
        webViewContent?.loadContent(webAppUrl())
    }

    private fun webAppUrl(): String {
        val builder = Uri.parse(WarmupManager.getBaseUrlForEnvironment(currentEnvironment)).buildUpon()
            .appendQueryParameter("isSdk", "true")
            .appendQueryParameter("app_id", SDKDataBuilder.getPackageName(context))
            .appendQueryParameter("theme", config.theme.name.lowercase(Locale.ROOT))
            .appendQueryParameter("view_type", config.viewType.name)
            .appendQueryParameter("distinct_id", IdentityRepository(context).getOrCreateAnonymousId())
        // host_app_version is added only when the app version can be read.
        SDKDataBuilder.getAppVersion(context)?.let { builder.appendQueryParameter("host_app_version", it) }
        return builder.build().toString()
    }

    internal fun onSdkReopen() {
        MixpanelManager.trackEvent("sdk_reopen")
    }

    internal fun onHostAppResumed() {
        // If the bridge has already been collected, the resume notice is dropped.
        webAppInterfaceRef?.get()?.sendMessageToFlutter(BridgeMessage(RenbetixSDKEvent.webviewResumed, null))
    }

    internal fun onHostAppPaused() {
        webAppInterfaceRef?.get()?.sendMessageToFlutter(BridgeMessage(RenbetixSDKEvent.webviewPaused, null))
    }

    internal fun trackWebViewLoadEnd() {
        // Ends the load timing and the whole-SDK timing together.
        staticMetrics.trackWebViewLoadEnd()
        staticMetrics.trackSDKEnd()
    }

    internal fun notifyWarmupComplete() {
        listener()?.onMessage(RenbetixSDKEvent.sdkWarmupComplete, null)
    }

    internal fun addMetricsToJson(dataJson: JSONObject) {
        // The host device properties are set only in show; before that, null is passed.
        staticMetrics.addMetricsToJson(dataJson, hostDeviceProps)
    }

    /** The prompt needs the hosting fragment; without one the result is "not_available". */
    internal fun promptBiometric(hasPin: Boolean, onResult: (BiometricResult) -> Unit) {
        val fragment = fragmentRef?.get()
        if (fragment == null) {
            onResult(BiometricResult(false, error = "not_available"))
            return
        }
        biometricAuthManager.promptBiometric(fragment, hasPin, onResult)
    }

    private fun listener(): RenbetixSDKMessageListener? = messageListenerInternal ?: messageListener

    class Builder(private val context: Context) {
        private var config: RenbetixSDKConfig? = null
        private var view: RenbetixSDKView? = null
        private var listener: RenbetixSDKMessageListener? = null

        fun setConfig(config: RenbetixSDKConfig) = apply { this.config = config }

        fun withView(view: RenbetixSDKView) = apply { this.view = view }

        fun withMessageListener(onMessage: (RenbetixSDKEvent, JSONObject?) -> Unit) = apply {
            listener = object : RenbetixSDKMessageListener {
                override fun onMessage(event: RenbetixSDKEvent, data: JSONObject?) = onMessage(event, data)
            }
        }

        fun build(): RenbetixSDK {
            // Only the config is required; the view and the listener may stay null.
            val config = config ?: throw IllegalStateException("RenbetixSDKConfig is required")
            // Storing the application context lets logout clear the user id even if initialize was
            // never called.
            appContext = context.applicationContext
            Logger.initialize(config.isDebug)
            return RenbetixSDK(context, config, view, listener)
        }
    }

    companion object {
        private const val TAG = "RenbetixSDK"
        internal const val JS_BRIDGE_NAME = "AndroidBridge"

        /**
         * Holds only an application context, so keeping it statically does not keep an activity
         * alive.
         */
        private var appContext: Context? = null
        /**
         * One metrics object for the process, shared by every instance.
         */
        private val staticMetrics = SDKMetrics()

        /**
         * Stays PRODUCTION until initialize selects PREPROD; webAppUrl reads it each time it
         * builds the URL.
         */
        internal var currentEnvironment: Environment = Environment.PRODUCTION
        internal var renbetixSDKInstance: RenbetixSDK? = null
        internal var isFirstRun = true

        internal var preloadedWebViewInstance: WebView?
            get() = WarmupManager.preloadedWebViewInstance
            set(value) {
                WarmupManager.preloadedWebViewInstance = value
            }

        internal val preloadedWebView: WebView?
            get() = WarmupManager.preloadedWebView

        internal var isWarmupComplete: Boolean
            get() = WarmupManager.isWarmupComplete
            set(value) {
                WarmupManager.isWarmupComplete = value
            }

        /** Sets the environment and warms up the web app on the main thread (callable from any thread). */
        fun initialize(context: Context, config: RenbetixSDKInitConfig) {
            appContext = context.applicationContext
            Logger.initialize(config.isDebug)
            // Any environment other than PREPROD maps to PRODUCTION.
            currentEnvironment = when (config.environment) {
                RenbetixSDKEnvironment.PREPROD -> Environment.PREPROD
                else -> Environment.PRODUCTION
            }
            // Only the warm-up is posted; the fields above are already set on the calling thread
            // before it runs.
            Handler(Looper.getMainLooper()).post {
                WarmupManager.warmup(context, config, JS_BRIDGE_NAME)
            }
        }

        internal fun getStaticMetrics(): SDKMetrics = staticMetrics

        internal fun isUrlThemeMatchingWarmup(url: String?): Boolean = WarmupManager.isUrlThemeMatchingWarmup(url)

        internal fun isWarmupThemeMatching(theme: RenbetixSDKTheme?): Boolean = WarmupManager.isWarmupThemeMatching(theme)

        internal fun clearWarmupState() = WarmupManager.clearWarmupState()

        internal fun identifyMixpanelUserId(userId: String) = MixpanelManager.identify(userId)

        /** Forgets the user: the SDK identity, the web app's cookies and storage, and the warm WebView. */
        fun logout() {
            // Posted, so the clearing happens later on the main thread and may not be done yet
            // when logout returns.
            Handler(Looper.getMainLooper()).post {
                appContext?.let { IdentityRepository(it).clearUserId() }
                MixpanelManager.reset()
                // The current instance's container is cleaned up and the instance is forgotten
                // before the warm-up state is cleared.
                renbetixSDKInstance?.webViewContent?.cleanup()
                renbetixSDKInstance = null
                clearWarmupState()
                // Cookies and web storage are cleared for every WebView in the app process, not
                // only for the SDK's.
                CookieManager.getInstance().removeAllCookies(null)
                WebStorage.getInstance().deleteAllData()
            }
        }
    }
}
