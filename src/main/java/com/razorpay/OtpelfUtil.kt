/*
 * Keeps a downloaded OTP-autofill script (otpelf) current in local storage and runs it inside a
 * WebView by loading javascript: URLs. checkForOtpelfUpdates fetches a version file and, when its
 * hash differs from the stored one, calls updateOtpelf. updateOtpelf saves the script and only
 * then records the new hash. injectOtpelfJs sets the page options, loads the saved script and
 * replays any SMS buffered by fillOtp. fillOtp, submitOtp and that replay all call the script's
 * OTPElf object, so they assume the script is already in the page. lastMessage and lastSender form
 * the shared buffer between fillOtp and injectOtpelfJs.
 */
package com.razorpay

import android.content.Context
import android.os.Build
import android.webkit.WebView

import org.json.JSONObject

object OtpelfUtil {
    private const val VERSION_KEY = "otpelf_version"
    private var lastSender: String? = null
    private var lastMessage: String? = null
    /**
     * Body of the latest SMS passed to fillOtp; it is only ever assigned there and is not cleared
     * in this object.
     */
    var messageSentToOtpelf: String? = null
    
    fun checkForOtpelfUpdates(context: Context) {
        // Null when no hash has been stored yet, which forces a download below.
        val version = StorageUtility.getString(context, VERSION_KEY)

        EdgeNetworking.get(
            "https://cdn.checkout.example/static/otpelf2/version.json",
            object : EdgeNetworking.NetworkCallback {
                override fun onResponse(edgeResponseObject: EdgeNetworking.EdgeResponseObject) {

                    val responseObject = if (edgeResponseObject.responseResult != null) {
                        JSONObject(edgeResponseObject.responseResult)
                    } else null

                    if (responseObject != null) {
                        // Example: stored hash "a1" and server hash "b2" lead to
                        // updateOtpelf(context, "b2"), while equal hashes skip the download.
                        if (version == null || version != responseObject.getString("hash"))
                            updateOtpelf(context, responseObject.getString("hash"))
                    }
                }
            }
        )
    }

    fun updateOtpelf(context: Context, serverVersion: String) {
        EdgeNetworking.get(
            "https://cdn.checkout.example/static/otpelf2/otpelf.js",
            object : EdgeNetworking.NetworkCallback {
                override fun onResponse(edgeResponseObject: EdgeNetworking.EdgeResponseObject) {
                    // The hash is saved only if the script write succeeds, so a failed write keeps
                    // the old hash and the next check downloads again.
                    if (edgeResponseObject.responseResult != null && edgeResponseObject.responseResult != null && StorageUtility.setOtpelfFile(context, edgeResponseObject.responseResult!!)) {
                        StorageUtility.setString(context, VERSION_KEY, serverVersion)
                    }
                }
            }
        )
    }

