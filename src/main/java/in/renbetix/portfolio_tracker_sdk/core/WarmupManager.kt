package `in`.renbetix.portfolio_tracker_sdk.core

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.annotation.RequiresApi
import `in`.renbetix.portfolio_tracker_sdk.RenbetixSDK
import `in`.renbetix.portfolio_tracker_sdk.core.repository.IdentityRepository
import `in`.renbetix.portfolio_tracker_sdk.core.utils.Logger
import `in`.renbetix.portfolio_tracker_sdk.core.utils.WebViewUtils
import `in`.renbetix.portfolio_tracker_sdk.webview.bridge.WebAppInterface
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Manages WebView warmup and preloading functionality.
 * Handles caching of preloaded WebView instances for faster subsequent loads.
 * Manages warmup state and theme matching.
 *
 * Note: This class holds static references to Context and WebView for warmup purposes.
 * Warmup references are cleared when:
 * - Warmup completes or fails after all retries
 * - Warmup state is explicitly cleared
 */
@SuppressLint("StaticFieldLeak")
internal object WarmupManager {
    /**
     * Tag for every log line written by this object.
     */
    private const val TAG = "WarmupManager"

    // Store preloaded WebView instance for faster subsequent loads
    @Volatile
    private var _preloadedWebView: WebView? = null

    // Store preloaded WebView's JavaScript interface for reuse
    @Volatile
    private var _preloadedWebAppInterface: WebAppInterface? = null

    // Warmup state management
    internal var isWarmupComplete = false
    /**
     * Set only on a successful load. It is nulled on clear, on reset and on final failure.
     */
    internal var warmupTheme: RenbetixSDKTheme? = null // Track theme used in warmup
    /**
     * Set true at the start of every attempt. Only clearWarmupState sets it back to false.
     */
    internal var isFirstWarmupRun = false // Track if this is the first warmup run (for explicit warmup)
    /**
     * Set at the start of each attempt, before the load finishes. It is the host compared by
     * doesUrlMatchWarmup.
     */
    private var warmupBaseUrl: String? = null // Store the base URL used during warmup for comparison
    private var warmupContext: WeakReference<Context>? = null // Store context reference for retry

    /**
     * Warms up WebView for faster startup.
     * Creates a hidden WebView instance, loads the warmup URL, and waits for page to load.
     * Stores the loaded WebView instance for reuse when final URL is loaded.
     *
     * If WebView is already preloaded with the same theme, this will be a no-op.
     * If theme has changed, the existing preloaded WebView will be cleared and a new one will be warmed up.
     *
     * Theme matching is based on exact theme enum match.
     * If theme matches, no re-warmup is needed (WebView already loaded).
     * If theme doesn't match, the previous WebView is cleared and a new one is warmed up with the new theme.
     *
     * @param context Android context
     * @param config SDK init config (theme, view type and debug mode)
     * @param jsBridgeName JavaScript bridge name
     * @param sdk Optional SDK instance
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun warmup(context: Context, config: RenbetixSDKInitConfig?, jsBridgeName: String, sdk: RenbetixSDK? = null) {
        val theme = config?.theme;
        // If already warmed up with same theme, skip re-warmup
        if (preloadedWebView != null && isWarmupComplete) {
            // If theme is specified, check if it matches
            // Exact enum match: a null requested or stored theme matches only another null.
            if (theme != warmupTheme) {
                // Theme changed - clear previous warmup state
                Logger.d(TAG, "Theme changed from $warmupTheme to $theme. Clearing warmup state.")
                // Destroys the cached WebView and resets every flag, so the attempt-1 warmup
                // below starts from empty state.
                clearWarmupState()
            } else {
                // Same theme - no re-warmup needed
                Logger.d(TAG, "WebView already preloaded with matching theme.")

                // Show toast that warmup is complete (for manual warmup case)
                showWarmupCompleteToast(context, config)
                // Returns without reloading, but the debug toast is still shown for each
                // explicit call.
                return
            }
        }

        // Start warmup with attempt 1
        warmup(context, config, jsBridgeName, sdk, 1)
    }

    /**
     * Checks if the warmup is complete and the theme matches the requested theme
     *
     * @param theme The requested theme (optional)
     * @return false if warmup is complete with a theme that differs from the requested one, true otherwise
     */
    internal fun isWarmupThemeMatching(theme: RenbetixSDKTheme?): Boolean {
        // If warmup isn't complete yet, we can't determine if themes match
        if (!isWarmupComplete) {
            // Before any completed warmup, callers are told the theme matches, so they do not
            // discard a warmup that is still loading.
            return true // Assume matching until proven otherwise
        }

        // If warmupTheme is null, any theme is acceptable
        if (warmupTheme == null) {
            return true
        }

        // Theme must match warmupTheme
        return theme == warmupTheme
    }

