package com.razorpay

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Tracks when a page whose URL contains the Razorpay API address finishes loading. Once setData
 * has supplied a context and key, it calls OtpelfUtil.injectOtpelfJs on every finished page;
 * before setData is called nothing is injected.
 */
open class EdgeWebViewClient() : WebViewClient() {
    private var apiKey: String? = null
    private var context: Context? = null

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (url != null && url.contains("https://api.razorpay.com")) {
            EdgeAnalytics.trackEvent("edge_render:rzp_acs_otp_page")
        }
        if (view != null && context != null && apiKey != null) {
            OtpelfUtil.injectOtpelfJs(context!!, view, apiKey ?: "")
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    internal fun setData(context: Context, apiKey: String) {
        this.context = context;
        this.apiKey = apiKey;
    }
}
