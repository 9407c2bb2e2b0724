/*
 * Shows a full-screen dialog that hosts a WebView and passes its page, console, download and error
 * events to callbacks set by the host. The URL comes from the arguments bundle and is loaded into
 * a newly built WebView. The exception is a WebView kept in the companion's static slot from an
 * earlier cancel or configuration-change recreation: that one is adopted as it is. Scripts sent
 * through executeJs before the first page finishes are queued, then run by onPageFinished once the
 * view is marked ready. While a page loads, a rotating progress bar covers the view, and it is
 * hidden again on finish or on a main-frame error.
 */
package `in`.renbetix.portfolio_tracker_sdk.webview.overlay

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.webkit.ConsoleMessage
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import `in`.renbetix.portfolio_tracker_sdk.R
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKTheme
import `in`.renbetix.portfolio_tracker_sdk.core.SentryManager
import `in`.renbetix.portfolio_tracker_sdk.core.ThemeColorUtils
import `in`.renbetix.portfolio_tracker_sdk.core.utils.Logger

@RequiresApi
class OverlayWebViewDialog : DialogFragment() {

  /**
   * State here outlives any single dialog. A WebView parked in preservedWebView stays alive until
   * a later onCreateView adopts it or the host calls clearPreservedWebView.
   */
  companion object {
    private const val TAG = "OverlayWebViewDialog"
    private const val ARG_URL = "url"

    // Static reference that keeps the WebView after the dialog was cancelled
    private var preservedWebView: WebView? = null

    /**
     * The URL travels in the arguments bundle so it is restored with the fragment.
     * createNewWebView reads it back and skips loading when it is empty.
     */
    fun newInstance(url: String): OverlayWebViewDialog {
      return OverlayWebViewDialog().apply {
        arguments = Bundle().apply {
          putString(ARG_URL, url)
        }
      }
    }

    /**
     * Clears the preserved WebView to prevent memory leaks
     */
    fun clearPreservedWebView() {
      // Loading stops and JavaScript is turned off before destroy, and the view is detached from
      // any parent first. Any exception is logged and swallowed.
      preservedWebView?.let { webView ->
        try {
          webView.stopLoading()
          webView.settings.javaScriptEnabled = false
          webView.clearHistory()
          (webView.parent as? ViewGroup)?.removeView(webView)
          webView.removeAllViews()
          webView.destroy()
        } catch (e: Exception) {
          Logger.e(TAG, "Error clearing preserved WebView", e)
        }
      }
      // Runs even when teardown threw, so a half-destroyed view is never offered for reuse.
      preservedWebView = null
    }

    /**
     * Check if there's a preserved WebView
     */
    fun hasPreservedWebView(): Boolean = preservedWebView != null
  }

  /**
   * These view-bound fields are set in onCreateView and nulled in onDestroyView. The public
   * methods use safe calls on them, so they do nothing between those two points.
   */
  private var webView: WebView? = null
  private var loadingProgressBar: ProgressBar? = null
  private var rootContainer: FrameLayout? = null
  private var progressAnimator: ObjectAnimator? = null

  // WebView state management
  private var isWebViewReady = false
  /**
   * Holds scripts sent while isWebViewReady is false, in arrival order. onDestroyView clears the
   * list, so queued scripts not yet run are dropped.
   */
  private val pendingScripts = mutableListOf<String>()

  // Callbacks for different events
  private var onUrlChangedCallback: ((String) -> Unit)? = null
  private var onClosedCallback: (() -> Unit)? = null
  private var onBackPressedCallback: (() -> Unit)? = null
  /**
   * Arguments are message text, level name, line number and source id.
   */
  private var onConsoleMessageCallback: ((String, String?, Int, String?) -> Unit)? = null
  /**
   * Arguments are URL, guessed file name and MIME type.
   */
  private var onDownloadCallback: ((String, String, String) -> Unit)? = null
  private var onPageStartedCallback: ((String) -> Unit)? = null
  private var onPageFinishedCallback: ((String) -> Unit)? = null
  /**
   * Arguments are URL, error code (-1 when absent) and description ("Unknown error" when absent).
   */
  private var onErrorCallback: ((String?, Int, String) -> Unit)? = null
  /**
   * Arguments are the result string ("null" when the result is null) and the id passed to
   * executeJs.
   */
  private var onJsResultCallback: ((String, String?) -> Unit)? = null