    /**
     * Resets warmup flags.
     */
    internal fun resetWarmupFlags() {
        // The cached view, its interface, isFirstWarmupRun and the context are left as they are.
        // Afterwards isWarmupThemeMatching returns true and doesUrlMatchWarmup returns false.
        isWarmupComplete = false
        warmupTheme = null
        warmupBaseUrl = null
    }

    /**
     * Gets the preloaded WebView if available.
     * Direct assignment logs a warning and delegates to [preloadedWebViewInstance].
     */
    internal var preloadedWebView: WebView?
        get() = preloadedWebViewInstance
        set(value) {
            // Internal code assigns preloadedWebViewInstance directly, so this warning only fires
            // for other writers.
            Logger.w(TAG, "Direct assignment to preloadedWebView detected. Use setPreloadedWebView() instead for better tracking.")
            preloadedWebViewInstance = value
        }

    /**
     * The preloaded WebView from warmup.
     * Setting it to null also clears the preloaded JavaScript interface.
     */
    internal var preloadedWebViewInstance: WebView?
        get() {
            val webView = _preloadedWebView
            Logger.d(TAG, "Getting preloaded WebView. Cached: ${webView != null}, URL: ${webView?.url}")
            return webView
        }
        set(webView) {
            Logger.d(TAG, "Setting preloaded WebView. URL: ${webView?.url}, Current: ${_preloadedWebView?.url}")
            _preloadedWebView = webView

            // Only a null assignment drops the JavaScript interface. A non-null view keeps the
            // interface attached during warmup at 579.
            if (webView == null) {
                _preloadedWebAppInterface = null
            }

            Logger.d(TAG, "Preloaded WebView set. Cache now has: ${_preloadedWebView?.url}")
        }

    /**
     * Gets the preloaded WebView's JavaScript interface if available.
     */
    internal fun getPreloadedWebAppInterface(): WebAppInterface? {
        return _preloadedWebAppInterface
    }

    /**
     * Gets the base URL for the given environment.
     *
     * @param environment The environment (PRODUCTION, PREPROD, or INTEGRATION)
     * @return Base URL for the environment
     */
    internal fun getBaseUrlForEnvironment(environment: Environment): String {
        // Exhaustive over Environment, so a new environment will not compile until it has a base
        // URL. The setting lorvetro.services.url (ending in "/") replaces the host, as ApiBaseUrl does.
        System.getProperty("lorvetro.services.url")?.let { return it + "portfolio" }
        return when (environment) {
            Environment.PRODUCTION -> "https://partnership.portfolio.example"
            Environment.PREPROD -> "https://partnership-integration.portfolio.example"
            Environment.INTEGRATION -> "https://partnership-dev.portfolio.example"
        }
    }

    /**
     * Checks if the given URL matches the warmup base URL.
     * This compares only the host, excluding path and query parameters.
     *
     * @param url The URL to check
     * @return true if the URL host equals the warmup base URL host, false otherwise
     */
    internal fun doesUrlMatchWarmup(url: String?): Boolean {
        if (url == null || warmupBaseUrl == null) {
            return false
        }

        return try {
            val parsedUrl = Uri.parse(url)
            val host = parsedUrl.host?.lowercase(Locale.ROOT)?.trim() ?: return false

            // Non-null was checked at 189, and parsing happens again on every call.
            val warmupUri = Uri.parse(warmupBaseUrl!!)
            val warmupHost = warmupUri.host?.lowercase(Locale.ROOT)?.trim() ?: return false

            host == warmupHost
        } catch (e: Exception) {
            Logger.e(TAG, "Error checking URL match for warmup", e)
            false
        }
    }

