/*
 * Hosts the SDK's web container inside a retained Fragment and wires it into the shared
 * RenbetixSDK instance. newInstance flattens the config into string arguments, and onCreate
 * rebuilds the config from them and picks up any saved web state. On first view creation,
 * onCreateView builds a WebViewContainer, adopting the warmed-up WebView cached on RenbetixSDK
 * when its theme matches, then attaches it and asks the SDK to load or restore; on later view
 * creations it only re-attaches the kept container. onDestroyView saves state into
 * webviewStateBundle and detaches, and onDestroy cleans up and drops references. onStop and
 * onResume share hasBeenMinimised so each backgrounding produces one minimise report and one
 * resume report.
 */
package `in`.renbetix.portfolio_tracker_sdk.webview.container

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment

import `in`.renbetix.portfolio_tracker_sdk.RenbetixSDK
import `in`.renbetix.portfolio_tracker_sdk.R
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKConfig
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKEvent
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKMessageListener
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKTheme
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixViewType
import `in`.renbetix.portfolio_tracker_sdk.core.SentryManager
import `in`.renbetix.portfolio_tracker_sdk.core.analytics.MixpanelManager
import `in`.renbetix.portfolio_tracker_sdk.core.utils.Logger

import io.sentry.SentryLevel

import org.json.JSONObject

/**
 * Fragment-based implementation of the Renbetix SDK WebView.
 * Handles WebView lifecycle, state preservation, and SDK integration.
 */
@RequiresApi(Build.VERSION_CODES.R)
class WebViewFragment : Fragment(), RenbetixSDKMessageListener {

    /**
     * Kept across view recreation because the fragment is retained; null until onCreateView builds
     * it, and reset to null on setup failure or in onDestroy. A non-null value sends onCreateView
     * down the re-attach path.
     */
    private var renbetixWebViewContent: WebViewContainer? = null
    /**
     * Set only through setOnMessageListener; while it is null, onMessage drops events without
     * error.
     */
    private var messageListener: RenbetixSDKMessageListener? = null

    /**
     * Rebuilt in onCreate from arguments; it stays null when arguments are absent or any parse
     * fails, and onCreateView then returns an empty FrameLayout.
     */
    private var sdkConfig: RenbetixSDKConfig? = null
    /**
     * Copied from RenbetixSDK.renbetixSDKInstance on first view creation and cleared in onDestroy;
     * later calls use safe calls, so after onDestroy they do nothing.
     */
    private var renbetixSDKManager: RenbetixSDK? = null
    /**
     * Filled from savedInstanceState in onCreate or by onDestroyView, then applied and set to null
     * only in the fresh-container branch of onCreateView; the re-attach branch leaves it
     * untouched.
     */
    private var webviewStateBundle: Bundle? = null
    /**
     * Set by onStop for a plain backgrounding and cleared by onResume, so one minimise yields at
     * most one resume report.
     */
    private var hasBeenMinimised = false

    /**
     * The argument keys are written by newInstance and read back by onCreate, so each pair must
     * stay identical; WEBVIEW_STATE_KEY links onSaveInstanceState to onCreate.
     */
    companion object {
        const val TAG = "RenbetixWebViewFragment"
        const val ARG_PARTNER_AUTH_TOKEN = "arg_partner_auth_token"
        const val ARG_PARTNER_USER_META_JSON = "arg_partner_user_meta_json"
        const val ARG_THEME_NAME = "arg_theme_name"
        const val ARG_VIEW_TYPE = "arg_view_type"
        const val WEBVIEW_STATE_KEY = "fragment_webview_state_data"

        /**
         * Only strings go into the Bundle: user meta is serialized with JSONObject.toString and
         * enums by name, so onCreate can rebuild them with JSONObject(...) and valueOf. Any
         * exception is reported and then rethrown to the caller.
         */
        fun newInstance(config: RenbetixSDKConfig): WebViewFragment {
            try {
                val fragment = WebViewFragment()
                val args = Bundle()

                args.putString(ARG_PARTNER_AUTH_TOKEN, config.partnerAuthToken)
                args.putString(ARG_PARTNER_USER_META_JSON, config.partnerUserMeta.toString())
                args.putString(ARG_THEME_NAME, config.theme.name)
                args.putString(ARG_VIEW_TYPE, config.viewType.name)
                fragment.arguments = args
                return fragment
            } catch (e: Exception) {
                // The context records only whether the auth token is non-empty, never the token
                // value.
                SentryManager.captureException(
                    throwable = e,
                    additionalContext = mapOf(
                        "function_name" to "WebViewFragment.newInstance",
                        "message" to "Error creating new instance",
                        "config_partner_auth_token" to (config.partnerAuthToken.isNotEmpty()).toString(),
                        "config_theme" to config.theme.name
                    )
                )
                Logger.e(TAG, "Error creating new instance", e)
                throw e
            }
        }
    }

