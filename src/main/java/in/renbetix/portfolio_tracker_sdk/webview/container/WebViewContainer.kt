/*
 * A FrameLayout that hosts the SDK's WebView, with a centred spinner on top and an error panel
 * that is inflated only when first needed, and it switches which of the three is visible as page
 * events arrive. The constructor either adopts a preloaded WebView through PreloadedWebViewHandler
 * or builds a new one. Either way it gives the WebView a WebViewClientImpl that reports page
 * start, finish and error back to this container as its WebViewLoadingListener. loadContent and
 * onPageLoadStarted first offer their work to the handler and run their own logic only when it
 * declines. Back presses go through a callback that is registered on attach and removed on detach,
 * which implements press-back-twice-to-exit.
 */
package `in`.renbetix.portfolio_tracker_sdk.webview.container

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.annotation.RequiresApi

import `in`.renbetix.portfolio_tracker_sdk.RenbetixSDK
import `in`.renbetix.portfolio_tracker_sdk.R
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKTheme
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixViewType
import `in`.renbetix.portfolio_tracker_sdk.core.SentryManager
import `in`.renbetix.portfolio_tracker_sdk.core.ThemeColorUtils
import `in`.renbetix.portfolio_tracker_sdk.core.WarmupManager
import `in`.renbetix.portfolio_tracker_sdk.core.analytics.MixpanelManager
import `in`.renbetix.portfolio_tracker_sdk.core.utils.Logger
import `in`.renbetix.portfolio_tracker_sdk.core.utils.WebViewUtils
import `in`.renbetix.portfolio_tracker_sdk.webview.client.WebViewClientImpl

import io.sentry.SentryLevel

