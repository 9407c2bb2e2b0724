package `in`.renbetix.portfolio_tracker_sdk.core.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.view.MotionEvent
import android.webkit.WebView
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.annotation.RequiresApi
import `in`.renbetix.portfolio_tracker_sdk.RenbetixSDK
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKError
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKEvent
import `in`.renbetix.portfolio_tracker_sdk.core.SentryManager
import `in`.renbetix.portfolio_tracker_sdk.core.WarmupManager
import java.io.File

internal object WebViewUtils {

    private const val TAG = "WebViewUtils"

    /**
     * Clears the state of the given WebView.
     * This is useful for ensuring a clean state before loading new content.
     * 
     * @param webView The WebView to clear
     * @param isPrefetchWebView Whether the preloaded WebView instance should be cleared as well
     */
    fun clearWebViewState(webView: WebView, isPrefetchWebView: Boolean) {
        try {
            webView.stopLoading()
            webView.clearHistory()
            if (isPrefetchWebView) {
                // The preloaded instance may be null, and then only the given WebView is cleared.
                RenbetixSDK.preloadedWebViewInstance?.run { stopLoading(); clearHistory() }
            }
        } catch (e: Exception) {
            SentryManager.captureException(
                e,
                mapOf(
                    "function_name" to "WebViewUtils.clearWebViewState",
                    "message" to "Error clearing webview state",
                    "is_preloaded" to isPrefetchWebView.toString()
                )
            )
            Logger.e(TAG, "Error clearing webview state", e)
        }
    }

    /**
     * Gets the Activity from a Context, handling cases where Context is wrapped.
     * If the Activity is found, it returns the Activity.
     * If not, it returns null.
     * 
     * @param context The Context to extract the Activity from
     * @return The Activity if found, or null if not
     */
    fun getActivityFromContext(context: Context?): Activity? {
        try {
            var currentContext = context
            while (currentContext != null) {
                if (currentContext is Activity) return currentContext
                // A context that is neither an Activity nor a ContextWrapper ends the walk with
                // null.
                currentContext = if (currentContext is ContextWrapper) {
                    currentContext.baseContext
                } else null
            }
            return null
        } catch (e: Exception) {
            SentryManager.captureException(
                e,
                mapOf(
                    "function_name" to "WebViewUtils.getActivityFromContext",
                    "message" to "Error getting activity from context"
                )
            )
            Logger.e(TAG, "Error getting activity from context", e)
            return null
        }
    }

    /**
     * Gets the Activity or OnBackPressedDispatcherOwner for exiting the SDK.
     * This is used to handle back press events in a context where the Activity is not directly available.
     * 
     * @param context The Context to extract the Activity or dispatcher from
     * @return Pair of Activity and OnBackPressedDispatcherOwner
     */
    fun getActivityOrDispatcherForExit(context: Context): Pair<Activity?, OnBackPressedDispatcherOwner?> {
        val activity = getActivityFromContext(context)
        // An Activity anywhere in the wrapper chain wins. The dispatcher is checked only on the
        // original context, and both values may be null.
        if (activity != null) return Pair(activity, null)
        val dispatcher = context as? OnBackPressedDispatcherOwner
        return Pair(null, dispatcher)
    }