    /**
     * Gets the preloaded WebView instance and determines if it should be reused.
     * @return Pair of (WebView?, shouldReuse: Boolean)
     */
    private fun getPreloadedWebViewForTheme(theme: RenbetixSDKTheme): Pair<WebView?, Boolean> {
        val preloadedWebView = RenbetixSDK.preloadedWebViewInstance
        
        // Three outcomes: with nothing cached, the result is (null, false). A cached view whose
        // theme does not match is destroyed and cleared from RenbetixSDK, giving (null, false).
        // Otherwise the cached view is returned with true and left in place on RenbetixSDK.
        return when {
            // No preloaded WebView available
            preloadedWebView == null -> {
                Logger.d(TAG, "No preloaded WebView found. Will create new one.")
                Pair(null, false)
            }
            
            // Theme mismatch - invalidate preloaded WebView
            !RenbetixSDK.isWarmupThemeMatching(theme) -> {
                // Properly destroy the mismatched WebView
                try {
                    // Destroy errors are only logged, so the cache is still cleared below even if
                    // the old view fails to shut down.
                    preloadedWebView.stopLoading()
                    preloadedWebView.destroy()
                } catch (e: Exception) {
                    Logger.e(TAG, "Error destroying preloaded WebView with theme mismatch", e)
                }
                
                // Both flags are reset together so a later warmup check does not report a
                // destroyed view as ready.
                RenbetixSDK.preloadedWebViewInstance = null
                RenbetixSDK.isWarmupComplete = false
                Pair(null, false)
            }
            
            // Theme matches - reuse the preloaded WebView
            else -> {
                Logger.d(TAG, "Found preloaded WebView, reusing it. URL: ${preloadedWebView.url}, Theme: ${theme.name}, Warmup complete: ${RenbetixSDK.isWarmupComplete}")
                
                // The cache entry is deliberately not cleared here; onCreateView checks afterwards
                // that it is still present.
                Pair(preloadedWebView, true)
            }
        }
    }