/**
 * The theme picks the background, the spinner colour and the error layout variant. The viewType
 * decides what the error button does. A non-null preloadedWebView is adopted instead of building a
 * new WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
@RequiresApi(Build.VERSION_CODES.O)
internal class WebViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val theme: RenbetixSDKTheme = RenbetixSDKTheme.dark,
    private val viewType: RenbetixViewType = RenbetixViewType.FULL_VIEW,
    preloadedWebView: WebView? = null
) : FrameLayout(context, attrs, defStyleAttr), WebViewLoadingListener {

    /**
     * Assigned once in init, either to the adopted preloaded instance or to a newly built one.
     * Every loading, JS, state and cleanup method here acts on it.
     */
    internal val webView: WebView
    /**
     * Spinner drawn above the WebView. Its visibility is also read by the back handler as a sign
     * that a page is still loading.
     */
    private val progressBar: ProgressBar
    /**
     * Non-null only between startProgressAnimation and stopProgressAnimation. Resetting it to null
     * lets the next start build a fresh animator.
     */
    private var progressAnimator: android.animation.ObjectAnimator? = null
    /**
     * Built with a flag saying whether the WebView was preloaded. Its handle* methods return true
     * when they have taken over a step for a preloaded WebView.
     */
    private val preloadedWebViewHandler: PreloadedWebViewHandler
  
    // Double-back-to-exit state
    private var backPressedOnceForExit = false
    /**
     * Wall-clock time in milliseconds after which back is allowed on the splash path. It is set in
     * onPageLoadFinished, and 0 means no deadline has been set. isBackDisabledOnRootOrSplash
     * treats 0 as still blocked.
     */
    private var splashBackEnabledAfterMillis: Long = 0L
    /**
     * Length of the splash back block, counted from the moment a preloaded splash or root page
     * finishes loading.
     */
    private val splashBackDisabledDurationMs = 5000L
    /**
     * How long a first back press stays armed before the next press counts as a new first press.
     */
    private val doubleBackResetDelayMs = 2000L
    /**
     * Kept as a single instance so clearDoubleBackState can cancel exactly the runnable that
     * handleBackWhenExiting posted.
     */
    private val clearDoubleBackState = Runnable { backPressedOnceForExit = false }

    /**
     * Stays null until showErrorLayout first runs. After that the same inflated view is only shown
     * or hidden.
     */
    private var errorLayout: LinearLayout? = null

    // Initialization block
    init {
        // Failures are reported and then rethrown, because the vals assigned below cannot be left
        // unset and a partly built container must not be returned.
        try {
            // Set background color
            setBackgroundColor(ThemeColorUtils.getLoaderBackgroundColorValue(context, theme))
            Logger.d("RenbetixWebViewContent", "init block called with theme: ${theme.name}")

            // Initialize progress bar with theme-based colors
            val progressColor = ThemeColorUtils.getLoaderProgressColorValue(context, theme)
            // The spinner is a fixed 300 by 300 pixel view centred in the container, independent
            // of the container's size.
            progressBar = ProgressBar(context).apply {
                layoutParams = LayoutParams(300, 300).apply {
                    gravity = Gravity.CENTER
                }
                isIndeterminate = true
                
                // Set the tinted circular drawable
                indeterminateDrawable = context.getDrawable(R.drawable.progress_bar_progress)?.apply {
                    setTint(progressColor)
                }
                
                // Also set the tint list for additional compatibility
                indeterminateTintList = ColorStateList.valueOf(progressColor)
            }

            // Create the WebView client
            val webViewClient = WebViewClientImpl(this)
            
            // Handle preloaded vs regular WebView
            if (preloadedWebView != null) {
                // The handler prepares the preloaded WebView with this client and returns the
                // instance to use. That instance's settings and initial visibility are left to the
                // handler.
                preloadedWebViewHandler = PreloadedWebViewHandler(this, true)
                this.webView = preloadedWebViewHandler.initializePreloadedWebView(preloadedWebView, webViewClient)
            } else {
                preloadedWebViewHandler = PreloadedWebViewHandler(this, false)
                // A new WebView has JavaScript and DOM storage enabled, file and content access
                // and zoom disabled, and safe browsing enabled. It starts INVISIBLE with a
                // transparent background, so the container colour and the spinner show until a
                // load reveals it.
                this.webView = WebView(context).apply {
                    layoutParams = LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.allowFileAccess = false
                    settings.allowContentAccess = false
                    settings.setSupportZoom(false)
                    settings.safeBrowsingEnabled = true
                    // The client was built with this container as its listener, which is how
                    // onPageLoadStarted, onPageLoadFinished and onPageLoadError get called.
                    this.webViewClient = webViewClient
                    webChromeClient = WebChromeClient()
                    visibility = View.INVISIBLE
                    setBackgroundColor(Color.TRANSPARENT)
                }
            }

            // Add views
            addView(webView)
            // The spinner is added after the WebView and then raised, so it draws above the
            // WebView's content.
            addView(progressBar)
            progressBar.bringToFront()
        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewContainer.init",
                    "message" to "Error initializing WebView container",
                    "theme" to theme.name
                )
            )
            Logger.e("RenbetixWebViewContent", "Error initializing WebView container", e)
            throw e
        }
    }

    // Handles system back presses
    private var backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        // Asks WebViewUtils.shouldExitSDK first, passing the spinner and WebView visibility. If it
        // says exit, the press goes to the exit path even when history exists. Otherwise the press
        // navigates back in history if it can, and only a WebView with no history falls through to
        // the exit path.
        override fun handleOnBackPressed() {
            try {
                // True while the spinner shows or while the WebView is hidden, for example during
                // a load that has not finished.
                val isLoading = progressBar.visibility == View.VISIBLE || webView.visibility != View.VISIBLE
                if (WebViewUtils.shouldExitSDK(webView, progressBar.visibility == View.VISIBLE, webView.visibility == View.VISIBLE)) {
                    performExitOrDoubleBack(isLoading)
                    return
                }
                if (webView.canGoBack()) {
                    // Going back in history disarms any pending first exit press, so an earlier
                    // press cannot combine with a later one to exit.
                    clearDoubleBackState()
                    webView.goBack()
                    return
                }
                performExitOrDoubleBack(isLoading)

            } catch (e: Exception) {
                // The press is still consumed when an error is caught, because the callback stays
                // enabled and nothing passes it on.
                SentryManager.captureException(
                    throwable = e,
                    additionalContext = mapOf(
                        "function_name" to "WebViewContainer.handleOnBackPressed",
                        "message" to "Error handling back press"
                    )
                )
                Logger.e("RenbetixWebViewContent", "Error handling back press", e)
            }
        }
    }

    // Registers the back callback on attach and releases state on detach
    init {
        // On attach, tells the SDK instance the host resumed and registers backCallback. This only
        // happens when the context is an OnBackPressedDispatcherOwner; with any other context,
        // back presses never reach this container. Detach undoes this and resets the transient UI
        // state.
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                try {
                    Logger.d("RenbetixWebViewContent", "onViewAttachedToWindow called.")
                    RenbetixSDK.renbetixSDKInstance?.onHostAppResumed()
                    val lifecycleOwner = context as? OnBackPressedDispatcherOwner
                    val dispatcher = lifecycleOwner?.onBackPressedDispatcher
                    // The dispatcher tries the most recently added enabled callback first, so this
                    // container takes back presses ahead of callbacks the host registered earlier.
                    dispatcher?.addCallback(backCallback)
                } catch (e: Exception) {
                    SentryManager.captureException(
                        throwable = e,
                        additionalContext = mapOf(
                            "function_name" to "WebViewContainer.onViewAttachedToWindow",
                            "message" to "Error in onViewAttachedToWindow"
                        )
                    )
                    Logger.e("RenbetixWebViewContent", "Error in onViewAttachedToWindow", e)
                }
            }
            override fun onViewDetachedFromWindow(v: View) {
                try {
                    Logger.d("RenbetixWebViewContent", "onViewDetachedFromWindow called.")
                    RenbetixSDK.renbetixSDKInstance?.onHostAppPaused()
                    // Removing on detach stops a detached container from taking back presses. A
                    // later attach adds the same callback again.
                    backCallback.remove()
                    clearDoubleBackState()
                    stopProgressAnimation()
                } catch (e: Exception) {
                    SentryManager.captureException(
                        throwable = e,
                        additionalContext = mapOf(
                            "function_name" to "WebViewContainer.onViewDetachedFromWindow",
                            "message" to "Error in onViewDetachedFromWindow"
                        )
                    )
                    Logger.e("RenbetixWebViewContent", "Error in onViewDetachedFromWindow", e)
                }
            }
        })
    }

    // Private helper functions for double back logic
    private fun clearDoubleBackState() {
        // Resets the armed flag and cancels the pending reset, so a reset posted earlier cannot
        // fire against a newly armed press.
        backPressedOnceForExit = false
        this.removeCallbacks(clearDoubleBackState)
    }

    /**
     * notifyHost is false on the back-press path and true from the error button. fromSplash only
     * changes the tracked event name. WebView state is cleared, passing whether it was preloaded,
     * before the host is notified.
     */
    private fun exitSDK(notifyHost: Boolean = false, fromSplash: Boolean = false) {
        Logger.d("RenbetixWebViewContent", "Exiting SDK on back press")
        MixpanelManager.trackEvent(if (fromSplash) "splash_exit" else "sdk_exit")
        
        // Use WebViewUtils for cleanup
        WebViewUtils.clearWebViewState(webView, preloadedWebViewHandler.getIsPreloadedWebView())
        
        // Clear the first warmup run flag if this was a preloaded WebView
        if (preloadedWebViewHandler.getIsPreloadedWebView()) {
            // After a preloaded exit the shared WarmupManager flag is turned off.
            WarmupManager.isFirstWarmupRun = false
        }
        
        progressBar.visibility = GONE
        stopProgressAnimation()
        
        // Notify host app to close the SDK
        WebViewUtils.notifySDKExit(notifyHost)
    }

    /**
     * The first press arms, shows a toast and schedules a reset after delayMs. A second press
     * before the reset exits. With the 2000 ms default, presses at t=0 and t=1500 exit. A press at
     * t=2500 arrives after the reset, so it only arms again.
     */
    private fun handleBackWhenExiting(isSplash: Boolean = false, delayMs: Long = doubleBackResetDelayMs) {
        if (backPressedOnceForExit) {
            clearDoubleBackState()
            exitSDK(false, isSplash)
        } else {
            if (isSplash) {
                MixpanelManager.trackEvent("splash_back_button_clicked")
            } else {
                MixpanelManager.trackEvent("back_button_pressed")
            }
            backPressedOnceForExit = true
            Toast.makeText(context, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT).show()
            // Posted on this view. Both clearDoubleBackState and detach cancel it.
            this.postDelayed(clearDoubleBackState, delayMs)
        }
    }

    // Hide error layout
    private fun hideErrorLayout() {
        Logger.d("RenbetixWebViewContent", "hideErrorLayout called.")
        // Does nothing when the error layout was never inflated.
        errorLayout?.visibility = GONE
    }

    private fun isBackDisabledOnRootOrSplash(): Boolean {
        // Example: with a deadline of 1,005,000, the method returns true at 1,003,000 and false at
        // 1,006,000. With 0 it always returns true, so on the splash path back stays blocked until
        // a finished load sets a deadline.
        return splashBackEnabledAfterMillis == 0L || System.currentTimeMillis() < splashBackEnabledAfterMillis
    }

    private fun performExitOrDoubleBack(isLoading: Boolean) {
        // The splash rules apply only to a preloaded WebView on its first warmup run whose current
        // URL is the root or splash path. Every other case uses the plain double-press flow.
        if (preloadedWebViewHandler.getIsPreloadedWebView() && preloadedWebViewHandler.getIsFirstWarmupRun() && WebViewUtils.isRootOrSplashPath(webView.url)) {
            if (isBackDisabledOnRootOrSplash()) {
                // While blocked, each press only shows the setting-up toast and never arms the
                // double press.
                Toast.makeText(context, R.string.splash_setting_up_toast, Toast.LENGTH_SHORT).show()
                return
            }
            // This is the same double-press flow, but tracked with the splash event names and
            // exiting with the splash_exit event.
            handleBackWhenExiting(true)
            return
        }

        handleBackWhenExiting(false)
    }

    /**
     * Start the progress bar animation
     */
    private fun startProgressAnimation() {
        try {
            // The check is != true rather than !isRunning so that a null animator also starts one,
            // while a running one is never duplicated.
            if (progressAnimator?.isRunning != true) {
                // Rotates the whole ProgressBar view one full turn every 600 ms, linearly and
                // forever, on top of the drawable's own indeterminate animation.
                progressAnimator = android.animation.ObjectAnimator.ofFloat(progressBar, View.ROTATION, 0f, 360f).apply {
                    duration = 600
                    repeatCount = android.animation.ObjectAnimator.INFINITE
                    interpolator = android.view.animation.LinearInterpolator()
                    start()
                }
            }
        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewContainer.startProgressAnimation",
                    "message" to "Error starting progress animation"
                )
            )
            Logger.e("RenbetixWebViewContent", "Error starting progress animation", e)
        }
    }

    /**
     * Stop the progress bar animation
     */
    private fun stopProgressAnimation() {
        try {
            progressAnimator?.cancel()
            progressAnimator = null
            // The rotation is reset so the spinner starts upright the next time it appears.
            progressBar.rotation = 0f
        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewContainer.stopProgressAnimation",
                    "message" to "Error stopping progress animation"
                )
            )
            Logger.e("RenbetixWebViewContent", "Error stopping progress animation", e)
        }
    }

    /**
     * Add JavaScript interface to the WebView
     */
    internal fun addJavascriptInterface(jsInterface: Any, interfaceName: String) {
        try {
            Logger.d("RenbetixWebViewContent", "addJavascriptInterface called: $interfaceName")
            // The object becomes reachable from page scripts under interfaceName. Pages that are
            // already loaded may not see it until they load again.
            webView.addJavascriptInterface(jsInterface, interfaceName)
        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewContainer.addJavascriptInterface",
                    "message" to "Error adding JavaScript interface"
                )
            )
            Logger.e("RenbetixWebViewContent", "Error adding JavaScript interface", e)
        }
    }

    /**
     * Clean up resources
     */
    internal fun cleanup() {
        // The spinner and error panel are torn down first. The handler then gets the WebView and
        // returns true if it kept a preloaded instance alive, in which case that instance must not
        // be destroyed here.
        try {
            Logger.d("RenbetixWebViewContent", "cleanup called. isPreloadedWebView: ${preloadedWebViewHandler.getIsPreloadedWebView()}")
            removeView(progressBar)
            hideErrorLayout()
            stopProgressAnimation()
            if (!preloadedWebViewHandler.handleCleanupForPreloaded(webView)) {
                // Regular cleanup for non-preloaded WebViews
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView.stopLoading()
                webView.settings.javaScriptEnabled = false
                webView.clearHistory()
                webView.clearCache(true)
                webView.removeAllViews()
                webView.destroy()
                SentryManager.addStepBreadcrumb(
                    step = "WebView Cleanup",
                    status = "destroyed",
                    category = "webview"
                )
            }
        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewContainer.cleanup",
                    "message" to "Error during cleanup"
                )
            )
            Logger.e("RenbetixWebViewContent", "Error during cleanup", e)
        }
    }

    internal fun preservePreloadedWebView() {
        // Hands the WebView to the handler so a preloaded instance can outlive this container.
        preloadedWebViewHandler.preservePreloadedWebView(webView)
    }

    /**
     * Asks the parent not to intercept touch events for this container
     */
    internal fun disableParentScroll() {
        try {
            Logger.d("WebViewContainer", "Scroll control disabled - ViewPager2 can handle touch events")
            
            // Ensure parent doesn't intercept touch events for this WebView
            parent?.requestDisallowInterceptTouchEvent(true)
        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewContainer.disableParentScroll",
                    "message" to "Error disabling scroll control"
                )
            )
            Logger.e("WebViewContainer", "Error disabling scroll control", e)
        }
    }

    internal fun evaluateJS(script: String, callback: ValueCallback<String>?) {
        try {
            Logger.d("RenbetixWebViewContent", "evaluateJS called.")
            // Runs asynchronously. The callback, which may be null, receives the result later on
            // the UI thread.
            webView.evaluateJavascript(script, callback)
        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewContainer.evaluateJS",
                    "message" to "Error evaluating JavaScript"
                )
            )
            Logger.e("RenbetixWebViewContent", "Error evaluating JavaScript", e)
        }
    }

    internal fun loadContent(url: String) {
        try {
            // The order is breadcrumb, then the handler, then the normal load. The breadcrumb is
            // recorded for every URL, whether or not the handler takes over.
            SentryManager.addStepBreadcrumb(
                step = "WebView Content Loading",
                status = "started",
                category = "webview",
                data = mapOf("url" to url)
            )
            Logger.d("RenbetixWebViewContent", "loadContent called with URL: $url, isPreloaded: ${preloadedWebViewHandler.getIsPreloadedWebView()}")
            Logger.d("RenbetixWebViewContent", "Current WebView state - URL: ${webView.url}, Visibility: ${webView.visibility}, Alpha: ${webView.alpha}")
            // Use PreloadedWebViewHandler for preloaded WebViews
            val callbacks = object : PreloadedWebViewHandler.LoadContentCallbacks {
                override fun evaluateJS(script: String, callback: ValueCallback<String>?) {
                    this@WebViewContainer.evaluateJS(script, callback)
                }
                override fun hideErrorLayout() {
                    this@WebViewContainer.hideErrorLayout()
                }
                override fun setProgressBarVisibility(visibility: Int) {
                    this@WebViewContainer.progressBar.visibility = visibility
                }
                override fun startProgressAnimation() {
                    this@WebViewContainer.startProgressAnimation()
                }
                override fun stopProgressAnimation() {
                    this@WebViewContainer.stopProgressAnimation()
                }
            }
            // True means the handler managed the whole load for a preloaded WebView, so none of
            // the normal logic runs.
            if (preloadedWebViewHandler.handleLoadContentForPreloaded(url, webView, callbacks)) {
                return
            }
            // Regular loading logic for non-preloaded WebViews
            if (RenbetixSDK.isWarmupComplete) {
                Logger.d("RenbetixWebViewContent", "Warmup complete - skipping loader and loading URL: $url")
                hideErrorLayout()
                progressBar.visibility = GONE
                stopProgressAnimation()
                webView.visibility = View.VISIBLE
                webView.loadUrl(url)
                SentryManager.addStepBreadcrumb(
                    step = "WebView Content Loading",
                    status = "warmup_ready",
                    category = "webview",
                    data = mapOf("url" to url, "warmup_complete" to true)
                )
            } else {
                hideErrorLayout()
                progressBar.visibility = View.VISIBLE
                startProgressAnimation()
                webView.visibility = View.INVISIBLE
                webView.loadUrl(url)
                SentryManager.addStepBreadcrumb(
                    step = "WebView Content Loading",
                    status = "initiated",
                    category = "webview",
                    data = mapOf("url" to url, "warmup_complete" to false)
                )
            }
        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewContainer.loadContent",
                    "message" to "Error loading content",
                    "url" to url
                )
            )
            Logger.e("RenbetixWebViewContent", "Error loading content", e)
        }
    }

    fun saveState(outState: Bundle?) {
        try {
            Logger.d("RenbetixWebViewContent", "saveState called. Bundle: ${outState != null}")
            // A null bundle saves nothing and raises no error.
            outState?.let { webView.saveState(it) }
        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewContainer.saveState",
                    "message" to "Error saving state",
                    "saved_bundle" to (outState != null)
                )
            )
            Logger.e("RenbetixWebViewContent", "Error saving state", e)
        }
    }

    fun restoreState(inState: Bundle?) {
        try {
            Logger.d("RenbetixWebViewContent", "restoreState called. Bundle: ${inState != null}")
            // A null bundle restores nothing, which leaves the WebView as it is.
            inState?.let { webView.restoreState(it) }
        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewContainer.restoreState",
                    "message" to "Error restoring state",
                    "saved_bundle" to (inState != null)
                )
            )
            Logger.e("RenbetixWebViewContent", "Error restoring state", e)
        }
    }

    internal fun showErrorLayout(message: String? = null) {
        try {
            Logger.d("RenbetixWebViewContent", "showErrorLayout called.")
            
            // The panel is inflated, wired and reported only on the first call. Later calls reuse
            // it, so the button listener and the FATAL report are set up once per container.
            if (errorLayout == null) {
                // Inflate and add error layout lazily
                val layoutRes = if (theme == RenbetixSDKTheme.dark) R.layout.layout_webview_error_dark else R.layout.layout_webview_error_light
                // It is inflated with this container as parent but not attached, so it gets
                // FrameLayout params. It is then added explicitly below.
                errorLayout = LayoutInflater.from(context).inflate(layoutRes, this, false) as LinearLayout
                // The tab view's button reads Retry and reloads the page. Every other view type
                // uses the go-back string and exits with the host notified.
                val buttonText = if (viewType == RenbetixViewType.TAB_VIEW) "Retry" else context.getString(R.string.go_back_action)
                
                // Setup error layout views
                errorLayout?.findViewById<Button>(R.id.btn_go_back)?.apply {
                    text = buttonText
                    setOnClickListener {
                        try {
                            // The tab view's Retry reloads the page. Otherwise exits with the host notified.
                            if (viewType == RenbetixViewType.TAB_VIEW) webView.reload() else exitSDK(true)
                        } catch (e: Exception) {
                            SentryManager.captureException(
                                throwable = e,
                                additionalContext = mapOf(
                                    "function_name" to "WebViewContainer.showErrorLayout.onClickListener",
                                    "message" to "Error in error layout button click"
                                )
                            )
                            Logger.e("RenbetixWebViewContent", "Error in error layout button click", e)
                        }
                    }
                }
                
                addView(errorLayout)
                
                // Send generic error message to Sentry for developer debugging
                SentryManager.captureException(
                    throwable = Exception("Technical error layout displayed to user"),
                    additionalContext = mapOf(
                        "function_name" to "WebViewContainer.showErrorLayout",
                        "message" to "Showing error layout",
                        "error_layout" to (errorLayout != null)
                    ),
                    level = SentryLevel.FATAL
                )
            }
            
            // Update message if provided
            message?.let {
                errorLayout?.findViewById<TextView>(R.id.error_message)?.text = it
                webView.visibility = INVISIBLE
            }
            
            // Raised above both the WebView and the spinner so it covers them while shown.
            errorLayout?.visibility = VISIBLE
            errorLayout?.bringToFront()
        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewContainer.showErrorLayout",
                    "message" to "Error showing error layout",
                    "error_layout" to (errorLayout != null)
                )
            )
            Logger.e("RenbetixWebViewContent", "Error showing error layout", e)
        }
    }

    override fun onPageLoadError(errorCode: Int?, description: String?, isForMainFrame: Boolean) {
        try {
            Logger.e("RENBETIX", "Listener: onPageLoadError - Code: $errorCode, Desc: $description")
            
            // Errors from sub-resources such as images or iframes leave the current UI untouched.
            if (!isForMainFrame) {
                Logger.d("RENBETIX", "Error for a sub-resource, ignoring.")
                return
            }

            // Only these four codes count as network errors and bring up the custom panel. Any
            // other code, including null, shows the WebView with its own error page.
            val isNetworkError = errorCode == -6 || errorCode == -2 || errorCode == -8 || errorCode == -7

            // The UI changes are queued on this view's message queue, so they run after the
            // current client callback returns.
            this.post {
                try {
                    progressBar.visibility = GONE
                    stopProgressAnimation()

                    if (isNetworkError) {
                        webView.visibility = INVISIBLE
                        showErrorLayout()
                        Logger.e("RENBETIX", "Network error occurred: Showing custom error layout.")
                    } else {
                        webView.visibility = VISIBLE
                        Logger.d("RENBETIX", "Non-network error occurred. WebView will display its default error page.")
                    }
                } catch (e: Exception) {
                    SentryManager.captureException(
                        throwable = e,
                        additionalContext = mapOf(
                            "function_name" to "WebViewContainer.onPageLoadError.post",
                            "message" to "Error in onPageLoadError post block",
                            "error_code" to (errorCode ?: "null"),
                            "description" to (description ?: "null"),
                            "is_main_frame" to isForMainFrame
                        )
                    )
                    Logger.e("RENBETIX", "Error in onPageLoadError post block", e)
                }
            }
        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewContainer.onPageLoadError",
                    "message" to "Error in onPageLoadError",
                    "error_code" to (errorCode ?: "null"),
                    "description" to (description ?: "null"),
                    "is_main_frame" to isForMainFrame
                )
            )
            Logger.e("RENBETIX", "Error in onPageLoadError", e)
        }
    }

    override fun onPageLoadFinished() {
        try {
            // Load-end tracking and the breadcrumb run at once. The UI update is posted below.
            RenbetixSDK.renbetixSDKInstance?.trackWebViewLoadEnd()
            SentryManager.addStepBreadcrumb(
                step = "WebView Page Load",
                status = "finished",
                category = "webview"
            )
            Logger.d("RENBETIX", "Listener: onPageLoadFinished")
            
            this.post {
                try {
                    // Example: a preloaded WebView that finishes its splash page at 1,000,000 ms
                    // blocks back there until 1,005,000. Any other page resets the value to 0,
                    // which isBackDisabledOnRootOrSplash treats as blocked.
                    splashBackEnabledAfterMillis = if (preloadedWebViewHandler.getIsPreloadedWebView() && WebViewUtils.isRootOrSplashPath(webView.url)) {
                        System.currentTimeMillis() + splashBackDisabledDurationMs
                    } else {
                        0L
                    }

                    // This relies on the interface's default members, since nothing is overridden.
                    val pageLoadFinishedCallbacks = object : PreloadedWebViewHandler.PageLoadFinishedCallbacks {}

                    // Unlike the start and load paths, the handler's result is not checked here,
                    // so the shared spinner and visibility steps below always run.
                    preloadedWebViewHandler.handlePageLoadFinishedForPreloaded(webView, pageLoadFinishedCallbacks)
                    
                    progressBar.visibility = GONE
                    stopProgressAnimation()
                    // A visible error panel keeps the WebView hidden, so a network error shown
                    // during this load stays in front.
                    if (errorLayout?.visibility != VISIBLE) {
                        webView.alpha = 1.0f
                        webView.visibility = VISIBLE
                    }
                    SentryManager.addStepBreadcrumb(
                        step = "WebView UI Update",
                        status = "content_visible",
                        category = "webview"
                    )
                } catch (e: Exception) {
                    SentryManager.captureException(
                        throwable = e,
                        additionalContext = mapOf(
                            "function_name" to "WebViewContainer.onPageLoadFinished.post",
                            "message" to "Error in onPageLoadFinished post block"
                        )
                    )
                    Logger.e("RENBETIX", "Error in onPageLoadFinished post block", e)
                }
            }
        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewContainer.onPageLoadFinished",
                    "message" to "Error in onPageLoadFinished",
                    "error_layout" to (errorLayout != null)
                )
            )
            Logger.e("RENBETIX", "Error in onPageLoadFinished", e)
        }
    }

    override fun onPageLoadStarted(url: String?) {
        try {
            SentryManager.addStepBreadcrumb(
                step = "WebView Page Load",
                status = "started",
                category = "webview",
                data = mapOf("url" to (url ?: "null"))
            )
            Logger.d("RENBETIX", "Listener: onPageLoadStarted with URL: $url")
            
            val callbacks = object : PreloadedWebViewHandler.PageLoadCallbacks {
                override fun hideErrorLayout() {
                    this@WebViewContainer.hideErrorLayout()
                }
                
                override fun setProgressBarVisibility(visibility: Int) {
                    this@WebViewContainer.progressBar.visibility = visibility
                }
                
                override fun stopProgressAnimation() {
                    this@WebViewContainer.stopProgressAnimation()
                }
                
                override fun simulateFocusClickAtTopRight() {
                    WebViewUtils.simulateFocusClickAtTopRight(this@WebViewContainer.webView)
                }
            }

            // A false result means the handler did not take the event, as for a non-preloaded
            // WebView. The container then shows its own loading state.
            if (!preloadedWebViewHandler.handlePageLoadStartedForPreloaded(url, webView, callbacks)) {
                this.post {
                    try {
                        hideErrorLayout()
                        progressBar.visibility = View.VISIBLE
                        startProgressAnimation()
                        // Posting to the WebView delays the simulated click until after this block
                        // has run.
                        webView.post {
                            WebViewUtils.simulateFocusClickAtTopRight(webView)
                        }
                        // Hidden until onPageLoadFinished or a non-network error reveals it again.
                        webView.visibility = View.INVISIBLE
                        SentryManager.addStepBreadcrumb(
                            step = "WebView UI Update",
                            status = "loading_state",
                            category = "webview"
                        )
                    } catch (e: Exception) {
                        SentryManager.captureException(
                            throwable = e,
                            additionalContext = mapOf(
                                "function_name" to "WebViewContainer.onPageLoadStarted.post",
                                "message" to "Error in onPageLoadStarted post block"
                            )
                        )
                        Logger.e("RENBETIX", "Error in onPageLoadStarted post block", e)
                    }
                }
            }
        } catch (e: Exception) {
            SentryManager.captureException(
                throwable = e,
                additionalContext = mapOf(
                    "function_name" to "WebViewContainer.onPageLoadStarted",
                    "message" to "Error in onPageLoadStarted"
                )
            )
            Logger.e("RENBETIX", "Error in onPageLoadStarted", e)
        }
    }


}