    /**
     * Returns true only when a stored script exists, but the options script is posted either way.
     * Posts run in order through the view's message queue, so window.__rzp_options is set before
     * the script runs, and the script runs before any replayed showOTP.
     */
    fun injectOtpelfJs(context: Context, webView: WebView, apiKey: String): Boolean {
        var version: String? = null

        // A missing VERSION_NAME resource is tolerated, and sdk.version then becomes "unknown".
        try {
            version = context.resources.getString(R.string.VERSION_NAME)
        } catch (e: Exception) {
            // DO NOTHING
        }

        // An exception while building the options, such as a failed package lookup, skips only
        // this block, and the script injection below still runs.
        try {
            val rzpOptions = JSONObject("{\n" +
                "  \"platform\":\"android\"\n" +
                "}")

            rzpOptions.put("merchant_key", apiKey)
            rzpOptions.put("otp_permission", false)

            val sdkObject = JSONObject()
            // Uses edge_s2s when the local order id contains "edge", otherwise edge_custom.
            sdkObject.put("type", if (EdgeAnalytics.getLocalOrderId().contains("edge")) "edge_s2s" else "edge_custom")
            sdkObject.put("version", version ?: "unknown")
            sdkObject.put("platform", "android")
            sdkObject.put("framework", "native")
            sdkObject.put("name", "edge_android_native")

            rzpOptions.put("sdk", sdkObject)

            val pluginObject = JSONObject()
            pluginObject.put("type", "edge")
            pluginObject.put("version_code", 2)

            rzpOptions.put("plugin", pluginObject)
            // JSONObject.put with a null value removes the key, so payment_data and preferences
            // are absent from the serialized options.
            rzpOptions.put("payment_data", null)
            rzpOptions.put("preferences", null)

            val metaData = JSONObject()

            metaData.put("package_name", context.applicationContext.packageName)

            val packageManager = context.packageManager
            val info = packageManager.getPackageInfo(context.packageName, 0)

            val appName = info.applicationInfo?.loadLabel(packageManager)

            metaData.put("app_name", EdgeAnalyticsUtil.returnUndefinedIfNull(appName))
            metaData.put("platform", "mobile_sdk")
            metaData.put("os", "android")
            metaData.put("os_version", Build.VERSION.RELEASE)
            metaData.put("data_network_type", "unknown")
            metaData.put("framework", "null")
            metaData.put("library", "edge")
            metaData.put("sdk", sdkObject)

            rzpOptions.put("metadata", metaData)
            rzpOptions.put("razorpay_edge", true)

            webView.post {
                // The options JSON text is inlined as a JS object literal assigned to
                // window.__rzp_options.
                val apiLoad = String.format(
                    "javascript: %s",
                    "window.__rzp_options = $rzpOptions"
                )
                webView.loadUrl(apiLoad)
            }
        } catch (e: Exception) {
        }

        // Null when storage holds no script, in which case nothing more is injected and false is
        // returned.
        val otpelfFile = StorageUtility.getOtpelfJs(context)

        return if (otpelfFile != null) {
            EdgeAnalytics.trackEvent("edge_otpelf:inject_called")

            webView.post {
                val apiLoad = String.format(
                    "javascript: %s",
                    otpelfFile
                )
                webView.loadUrl(apiLoad)
            }

            // Replays the SMS last passed to fillOtp, so an OTP delivered before this injection
            // still reaches the newly loaded script.
            if (lastMessage != null) {
                EdgeAnalytics.trackEvent("edge_otpelf:inject:stored:sms_called")

                // capture before lastMessage is cleared below; the posted block runs later
                val storedMessage = lastMessage
                val storedSender = lastSender

                webView.post {
                    // quoted as JS string literals so SMS text cannot break out of the call
                    val apiLoad = String.format(
                        "javascript: OTPElf.showOTP(%s,%s)",
                        JSONObject.quote(storedMessage),
                        JSONObject.quote(storedSender)
                    )
                    webView.loadUrl(apiLoad)
                }

                // Clearing this makes the replay happen at most once per fillOtp call; lastSender
                // is left unchanged.
                lastMessage = null
            }
            true
        } else {
            false
        }
    }

    /**
     * Buffers the SMS for a later replay by injectOtpelfJs and also posts it to OTPElf.showOTP
     * right away.
     */
    fun fillOtp(webView: WebView, sender: String, body: String) {
        lastMessage = body
        lastSender = sender

        webView.post {
            // quoted as JS string literals so SMS text cannot break out of the call
            val apiLoad = String.format(
                "javascript: OTPElf.showOTP(%s,%s)",
                JSONObject.quote(body),
                JSONObject.quote(sender)
            )
            webView.loadUrl(apiLoad)
        }

        // Set right after posting, before the posted call has actually run.
        messageSentToOtpelf = body
    }

    /**
     * Returns the plaintext, or null after reporting the exception to analytics with tag S2.
     */
    fun decryptData(responseData: String): String? {
        var decryptedData: String
        try {
            decryptedData = EdgeCryptLib().decrypt(
                responseData,
                EdgeCryptLib.SHA256("DECRYPT_KEY_PLACEHOLDER", 32),
                "DECRYPT_IV_PLACEHOLDER"
            )
        } catch (e: Exception) {
            EdgeAnalytics.reportError(
                OtpelfUtil::class.java.simpleName,
                e.localizedMessage
                   ?: "decrypt catch",
                "S2"
            )
            return null
        }
        return decryptedData
    }

    /**
     * Asks the injected script to submit the filled OTP, passing no arguments.
     */
    fun submitOtp(webView: WebView) {
        EdgeAnalytics.trackEvent("edge_otpelf:submitOTP_called")

        webView.post {
            val apiLoad = String.format(
                "javascript: OTPElf.submitOTP()"
            )
            webView.loadUrl(apiLoad)
        }

    }
}
