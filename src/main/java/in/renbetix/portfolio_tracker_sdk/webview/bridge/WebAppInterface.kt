/*
 * Connects a WebView page to the native SDK. JavaScript sends a JSON string with a "type" and a
 * string-encoded "data"; it is parsed on the calling thread and then dispatched by event type on
 * the main thread. Some events go straight to a listener chosen at call time. Others start native
 * features: SMS consent, phone-number hint, biometric check and prompt, parent-scroll control and
 * an overlay WebView dialog. Their results go back to the page as a script that calls
 * window.sendNativeMessageToFlutter, evaluated in the SDK's WebView content. setSdkInstance must
 * run before the SMS and phone-hint features or any outgoing message work, setFragment supplies
 * the fragment those features and the overlay need, and cleanup releases them.
 */
package `in`.renbetix.portfolio_tracker_sdk.webview.bridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import `in`.renbetix.portfolio_tracker_sdk.RenbetixSDK
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKEvent
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKMessageListener
import `in`.renbetix.portfolio_tracker_sdk.core.SentryManager
import `in`.renbetix.portfolio_tracker_sdk.core.analytics.MixpanelManager
import `in`.renbetix.portfolio_tracker_sdk.core.phone.PhoneNumberHintManager
import `in`.renbetix.portfolio_tracker_sdk.core.pinauth.BiometricResult
import `in`.renbetix.portfolio_tracker_sdk.core.sms.SmsConsentManager
import `in`.renbetix.portfolio_tracker_sdk.core.utils.Logger
import `in`.renbetix.portfolio_tracker_sdk.webview.overlay.OverlayWebViewDialog
import io.sentry.SentryLevel
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The listener passed to the constructor is only the last fallback: getListenerToUse prefers the
 * listeners held by the SDK instance whenever one is reachable.
 */
