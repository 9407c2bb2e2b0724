/*
 * Public entry point for OTP assistance that forwards every call to an InternalRazorpayEdge, which
 * the constructor creates and initialises with the activity and API key.
 */
package com.razorpay

import android.app.Activity
import android.content.Intent
import android.webkit.WebView

import org.json.JSONException

class RazorpayOtpAssist {

    private val internalRazorpayEdge: InternalRazorpayEdge
    private var edgeWebViewClient: EdgeWebViewClient? = null

    constructor(context: Activity, apiKey: String) {
        internalRazorpayEdge = InternalRazorpayEdge()
        internalRazorpayEdge.init(context, apiKey)
    }

    companion object {
        /**
         * Request code; onActivityResult forwards every request code unfiltered.
         */
        const val SMS_CONSENT_REQUEST = 990
    }

    @Throws(JSONException::class)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        internalRazorpayEdge.onActivityResultReceived(requestCode, resultCode, data)
    }

    fun reset() {
        internalRazorpayEdge.reset()
    }

    /**
     * Only affects later startSmsListener calls, because a client already handed over is not
     * replaced here.
     */
    fun setWebViewClient(edgeWebViewClient: EdgeWebViewClient) {
        this.edgeWebViewClient = edgeWebViewClient
    }

    fun startSmsListener(webView: WebView) {
        if (edgeWebViewClient == null) {
            // Default client used when setWebViewClient was not called beforehand.
            edgeWebViewClient = EdgeWebViewClient()
        }

        internalRazorpayEdge.startSmsListener(webView, edgeWebViewClient!!)
    }

    fun startSmsListener(listener: OtpListener) {
        internalRazorpayEdge.startSmsListener(listener)
    }
}
