/*
 * Shows a URL in a WebView inside a transparent Material bottom sheet dialog, with JavaScript and
 * DOM storage turned on. The page stays hidden behind a progress bar until onPageFinished injects
 * a script. That script clears the page background and routes clicks through the
 * "AndroidInterface" bridge: a click on the root html element dismisses the sheet, and any other
 * click reports an analytics event. Navigations that are not redirects leave as ACTION_VIEW
 * intents. The dialog's show listener clears the sheet container's background, and its dismiss
 * listener destroys the WebView, so each call builds a fresh dialog and WebView.
 */
package com.lorvetro.app.ui.customView.webview

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorvetro.app.R
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show

object BottomSheetWebView {

    private val TAG = BottomSheetWebView::class.java.simpleName

    /**
     * The container id comes from the Material library; clearing its background lets the
     * transparent WebView and page show through. The cast holds because this is only registered on
     * a BottomSheetDialog.
     */
    private fun makeBottomSheetTransparent(dialogInterface: DialogInterface) {
        val bottomSheet: View? =
            (dialogInterface as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * After destroy the WebView cannot be used again, so this runs only from the dismiss listener.
     */
    private fun destroyWebView(webView: WebView, dialogInterface: DialogInterface) {
        webView.destroy()
    }

    /**
     * parentView only supplies layout parameters for inflation (attachToRoot is false), so it is
     * never modified.
     */
    fun showWebViewBottomSheet(
        context: Context,
        url: String,
        parentView: ViewGroup,
        analyticsManager: AnalyticsManager
    ) {
        val bottomSheetDialog = BottomSheetDialog(context)
        val bottomSheetView =
            LayoutInflater.from(context)
                .inflate(R.layout.B, parentView, false)
        bottomSheetDialog.setContentView(bottomSheetView)

        // requireViewById throws if the inflated layout lacks either view, rather than returning
        // null.
        val webView = bottomSheetView.requireViewById<WebView>(R.id.Gr)
        val progressBar = bottomSheetView.requireViewById<ProgressBar>(R.id.mf)

        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        // Together with the script's transparent body and html backgrounds and the cleared sheet
        // container, this lets the sheet area outside the page content look see-through.
        webView.setBackgroundColor(Color.TRANSPARENT)
        // The page is kept hidden until onPageFinished posts the swap, so partly rendered content
        // is not shown.
        progressBar.show()
        webView.hide()

        // Page scripts can only call the @JavascriptInterface methods of this object, as
        // window.AndroidInterface. WebView invokes them off the UI thread, so dialog work must be
        // posted back.
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun dismissBottomSheet() {
                // Ensure we're on the main thread
                (context as? Activity)?.runOnUiThread {
                    bottomSheetDialog.dismiss()
                }
            }

            @android.webkit.JavascriptInterface
            fun sendAnalyticEventForButton() {
                // Runs on the bridge thread and always reports the URL the sheet was opened with,
                // not whatever element was clicked.
                analyticsManager.sendStocksWidgetViewMore(url)
            }
        }, "AndroidInterface")

        webView.webViewClient = object : WebViewClient() {
            // The listener is registered in the capture phase, so it sees a click before the
            // page's own handlers can stop it. Blocking the default action only happens for
            // dismiss clicks.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // Inject touch event handler
                view?.evaluateJavascript(
                    """
                    // Make backgrounds transparent
                    document.body.style.backgroundColor = 'transparent';
                    document.documentElement.style.backgroundColor = 'transparent';
                    
                    // Click event listener
                    document.addEventListener('click', function(e) {
                        // Check if clicked exactly on the HTML element to dismiss bottom-sheet
                        if (e.target === document.documentElement) {
                            AndroidInterface.dismissBottomSheet();
                            e.stopPropagation();
                            e.preventDefault();
                        }
                        
                        // Else register analytic event for view-more event
                        else {
                            AndroidInterface.sendAnalyticEventForButton();
                        }
                    }, true); // Use capture phase
                    """.trimIndent(), null
                )
                // Posting runs the visibility swap on the view's UI queue after the script has
                // been queued.
                view?.post {
                    progressBar.hide()
                    webView.show()
                }
            }

            // Every navigation that has a URL, including in-page links, is handed to an external
            // app, and the sheet keeps its current page; server redirects load in the sheet. If no app can open it, the error is
            // logged and returning false lets the WebView load it itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Handle external links
                if (request?.isRedirect == true) return false
                // For example, tapping a link to another page gives isRedirect false, so the
                // intent is started and true keeps the sheet on its current page.
                request?.url?.let { uri ->
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        context.startActivity(intent)
                        return true
                    } catch (e: Exception) {
                        Log.e(BottomSheetWebView.TAG, "Failed to open external URL", e)
                    }
                }
                return false
            }
        }

        // Listeners are set before show() so the show and dismiss callbacks are never missed.
        // Loading starts before the sheet appears. Back or an outside tap cancels and dismisses
        // the dialog, which destroys the WebView.
        bottomSheetDialog.apply {
            setOnShowListener { dialogInterface ->
                makeBottomSheetTransparent(dialogInterface)
            }
            webView.loadUrl(url)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setOnDismissListener { dialogInterface ->
                destroyWebView(webView, dialogInterface)
            }
            show()
        }
    }
}
