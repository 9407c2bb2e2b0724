/*
 * Forwards WebView page-load events (start, finish and resource errors) to a
 * WebViewLoadingListener and logs each one. Every callback wraps its work in try/catch, so an
 * exception thrown by the listener is logged and reported to SentryManager with context instead of
 * escaping into the WebView. Navigation is intercepted by shouldOverrideUrlLoading returning true.
 */
package `in`.renbetix.portfolio_tracker_sdk.webview.client

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import `in`.renbetix.portfolio_tracker_sdk.core.SentryManager
import `in`.renbetix.portfolio_tracker_sdk.core.utils.Logger
import `in`.renbetix.portfolio_tracker_sdk.webview.container.WebViewLoadingListener

/**
 * Custom WebViewClient implementation for handling page loading and errors
 */
class WebViewClientImpl(
    private val loadingListener: WebViewLoadingListener
) : WebViewClient() {

    private val TAG = "SdkWebViewClient"

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        try {
            super.onPageStarted(view, url, favicon)
            Logger.d(TAG, "onPageStarted: $url")
            loadingListener.onPageLoadStarted(url)
        } catch (e: Exception) {
            // url.toString() on a null String gives the text "null", so the report map never holds
            // a null value.
            SentryManager.captureException(e, mapOf(
                "function_name" to "WebViewClientImpl.onPageStarted",
                "message" to "Error in onPageStarted",
                "web_view" to (view != null),
                "url" to url.toString()
            ))
            Logger.e(TAG, "Error in onPageStarted", e)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        try {
            super.onPageFinished(view, url)
            Logger.d(TAG, "onPageFinished: $url")
            loadingListener.onPageLoadFinished()
        } catch (e: Exception) {
            SentryManager.captureException(e, mapOf(
                "function_name" to "WebViewClientImpl.onPageFinished",
                "message" to "Error in onPageFinished",
                "web_view" to (view != null),
                "url" to url.toString()
            ))
            Logger.e(TAG, "Error in onPageFinished", e)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        try {
            // When error is null, errorCode and description both stay null and are passed to the
            // listener as null.
            val errorCode = error?.errorCode
            val description = error?.description?.toString()
            // Comparing with true turns a null request into false, so an error with no request is
            // treated as a subresource error rather than a main-frame failure.
            val isForMainFrame = request?.isForMainFrame == true

            Logger.e(TAG, "onReceivedError: $errorCode - $description for ${request?.url}")

            loadingListener.onPageLoadError(errorCode, description, isForMainFrame)
        } catch (e: Exception) {
            SentryManager.captureException(e, mapOf(
                "function_name" to "WebViewClientImpl.onReceivedError",
                "message" to "Error in onReceivedError",
                "web_view" to (view != null),
                "web_resource_request" to request.toString(),
                "web_resource_error" to error.toString(),
                "url" to request?.url?.toString().toString()
            ))
            Logger.e(TAG, "Error in onReceivedError", e)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        try {
            Logger.e(TAG, "shouldOverrideUrlLoading: ${request?.url?.toString()}")
            // Returning true tells the WebView that the app handles this navigation, so the
            // WebView does not load the URL itself. Nothing in this method loads it either.
            return true
        } catch (e: Exception) {
            SentryManager.captureException(e, mapOf(
                "function_name" to "WebViewClientImpl.shouldOverrideUrlLoading",
                "message" to "Error in shouldOverrideUrlLoading",
                "web_view" to (view != null),
                "web_resource_request" to request.toString(),
                "url" to request?.url?.toString().toString()
            ))
            Logger.e(TAG, "Error in shouldOverrideUrlLoading", e)
        }
        // Reached only after the catch block runs, so the method returns true whether or not
        // logging fails.
        return true
    }
}
