/*
 * Keeps a WebView created ahead of time alive across screen teardowns and makes it visible at once
 * when its warmup has finished. A host container calls initializePreloadedWebView to detach,
 * configure and hide the cached view. It then routes its load-content, page-started and
 * page-finished events through the handle methods, and each returns true or acts only when the
 * preloaded path applies. On cleanup the view is stripped of its clients and stored back in the
 * SDK's preloadedWebViewInstance instead of being destroyed. The isPreloadedWebView flag is the
 * shared switch that every handler checks; init sets it, and a theme mismatch clears it.
 */
package `in`.renbetix.portfolio_tracker_sdk.webview.container

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import `in`.renbetix.portfolio_tracker_sdk.RenbetixSDK
import `in`.renbetix.portfolio_tracker_sdk.core.SentryManager
import `in`.renbetix.portfolio_tracker_sdk.core.WarmupManager
import `in`.renbetix.portfolio_tracker_sdk.core.utils.Logger
import `in`.renbetix.portfolio_tracker_sdk.webview.bridge.WebAppInterface
import `in`.renbetix.portfolio_tracker_sdk.webview.client.WebViewClientImpl
import java.lang.ref.WeakReference

/**
 * Handles preloaded WebView lifecycle operations.
 */
internal class PreloadedWebViewHandler(
    private val container: WebViewContainer,
    private var isPreloadedWebView: Boolean
) {
    
    /**
     * Reads WarmupManager's global flag; within this class it is only ever cleared, in
     * preservePreloadedWebView.
     */
    fun getIsFirstWarmupRun(): Boolean = WarmupManager.isFirstWarmupRun
    
    fun getIsPreloadedWebView(): Boolean = isPreloadedWebView
    
    /**
     * Lets the container override the flag; false routes every later event through the regular,
     * non-preloaded flow.
     */
    fun setIsPreloadedWebView(value: Boolean) {
        isPreloadedWebView = value
    }
    
    /**
     * Preserves the preloaded WebView on cleanup instead of destroying it.
     * @return true if handled, false if normal cleanup should continue
     */
    fun handleCleanupForPreloaded(webView: WebView): Boolean {
        // Two cases return true. If the cached instance is some other view or null, this one is
        // stored now. If it is already the cached one, nothing more is done. Either way the caller
        // must not destroy the WebView.
        if (isPreloadedWebView && RenbetixSDK.preloadedWebViewInstance != webView) {
            Logger.d("RenbetixWebViewContent", "Preloaded WebView not yet preserved, preserving now.")
            preservePreloadedWebView(webView)
            return true
        }
        if (isPreloadedWebView) {
            Logger.d("RenbetixWebViewContent", "Preloaded WebView already preserved, skipping cleanup.")
            return true
        }
        // Not a preloaded view, so the caller's normal destroy path runs.
        return false
    }
    
    /**
     * Handles loading content for preloaded WebView with warmup complete.
     * @return true if handled, false if normal flow should continue
     */
    @RequiresApi
    fun handleLoadContentForPreloaded(
        url: String,
        webView: WebView,
        callbacks: LoadContentCallbacks
    ): Boolean {
        // Check for theme mismatch - if theme changed, clear warmup state to force regular flow
        val warmupComplete = RenbetixSDK.isWarmupComplete
        // A warmed-up page built for another theme can't be reused. Clearing the flag and the SDK
        // warmup state makes the next block's condition false, so the method returns false and the
        // caller loads the URL normally.
        if (isPreloadedWebView && warmupComplete && !RenbetixSDK.isUrlThemeMatchingWarmup(url)) {
            Logger.d("RenbetixWebViewContent", "Theme mismatch detected. Clearing warmup state.")
            isPreloadedWebView = false
            RenbetixSDK.clearWarmupState()
            // Falls through to the regular flow
        }
        
        // For first run after warmup, just interact with the same WebView
        if (isPreloadedWebView && warmupComplete && RenbetixSDK.isUrlThemeMatchingWarmup(url)) {
            // Reached only when the flag is still set, warmup is done and the URL's theme matches,
            // so the page from warmup is reused as is.
            Logger.d("RenbetixWebViewContent", "First run after warmup - reattaching interface and showing WebView")
            
            // Get SDK instance and listener
            val sdkInstance = RenbetixSDK.renbetixSDKInstance
            // Prefers the internal listener over the public one; null if neither is set or there
            // is no SDK instance.
            val messageListener = sdkInstance?.messageListenerInternal ?: sdkInstance?.messageListener
            val existingInterface = sdkInstance?.webAppInterfaceRef?.get()
            val preloadedInterface = WarmupManager.getPreloadedWebAppInterface()
            
            // Picks the bridge object in priority order. First comes the one the SDK already
            // holds, which keeps its state, then the one WarmupManager kept from warmup, then a
            // fresh WebAppInterface on the current listener. Only the last two overwrite the SDK's
            // weak reference.
            if (sdkInstance != null && existingInterface != null) {
                try {
                    // Removing first ensures the bridge name maps to a single object; a failure
                    // here is only logged.
                    webView.removeJavascriptInterface("AndroidBridge")
                } catch (e: Exception) {
                    Logger.d("RenbetixWebViewContent", "No existing interface to remove")
                }
                webView.addJavascriptInterface(existingInterface, "AndroidBridge")
                Logger.d("RenbetixWebViewContent", "Existing JavaScript interface reattached to preserve state")
            } else if (sdkInstance != null && preloadedInterface != null) {
                // Binds the warmup-time bridge to the live SDK before exposing it to the page.
                preloadedInterface.setSdkInstance(sdkInstance)
                sdkInstance.webAppInterfaceRef = WeakReference(preloadedInterface)
                try {
                    webView.removeJavascriptInterface("AndroidBridge")
                } catch (e: Exception) {
                    // Interface might not exist
                }
                webView.addJavascriptInterface(preloadedInterface, "AndroidBridge")
                Logger.d("RenbetixWebViewContent", "Preloaded JavaScript interface reattached")
            } else if (sdkInstance != null && messageListener != null) {
                try {
                    webView.removeJavascriptInterface("AndroidBridge")
                } catch (e: Exception) {
                    Logger.d("RenbetixWebViewContent", "No existing interface to remove")
                }
                val newInterface = WebAppInterface(messageListener).apply {
                    setSdkInstance(sdkInstance)
                }
                sdkInstance.webAppInterfaceRef = WeakReference(newInterface)
                webView.addJavascriptInterface(newInterface, "AndroidBridge")
                Logger.d("RenbetixWebViewContent", "JavaScript interface reattached with current listener")
            } else {
                // With no SDK or no bridge source, the page keeps whatever bridge it had, and the
                // view is still shown below.
                Logger.e("RenbetixWebViewContent", "Cannot attach interface - SDK: ${sdkInstance != null}, Listener: ${messageListener != null}")
            }
            
            // Hide loader
            callbacks.hideErrorLayout()
            // The loader is dismissed because the page content already exists from warmup.
            callbacks.setProgressBarVisibility(View.GONE)
            callbacks.stopProgressAnimation()
            
            // Show WebView
            webView.alpha = 1f
            webView.visibility = View.VISIBLE
            // Start the bootstrap shortly after the WebView is shown
            webView.postDelayed({
                webView.post {
                    callbacks.evaluateJS("window.loadFlutterBootstrap();", null)
                }
            }, 100L)
            SentryManager.addStepBreadcrumb(
                step = "WebView Content Loading",
                status = "first_run_warmup",
                category = "webview",
                data = mapOf(
                    "url" to url,
                    "warmup_complete" to true,
                    "is_preloaded" to true
                )
            )
            
            // First run is over
            RenbetixSDK.isFirstRun = false
            // Clearing isFirstRun before this return also turns off the history cleanup in
            // handlePageLoadFinishedForPreloaded.
            return true
        }
        
        // Covers three cases: the view is not preloaded, warmup is incomplete, or the theme
        // changed above. The caller continues with its regular load.
        return false
    }
    
    /**
     * Handles preloaded WebView in onPageLoadFinished.
     */
    fun handlePageLoadFinishedForPreloaded(
        webView: WebView,
        callbacks: PageLoadFinishedCallbacks
    ) {
        // Only on the first run, strips warmup leftovers from back history so Back can't return to
        // them.
        if (isPreloadedWebView && RenbetixSDK.isFirstRun) {
            if (webView.canGoBack()) {
                val history = webView.copyBackForwardList()
                val currentUrl = webView.url
                // A real page is any URL not tagged is_warmup=true, not a data: URL and not
                // about:blank. For example, a data: URL as the current page leaves history
                // untouched.
                val isCurrentUrlRealPage = currentUrl != null &&
                                     !currentUrl.contains("is_warmup=true") &&
                                     !currentUrl.startsWith("data:") &&
                                     currentUrl != "about:blank"
                
                var hasWarmupUrlInHistory = false
                // Stops at the first internal entry; one is enough to justify clearing.
                for (i in 0 until history.size) {
                    val item = history.getItemAtIndex(i)
                    val url = item?.url
                    if (url != null && (
                        url.contains("is_warmup=true") ||
                        url.startsWith("data:") ||
                        url == "about:blank"
                    )) {
                        hasWarmupUrlInHistory = true
                        break
                    }
                }
                
                // Clears only when a real page is showing and an internal entry exists. For
                // example, history [about:blank, https page] with the https page current
                // qualifies.
                if (isCurrentUrlRealPage && hasWarmupUrlInHistory) {
                    webView.clearHistory()
                    Logger.d("RenbetixWebViewContent", "Cleared history after first SDK URL load to remove warmup/internal URL entries. Current URL: $currentUrl")
                }
            }
        }
        
        // Reveals the view if it is still hidden when loading ends; it leaves it alone when
        // already VISIBLE.
        if (isPreloadedWebView && RenbetixSDK.isWarmupComplete) {
            if (webView.visibility != View.VISIBLE) {
                webView.alpha = 1f
                webView.visibility = View.VISIBLE
                webView.requestLayout()
            }
        }
    }
    
    /**
     * Handles preloaded WebView in onPageLoadStarted.
     */
    fun handlePageLoadStartedForPreloaded(url: String?, webView: WebView, callbacks: PageLoadCallbacks): Boolean {
        // Once warmup is done, the page-started event shows the view immediately instead of
        // waiting for the load to finish. True tells the caller to skip its own loader handling.
        if (isPreloadedWebView && RenbetixSDK.isWarmupComplete) {
            Logger.d("RENBETIX", "Preloaded WebView - target URL started loading, making visible instantly: $url")
            callbacks.hideErrorLayout()
            callbacks.setProgressBarVisibility(View.GONE)
            callbacks.stopProgressAnimation()
            webView.alpha = 1f
            webView.visibility = View.VISIBLE
            webView.requestLayout()
            // Posted so the simulated tap runs on a later UI-thread pass, after the visibility
            // change and layout request above.
            webView.post {
                callbacks.simulateFocusClickAtTopRight()
            }
            SentryManager.addStepBreadcrumb(
                step = "WebView UI Update",
                status = "preloaded_page_loading_instant",
                category = "webview",
                data = mapOf("url" to (url ?: "null"))
            )
            return true
        }
        return false
    }
    
    /**
     * Initializes a preloaded WebView instance.
     */
    fun initializePreloadedWebView(preloadedWebView: WebView, webViewClient: WebViewClientImpl): WebView {
        Logger.d("RenbetixWebViewContent", "Using preloaded WebView instance. URL: ${preloadedWebView.url}, Parent: ${preloadedWebView.parent}")
        // Marks this handler as preloaded; every later handler consults this flag.
        isPreloadedWebView = true
        
        try {
            // A view can have only one parent, so it is detached from its warmup host before the
            // container adds it.
            val parent = preloadedWebView.parent as? ViewGroup
            parent?.removeView(preloadedWebView)
        } catch (e: Exception) {
            Logger.d("RenbetixWebViewContent", "WebView already removed from parent or parent is null: ${e.message}")
        }
        
        preloadedWebView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        
        val settings = preloadedWebView.settings
        
        // Each setting is written only when it differs from the required value, whatever warmup
        // left behind.
        if (!settings.javaScriptEnabled) {
            settings.javaScriptEnabled = true
        }
        if (!settings.domStorageEnabled) {
            settings.domStorageEnabled = true
        }
        if (settings.allowFileAccess) {
            settings.allowFileAccess = false
        }
        if (settings.allowContentAccess) {
            settings.allowContentAccess = false
        }
        if (settings.builtInZoomControls) {
            settings.setSupportZoom(false)
        }
        if (!settings.safeBrowsingEnabled) {
            settings.safeBrowsingEnabled = true
        }
        
        // The container's client replaces the warmup one so page events reach this container, and
        // a plain WebChromeClient replaces any earlier chrome client.
        preloadedWebView.webViewClient = webViewClient
        preloadedWebView.webChromeClient = WebChromeClient()
        
        val sdkInstance = RenbetixSDK.renbetixSDKInstance
        val messageListener = sdkInstance?.messageListenerInternal ?: sdkInstance?.messageListener
        
        // Uses the same bridge priority as the load path, minus the SDK's existing reference: the
        // warmup bridge first, else a new one on the current listener. With neither, no bridge is
        // attached here.
        val preloadedInterface = WarmupManager.getPreloadedWebAppInterface()
        if (preloadedInterface != null && sdkInstance != null) {
            preloadedInterface.setSdkInstance(sdkInstance)
            sdkInstance.webAppInterfaceRef = WeakReference(preloadedInterface)
            Logger.d("RenbetixWebViewContent", "Reusing preloaded WebAppInterface from WarmupManager")
            
            try {
                preloadedWebView.removeJavascriptInterface("AndroidBridge")
            } catch (e: Exception) {
            }
            preloadedWebView.addJavascriptInterface(preloadedInterface, "AndroidBridge")
        } else if (sdkInstance != null && messageListener != null) {
            try {
                preloadedWebView.removeJavascriptInterface("AndroidBridge")
            } catch (e: Exception) {
            }
            val newInterface = WebAppInterface(messageListener).apply {
                setSdkInstance(sdkInstance)
            }
            sdkInstance.webAppInterfaceRef = WeakReference(newInterface)
            preloadedWebView.addJavascriptInterface(newInterface, "AndroidBridge")
            Logger.d("RenbetixWebViewContent", "JavaScript interface attached to preloaded WebView in init")
        }
        
        // Starts hidden and fully transparent; the load and page-started handlers reveal it once
        // content is ready.
        preloadedWebView.visibility = View.INVISIBLE
        preloadedWebView.alpha = 0f
        
        if (RenbetixSDK.isWarmupComplete) {
            Logger.d("RenbetixWebViewContent", "Using preloaded WebView with warmup complete. Loader will be skipped.")
        } else {
            Logger.d("RenbetixWebViewContent", "Using preloaded WebView but warmup not yet complete.")
        }
        
        preloadedWebView.setBackgroundColor(Color.TRANSPARENT)
        
        // Returns the same instance, now configured, for the caller to add to its layout.
        return preloadedWebView
    }
    
    /**
     * Preserves preloaded WebView for reuse in onDestroyView.
     */
    fun preservePreloadedWebView(webView: WebView) {
        try {
            // Non-preloaded views are left for the caller to destroy.
            if (!isPreloadedWebView) {
                Logger.d("RenbetixWebViewContent", "Not a preloaded WebView, skipping preservation.")
                return
            }
            
            WarmupManager.isFirstWarmupRun = false
            Logger.d("RenbetixWebViewContent", "Preserving preloaded WebView for reuse in onDestroyView. Current URL: ${webView.url}, Parent: ${webView.parent}")
            // Stops any in-flight load so the cached instance sits idle while detached.
            webView.stopLoading()
            
            try {
                val parent = webView.parent as? ViewGroup
                parent?.removeView(webView)
            } catch (e: Exception) {
                Logger.d("RenbetixWebViewContent", "WebView already removed from parent: ${e.message}")
            }
            
            // A no-op client and a null chrome client cut the link to this container, so events
            // from the cached view don't reach a torn-down screen. initializePreloadedWebView
            // installs new ones on reuse.
            webView.webViewClient = object : WebViewClient() {}
            webView.webChromeClient = null
            // Storing the view here is what lets handleCleanupForPreloaded treat it as already
            // preserved on later calls.
            RenbetixSDK.preloadedWebViewInstance = webView
            Logger.d("RenbetixWebViewContent", "Preloaded WebView saved back to cache for reuse. URL preserved: ${webView.url}, Cache now has: ${RenbetixSDK.preloadedWebViewInstance?.url}")
            SentryManager.addStepBreadcrumb(
                step = "WebView Preservation",
                status = "preserved_for_reuse",
                category = "webview",
                data = mapOf(
                    "url" to (webView.url ?: "null"),
                    "cached" to (RenbetixSDK.preloadedWebView != null)
                )
            )
        } catch (e: Exception) {
            // Any failure is reported and logged but not rethrown, and handleCleanupForPreloaded
            // still returns true.
            SentryManager.captureException(e, mapOf(
                "function_name" to "WebViewContainer.preservePreloadedWebView",
                "message" to "Error preserving preloaded WebView"
            ))
            Logger.e("RenbetixWebViewContent", "Error preserving preloaded WebView", e)
        }
    }
    
    /**
     * Implemented by the container so this handler can drive its loader, error layout and script
     * execution without holding its views.
     */
    interface LoadContentCallbacks {
        fun hideErrorLayout()
        fun setProgressBarVisibility(visibility: Int)
        fun stopProgressAnimation()
        fun startProgressAnimation()
        fun evaluateJS(script: String, callback: ValueCallback<String>?)
    }
    
    /**
     * Has no methods; handlePageLoadFinishedForPreloaded accepts it but calls nothing on it.
     */
    interface PageLoadFinishedCallbacks
    
    /**
     * Callbacks for the page-started path, including the simulated tap that runs after the view is
     * revealed.
     */
    interface PageLoadCallbacks {
        fun hideErrorLayout()
        fun setProgressBarVisibility(visibility: Int)
        fun stopProgressAnimation()
        fun simulateFocusClickAtTopRight()
    }
}
