/*
 * Stand-ins for the plugin interfaces of Razorpay's checkout SDK (com.razorpay.RzpPlugin,
 * RzpEdgeExternalPlugin and their callbacks; not in this build), with the members the tree's
 * CheckoutRazorpayEdge implements.
 */
package com.razorpay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import org.json.JSONObject

class RzpPluginCompatibilityResponse(val isCompatible: Boolean, val errorMessage: String?)

interface RzpPluginRegisterCallback {
    fun onResponse(isRegistered: Boolean)
}

interface RzpInternalCallback {
    fun onPaymentSuccess(response: JSONObject?)
    fun onPaymentError(errorCode: Int, response: JSONObject?)
}

interface RzpPlugin {
    fun doesHandlePayload(type: String?, payload: JSONObject?, activity: Activity?): Boolean
    fun isCompatible(type: String?, version: Int, name: String?): RzpPluginCompatibilityResponse
    fun isRegistered(context: Context?)
    fun isRegistered(context: Context?, callback: RzpPluginRegisterCallback?)
    fun onActivityResult(type: String?, requestCode: Int, resultCode: Int, intent: Intent?)
    fun processPayment(type: String?, payload: JSONObject?, activity: Activity?, callback: RzpInternalCallback?)
}

interface RzpEdgeExternalPlugin {
    fun initEdge(activity: Activity, apiKey: String, sdkSessionId: String)
    fun onActivityResultReceived(requestCode: Int, resultCode: Int, intent: Intent?)
    fun onPageFinished()
    fun reset()
    fun startSmsListener(webView: WebView)
    fun startSmsListener(listener: Any)
}
