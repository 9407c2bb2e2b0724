/*
 * Acts as a plugin that answers capability queries with fixed values and forwards page,
 * activity-result, reset and SMS calls to an InternalRazorpayEdge built in initEdge. initEdge must
 * run first, because the forwarding methods read a lateinit field and throw
 * UninitializedPropertyAccessException otherwise.
 */
package com.razorpay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import org.json.JSONObject

class CheckoutRazorpayEdge : RzpEdgeExternalPlugin, RzpPlugin {

    private lateinit var internalRazorpayEdge: InternalRazorpayEdge

    /**
     * Always returns false, so this plugin claims no payload type.
     */
    override fun doesHandlePayload(type: String?, payload: JSONObject?, activity: Activity?): Boolean {
        return false
    }

    override fun initEdge(activity: Activity, apiKey: String, sdkSessionId: String) {
        internalRazorpayEdge = InternalRazorpayEdge().apply {
            init(
                activity,
                apiKey,
                sdkSessionId
            )
        }
    }

    /**
     * Reports compatibility for any type, version and name, with an empty message.
     */
    override fun isCompatible(type: String?, version: Int, name: String?): RzpPluginCompatibilityResponse {
        return RzpPluginCompatibilityResponse(true, "")
    }

    override fun isRegistered(context: Context?) {
        TODO("Not yet implemented")
    }

    /**
     * The callback, when one is given, is told true without checking the context.
     */
    override fun isRegistered(context: Context?, callback: RzpPluginRegisterCallback?) {
        callback?.onResponse(true)
    }

    override fun onActivityResult(type: String?, requestCode: Int, resultCode: Int, intent: Intent?) {
        TODO("Not yet implemented")
    }

    override fun onActivityResultReceived(requestCode: Int, resultCode: Int, intent: Intent?) {
        internalRazorpayEdge.onActivityResultReceived(requestCode, resultCode, intent)
    }

    override fun onPageFinished() {
        internalRazorpayEdge.onPageFinished()
    }

    override fun processPayment(type: String?, payload: JSONObject?, activity: Activity?, callback: RzpInternalCallback?) {

    }

    override fun reset() {
        internalRazorpayEdge.reset()
    }

    override fun startSmsListener(webView: WebView) {
        internalRazorpayEdge.startSmsListener(webView)
    }

    override fun startSmsListener(listener: Any) {
        // The argument must be an OtpListener; anything else throws ClassCastException at the
        // cast.
        internalRazorpayEdge.startSmsListener(listener as OtpListener)
    }


}