    /**
     * Checks whether the automation marker file exists and its first line is "true".
     * 
     * @return true if running under automation, false otherwise
     */
    internal fun isAutomation(): Boolean {
        return try {
            val f = File("/data/local/tmp/is_automation")
            // An empty file gives a null first line and so returns false. Surrounding whitespace
            // is trimmed, so "true\n" matches. Any read failure also counts as not automation.
            f.exists() && f.bufferedReader().use { it.readLine()?.trim() } == "true"
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Checks if the given URL is an internal URL that should not be treated as an exit.
     * This covers null, data URLs, the environment's base URL and about:blank.
     * 
     * @param url The URL to check
     * @return true if the URL is internal, false otherwise
     */
    @RequiresApi
    fun isInternalUrl(url: String?): Boolean {
        // Null counts as internal. "data:" matches anywhere in the string, not only as a scheme.
        // The base URL must match exactly, with one trailing slash.
        return url == null || url.contains("data:") || url == WarmupManager.getBaseUrlForEnvironment(RenbetixSDK.currentEnvironment) + "/" || url == "about:blank"
    }

    /**
     * Checks if the given URL is a root or splash path.
     * This is used to determine if the SDK is on a root or splash page.
     * 
     * @param url The URL to check
     * @return true if the URL is a root or splash path, false otherwise
     */
    fun isRootOrSplashPath(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        return try {
            val path = Uri.parse(url).path ?: return false
            path.isEmpty() || path == "/" || path == "/splash"
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Sends an exit event to the SDK's message listener.
     * 
     * @param isError Whether the exit was due to an error
     */
    fun notifySDKExit(isError: Boolean = false) {
        try {
            // The internal listener takes precedence. When it is set, the public listener receives
            // no exit event.
            val messageListener = RenbetixSDK.renbetixSDKInstance?.messageListenerInternal
                ?: RenbetixSDK.renbetixSDKInstance?.messageListener
            messageListener?.onMessage(
                RenbetixSDKEvent.exit,
                if (isError) RenbetixSDKError.SDK_ERROR.toJsonObject() else null
            )
        } catch (e: Exception) {
            SentryManager.captureException(
                e,
                mapOf(
                    "function_name" to "WebViewUtils.notifySDKExit",
                    "message" to "Error sending exit event"
                )
            )
            Logger.e(TAG, "Error sending exit event", e)
        }
    }

    /**
     * Checks if the SDK should be exited based on the current state of the WebView.
     * 
     * @param webView The WebView to check
     * @param isSwipeFlow Whether the current flow is a swipe flow
     * @param isBackButtonEnabled Whether the back button is enabled
     * @return true if the SDK should be exited, false otherwise
     */
    fun shouldExitSDK(webView: WebView, isSwipeFlow: Boolean, isBackButtonEnabled: Boolean): Boolean {
        val noBackButton = isSwipeFlow || !isBackButtonEnabled
        val isCurrentUrlInternal = isInternalUrl(webView.url)
        // This is a lambda so canGoBack and copyBackForwardList run only when neither earlier
        // condition already forces an exit. The || below short-circuits before calling it.
        val cannotGoBackInternally = {
            if (!webView.canGoBack()) true
            else {
                val historyList = webView.copyBackForwardList()
                val currentIndex = historyList.currentIndex
                // Going back onto an internal entry such as about:blank or a data: page would show
                // a placeholder, so that case exits instead. An index of 0 means there is no
                // earlier entry.
                if (currentIndex > 0) {
                    val previousIndex = currentIndex - 1
                    val previousItem = historyList.getItemAtIndex(previousIndex)
                    isInternalUrl(previousItem?.url)
                } else {
                    true
                }
            }
        }
        // Any one condition causes an exit, so a swipe flow exits even when real history lies
        // behind it.
        return noBackButton || isCurrentUrlInternal || cannotGoBackInternally()
    }


    /**
     * Simulate a touch/click at a specific point on the WebView to trigger focus
     * and keyboard behavior.
     *
     * @param webView The WebView to interact with
     * @param x The x coordinate (default 0.0)
     * @param y The y coordinate (default 0.0)
     * @param delayMs Delay between down and up events in milliseconds (default 50)
     */
    fun simulateFocusClick(
        webView: WebView,
        x: Float = 0f,
        y: Float = 0f,
        delayMs: Long = 50L
    ) {
        try {
            webView.requestFocus()

            // Both events are dispatched at once. delayMs only shifts the up event's timestamp,
            // for example 50 ms after the down time, with no real wait.
            val down = System.currentTimeMillis()
            val time = System.currentTimeMillis()

            val downEvent = MotionEvent.obtain(
                down, time,
                MotionEvent.ACTION_DOWN,
                x, y, 0x0
            )
            webView.dispatchTouchEvent(downEvent)

            val upEvent = MotionEvent.obtain(
                down, time + delayMs,
                MotionEvent.ACTION_UP,
                x, y, 0x0
            )
            webView.dispatchTouchEvent(upEvent)

            // Recycle the events
            downEvent.recycle()
            upEvent.recycle()

            Logger.d(TAG, "WebView focus click simulated at ($x, $y)")
            SentryManager.addStepBreadcrumb("WebView Focus", "click_simulated", "webview")
        } catch (e: Exception) {
            SentryManager.captureException(
                e,
                mapOf(
                    "function_name" to "WebViewUtils.simulateFocusClick",
                    "message" to "Error simulating focus click",
                    "x" to x.toString(),
                    "y" to y.toString(),
                    "delay_ms" to delayMs.toString()
                )
            )
            Logger.e(TAG, "Error simulating focus click at ($x, $y)", e)
        }
    }

    /**
     * Convenience overload: simulate touch/click at (0,0)
     */
    fun simulateFocusClickAtOrigin(webView: WebView) {
        simulateFocusClick(webView)
    }

    fun simulateFocusClickAtTopRight(webView: WebView) {
        val width = webView.width.toFloat()
        val height = webView.height.toFloat()
        // Offset slightly inside top-right corner
        val x = (width - 1f).coerceAtLeast(0f)
        val y = 1f
        simulateFocusClick(webView, x, y)
    }
}