    /**
     * Sets the theme-specific styles for the WebView container.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun setTheme(activity: Activity, theme: RenbetixSDKTheme, viewType: RenbetixViewType) {
        // Window changes apply only to FULL_VIEW. Any exception is reported and swallowed, so a
        // theming failure does not stop onCreateView from building the web view.
        try {
            SentryManager.addStepBreadcrumb(
                step = "Fragment: Set Theme",
                status = "started",
                category = "webview",
                data = mapOf(
                    "theme" to theme.name,
                    "viewType" to viewType.name
                )
            )
            
            // Only change status bar and navigation bar colors for FULL_VIEW
            if (viewType == RenbetixViewType.FULL_VIEW) {
                val window = activity.window
                val decorView = window.decorView
                val sdkVersion = Build.VERSION.SDK_INT
                
                // Set bar colors based on theme
                if (theme == RenbetixSDKTheme.dark) {
                    // Passing a null theme to getColor reads the plain color resource; the same
                    // color goes to both the status bar and the navigation bar.
                    val backgroundColor = resources.getColor(R.color.sdk_background_dark, null)
                    window.statusBarColor = backgroundColor
                    window.navigationBarColor = backgroundColor
                    
                    // Set light icons for dark background
                    if (sdkVersion >= Build.VERSION_CODES.R) {
                        // An appearance of 0 with LIGHT_STATUS_BARS as the mask clears that flag,
                        // giving light icons. The light-theme branch passes the flag as both value
                        // and mask, which sets it for dark icons. Navigation-bar icon appearance
                        // is not changed in either case.
                        window.insetsController?.setSystemBarsAppearance(
                            0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    } else {
                        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                } else {
                    val backgroundColor = resources.getColor(R.color.sdk_background_light, null)
                    window.statusBarColor = backgroundColor
                    window.navigationBarColor = backgroundColor
                    
                    // Set dark icons for light background
                    if (sdkVersion >= Build.VERSION_CODES.R) {
                        window.insetsController?.setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    } else {
                        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                }
                Logger.d(TAG, "Status bar and navigation bar colors set for FULL_VIEW")
            } else {
                Logger.d(TAG, "Skipping status bar and navigation bar color changes for TAB_VIEW")
            }
            
            SentryManager.addStepBreadcrumb(
                step = "Fragment: Set Theme",
                status = "success",
                category = "webview",
                data = mapOf(
                    "theme" to theme.name,
                    "viewType" to viewType.name
                )
            )
        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewFragment.setTheme",
                    "message" to "Error setting theme"
                )
            )
            Logger.e(TAG, "Error setting theme", e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            // Retain this Fragment instance across configuration changes
            retainInstance = true
            Logger.d(TAG, "onCreate: retainInstance = true. savedInstanceState: ${savedInstanceState != null}")

            // Reconstruct SDKConfig from arguments
            arguments?.let { args ->
                val partnerAuthToken = args.getString(ARG_PARTNER_AUTH_TOKEN, "")
                // A missing user meta entry becomes an empty JSON object, which parses without
                // error.
                val partnerUserMetaJson = args.getString(ARG_PARTNER_USER_META_JSON, "{}")
                // An absent theme name defaults to an empty string, which valueOf rejects, so the
                // catch leaves sdkConfig null; an absent view type falls back to FULL_VIEW.
                val themeName = args.getString(ARG_THEME_NAME, "")
                val viewTypeName = args.getString(ARG_VIEW_TYPE, RenbetixViewType.FULL_VIEW.name)

                try {
                    // Any one of these three parses failing abandons the whole config rather than
                    // using partial values.
                    val partnerUserMetaObj = JSONObject(partnerUserMetaJson)
                    val themeEnum = RenbetixSDKTheme.valueOf(themeName)
                    val viewTypeEnum = RenbetixViewType.valueOf(viewTypeName)
                    sdkConfig = RenbetixSDKConfig(
                        partnerAuthToken = partnerAuthToken,
                        partnerUserMeta = partnerUserMetaObj,
                        theme = themeEnum,
                        viewType = viewTypeEnum // Reconstruct viewType
                    )
                    Logger.d(TAG, "onCreate: SDKConfig reconstructed from arguments.")
                } catch (e: Exception) {
                    SentryManager.captureException(
                        throwable = e,
                        additionalContext = mapOf(
                            "function_name" to "WebViewFragment.onCreate.configReconstruction",
                            "message" to "Failed to reconstruct RenbetixSDKConfig from arguments",
                            "partner_auth_token" to (partnerAuthToken.isNotEmpty()).toString(),
                            "theme_name" to themeName
                        )
                    )
                    Logger.e(TAG, "Failed to reconstruct RenbetixSDKConfig from arguments: ${e.message}")
                    sdkConfig = null // Handle error, perhaps invalid args
                }
            }
            // If Fragment is being recreated, savedInstanceState will contain WebView state
            if (savedInstanceState != null) {
                // getBundle yields null when the key is absent; onSaveInstanceState is what writes
                // this key.
                webviewStateBundle = savedInstanceState.getBundle(WEBVIEW_STATE_KEY)
                Logger.d(TAG, "onCreate: Restored webviewStateBundle from savedInstanceState.")
            }
            
            // Add success breadcrumb
            SentryManager.addStepBreadcrumb(
                step = "Fragment Lifecycle",
                status = "onCreate_success",
                category = "webview"
            )
        } catch (e: Exception) {
            // Because super.onCreate is inside the try, even its failures are only reported and
            // logged, not rethrown.
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewFragment.onCreate",
                    "message" to "Error in onCreate"
                )
            )
            Logger.e(TAG, "Error in onCreate", e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            Logger.d(TAG, "onCreateView called. savedInstanceState: ${savedInstanceState != null}")
            // The local copy gives a smart-cast non-null config for the rest of the method.
            val initialConfig = sdkConfig
            if (initialConfig == null) {
                Logger.e(TAG, "SDKConfig is null. Cannot initialize WebView. Returning empty view.")
                SentryManager.captureMessage(
                    message = "SDKConfig is null during onCreateView",
                    level = SentryLevel.ERROR,
                    additionalContext = mapOf(
                        "function_name" to "WebViewFragment.onCreateView",
                        "message" to "SDKConfig is null. Cannot initialize WebView"
                    )
                )
                // An empty FrameLayout is the fallback view on this and every other failure path
                // below.
                return FrameLayout(requireContext())
            }

            // Get the host activity
            val activity = requireActivity()
            
            // Set theme and view type
            setTheme(activity, initialConfig.theme, initialConfig.viewType)

            // A non-null container means the view is being recreated on a retained fragment. The
            // load steps below then do not run again; the SDK is only re-attached.
            if (renbetixWebViewContent == null) {
                Logger.d(TAG, "Creating new RenbetixWebViewContent instance.")
                // Check if we have a preloaded WebView and should reuse it
                val currentTheme = sdkConfig?.theme ?: RenbetixSDKTheme.dark
                val currentViewType = sdkConfig?.viewType ?: RenbetixViewType.FULL_VIEW
                
                // shouldReuseWebView feeds the initial-load decision below: a reused preloaded
                // view counts as an initial load even though it already has a URL.
                val (preloadedWebView, shouldReuseWebView) = getPreloadedWebViewForTheme(currentTheme)
                
                renbetixWebViewContent = WebViewContainer(
                    context = requireContext(),
                    theme = currentTheme,
                    viewType = currentViewType,
                    preloadedWebView = preloadedWebView
                )
                
                // Verify that the preloaded WebView is still in cache (not cleared after use)
                if (preloadedWebView != null && RenbetixSDK.preloadedWebViewInstance == null) {
                    Logger.e(TAG, "ERROR: Preloaded WebView was cleared after use! This should not happen.")
                } else if (preloadedWebView != null) {
                    Logger.d(TAG, "Preloaded WebView still in cache after use. Good!")
                }

                // If no SDK instance exists, the new container is discarded and the exception
                // escapes this inner try. The outer catch reports it and returns an empty
                // FrameLayout, so the next onCreateView starts fresh.
                renbetixSDKManager = RenbetixSDK.renbetixSDKInstance ?: run {
                    renbetixWebViewContent = null
                    throw IllegalStateException("Host Activity must implement RenbetixSDKHost and provide RenbetixSDK instance.")
                }
                try {
                    // WebViewFragment explicitly knows its renbetixWebViewContent is non-null here.
                    renbetixSDKManager!!.attachWebViewContent(renbetixWebViewContent!!)
                    renbetixSDKManager!!.setFragmentForSmsConsent(this)
                    renbetixWebViewContent?.restoreState(webviewStateBundle) // Will be null if freshly created
                    // Consuming the bundle stops a later fresh build from reapplying stale state.
                    webviewStateBundle = null // Consume the state, including after SDK attachment attempt
                    
                    // Determine if this is the initial web view load
                    val isInitialWebViewLoad = savedInstanceState == null && (renbetixWebViewContent?.webView?.url == null || shouldReuseWebView)
                    renbetixSDKManager!!.performWebViewLoadOrRestore(isInitialWebViewLoad)
                    Logger.d(TAG, "SDK initialized and performWebViewLoadOrRestore() called for fragment. isInitialLoad: $isInitialWebViewLoad")
                    SentryManager.addStepBreadcrumb(
                        step = "Fragment: SDK Integration",
                        status = "success",
                        category = "webview",
                        data = mapOf(
                            "is_initial_load" to isInitialWebViewLoad
                        )
                    )
                    SentryManager.captureMessage(
                        message = "SDK_INIT_SUCCESS",
                        additionalContext = mapOf(
                            "has_message_listener" to (messageListener != null)
                        )
                    )
                } catch (e: IllegalStateException) {
                    SentryManager.captureException(
                        throwable = e,
                        additionalContext = mapOf(
                            "function_name" to "WebViewFragment.onCreateView.sdkInitialization",
                            "message" to "SDK Initialization/Attach failed in Fragment",
                            "is_initial_web_view_load" to (savedInstanceState == null && renbetixWebViewContent?.webView?.url == null)
                        )
                    )
                    Logger.e(TAG, "SDK Initialization/Attach failed in Fragment: ${e.message}")
                    // Clearing the container makes the next onCreateView take the fresh-build path
                    // again.
                    renbetixWebViewContent = null
                    return FrameLayout(requireContext())
                }
            } else {
                Logger.d(TAG, "Reusing existing RenbetixWebViewContent instance.")
                // Ensure it's detached from its old parent if necessary before re-adding
                (renbetixWebViewContent?.parent as? ViewGroup)?.removeView(renbetixWebViewContent)
                // Re-attach to the SDK, which was detached in onDestroyView
                renbetixSDKManager?.attachWebViewContent(renbetixWebViewContent!!)
                
                // If we're reusing, check whether the preloaded WebView is still the one in use
                val preloadedWebView = RenbetixSDK.preloadedWebViewInstance
                // This check is diagnostic only; it compares the WebView by reference and does not
                // change which view is used.
                if (preloadedWebView != null && renbetixWebViewContent?.webView == preloadedWebView) {
                    Logger.d(TAG, "Reusing existing instance with preserved preloaded WebView. URL: ${preloadedWebView.url}")
                } else if (preloadedWebView != null) {
                    Logger.w(TAG, "Preserved preloaded WebView exists but current instance uses different WebView. This might cause issues.")
                }
            }
            
            // Trigger app resume for PWA WebView if this is a subsequent open
            if (RenbetixSDK.preloadedWebViewInstance != null && !RenbetixSDK.isFirstRun) {
                renbetixSDKManager?.onSdkReopen()
            }

            return renbetixWebViewContent
        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewFragment.onCreateView",
                    "message" to "Error in onCreateView"
                )
            )
            Logger.e(TAG, "Error in onCreateView", e)
            return FrameLayout(requireContext())
        }
    }

    override fun onDestroy() {
        try {
            super.onDestroy()
            Logger.d(TAG, "onDestroy called (Fragment).")
            // Both branches clean up the WebView content
            if (activity?.isFinishing == true) {
                renbetixWebViewContent?.cleanup()
            } else {
                renbetixWebViewContent?.cleanup()
            }
            // After cleanup, both references are dropped, so later lifecycle callbacks that use
            // safe calls on them do nothing.
            renbetixWebViewContent = null
            renbetixSDKManager = null
            Logger.d(TAG, "onDestroy: Cleaned up RenbetixWebViewContent and SDK Manager reference.")
        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewFragment.onDestroy",
                    "message" to "Error in onDestroy"
                )
            )
            Logger.e(TAG, "Error in onDestroy", e)
        }
    }

    /**
     * Order: remove the container from the dying hierarchy, save its state into the field, detach
     * it from the SDK, then let it keep its preloaded WebView. The container itself stays in the
     * field for the next onCreateView.
     */
    override fun onDestroyView() {
        try {
            super.onDestroyView()
            Logger.d(TAG, "onDestroyView called (Fragment).")

            // Detach WebViewContent from its parent if it's part of a view hierarchy
            (renbetixWebViewContent?.parent as? ViewGroup)?.removeView(renbetixWebViewContent)

            // Save WebView state to be reused if Fragment is recreated
            val stateBundle = Bundle()
            // With no container, an empty Bundle rather than null is stored, and a later fresh
            // build passes that empty Bundle to restoreState.
            renbetixWebViewContent?.saveState(stateBundle)
            webviewStateBundle = stateBundle // Persist for onCreateView
            Logger.d(TAG, "onDestroyView: Saved WebView state to webviewStateBundle.")

            renbetixSDKManager?.detachWebViewContent() // Inform SDK manager
            renbetixWebViewContent?.preservePreloadedWebView()

        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewFragment.onDestroyView",
                    "message" to "Error in onDestroyView"
                )
            )
            Logger.e(TAG, "Error in onDestroyView", e)
        }
    }

    /**
     * Replaces any earlier listener, and null unregisters it; only events after this call are
     * affected.
     */
    fun setOnMessageListener(listener: RenbetixSDKMessageListener?) {
        this.messageListener = listener
    }

    // Forwards SDK events to the registered message listener
    override fun onMessage(event: RenbetixSDKEvent, payload: JSONObject?) {
        try {
            // A listener exception is caught here, reported with the event name and the full
            // payload text, and never propagated to the SDK.
            messageListener?.onMessage(event, payload)
        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewFragment.onMessage",
                    "message" to "Error in onMessage",
                    "event" to event.name,
                    "payload" to (payload?.toString() ?: "null")
                )
            )
            Logger.e(TAG, "Error in onMessage", e)
        }
    }

    /**
     * Each call writes a fresh snapshot, an empty Bundle when there is no container, under the key
     * onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        try {
            super.onSaveInstanceState(outState)
            Logger.d(TAG, "onSaveInstanceState called (Fragment).")
            val stateBundle = Bundle()
            renbetixWebViewContent?.saveState(stateBundle)
            outState.putBundle(WEBVIEW_STATE_KEY, stateBundle)
        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewFragment.onSaveInstanceState",
                    "message" to "Error saving instance state"
                )
            )
            Logger.e(TAG, "Error saving instance state", e)
        }
    }

    /**
     * The first resume after creation does nothing; only a resume that follows a minimising onStop
     * is reported to analytics and the SDK.
     */
    override fun onResume() {
        super.onResume()
        if (hasBeenMinimised) {
            hasBeenMinimised = false
            MixpanelManager.trackEvent("sdk_app_resumed", null)
            renbetixSDKManager?.onHostAppResumed()
        }
    }

    override fun onStop() {
        super.onStop()
        // This excludes stops caused by removing the fragment or by the activity finishing, while
        // a null activity still counts as a minimise. For example, pressing Home marks the
        // fragment minimised, but leaving with Back, which finishes the activity, does not.
        if (!this.isRemoving && (activity == null || !activity!!.isFinishing)) {
            hasBeenMinimised = true
            MixpanelManager.trackEvent("sdk_app_minimised", null)
            renbetixSDKManager?.onHostAppPaused()
        }
    }
}
