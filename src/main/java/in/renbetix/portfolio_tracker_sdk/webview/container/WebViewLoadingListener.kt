/*
 * Reports WebView page-load start, finish and error events, noting whether an error hit the main
 * frame.
 */
package `in`.renbetix.portfolio_tracker_sdk.webview.container

import androidx.annotation.RequiresApi

@RequiresApi
interface WebViewLoadingListener {
    fun onPageLoadStarted(url: String?)
    fun onPageLoadFinished()
    fun onPageLoadError(errorCode: Int?, description: String?, isMainFrame: Boolean)
}