  /**
   * Set by onCancel or by a configuration change, and read in onDestroyView to choose between
   * preserving and destroying the WebView. It is reset at the end of onDestroyView.
   */
  private var wasBackPressed = false

  @SuppressLint("SetJavaScriptEnabled")
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    // The root is white, so the area behind the progress bar stays white while a page loads.
    rootContainer = FrameLayout(requireContext()).apply {
      layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      )
      setBackgroundColor(Color.WHITE)
    }

    // Create loading progress bar
    loadingProgressBar = createLoadingProgressBar(rootContainer!!.context)
    rootContainer!!.addView(loadingProgressBar)

    // Try to reuse preserved WebView first, otherwise create new one
    webView = if (preservedWebView != null) {
      val preserved = preservedWebView!!
      preservedWebView = null

      // Mark WebView as ready since it was already loaded
      isWebViewReady = true

      (preserved.parent as? ViewGroup)?.removeView(preserved)
      setupWebViewCallbacks(preserved)
      preserved.alpha = 1f
      rootContainer!!.addView(preserved)
      // The webView field is still null here, because the assignment happens after this
      // if-expression. hideLoading therefore only hides the bar, and the alpha set above is what
      // makes the adopted view visible.
      hideLoading()
      preserved
    } else {
      // Create new WebView
      createNewWebView(rootContainer!!)
    }

    return rootContainer!!
  }

  /**
   * Inside apply, loadUrl resolves to the new WebView. showLoading reads the fragment's webView
   * field, which is still null, so it shows the bar but leaves the new view at full alpha.
   */
  private fun createNewWebView(container: ViewGroup): WebView {
    return WebView(requireContext()).apply {
      layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      )

      setupNewWebView(this)
      container.addView(this)
      showLoading()

      // Load initial URL if provided
      arguments?.getString(ARG_URL)?.let { url ->
        if (url.isNotEmpty()) {
          loadUrl(url)
        }
      }
    }
  }

  /**
   * A transparent window background and MATCH_PARENT size let the root container fill the screen.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.window?.apply {
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      )
    }
    return dialog
  }

  /**
   * setStyle has to run before onCreateDialog builds the dialog. It selects a frameless,
   * full-screen theme with no title bar.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Retained, so a configuration change re-shows this instance with its callbacks.
    retainInstance = true
    setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
  }

  /**
   * Cancel happens on back press or an outside touch. Setting the flag makes onDestroyView keep
   * the WebView and skip onClosedCallback, so the host hears about it only through
   * onBackPressedCallback.
   */
  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    wasBackPressed = true
    // Trigger back navigation logic here
    onBackPressedCallback?.invoke()
  }

  /**
   * The flag is settled before the try block because the preserve-or-destroy branch and the closed
   * callback below both read it.
   */
  override fun onDestroyView() {
    // A recreation for a configuration change keeps the WebView for the re-shown view, like a cancel.
    if (activity?.isChangingConfigurations == true) {
      wasBackPressed = true
    }
    try {
      // Reset WebView state
      isWebViewReady = false
      pendingScripts.clear()

      // Stop progress animation before cleanup
      stopProgressAnimation()

      // The view is detached in both branches, so a preserved view never stays inside a container
      // that is being dropped.
      webView?.let { webView ->
        (webView.parent as? ViewGroup)?.removeView(webView)

        if (wasBackPressed) {
          // Only preserve on a cancel or a recreation to prevent memory leaks
          preservedWebView = webView
        } else {
          // Clean up WebView to prevent memory leaks
          webView.apply {
            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()
            removeAllViews()
            destroy()
          }
        }
      }
      webView = null
      loadingProgressBar = null
      rootContainer = null
      // Only a dismiss that was not a cancel, such as closeDialog, reports the dialog as closed.
      if (!wasBackPressed) {
        onClosedCallback?.invoke()
      }
      // Clear all callbacks, unless the retained instance comes back after a recreation
      if (activity?.isChangingConfigurations != true) {
        onClosedCallback = null
        onBackPressedCallback = null
        onUrlChangedCallback = null
        onConsoleMessageCallback = null
        onDownloadCallback = null
        onPageStartedCallback = null
        onPageFinishedCallback = null
        onErrorCallback = null
        onJsResultCallback = null
      }

    } catch (e: Exception) {
      SentryManager.captureException(e, mapOf("function_name" to "OverlayWebViewDialog.onDestroyView", "message" to "Error in onDestroyView"))
      Logger.e(TAG, "Error in onDestroyView", e)
    }
    // Reset here so that a later plain dismiss of a re-shown instance destroys the view instead of
    // preserving it.
    wasBackPressed = false
    super.onDestroyView()
  }

  /**
   * JavaScript and DOM storage are on, and file and content access are off. Pinch zoom works
   * without on-screen controls, and Safe Browsing is enabled on API 26 and above.
   */
  private fun setupNewWebView(webView: WebView) {
    webView.settings.apply {
      javaScriptEnabled = true
      domStorageEnabled = true
      allowFileAccess = false
      allowContentAccess = false
      setSupportZoom(true)
      builtInZoomControls = true
      displayZoomControls = false
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        safeBrowsingEnabled = true
      }
    }
    setupWebViewCallbacks(webView)
  }

  /**
   * Used for both new and adopted views. The anonymous clients capture this fragment, so
   * reinstalling them points events at the current instance.
   */
  private fun setupWebViewCallbacks(webView: WebView) {
    webView.webViewClient = object : WebViewClient() {

      // The URL is reported from this hook and from onPageStarted and onPageFinished.
      // onUrlChangedCallback can therefore get the same URL several times for one navigation.
      override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        Logger.d(TAG, "doUpdateVisitedHistory: $url, isReload: $isReload")
        url?.let { onUrlChangedCallback?.invoke(it) }
      }

      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Logger.d(TAG, "onPageFinished: $url, isWebViewReady was: $isWebViewReady")

        // Always call callbacks
        url?.let {
          onPageFinishedCallback?.invoke(it)
          onUrlChangedCallback?.invoke(it)
        }

        hideLoading()

        // Mark WebView as ready after first page finishes loading
        if (!isWebViewReady) {
          isWebViewReady = true
          Logger.d(TAG, "WebView is now ready, pending scripts: ${pendingScripts.size}")
          executePendingScripts()
        }
      }

      override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger.d(TAG, "onPageStarted: $url")
        showLoading()
        url?.let {
          onPageStartedCallback?.invoke(it)
          onUrlChangedCallback?.invoke(it)
        }
      }

      override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Only main-frame failures hide the loader and report. A failing image or script on the
        // page is ignored here.
        if (request?.isForMainFrame == true) {
          val errorCode = error?.errorCode ?: -1
          val description = error?.description?.toString() ?: "Unknown error"
          val url = request.url?.toString()
          Logger.e(TAG, "onReceivedError: $url, code: $errorCode, desc: $description")
          hideLoading()
          onErrorCallback?.invoke(url, errorCode, description)
        }
      }
    }

    webView.webChromeClient = object : WebChromeClient() {
      override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        consoleMessage?.let {
          val msg = it.message() ?: ""
          val level = it.messageLevel()?.name
          val lineNumber = it.lineNumber()
          val sourceId = it.sourceId()
          Logger.d(TAG, "Console [$level]: $msg (line: $lineNumber, source: $sourceId)")
          onConsoleMessageCallback?.invoke(msg, level, lineNumber, sourceId)
        }
        // Returning true marks the message as handled by this client.
        return true
      }
    }

    // Setup download listener
    webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, _ ->
      Logger.d(TAG, "Download started: $url")
      // The file name is guessed from the Content-Disposition header, the URL and the MIME type.
      // No download happens here; it is only reported.
      val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
      onDownloadCallback?.invoke(url, fileName, mimeType)
    }
  }

  private fun executePendingScripts() {
    Logger.d(TAG, "Executing ${pendingScripts.size} pending scripts")
    // The queue is emptied before the loop so that anything added while the scripts run is not
    // lost by a later clear. Results of queued scripts are only logged, because their callback ids
    // were never stored.
    val scripts = pendingScripts.toList() // Create copy to avoid concurrent modification
    pendingScripts.clear()

    scripts.forEach { script ->
      try {
        webView?.evaluateJavascript(script) { result ->
          Logger.d(TAG, "Pending JS execution result: $result")
        }
      } catch (e: Exception) {
        Logger.e(TAG, "Error executing pending JS", e)
      }
    }
  }

  private fun createLoadingProgressBar(context: android.content.Context): ProgressBar {

    // The loader color is always taken from the light theme.
    val colors = ThemeColorUtils.getLoaderProgressColorValue(context, RenbetixSDKTheme.light)
    return ProgressBar(context).apply {
      // The size is 300 by 300 pixels, centered in the root.
      layoutParams = FrameLayout.LayoutParams(300, 300).apply {
        gravity = Gravity.CENTER
      }
      isIndeterminate = true
      visibility = View.GONE
      indeterminateDrawable = context.getDrawable(R.drawable.progress_bar_progress)?.apply {
        setTint(colors)
      }
      indeterminateTintList = ColorStateList.valueOf(colors)
    }
  }

  /**
   * The WebView is added after the bar and would sit above it, so the bar is brought to the front.
   */
  private fun showLoading() {
    webView?.alpha = 0f
    loadingProgressBar?.let { progressBar ->
      progressBar.visibility = View.VISIBLE
      // Ensure progress bar is on top
      rootContainer?.bringChildToFront(progressBar)
      startProgressAnimation()
    }
  }

  private fun hideLoading() {
    loadingProgressBar?.visibility = View.GONE
    stopProgressAnimation()
    // Fades the view to full opacity over 200 ms from whatever alpha it has.
    webView?.animate()?.alpha(1f)?.setDuration(200)?.start()
  }

  private fun startProgressAnimation() {
    loadingProgressBar?.let { progressBar ->
      // Keep an animation that is already running
      if (progressAnimator?.isRunning == true) {
        return
      }

      // Start new animation
      progressAnimator = ObjectAnimator.ofFloat(progressBar, View.ROTATION, 0f, 360f).apply {
        duration = 600L
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
        start()
      }
    }
  }

  private fun stopProgressAnimation() {
    progressAnimator?.cancel()
    progressAnimator = null
    // Rotation is reset so the next spin starts from 0 degrees.
    loadingProgressBar?.rotation = 0f
  }

  /**
   * Runs block and returns default if it throws, logging the error under the operation name.
   */
  private fun <T> safeWebViewOp(
    operation: String,
    default: T,
    block: () -> T
  ): T {
    return try {
      block()
    } catch (e: Exception) {
      Logger.e(TAG, "Error in $operation", e)
      default
    }
  }

  // Helper function for safe void operations
  private fun safeWebViewOp(
    operation: String,
    block: () -> Unit
  ) {
    try {
      block()
    } catch (e: Exception) {
      Logger.e(TAG, "Error in $operation", e)
    }
  }

  // Public WebView functions
  fun canGoBack(): Boolean {
    return safeWebViewOp("canGoBack", false) {
      webView?.canGoBack() ?: false
    }
  }

  fun canGoForward(): Boolean {
    return safeWebViewOp("canGoForward", false) {
      webView?.canGoForward() ?: false
    }
  }

  /**
   * Checks canGoBack first, then returns whether a back navigation was issued.
   */
  fun goBack(): Boolean {
    return safeWebViewOp("goBack", false) {
      if (canGoBack()) {
        webView?.goBack()
        true
      } else {
        false
      }
    }
  }

  fun goForward(): Boolean {
    return safeWebViewOp("goForward", false) {
      if (canGoForward()) {
        webView?.goForward()
        true
      } else {
        false
      }
    }
  }

  fun reload() {
    safeWebViewOp("reload") {
      webView?.reload()
    }
  }

  fun getCurrentUrl(): String? {
    // The cast fixes T as String?, so null can serve as the default.
    return safeWebViewOp("getCurrentUrl", null as String?) {
      webView?.url
    }
  }

  /**
   * clearCache(true) removes disk-cached files as well as memory, and history is cleared with it.
   */
  fun clearCache() {
    try {
      webView?.apply {
        clearCache(true)
        clearHistory()
      }
      Logger.d(TAG, "Cache cleared")
    } catch (e: Exception) {
      Logger.e(TAG, "Error clearing cache", e)
    }
  }

  fun closeDialog() {
    try {
      // Allowing state loss lets this work after onSaveInstanceState. The resulting onDestroyView
      // sees no cancel, so the WebView is destroyed and onClosedCallback fires.
      dismissAllowingStateLoss()
    } catch (e: Exception) {
      SentryManager.captureException(e, mapOf("function_name" to "OverlayWebViewDialog.closeDialog", "message" to "Error closing overlay dialog"))
      Logger.e(TAG, "Error closing overlay dialog", e)
    }
  }

  // Execute JavaScript in WebView
  fun executeJs(script: String, originalCallbackId: String? = null) {
    // When the view is ready, the result goes to onJsResultCallback paired with
    // originalCallbackId. Otherwise the script is queued without its id, so its result never
    // reaches that callback.
    try {
      if (isWebViewReady && webView != null) {
        webView?.evaluateJavascript(script) { result ->
          Logger.d(TAG, "JS execution result (scriptId: $originalCallbackId): $result")
          // Pass the result with the original callback ID for proper correlation
          onJsResultCallback?.invoke(result ?: "null", originalCallbackId)
        }
      } else {
        Logger.d(TAG, "WebView not ready, queuing script (scriptId: $originalCallbackId)")
        // Queue the script until WebView is ready
        pendingScripts.add(script)
      }
    } catch (e: Exception) {
      SentryManager.captureException(e, mapOf("function_name" to "OverlayWebViewDialog.executeJs", "message" to "Error executing JS in overlay WebView", "scriptId" to (originalCallbackId ?: "null")))
      Logger.e(TAG, "Error executing JS in overlay WebView", e)
    }
  }

  // Callback setters
  fun setOnUrlChangedCallback(callback: (String) -> Unit) {
    // Each setter replaces the previous callback. onDestroyView clears all of them unless the
    // activity is changing configuration, so they must be set again before each new show.
    onUrlChangedCallback = callback
  }

  fun setOnConsoleMessageCallback(callback: (String, String?, Int, String?) -> Unit) {
    onConsoleMessageCallback = callback
  }

  fun setOnDownloadCallback(callback: (String, String, String) -> Unit) {
    onDownloadCallback = callback
  }

  fun setOnPageStartedCallback(callback: (String) -> Unit) {
    onPageStartedCallback = callback
  }

  fun setOnPageFinishedCallback(callback: (String) -> Unit) {
    onPageFinishedCallback = callback
  }

  fun setOnErrorCallback(callback: (String?, Int, String) -> Unit) {
    onErrorCallback = callback

  }
  fun setOnJsResultCallback(callback: (String, String?) -> Unit) {
    onJsResultCallback = callback
  }


/**
 * Fires only when the view is torn down without a cancel, as after closeDialog.
 */
fun setOnClosedCallback(callback: () -> Unit) {
  onClosedCallback = callback
}

/**
 * Called from onCancel, before onDestroyView preserves the WebView.
 */
fun setOnBackPressedCallback(callback: () -> Unit) {
  onBackPressedCallback = callback
}
}