    /**
     * Checks if the given URL has a theme parameter that matches the warmup theme.
     * If warmup theme is null, this always returns true (no theme check needed).
     * This compares the theme query parameter in the URL with warmupTheme.
     *
     * @param url The URL to check
     * @return true if the URL theme matches warmup theme or if warmup theme is null, false otherwise
     */
    internal fun isUrlThemeMatchingWarmup(url: String?): Boolean {
        // With no warmup theme recorded, this returns true even when warmup has not completed or
        // url is null. The checks below are reached only when a theme was recorded.
        if (warmupTheme == null) {
            return true;
        }
        if (!isWarmupComplete || url == null || warmupTheme == null) {
            return false
        }

        return try {
            val parsedUrl = Uri.parse(url)
            // The warmup URL carries the theme as its lowercased enum name. Any value that
            // RenbetixSDKTheme.valueOf rejects returns false at 238 rather than throwing.
            val urlThemeString = parsedUrl.getQueryParameter("theme")

            if (urlThemeString == null) {
                return false
            }

            // Normalize to lowercase
            val normalizedUrlTheme = urlThemeString.lowercase(Locale.ROOT)

            // Parse URL theme to enum and compare with warmupTheme
            val urlThemeEnum = try {
                RenbetixSDKTheme.valueOf(normalizedUrlTheme)
            } catch (e: IllegalArgumentException) {
                return false // Invalid theme in URL
            }

            // Compare theme enums
            urlThemeEnum == warmupTheme
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Clears warmup state.
     */
    internal fun clearWarmupState() {
        // Stop and destroy preloaded WebView before clearing reference
        try {
            // The getter logs on every read, so each of these lines logs once.
            preloadedWebView?.stopLoading()
            preloadedWebView?.destroy()
        } catch (e: Exception) {
            Logger.e(TAG, "Error cleaning up webview during warmup clear", e)
        }

        // Clear all warmup references properly
        preloadedWebViewInstance = null
        isWarmupComplete = false
        isFirstWarmupRun = false
        warmupTheme = null
        // Any pending retry finds no context and stops.
        warmupContext = null // Clear context reference when warmup state is cleared
        warmupBaseUrl = null // Clear warmup base URL when warmup state is cleared
    }

    /**
     * Warmup WebViewClient for preloading.
     * Handles page load and error events during warmup.
     * Uses callback pattern to notify WarmupManager of results.
     *
     * @param url The warmup URL
     * @param attempt Current retry attempt (1-based)
     * @param maxRetries Maximum number of retries
     * @param onSuccess Callback when warmup succeeds
     * @param onRetry Callback when warmup fails and should retry
     * @param onFailure Callback when warmup fails after all retries
     */
    internal class WarmupWebViewClient(
        private val url: String,
        private val attempt: Int,
        private val maxRetries: Int,
        private val onSuccess: () -> Unit,
        private val onRetry: (Int, Exception?) -> Unit,
        private val onFailure: (Exception?) -> Unit
    ) : WebViewClient() {

        /**
         * Handles errors during WebView warmup page processing.
         * Checks if there are retries remaining and either retries or calls onFailure.
         */
        private fun handleError(error: Exception) {
            // With the default maxRetries of 3, attempts 1 and 2 schedule a retry and attempt 3
            // reports failure. That makes three loads at most.
            if (attempt < maxRetries) {
                onRetry(attempt + 1, error)
            } else {
                onFailure(error)
            }
        }

        /**
         * Any finished load with a non-null URL counts as success. The page content is not
         * inspected.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            try {
                super.onPageFinished(view, url)

                when {
                    url != null -> onSuccess()

                    else -> handleError(Exception("WebView warmup finished with null URL"))
                }
            } catch (e: Exception) {
                handleError(e)
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            try {
                super.onReceivedError(view, request, error)

                // Only main-frame failures count. Failed subresources such as images or scripts do
                // not trigger a retry.
                if (request != null && request.isForMainFrame) {
                    val errorMsg = error?.description?.toString() ?: "Unknown error"
                    handleError(Exception("WebView warmup error: $errorMsg"))
                }
            } catch (e: Exception) {
                handleError(e)
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            try {
                super.onReceivedHttpError(view, request, errorResponse)

                if (request != null && request.isForMainFrame) {
                    // The status code prints as "null" when no response object is supplied.
                    handleError(Exception("WebView warmup HTTP error: ${errorResponse?.statusCode}"))
                }
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    /**
     * Warmup WebView with retry logic (3 attempts by default).
     *
     * @param context Android context
     * @param config SDK init config (theme, view type and debug mode)
     * @param jsBridgeName JavaScript bridge name
     * @param sdk Optional SDK instance
     * @param attempt Current attempt number (1-based)
     * @param maxRetries Maximum number of retries
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun warmup(
        context: Context,
        config: RenbetixSDKInitConfig?,
        jsBridgeName: String,
        sdk: RenbetixSDK?,
        attempt: Int,
        maxRetries: Int = 3
    ) {
        try {
            // Clean up any failed previous warmup attempt before starting a new one
            if (preloadedWebView != null && !isWarmupComplete) {
                Logger.d(TAG, "Cleaning up failed warmup attempt $attempt")
                try {
                    preloadedWebView?.stopLoading()
                    preloadedWebView?.destroy()
                } catch (e: Exception) {
                    Logger.e(TAG, "Error cleaning up failed webview", e)
                }
                preloadedWebViewInstance = null
            }

            Logger.d(
                TAG,
                "Warming up WebView... (Attempt $attempt/$maxRetries)"
            )

            // Track warmup start (only on first attempt)
            if (attempt == 1) {
                // Start is tracked once per chain of attempts. The end is tracked only on success.
                RenbetixSDK.getStaticMetrics().trackWarmupStart()
            }

            // Reset warmup state
            isWarmupComplete = false
            // Held weakly so pending retries do not keep an Activity alive. If it is collected,
            // the retry at 513 or 602 silently does nothing.
            warmupContext = WeakReference(context)

            // Use application context for warmup WebView
            val applicationContext = context.applicationContext

            // Get the current environment
            val currentEnvironment = RenbetixSDK.currentEnvironment

            // Store the environment-specific base URL
            warmupBaseUrl = getBaseUrlForEnvironment(currentEnvironment)

            Logger.d(
                TAG,
                "Selected warmup URL for environment ${currentEnvironment.name}: $warmupBaseUrl"
            )

            // Build warmup URL
            val uriBuilder = Uri.parse(warmupBaseUrl!!).buildUpon()
                .appendQueryParameter("isSdk", "true")
                .appendQueryParameter("is_warmup", "true")
                .appendQueryParameter("app_id", SDKDataBuilder.getPackageName(context))

            // Add host_app_version only if app is not a demo app
            if (!SDKDataBuilder.isDemoApp(applicationContext)) {
                // A null version omits host_app_version rather than sending an empty value.
                val version = SDKDataBuilder.getAppVersion(applicationContext)
                version?.let { uriBuilder.appendQueryParameter("host_app_version", it) }
            }

            // Add theme parameter to warmup URL
            config?.theme?.let { theme ->
                val normalizedTheme = theme.name.lowercase(Locale.ROOT)
                // Lowercased here, and isUrlThemeMatchingWarmup lowercases the URL value before
                // comparing.
                uriBuilder.appendQueryParameter("theme", normalizedTheme)
            }

            // Add view_type parameter to warmup URL
            config?.viewType?.let { viewType ->
                uriBuilder.appendQueryParameter("view_type", viewType.name)
            }
            // This parameter is added only in automation runs. Normal warmups never send it.
            if (WebViewUtils.isAutomation()) {
                uriBuilder.appendQueryParameter("is_automation", "true")
                Logger.d(TAG, "Added is_automation parameter: true")
            }

            // Get or create anonymous ID
            val identityRepository = IdentityRepository(applicationContext)
            val anonymousId = identityRepository.getOrCreateAnonymousId()
            uriBuilder.appendQueryParameter("distinct_id", anonymousId)

            val warmupUrl = uriBuilder.build().toString()

            // Mark as first warmup run
            isFirstWarmupRun = true

            // Create WarmupWebViewClient with callbacks for success, retry, and failure
            val warmupWebViewClient = WarmupWebViewClient(
                url = warmupUrl,
                attempt = attempt,
                maxRetries = maxRetries,
                onSuccess = {
                    // Warmup successful - track as success and continue normal flow
                    RenbetixSDK.getStaticMetrics().trackWarmupEnd(isSuccessful = true)

                    // Add breadcrumb: WebView warmup complete
                    SentryManager.addStepBreadcrumb(
                        "WebView Warmup",
                        "complete",
                        "webview",
                        mapOf("url" to warmupUrl, "webview_cached" to true, "attempt" to attempt)
                    )

                    isWarmupComplete = true
                    warmupTheme = config?.theme

                    Logger.i(
                        TAG,
                        "WebView warmup complete. URL loaded: $warmupUrl (Attempt $attempt), Theme: $warmupTheme"
                    )

                    // Notify warmup completion
                    sdk?.notifyWarmupComplete()

                    // Show toast that warmup is complete (only if context is still available)
                    warmupContext?.get()?.let { ctx ->
                        showWarmupCompleteToast(ctx, config)
                    }

                    // Clear context reference after successful warmup
                    warmupContext = null
                },
                onRetry = { nextAttempt: Int, error: Exception? ->
                    // Add breadcrumb: WebView warmup retry
                    val errorMessage = error?.message ?: "Unknown error"
                    SentryManager.addStepBreadcrumb(
                        "WebView Warmup",
                        "retry",
                        "webview",
                        mapOf(
                            "url" to warmupUrl,
                            "attempt" to attempt,
                            "next_attempt" to nextAttempt,
                            "error" to errorMessage
                        )
                    )

                    Logger.w(
                        TAG,
                        "WebView warmup failed (attempt $attempt), retrying... Error: ${error?.message}"
                    )
                    // Clean up the failed WebView before retrying
                    try {
                        // Destroyed before the reference is nulled. Nulling it also drops the
                        // placeholder interface.
                        preloadedWebView?.stopLoading()
                        preloadedWebView?.destroy()
                    } catch (e: Exception) {
                        Logger.e(TAG, "Error cleaning up before retry", e)
                    }
                    preloadedWebViewInstance = null

                    // Retry with incremented attempt count using stored context (1 second delay)
                    Handler(Looper.getMainLooper()).postDelayed({
                        // If the context was collected during the 1-second delay, the chain ends
                        // with no view cached, isWarmupComplete false, and no failure callback.
                        warmupContext?.get()?.let { ctx ->
                            warmup(ctx, config, jsBridgeName, sdk, nextAttempt, maxRetries)
                        }
                    }, 1000)
                },
                onFailure = { error: Exception? ->
                    // Warmup failed after max retries - continue with normal flow

                    // Add breadcrumb: WebView warmup failed after all retries
                    val errorMessage = error?.message ?: "Unknown error"
                    SentryManager.addStepBreadcrumb(
                        "WebView Warmup",
                        "failed",
                        "webview",
                        mapOf(
                            "url" to warmupUrl,
                            "error" to errorMessage,
                            "max_retries_exhausted" to true,
                            "final_attempt" to attempt
                        )
                    )

                    Logger.e(
                        TAG,
                        "WebView warmup failed after $maxRetries attempts. Continuing without preloaded webview. Error: ${error?.message}"
                    )

                    // Ensure the failed WebView is cleaned up
                    try {
                        // After this block all flags match a never-warmed state, except
                        // isFirstWarmupRun and warmupBaseUrl.
                        preloadedWebView?.stopLoading()
                        preloadedWebView?.destroy()
                    } catch (e: Exception) {
                        Logger.e(TAG, "Error cleaning up failed webview", e)
                    }
                    preloadedWebViewInstance = null
                    isWarmupComplete = false
                    warmupTheme = null
                    warmupContext = null
                }
            )

            // Each attempt creates a fresh WebView. LOAD_NO_CACHE makes every warmup fetch from
            // the network.
            val warmupWebView = WebView(applicationContext).apply {
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    allowFileAccess = false
                    allowContentAccess = false
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    setSupportZoom(false)
                    // The safeBrowsingEnabled setter needs API 26, which is one reason both warmup
                    // functions require Build.VERSION_CODES.O.
                    safeBrowsingEnabled = true
                }

                // The client is attached before loadUrl so the first load's callbacks reach it.
                webViewClient = warmupWebViewClient
            }

            // Attach placeholder interface when warmup starts
            val placeholderInterface = WebAppInterface(null).apply {
                // Without an SDK instance, the interface is created and attached with no SDK
                // reference.
                if (sdk != null) {
                    setSdkInstance(sdk)
                    Logger.d(TAG, "Placeholder interface attached with SDK instance during warmup")
                } else {
                    Logger.d(TAG, "SDK instance not available during warmup, placeholder interface created without SDK reference")

                }
            }
            // Added before loadUrl because a JavaScript interface becomes visible to page scripts
            // only from the next load.
            warmupWebView.addJavascriptInterface(placeholderInterface, jsBridgeName)
            // Stored before the view is cached. The non-null assignment below leaves it in place,
            // while any later null assignment drops it.
            _preloadedWebAppInterface = placeholderInterface
            Logger.d(TAG, "Placeholder JavaScript interface attached during warmup" )

            // Load warmup URL - onPageFinished will be called by WarmupWebViewClient
            warmupWebView.loadUrl(warmupUrl)

            // Store the WebView for reuse
            preloadedWebViewInstance = warmupWebView

        } catch (e: Exception) {
            Logger.e(TAG, "Error warming up WebView (attempt $attempt)", e)

            // Report error to Sentry
            SentryManager.captureException(
                e, mapOf(
                    "function_name" to "WarmupManager.warmup",
                    "attempt" to attempt,
                    "max_retries" to maxRetries
                )
            )

            // An exception thrown while building the view retries with the same 1-second delay,
            // and only while a context is still reachable.
            if (attempt < maxRetries) {
                // Retry on exception as well (only if there are retries left)
                warmupContext?.get()?.let { ctx ->
                    Handler(Looper.getMainLooper()).postDelayed({
                        warmup(ctx, config, jsBridgeName, sdk, attempt + 1, maxRetries)
                    }, 1000)
                }
            } else {
                // Max retries reached - clean up webview reference and continue with normal flow
                warmupContext = null
                // Clean up the WebView reference if it exists
                preloadedWebViewInstance = null
                // Final failure leaves warmupBaseUrl set, so doesUrlMatchWarmup can still return
                // true after a failed warmup.
                isWarmupComplete = false
                warmupTheme = null
            }
        }
    }

    /**
     * Shows a toast notification that warmup is complete
     * Only shows in debug mode
     */
    private fun showWarmupCompleteToast(context: Context, config: RenbetixSDKInitConfig? = null) {
        try {
            // Posted to the main looper so the toast can be shown from any calling thread.
            Handler(Looper.getMainLooper()).post {
                // A null config or isDebug != true shows nothing.
                if (config?.isDebug == true) {
                    Toast.makeText(
                        context,
                        "SDK Warmup Complete! Ready to show.", Toast.LENGTH_LONG
                    ).show()
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Error showing warmup toast", e)
        }
    }
}