@RequiresApi
class WebAppInterface(private val listener: RenbetixSDKMessageListener?) {
    // Handler for running operations on the main thread
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Held weakly so the bridge does not keep the SDK alive. evaluateJS,
     * handleSdkDataTransferEvents and disableParentScroll read only this reference, while
     * getSdkInstance and getListenerToUse fall back to RenbetixSDK.renbetixSDKInstance when it is
     * empty.
     */
    private var sdkInstanceRef: WeakReference<RenbetixSDK>? = null
    /**
     * Created only in setSdkInstance and cleared by cleanup; while null, onOtpSent events do
     * nothing.
     */
    private var smsConsentManager: SmsConsentManager? = null
    /**
     * Created only in setSdkInstance and cleared by cleanup; while null, onPhoneNumberHint events
     * do nothing.
     */
    private var phoneNumberHintManager: PhoneNumberHintManager? = null
    private var fragmentRef: WeakReference<Fragment>? = null
    /**
     * The overlay currently shown, if any. It is nulled by the dialog's closed and backPressed
     * callbacks and by cleanup, and every overlay action treats null as "no overlay open".
     */
    private var overlayWebViewDialog: OverlayWebViewDialog? = null
    /**
     * A single worker runs checkBiometric requests one at a time off the main thread. It is a var
     * so handleCheckBiometricRequest can replace it after cleanup has shut it down.
     */
    private var pinAuthExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Entry point exposed to JavaScript. WebView calls such methods on its own background thread,
     * which is why only parsing happens here and all handling is posted to mainHandler.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        try {
            Logger.d("RenbetixSDK", "Message received from WebView: $message")
            val jsonObject = JSONObject(message)
            // A missing "type" becomes an empty string and is still passed to
            // RenbetixSDKEvent.fromString.
            val eventString = jsonObject.optString("type", "")
            val payload =
                if (jsonObject.has("data")) {
                    // "data" is read as a string and parsed a second time. For example,
                    // {"type":"exit","data":"{\"a\":1}"} yields the payload {"a":1}. A value that
                    // is not JSON object text throws JSONException and takes the parse-error path.
                    JSONObject(jsonObject.getString("data"))
                } else {
                    JSONObject()
                }
            val event = RenbetixSDKEvent.fromString(eventString)
            // Add breadcrumb for successful message parsing
            SentryManager.addStepBreadcrumb(
                "WebView Message Received",
                "parsed",
                "bridge",
                mapOf("message" to message, "event" to event, "payload" to payload.toString()),
            )

            // Post all processing to main thread
            mainHandler.post {
                // Calls the private overload on the main thread with the parsed event and payload.
                postMessage(event, payload, message)
            }
        } catch (e: JSONException) {
            Logger.e("RenbetixSDK", "Failed to parse message from WebView: $message", e)
            SentryManager.captureException(
                e,
                mapOf(
                    "function_name" to "WebAppInterface.postMessage",
                    "message" to "Failed to parse message from WebView",
                    "message_from_flutter" to message,
                ),
            )
            // The error payload carries the raw message text and the exception, so the listener
            // can see what failed to parse.
            val errorPayload = JSONObject().apply {
                put("message", message)
                put("error", e)
            }
            // Parse failures reach the listener as an error event, delivered on the main thread
            // like normal events.
            mainHandler.post {
                postMessageError(errorPayload, message)
            }
        } catch (e: Exception) {
            // Any other failure is only reported and logged; nothing is sent to the listener or
            // the page.
            SentryManager.captureException(
                e,
                mapOf(
                    "function_name" to "WebAppInterface.postMessage",
                    "message" to "Error in postMessage",
                    "message_from_flutter" to message,
                ),
            )
            Logger.e("RenbetixSDK", "Error in postMessage", e)
        }
    }

    /**
     * Main-thread dispatcher. Each event either goes to the listener, is answered natively, or is
     * ignored. Exceptions thrown here are reported with the event and payload, not rethrown.
     */
    private fun postMessage(event: RenbetixSDKEvent, payload: JSONObject, message: String) {
        try {
            Logger.d("WebAppInterface", "Processing event: $event")
            when (event) {
                // For each event in this group, a non-empty "userId" in the payload is first sent
                // to Mixpanel identification before the event is forwarded. For example, setUserId
                // with {"userId":"u1"} identifies "u1" and then notifies the listener.
                RenbetixSDKEvent.sdkInitializationSuccess,
                RenbetixSDKEvent.sdkInitializationError,
                RenbetixSDKEvent.onDeeplink,
                RenbetixSDKEvent.themeChange,
                RenbetixSDKEvent.userAuth,
                RenbetixSDKEvent.setUserId -> {
                    // optString gives "" when the key is absent, and takeIf turns that into null,
                    // so only a real id passes the check below.
                    val actualUserId = payload.optString("userId", "")?.takeIf { it.isNotEmpty() }
                    if (!actualUserId.isNullOrEmpty()) {
                        RenbetixSDK.identifyMixpanelUserId(actualUserId)
                    }
                    getListenerToUse()?.onMessage(event, payload)
                }

                // Does nothing unless setSdkInstance has created the SMS consent manager.
                RenbetixSDKEvent.onOtpSent -> handleOtpSentEvent()
                RenbetixSDKEvent.onPhoneNumberHint -> handlePhoneNumberHintEvent()
                RenbetixSDKEvent.dataShare, RenbetixSDKEvent.analytics ->
                    getListenerToUse()?.onMessage(
                        event,
                        payload,
                    )

                RenbetixSDKEvent.exit -> {
                    // The exit event is tracked in analytics before the listener hears of it.
                    MixpanelManager.trackEvent("sdk_exit", null)
                    getListenerToUse()?.onMessage(
                        event,
                        payload,
                    )
                }

                // sdkData is not forwarded to the listener; the SDK's init data is sent back to
                // the page instead.
                RenbetixSDKEvent.sdkData -> {
                    Logger.d("RenbetixSDK", "Sending sdk data to flutter web")
                    handleSdkDataTransferEvents()
                }

                RenbetixSDKEvent.interceptParentScroll -> {
                    disableParentScroll()
                }

                // The check runs on pinAuthExecutor, and its result is posted back to the main
                // thread.
                RenbetixSDKEvent.checkBiometric ->
                    handleCheckBiometricRequest()

                RenbetixSDKEvent.promptBiometric ->
                    dispatchPromptBiometricRequest(payload)

                RenbetixSDKEvent.overlayWebView -> {
                    handleOverlayWebViewEvent(payload)
                }
                // Pause and resume notifications are deliberately dropped here rather than
                // reaching the else branch and the listener.
                RenbetixSDKEvent.webviewPaused, RenbetixSDKEvent.webviewResumed -> {
                    // no-op
                }

                else -> {
                    // For any other event types, forward to listener
                    getListenerToUse()?.onMessage(event, payload)
                }
            }
        } catch (e: Exception) {
            SentryManager.captureException(
                e,
                mapOf(
                    "function_name" to "WebAppInterface.postMessage.post",
                    "message" to "Error in postMessage post block",
                    "message_from_flutter" to message,
                    "event" to event,
                    "payload" to payload.toString(),
                ),
            )
            Logger.e("RenbetixSDK", "Error in postMessage post block", e)
        }
    }

    /**
     * Sends a parse-error payload to the listener as an error event. A failure inside the listener
     * is only reported and logged.
     */
    private fun postMessageError(payload: JSONObject, message: String) {
        try {
            getListenerToUse()?.onMessage(RenbetixSDKEvent.error, payload)
        } catch (e: Exception) {
            SentryManager.captureException(
                e,
                mapOf(
                    "function_name" to "WebAppInterface.postMessage.errorHandler",
                    "message" to "Error handling JSON parse error",
                    "message_from_flutter" to message,
                ),
            )
            Logger.e("RenbetixSDK", "Error handling JSON parse error", e)
        }
    }

    /**
     * Handles SDK data transfer events from JavaScript bridge
     */
    private fun handleSdkDataTransferEvents() {
        try {
            // If the SDK has been collected, this returns without any reply or error event.
            val sdkInstance = sdkInstanceRef?.get() ?: return
            if (sdkInstance.sdkInitData != null) {
                // The init data is serialised and enriched with the SDK's metrics before being
                // sent back as an sdkData message.
                val dstSdkData = sdkInstance.sdkInitData!!.toJson()
                sdkInstance.addMetricsToJson(dstSdkData)

                sendMessageToFlutter(
                    BridgeMessage(RenbetixSDKEvent.sdkData, dstSdkData),
                )
            } else {
                Logger.e(
                    "RenbetixSDK",
                    "sdkInitData is null when sdkData event received. Cannot send data to Flutter.",
                )
                SentryManager.captureMessage(
                    "sdkInitData is null when sdkData event received",
                    SentryLevel.ERROR,
                    mapOf(
                        "function_name" to "WebAppInterface.handleSdkDataTransferEvents",
                        "message" to "SDK initial data not ready when requested by WebView",
                    ),
                )

                // When init data is not ready, the host app's listener gets an error event with
                // code SDK_INIT_DATA_NULL; the page itself receives no reply.
                getListenerToUse()?.onMessage(
                    RenbetixSDKEvent.error,
                    JSONObject().apply {
                        put("code", "SDK_INIT_DATA_NULL")
                        put("message", "SDK initial data not ready when requested by WebView.")
                    },
                )
            }
        } catch (e: Exception) {
            SentryManager.captureException(
                e,
                mapOf(
                    "function_name" to "WebAppInterface.handleSdkDataTransferEvents",
                    "message" to "Error handling SDK data transfer events",
                ),
            )
            Logger.e("RenbetixSDK", "Error handling SDK data transfer events", e)
        }
    }

    /**
     * Handles SMS OTP events from JavaScript bridge
     */
    private fun handleOtpSentEvent() {
        // The manager's OTP callback later delivers the code through sendOtpToFlutter.
        smsConsentManager?.requestSmsConsent()
    }

    /**
     * Handles phone number hint events from JavaScript bridge
     */
    private fun handlePhoneNumberHintEvent() {
        phoneNumberHintManager?.requestPhoneNumberHint()
    }

    /**
     * Handles parent scroll control events from JavaScript bridge
     */
    private fun disableParentScroll() {
        try {
            // Only the weak reference is used here, with no fallback to the static instance; a
            // missing container is logged as a warning.
            val sdkInstance = sdkInstanceRef?.get()
            val webViewContainer = sdkInstance?.webViewContent
            if (webViewContainer != null) {
                webViewContainer.disableParentScroll()
                Logger.d("WebAppInterface", "Scroll control disabled via JavaScript event")
            } else {
                Logger.w("WebAppInterface", "WebView container not available for scroll control")
            }
        } catch (e: Exception) {
            SentryManager.captureException(
                e,
                mapOf(
                    "function_name" to "WebAppInterface.handleScrollControlEvent",
                    "message" to "Error handling scroll control event",
                ),
            )
            Logger.e("WebAppInterface", "Error handling scroll control event", e)
        }
    }

    /**
     * Falls back to the static SDK instance, so the biometric handlers still work when the weak
     * reference was never set or has been cleared.
     */
    private fun getSdkInstance(): RenbetixSDK? {
        return sdkInstanceRef?.get() ?: RenbetixSDK.renbetixSDKInstance
    }

    private fun handleCheckBiometricRequest() {
        // cleanup shuts the executor down, so a fresh one is created here; otherwise execute would
        // reject the task.
        if (pinAuthExecutor.isShutdown) {
            pinAuthExecutor = Executors.newSingleThreadExecutor()
        }
        pinAuthExecutor.execute {
            // A false result is the default. It is sent when there is no SDK instance or biometric
            // manager, and also when the check throws, so the page gets a checkBiometric reply in
            // each of those cases.
            val response = BiometricResult(false)
            try {
                val result =
                    getSdkInstance()?.biometricAuthManager?.checkBiometric() ?: response
                // The reply is posted back to the main thread because it is evaluated in the
                // WebView, whose methods must run on the UI thread.
                mainHandler.post {
                    sendMessageToFlutter(
                        BridgeMessage(
                            RenbetixSDKEvent.checkBiometric,
                            result.toJson(),
                        ),
                    )
                }
            } catch (e: Exception) {
                Logger.e("WebAppInterface", "handleCheckBiometricRequest failed", e)
                mainHandler.post {
                    sendMessageToFlutter(
                        BridgeMessage(
                            RenbetixSDKEvent.checkBiometric,
                            response.toJson(),
                        ),
                    )
                }
            }
        }
    }

    private fun dispatchPromptBiometricRequest(payload: JSONObject) {
        // Read before posting, defaulting to false when the key is absent or not a boolean.
        val showUsePinFallback = payload.optBoolean("showUsePinFallback", false)
        mainHandler.post {
            try {
                val sdkInstance = getSdkInstance()
                if (sdkInstance != null) {
                    // The reply is sent whenever promptBiometric invokes this callback with its
                    // result.
                    sdkInstance.promptBiometric(showUsePinFallback) { result ->
                        sendMessageToFlutter(
                            BridgeMessage(
                                RenbetixSDKEvent.promptBiometric,
                                result.toJson(),
                            ),
                        )
                    }
                } else {
                    // With no SDK instance at all, the page is told the prompt is not_available.
                    sendMessageToFlutter(
                        BridgeMessage(
                            RenbetixSDKEvent.promptBiometric,
                            BiometricResult(
                                false,
                                error = "not_available",
                            ).toJson(),
                        ),
                    )
                }
            } catch (e: Exception) {
                Logger.e("RenbetixSDK", "dispatchPromptBiometricRequest failed", e)
                // Any exception while starting the prompt is answered with an "unknown" error, so
                // the request still gets a reply.
                sendMessageToFlutter(
                    BridgeMessage(
                        RenbetixSDKEvent.promptBiometric,
                        BiometricResult(
                            false,
                            error = "unknown",
                        ).toJson(),
                    ),
                )
            }
        }
    }

    /**
     * Initializes SMS consent manager with the SDK context
     */
    private fun initializeSmsConsentManager(sdkInstance: RenbetixSDK) {
        try {
            // Each call replaces the manager. Each OTP it reports is sent to the page as an
            // onOtpReceived event.
            smsConsentManager =
                SmsConsentManager(sdkInstance.context) { otpCode ->
                    sendOtpToFlutter(otpCode)
                }
        } catch (e: Exception) {
            Logger.e("RenbetixSDK", "Failed to initialize SMS consent manager", e)
        }
    }

    /**
     * Initializes phone number hint manager with the SDK context
     */
    private fun initializePhoneNumberHintManager(sdkInstance: RenbetixSDK) {
        try {
            // Each call replaces the manager. Each phone number it reports is sent to the page as
            // an onPhoneNumberReceived event.
            phoneNumberHintManager =
                PhoneNumberHintManager(sdkInstance.context) { phoneNumber ->
                    sendPhoneNumberToFlutter(phoneNumber)
                }
        } catch (e: Exception) {
            Logger.e("RenbetixSDK", "Failed to initialize phone number hint manager", e)
        }
    }

    /**
     * Sends OTP back to Flutter web through the bridge
     */
    private fun sendOtpToFlutter(otpCode: String) {
        // The page receives type onOtpReceived with data {"otp": code}, through the same script
        // path as every other outgoing message.
        sendMessageToFlutter(
            BridgeMessage(
                RenbetixSDKEvent.onOtpReceived,
                JSONObject().apply {
                    put("otp", otpCode)
                },
            ),
        )
        Logger.d("RenbetixSDK", "OTP sent to Flutter web")
    }

    /**
     * Sends phone number back to Flutter web through the bridge
     */
    private fun sendPhoneNumberToFlutter(phoneNumber: String) {
        sendMessageToFlutter(
            BridgeMessage(
                RenbetixSDKEvent.onPhoneNumberReceived,
                JSONObject().apply {
                    put("phoneNumber", phoneNumber)
                },
            ),
        )
        Logger.d("RenbetixSDK", "Phone number sent to Flutter web: $phoneNumber")
    }

    /**
     * Sets the fragment reference for the SMS consent, phone number hint and overlay features
     */
    fun setFragment(fragment: Fragment) {
        // Only managers that already exist receive the fragment. If setFragment runs before
        // setSdkInstance, the managers created later are not given it by this class.
        this.fragmentRef = WeakReference(fragment)
        smsConsentManager?.setFragment(fragment)
        phoneNumberHintManager?.setFragment(fragment)
    }

    /**
     * getScript returns an empty string when building fails, and that case is skipped here rather
     * than evaluated.
     */
    internal fun sendMessageToFlutter(message: BridgeMessage) {
        try {
            val script = getScript(message)
            if (script.isNotEmpty()) {
                evaluateJS(script)
            }
        } catch (e: Exception) {
            SentryManager.captureException(
                e,
                mapOf(
                    "function_name" to "WebAppInterface.sendMessageToFlutter",
                    "message" to "Error sending message to Flutter",
                    "bridge_message_event" to message.sdkEvent.name,
                    "bridge_message_data" to message.data.toString(),
                ),
            )
            Logger.e("RenbetixSDK", "Error sending message to Flutter", e)
        }
    }

    private fun getScript(message: BridgeMessage): String {
        return try {
            // The data is stringified inside the wrapper, mirroring the incoming format. For
            // example, event checkBiometric with {"a":true} becomes
            // {"type":"checkBiometric","data":"{\"a\":true}"}.
            val wrapper = JSONObject()
            wrapper.put("type", message.sdkEvent.name)
            // A null data object is sent as "{}", so the page always finds a string in "data".
            wrapper.put("data", message.data?.toString() ?: "{}")

            val jsonStr = wrapper.toString()

            "window.sendNativeMessageToFlutter(JSON.parse(${JSONObject.quote(jsonStr)}))"
        } catch (e: Exception) {
            SentryManager.captureException(
                e,
                mapOf(
                    "function_name" to "WebAppInterface.getScript",
                    "message" to "Error generating script",
                    "bridge_message_event" to message.sdkEvent.name,
                    "bridge_message_data" to message.data.toString(),
                ),
            )
            Logger.e("RenbetixSDK", "Error generating script", e)
            ""
        }
    }

    /**
     * Must be called before outgoing messages, SMS consent and phone-number hints can work. Each
     * call stores a new weak reference and builds new managers from the instance's context.
     */
    fun setSdkInstance(sdkInstance: RenbetixSDK) {
        try {
            this.sdkInstanceRef = WeakReference(sdkInstance)
            // Initialize SMS consent manager when SDK instance is set
            initializeSmsConsentManager(sdkInstance)
            // Initialize phone number hint manager when SDK instance is set
            initializePhoneNumberHintManager(sdkInstance)
        } catch (e: Exception) {
            SentryManager.captureException(
                e,
                mapOf(
                    "function_name" to "WebAppInterface.setSdkInstance",
                    "message" to "Error setting SDK instance",
                ),
            )
            Logger.e("RenbetixSDK", "Error setting SDK instance", e)
        }
    }

    private fun evaluateJS(script: String) {
        try {
            // If the SDK or its WebView content is gone, the script is silently dropped. The
            // evaluation result is only logged.
            sdkInstanceRef?.get()?.webViewContent?.evaluateJS(script) { result ->
                try {
                    Logger.d("AndroidBridge", result)
                } catch (e: Exception) {
                    SentryManager.captureException(
                        e,
                        mapOf(
                            "function_name" to "WebAppInterface.evaluateJS.callback",
                            "message" to "Error in evaluateJS callback",
                            "script" to script,
                        ),
                    )
                    Logger.e("AndroidBridge", "Error in evaluateJS callback", e)
                }
            }
        } catch (e: Exception) {
            SentryManager.captureException(
                e,
                mapOf(
                    "function_name" to "WebAppInterface.evaluateJS",
                    "message" to "Error evaluating JavaScript",
                    "script" to script,
                ),
            )
            Logger.e("RenbetixSDK", "Error evaluating JavaScript", e)
        }
    }

    /**
     * Priority is the SDK's internal listener, then its public messageListener, then the
     * constructor's listener. For example, with no internal listener set, a registered
     * messageListener wins over the constructor argument.
     */
    private fun getListenerToUse(): RenbetixSDKMessageListener? {
        val sdkInstance = sdkInstanceRef?.get() ?: RenbetixSDK.renbetixSDKInstance
        return sdkInstance?.messageListenerInternal
            ?: sdkInstance?.messageListener
            ?: listener
    }

    // MARK: - Overlay WebView Handling

    /**
     * Handles overlay WebView events from the JavaScript bridge
     */
    private fun handleOverlayWebViewEvent(payload: JSONObject) {
        try {
            // Here "data" is read as a nested object, unlike the top-level string-encoded data. A
            // missing action becomes "" and falls through to the unknown-action warning.
            val action = payload.optString("action", "")
            val data = payload.optJSONObject("data") ?: JSONObject()

            Logger.d("WebAppInterface", "handleOverlayWebViewEvent: action=$action, data=$data")

            when (action) {
                "open" -> {
                    // The URL is trimmed, so a blank URL is treated as missing. That case is
                    // reported to Sentry but sends no callback to the page.
                    val url = data.optString("url", "").trim()
                    if (url.isEmpty()) {
                        Logger.e("WebAppInterface", "overlayWebView open: url is missing or empty")
                        SentryManager.captureMessage(
                            "overlayWebView open: url is missing or empty",
                            SentryLevel.ERROR,
                            mapOf(
                                "function_name" to "WebAppInterface.handleOverlayWebViewEvent",
                                "action" to action,
                                "payload" to payload.toString(),
                            ),
                        )
                    } else {
                        openOverlayWebView(url)
                    }
                }
                "close" -> closeOverlayWebView()
                "executeJs" -> {
                    val script = data.optString("script", "")
                    // scriptId stays null when absent and is echoed back in the jsResult callback.
                    val scriptId = if (data.has("scriptId")) data.optString("scriptId") else null
                    executeJsInOverlay(script, scriptId)
                }
                "goBack" -> overlayGoBack()
                "goForward" -> overlayGoForward()
                "reload" -> overlayReload()
                "clearCache" -> overlayWebViewDialog?.clearCache()
                "canGoBack" -> queryOverlayCanGoBack()
                "canGoForward" -> queryOverlayCanGoForward()
                "clearPreservedWebView" -> clearPreservedOverlayWebView()
                "getUrl" -> queryOverlayGetUrl()
                else -> Logger.w("WebAppInterface", "Unknown overlayWebView action: $action")
            }
        } catch (e: Exception) {
            SentryManager.captureException(
                e,
                mapOf(
                    "function_name" to "WebAppInterface.handleOverlayWebViewEvent",
                    "message" to "Error handling overlayWebView event",
                    "payload" to payload.toString(),
                ),
            )
            Logger.e("WebAppInterface", "Error handling overlayWebView event", e)
        }
    }

    /**
     * Opens an overlay WebView dialog with the specified URL
     */
    private fun openOverlayWebView(url: String) {
        try {
            Logger.d("WebAppInterface", "openOverlayWebView called with URL: $url")

            // Without a live fragment, no dialog is opened and the page gets no callback.
            val fragment = fragmentRef?.get()
            val fragmentManager = fragment?.parentFragmentManager

            if (fragmentManager == null) {
                Logger.e(
                    "WebAppInterface",
                    "Cannot open overlay WebView: FragmentManager not available",
                )
                return
            }

            // Dismiss the existing dialog unless its WebView is preserved
            if (!OverlayWebViewDialog.hasPreservedWebView()) {
                // A dialog whose WebView is preserved is left in place; otherwise the previous
                // overlay is dismissed before a new one replaces it.
                overlayWebViewDialog?.dismissAllowingStateLoss()
            }

            // Create new dialog and hook callbacks into JS bridge
            val dialog = OverlayWebViewDialog.newInstance(url).apply {
                // Both closed and backPressed clear the field, so later close, executeJs and
                // navigation actions see no open overlay.
                setOnClosedCallback {
                    sendOverlayCallback("closed")
                    overlayWebViewDialog = null
                }
                setOnBackPressedCallback {
                    sendOverlayCallback("backPressed")
                    overlayWebViewDialog = null
                }
                // Each dialog callback is relayed to the page as an overlayWebView message whose
                // action names the callback.
                setOnUrlChangedCallback { newUrl ->
                    sendOverlayCallback("urlChanged", JSONObject().apply {
                        put("url", newUrl)
                    })
                }
                // Optional fields are added only when non-null, so the page must treat level,
                // lineNumber and sourceId as possibly absent.
                setOnConsoleMessageCallback { message, level, lineNumber, sourceId ->
                    sendOverlayCallback("consoleMessage", JSONObject().apply {
                        put("message", message)
                        level?.let { put("level", it) }
                        lineNumber?.let { put("lineNumber", it) }
                        sourceId?.let { put("sourceId", it) }
                    })
                }
                setOnDownloadCallback { downloadUrl, fileName, mimeType ->
                    sendOverlayCallback("download", JSONObject().apply {
                        put("url", downloadUrl)
                        fileName?.let { put("fileName", it) }
                        mimeType?.let { put("mimeType", it) }
                    })
                }
                setOnPageStartedCallback { pageUrl ->
                    sendOverlayCallback("pageStarted", JSONObject().apply {
                        put("url", pageUrl)
                    })
                }
                setOnPageFinishedCallback { pageUrl ->
                    sendOverlayCallback("pageFinished", JSONObject().apply {
                        put("url", pageUrl)
                    })
                }
                setOnErrorCallback { errorUrl, errorCode, description ->
                    sendOverlayCallback("error", JSONObject().apply {
                        errorUrl?.let { put("url", it) }
                        put("errorCode", errorCode)
                        put("description", description)
                    })
                }
                // Echoing scriptId lets the page match each result to the executeJs request that
                // produced it.
                setOnJsResultCallback { result, scriptId ->
                    sendOverlayCallback("jsResult", JSONObject().apply {
                        put("result", result)
                        scriptId?.let { put("scriptId", it) }
                    })
                }
            }

            // The field is set before show, so actions arriving right after open already see this
            // dialog.
            overlayWebViewDialog = dialog
            dialog.show(fragmentManager, "OverlayWebViewDialog")

            Logger.d("WebAppInterface", "Opened overlay WebView with URL: $url")
        } catch (e: Exception) {
            SentryManager.captureException(
                e,
                mapOf(
                    "function_name" to "WebAppInterface.openOverlayWebView",
                    "message" to "Error opening overlay WebView",
                    "url" to url,
                ),
            )
            Logger.e("WebAppInterface", "Error opening overlay WebView", e)
        }
    }

    /**
     * Closes the overlay WebView dialog
     */
    private fun closeOverlayWebView() {
        try {
            val dialog = overlayWebViewDialog
            if (dialog == null) {
                Logger.w("WebAppInterface", "closeOverlayWebView called but no overlay is open")
                return
            }
            // The field is not cleared here; that is left to the dialog's closed or backPressed
            // callback.
            dialog.closeDialog()
            Logger.d("WebAppInterface", "Closed overlay WebView")
        } catch (e: Exception) {
            SentryManager.captureException(
                e,
                mapOf(
                    "function_name" to "WebAppInterface.closeOverlayWebView",
                    "message" to "Error closing overlay WebView",
                ),
            )
            Logger.e("WebAppInterface", "Error closing overlay WebView", e)
        }
    }

    /**
     * Executes JavaScript in the overlay WebView
     */
    private fun executeJsInOverlay(script: String, scriptId: String?) {
        try {
            // An empty script is ignored before checking for a dialog, so it is never sent to the
            // overlay.
            if (script.isEmpty()) {
                Logger.w("WebAppInterface", "executeJsInOverlay called with empty script")
                return
            }

            val dialog = overlayWebViewDialog
            if (dialog == null) {
                Logger.w("WebAppInterface", "executeJsInOverlay called but no overlay is open")
                return
            }

            dialog.executeJs(script, scriptId)
            Logger.d("WebAppInterface", "Executed JS in overlay, script length: ${script.length}, scriptId: $scriptId")
        } catch (e: Exception) {
            SentryManager.captureException(
                e,
                mapOf(
                    "function_name" to "WebAppInterface.executeJsInOverlay",
                    "message" to "Error executing JS in overlay",
                    "scriptId" to (scriptId ?: "null"),
                ),
            )
            Logger.e("WebAppInterface", "Error executing JS in overlay", e)
        }
    }

    /**
     * Clears the preserved overlay WebView.
     */
    private fun clearPreservedOverlayWebView() {
        try {
            // This is a static call on the dialog class, so it works even when no overlay is open.
            OverlayWebViewDialog.clearPreservedWebView()
        } catch (e: Exception) {
            Logger.e("WebAppInterface", "Error clearing preserved overlay WebView", e)
        }
    }

    private fun overlayGoBack() {
        overlayWebViewDialog?.goBack()
    }

    private fun overlayGoForward() {
        overlayWebViewDialog?.goForward()
    }

    private fun overlayReload() {
        overlayWebViewDialog?.reload()
    }

    private fun queryOverlayCanGoBack() {
        // With no open overlay this reports false, so the query is still answered.
        val canGoBack = overlayWebViewDialog?.canGoBack() ?: false
        sendOverlayCallback("canGoBackResult", JSONObject().apply {
            put("canGoBack", canGoBack)
        })
    }

    private fun queryOverlayCanGoForward() {
        // With no open overlay this reports false, so the query is still answered.
        val canGoForward = overlayWebViewDialog?.canGoForward() ?: false
        sendOverlayCallback("canGoForwardResult", JSONObject().apply {
            put("canGoForward", canGoForward)
        })
    }

    private fun queryOverlayGetUrl() {
        // With no open overlay the reply carries an empty URL rather than being skipped.
        val currentUrl = overlayWebViewDialog?.getCurrentUrl() ?: ""
        sendOverlayCallback("getUrlResult", JSONObject().apply {
            put("url", currentUrl)
        })
    }

    /**
     * Sends an overlay callback to the WebView via the JS bridge.
     */
    private fun sendOverlayCallback(action: String, data: JSONObject = JSONObject()) {
        // The page receives type overlayWebView with data "{\"action\":\"closed\",\"data\":{}}"
        // for a close with no extra fields.
        sendMessageToFlutter(
            BridgeMessage(
                RenbetixSDKEvent.overlayWebView,
                JSONObject().apply {
                    put("action", action)
                    put("data", data)
                },
            ),
        )
    }

    /**
     * Cleans up resources
     */
    fun cleanup() {
        // Afterwards OTP and phone-hint events are ignored until setSdkInstance runs again, and
        // the next checkBiometric recreates the executor. sdkInstanceRef is kept, so outgoing
        // messages can still be sent.
        smsConsentManager?.cleanup()
        smsConsentManager = null
        phoneNumberHintManager?.cleanup()
        phoneNumberHintManager = null
        pinAuthExecutor.shutdown()
        overlayWebViewDialog?.dismissAllowingStateLoss()
        overlayWebViewDialog = null
        // Clearing the weak reference means a later open action finds no FragmentManager until
        // setFragment is called again.
        fragmentRef?.clear()
        fragmentRef = null
    }
}
