/*
 * Routes OTP text from incoming SMS either into a WebView page through injected script or to an
 * app-supplied OtpListener, then shows a countdown fragment before the OTP is submitted. init must
 * be called first, because it assigns the lateinit activity and apiKey that nearly every other
 * method reads. A startSmsListener overload registers an EdgeSmsReceiver, which calls back
 * onOtpReceived; from there the OTP is filled into the page or parsed for the listener, and
 * displayTimer hands it to FragmentOtpAssist. The fragment's onTimerFinish or onTimerStopped ends
 * the flow. The detachBroadcastReceiversTriggered flag and the static
 * EdgeSmsReceiver.isMessageProcessing flag are the state shared across these steps.
 */
package com.razorpay

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.CountDownTimer
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements both callback interfaces, so one instance receives SMS events from EdgeSmsReceiver
 * and timer events from FragmentOtpAssist.
 */
class InternalRazorpayEdge :
    EdgeSmsReceiver.InternalOtpListener,
    FragmentOtpAssist.TimerCallback {
    /**
     * Set only by the WebView overloads of startSmsListener and cleared by reset; while non-null,
     * onOtpReceived sends OTPs here and never to otpListener.
     */
    private var webView: WebView? = null
    /**
     * Used by onOtpReceived only when webView is null, yet onTimerFinish checks it before webView.
     */
    private var otpListener: OtpListener? = null
    /**
     * Assigned in init; reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var apiKey: String
    private lateinit var activity: Activity
    private var client: SmsRetrieverClient? = null
    /**
     * Set true by detachBroadcastReceivers and reset to false by attachBroadcastReceivers; while
     * true, onOtpReceived drops every message.
     */
    private var detachBroadcastReceiversTriggered: Boolean = false
    private lateinit var smsReceiver: EdgeSmsReceiver
    /**
     * Pending replay timer from the latest onPageFinished; each new call cancels the previous one,
     * so at most one replay is pending.
     */
    private var countDownTimer: CountDownTimer? = null
    private val fragmentOtpAssist = FragmentOtpAssist()
    /**
     * Together with earlierMessageBody, holds an SMS that arrived while the page URL lacked the
     * expected host, for replay after the next page load; onOtpAutoFilled clears both.
     */
    private var earlierMessageSender: String? = null
    private var earlierMessageBody: String? = null
    /*Sets up analytics and stops early when OTP assist is disabled*/
    fun init(activity: Activity, apiKey: String, sdkSessionId: String = EdgeAnalytics.getLocalOrderId()) {
        // Analytics is set up before any event is tracked, so the init events below are recorded
        // under this session id.
        EdgeAnalytics.setup(activity, apiKey, sdkSessionId)
        EdgeAnalytics.trackEvent("edge_init_called")
        this.apiKey = apiKey
        this.activity = activity
        // activity and apiKey are already stored at this point, so listeners can still be started
        // even when this check returns early.
        if (isOtpAssistDisabled(activity.applicationContext, apiKey)) {
            return
        }
        EdgeAnalytics.trackEvent("edge_init_success")
        OtpelfUtil.checkForOtpelfUpdates(activity.applicationContext)
        EdgeAnalytics.logEvents()
    }

    /*This function is used to attach broadcast receiver to the application to listen to incoming OTP messages, the OTP message
     *read will be fed to the given web view*/
    fun startSmsListener(webView: WebView) {
        this.webView = webView
        setupWebView()
        startOtpAssistFragment()
    }

    /*This function is used to attach broadcast receiver to the application to listen to incoming OTP messages, the OTP message
   *read will be fed to the given web view*/
    fun startSmsListener(webView: WebView, edgeWebViewClient: EdgeWebViewClient) {
        this.webView = webView
        // Unlike the other WebView overload, this one does not start the timer fragment.
        edgeWebViewClient.setData(activity.applicationContext, apiKey)
        setupWebView()
    }

    private fun setupWebView() {
        webView?.let { webView ->
            EdgeUtil.setWebViewSettings(activity.applicationContext, webView, false)
            // Exposes this object's @JavascriptInterface methods to page scripts under the name
            // "OTPElfBridge".
            webView.addJavascriptInterface(this, "OTPElfBridge")
            // Receivers are registered only when script injection reports success.
            if (OtpelfUtil.injectOtpelfJs(activity.applicationContext, webView, apiKey)) {
                attachBroadcastReceivers()
            }
        }
    }

    /*This function is used to attach broadcast receiver to the application to listen to incoming OTP messages, otpListener is compulsory and OTP message
    *will be given to the otpListener after the otp is in readable format*/
    fun startSmsListener(otpListener: OtpListener) {
        this.otpListener = otpListener
        // The listener path registers receivers without injecting any script.
        attachBroadcastReceivers()
        startOtpAssistFragment()
    }

    /*This function is used to track the passed event*/
    @JavascriptInterface
    fun trackEvent(eventName: String?) {
        eventName?.let { EdgeAnalytics.trackEvent(it) }
    }

    /*This function is used to track on passed event with passed payload*/
    @JavascriptInterface
    fun trackEvent(eventName: String?, payloadStr: String?) {
        try {
            // A null payload becomes an empty object; malformed JSON throws, and the catch below
            // drops the event silently.
            val payload: JSONObject = if (payloadStr != null) {
                JSONObject(payloadStr)
            } else {
                JSONObject()
            }
            eventName?.let {
                EdgeAnalytics.trackEvent(it, payload)
            }
        } catch (ignored: Exception) {}
    }
    /*This function is used to attach broadcast receiver to the application to listen to incoming OTP messages*/
    private fun attachBroadcastReceivers() {
        try {
            // Unregisters any earlier receiver before creating a new one; the flag is cleared
            // afterwards because detaching sets it to true.
            if (::smsReceiver.isInitialized) detachBroadcastReceivers()
            detachBroadcastReceiversTriggered = false
            EdgeUtil.log("inside attachBroadcastReceivers")
            smsReceiver = EdgeSmsReceiver(activity, this)
            val permissionCheck = activity.checkCallingOrSelfPermission(Manifest.permission.RECEIVE_SMS)
            // With RECEIVE_SMS granted, the receiver listens for raw SMS broadcasts; otherwise it
            // falls back to the SMS User Consent API.
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                EdgeAnalytics.trackEvent("edge_api:auto_fill_checkout_permission_available", JSONObject().put("status", true))
                val filter = IntentFilter("android.provider.Telephony.SMS_RECEIVED")
                activity.registerReceiver(smsReceiver, filter)
            } else {
                EdgeUtil.log("inside else")
                EdgeAnalytics.trackEvent("edge_api:auto_fill_checkout_permission_available", JSONObject().put("status", false))
                client = SmsRetriever.getClient(activity)
                // A null sender argument asks for consent on a message from any sender.
                val task = client?.startSmsUserConsent(null)
                task?.addOnSuccessListener {
                    EdgeUtil.log("success")
                    try {
                        EdgeAnalytics.trackEvent("edge_user:consent:task_success")
                    } catch (ignore: Exception) {
                    }
                }
                task?.addOnFailureListener { e: Exception ->
                    EdgeUtil.log("failed: ${e.message}")
                    EdgeAnalyticsUtil.getErrorPayload(e.message)?.let {
                        EdgeAnalytics.trackEvent("edge_user:consent:task_failed", it)
                    }
                }
                val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                // The flags overload exists from API 26; SEND_PERMISSION restricts broadcasts to
                // senders that hold that permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
                } else {
                    activity.registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
                }
            }
        } catch (e: Exception) {
            EdgeUtil.log("failed: ${e.message}")
            EdgeAnalyticsUtil.getErrorPayload(e.message)?.let {
                EdgeAnalytics.trackEvent("edge_receiver:broadcast_failed", it)
            }
        }
    }

    /*This function is used to detach broadcast receiver to the application to listen to incoming OTP messages*/
    private fun detachBroadcastReceivers() {
        try {
            // The flag is set before unregistering, so onOtpReceived stops accepting messages even
            // if unregisterReceiver throws.
            detachBroadcastReceiversTriggered = true
            activity.unregisterReceiver(smsReceiver)
        } catch (_: Exception) {
        }
    }

    companion object {
        /**
         * Request code that the host activity passes back to onActivityResultReceived.
         */
        const val SMS_CONSENT_REQUEST: Int = 990
    }

    /*This function is used to check if the auto submit feature is disabled in the preferences*/
    private fun isOtpAssistDisabled(context: Context, keyId: String): Boolean {
        EdgeAnalytics.trackEvent("edge_fetch:preferences_called")
        // Stays false unless the response callback changes it.
        var result = false
        val headers: HashMap<String, String> = HashMap()
        headers["content-type"] = "application/json"
        EdgeNetworking.post(
            "https://api.razorpay.com/v1/v2/preferences?key_id=$keyId",
            EdgeConstants.postBody,
            headers, object : EdgeNetworking.NetworkCallback {
                override fun onResponse(edgeResponseObject: EdgeNetworking.EdgeResponseObject) {
                    try {
                        // A null response becomes an empty string, which JSONObject rejects; the
                        // JSONException is tracked as preferences_failed and result stays false.
                        val jsonObj: String = JSONObject(edgeResponseObject.responseResult ?: "").toString()
                        // This is a text search over the serialized response, so the key appearing
                        // anywhere in it, at any nesting depth, marks the feature as disabled.
                        if (jsonObj.contains("otp_assist_disabled")) {
                            result = true
                            EdgeAnalytics.trackEvent("edge_fetch:preferences:merchant_disabled")
                        } else {
                            result = false
                        }
                    } catch (e: JSONException) {
                        val errorPayload = EdgeAnalyticsUtil.getErrorPayload(e.message)
                        if (errorPayload != null) {
                            EdgeAnalytics.trackEvent("edge_fetch:preferences_failed", errorPayload)
                        }
                    }
                }
            }
        )
        return result
    }

    /*This function is used to start the timer fragment for OTP Auto Submit*/
    private fun startOtpAssistFragment() {
        try {
            // The callback is attached before the fragment is added, so timer events reach this
            // instance.
            fragmentOtpAssist.setTimerCallback(this)
            EdgeAnalytics.trackEvent("edge:render_waiting:for:message_started")
            // Uses the deprecated platform fragment manager; commitAllowingStateLoss avoids an
            // exception when committing after the activity has saved its state.
            @Suppress("DEPRECATION")
            activity.fragmentManager
                .beginTransaction().add(android.R.id.content, fragmentOtpAssist, "OTP Assist")
                .commitAllowingStateLoss()
        } catch (_: Exception) {
        }
    }

    /*This callback is triggered when the user stops the timer*/
    override fun onTimerStopped() {
        // Clears the processing flag, removes the UI and flushes analytics, then detaches
        // receivers so that no later SMS is handled.
        EdgeSmsReceiver.isMessageProcessing = false
        EdgeAnalytics.trackEvent("edge_click:tap_to_stop")
        removeTimerFragment()
        EdgeAnalytics.logEvents()
        detachBroadcastReceivers()
    }

    /*This function is used to remove the timer Fragment from UI*/
    @Suppress("DEPRECATION")
    private fun removeTimerFragment() {
        try {
            activity.fragmentManager.beginTransaction().remove(fragmentOtpAssist).commitAllowingStateLoss()
            EdgeAnalytics.trackEvent("edge_render:auto_submit:fragment_removed")
        } catch (_: Exception) {
        }
    }

    /*This callback is triggered when the timer is finished*/
    override fun onTimerFinish(
        sender: String,
        body: String,
        otp: String
    ) {
        EdgeSmsReceiver.isMessageProcessing = false
        EdgeAnalytics.trackEvent("edge_render:auto_submit:timer_finished")
        // A listener takes precedence; the WebView submit runs only when no listener is set.
        if (otpListener != null) {
            otpListener!!.onOtpConfirmed(sender, body, otp)
        } else {
            webView?.let { OtpelfUtil.submitOtp(it) }
        }
        removeTimerFragment()
        EdgeAnalytics.logEvents()
    }

    fun onPageFinished() {
        countDownTimer?.cancel()
        webView?.let {
            if (it.url?.startsWith("https://api.razorpay.com") == true) {
                EdgeAnalytics.trackEvent("edge_render:rzp_acs_otp_page")
            }
            // The script is injected again after every page load, since a newly loaded page does
            // not keep scripts added to the previous one.
            OtpelfUtil.injectOtpelfJs(activity, it, apiKey)
            // One-shot timer that fires once after 1000 ms with empty ticks; it replays the held
            // message only if both sender and body are set.
            countDownTimer = object : CountDownTimer(1000, 500) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    if (earlierMessageBody != null && earlierMessageSender != null) {
                        OtpelfUtil.fillOtp(it, earlierMessageSender!!, earlierMessageBody!!)
                    }
                }
            }.start()
        }
    }

    @JavascriptInterface
    fun onOtpParsed(msg: String?) {
    }

    @JavascriptInterface
    fun toast(msg: String?) {
        // Bridge calls run on a WebView background thread, so the toast is posted to the UI
        // thread.
        activity.runOnUiThread { Toast.makeText(activity, msg, Toast.LENGTH_LONG).show() }
    }

    @JavascriptInterface
    fun onOtpAutoFilled(otpString: String) {
        EdgeAnalytics.trackEvent("edge_otpelf:showOTP_success")
        // The timer is shown under a fixed sender label, and the held message is cleared so later
        // page loads do not fill it again.
        displayTimer("razorpay", otpString)
        earlierMessageBody = null
        earlierMessageSender = null
    }

    @JavascriptInterface
    fun copyToClipboard(text: String?) {
        val clipboard: ClipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("rzp_clip_data", text)
        clipboard.setPrimaryClip(clip)
    }

    @JavascriptInterface
    fun setUseWideViewPort(value: Boolean) {
        // WebView settings are changed on the UI thread, as WebView requires.
        activity.runOnUiThread {
            webView?.settings?.useWideViewPort = value
        }
    }

    @JavascriptInterface
    fun openKeyboard() {
        activity.runOnUiThread {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(webView, 0)
        }
    }

    fun onActivityResultReceived(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code is ignored.
        if (requestCode == SMS_CONSENT_REQUEST) {
            // Any result other than RESULT_OK counts as a refusal: receivers are detached and the
            // timer fragment is removed.
            if (resultCode != Activity.RESULT_OK) {
                EdgeAnalytics.trackEvent("edge_api:auto_fill_checkout_permission_denied")
                detachBroadcastReceivers()
                removeTimerFragment()
            } else {
                // A null Intent with RESULT_OK does nothing.
                data?.let {
                    EdgeAnalytics.trackEvent("edge_api:auto_fill_checkout_permission_given")
                    val message = it.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    // A missing message extra is passed on as "unknown", with a fixed sender
                    // label.
                    onOtpReceived("razorpay", message ?: "unknown")
                }
            }
        }
    }

    override fun onOtpReceived(sender: String, body: String) {
        // Drops messages arriving after a detach, including consent results delivered later.
        if (detachBroadcastReceiversTriggered) return
        EdgeAnalytics.trackEvent("edge_sms:received_success")
        val webView = webView
        if (webView != null) {
            val url = webView.url
            if (url != null) {
                // A URL containing the host is filled at once; any other URL holds the message for
                // replay, and a null URL is filled at once.
                if (url.contains("razorpay.com")) {
                    OtpelfUtil.fillOtp(webView, sender, body)
                } else {
                    EdgeAnalytics.trackEvent("edge_api:auto_fill")
                    earlierMessageBody = body
                    earlierMessageSender = sender
                }
            } else {
                OtpelfUtil.fillOtp(webView, sender, body)
            }
        } else if (otpListener != null) {
            // Listener path: the message is parsed into a JSON object whose "otp" and "amount"
            // values drive what follows.
            val `object` = EdgeUtil.extractDataFromMessage(body)
            var otpString = `object`.getString("otp")
            if (otpString.isNotEmpty()) {
                if (`object`.getString("amount").isNotEmpty()) {
                    val str = `object`.getString("amount")
                    // The amount text is split on spaces, for example "INR 500.00" gives currency
                    // "INR" and amount "500.00".
                    val currency = str.split(" ").toTypedArray()[0]
                    val amount = str.split(" ").toTypedArray()[1]
                    `object`.remove("amount")
                    `object`.put("amount", amount)
                    `object`.put("currency", currency)
                }
                otpListener?.onOtpReceived(sender, body, `object`.toString())
                // The timer receives the whole serialized object, not only the OTP digits.
                otpString = `object`.toString()
                displayTimer(sender, otpString)
            } else {
                // An empty OTP shows a toast and starts no timer.
                Toast.makeText(
                    activity,
                    "Unable to parse OTP",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // Analytics are flushed whichever branch ran.
        EdgeAnalytics.logEvents()
    }

    /*This function is used to display timer for auto submit OTP feature*/
    private fun displayTimer(
        sender: String,
        otpString: String
    ) {
        // The flag is set before the display call, so it stays true even if that call throws.
        EdgeSmsReceiver.isMessageProcessing = true
        try {
            fragmentOtpAssist.displaySubmittingOtp(sender, otpString)
            EdgeAnalytics.trackEvent("edge_render:auto_submit:timer_started")
        } catch (_: Exception) {
        }
    }

    /*This function is used to reset the Edge instance*/
    fun reset() {
        // Clears the page and listener references, so a later onOtpReceived only tracks the
        // receipt; activity and apiKey are kept, so a new startSmsListener call can follow without
        // calling init again.
        EdgeAnalytics.trackEvent("edge_reset_called")
        webView = null
        otpListener = null
        client = null
        removeTimerFragment()
        EdgeAnalytics.logEvents()
        detachBroadcastReceivers()
    }
}
