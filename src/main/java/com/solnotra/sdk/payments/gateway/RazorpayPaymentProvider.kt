/*
 * Adapts the Razorpay Android SDK to the PaymentGateway interface. configure creates one Razorpay
 * client from the gateway client id and binds the optional WebView. Most later calls go through
 * that client, and they do nothing or return a failure result while it is null. startPayment only
 * builds a JSONObject request; submitPayment sends that object and suspends until the success or
 * error listener fires. Callback-based SDK calls are bridged into suspend functions that resume at
 * most once, and OTP SMS assistance is started for card submissions and reset on completion,
 * cancel and release.
 */
package com.solnotra.sdk.payments.gateway

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.webkit.WebView

import com.solnotra.sdk.payments.config.PaymentsUserInfo
import com.solnotra.sdk.payments.data.model.AppInfo
import com.solnotra.sdk.payments.data.model.PaymentInstrument
import com.solnotra.sdk.payments.data.model.PaymentMethod
import com.solnotra.sdk.payments.data.model.PaymentResultData
import com.solnotra.sdk.payments.data.response.GatewayConfig
import com.solnotra.sdk.payments.data.response.PaymentDetail
import com.solnotra.sdk.payments.data.response.PaymentPlan
import com.solnotra.sdk.payments.data.response.SubscriptionDetail
import com.solnotra.sdk.payments.data.response.TopUpDetail
import com.razorpay.ApplicationDetails
import com.razorpay.BaseRazorpay
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.razorpay.RzpUpiSupportedAppsCallback
import com.razorpay.ValidateVpaCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume

import org.json.JSONObject

class RazorpayPaymentProvider(
    private val activity: Activity,
    private var webView: WebView? = null
) : PaymentGateway {

    /**
     * Stays null until configure receives a client id, and release sets it back to null so a later
     * configure can build a fresh client.
     */
    private var razorpay: Razorpay? = null

    override val providerType: String = "razorpay"

    override fun configure(config: GatewayConfig?) {
        config?.gatewayClientId?.let { clientId ->
            if (razorpay == null) {
                razorpay = Razorpay(activity, clientId)
                webView?.let { razorpay?.setWebView(it) }
            }
        }
    }

    override fun isValidCardNumber(cardNumber: String): Boolean {
        // Returns false instead of throwing when configure has not run yet.
        return razorpay?.isValidCardNumber(cardNumber) ?: false
    }

    override suspend fun validateVpa(vpa: String?): VpaValidationResult {
        return suspendCancellableCoroutine { continuation ->
            // Results are handed back on the main thread
            val deliverResult: (VpaValidationResult) -> Unit = { result ->
                Handler(Looper.getMainLooper()).post {
                    // There is no cancellation handler here, so a result that arrives after the
                    // caller was cancelled is simply dropped by this check.
                    if (continuation.isActive) {
                        continuation.resume(result)
                    }
                }
            }

            val razorpay = this.razorpay
            if (razorpay == null) {
                deliverResult(VpaValidationResult(
                    isValid = false,
                    message = "Razorpay not initialized"
                ))
            } else {
                razorpay.isValidVpa(vpa, object : ValidateVpaCallback {
                    override fun onFailure() {
                        deliverResult(VpaValidationResult(
                            isValid = false,
                            message = "Validation failed"
                        ))
                    }

                    override fun onResponse(response: JSONObject?) {
                        // A response counts as valid only if it is present, has no "error" key and
                        // has "success" set to true. For example, {"success": true} without a
                        // "vpa" key gives isValid true with vpa null, because optString returns an
                        // empty string that takeIf maps to null.
                        val result = if (response != null && !response.has("error") && response.optBoolean("success", false)) {
                            VpaValidationResult(
                                isValid = true,
                                vpa = response.optString("vpa").takeIf { it.isNotEmpty() },
                                vpaToken = response.optString("vpa_token").takeIf { it.isNotEmpty() }
                            )
                        } else {
                            // A null response gives a null message, and a response without an
                            // "error" key gives an empty message.
                            VpaValidationResult(
                                isValid = false,
                                message = response?.optString("error")
                            )
                        }
                        deliverResult(result)
                    }
                })
            }
        }
    }

    /**
     * Stops OTP listening first, then forwards a back press to the SDK.
     */
    override fun cancel() {
        resetOtp()
        razorpay?.onBackPressed()
    }

    override suspend fun submitPayment(request: Any?, extra: Any?): PaymentSubmitResult =
        withContext(Dispatchers.Main.immediate) {
            suspendCancellableCoroutine { continuation ->
                val razorpay = this@RazorpayPaymentProvider.razorpay
                    ?: return@suspendCancellableCoroutine continuation.resume(
                        PaymentSubmitResult.Error(
                            code = -1,
                            message = "Razorpay not initialized",
                            data = null
                        )
                    )

                // Registered only after the client check, so any cancelled submission still clears
                // the OTP listener.
                continuation.invokeOnCancellation { resetOtp() }

                // The request must be the JSONObject built by startPayment; any other type yields
                // an Error with code -1.
                val jsonRequest = request as? JSONObject ?: return@suspendCancellableCoroutine continuation.resume(
                    PaymentSubmitResult.Error(-1, "Invalid request", null)
                )

                // Start OTP SMS listener if using card payment
                val currentWebView = webView
                val method = jsonRequest.optString("method", "")
                // OTP SMS assist runs only for card requests with a WebView attached. Every other
                // case resets a listener that an earlier submission may have left running.
                if (method == "card" && currentWebView != null) {
                    razorpay.otpAssist?.startSmsListener(currentWebView)
                } else {
                    resetOtp()
                }

                razorpay.submit(jsonRequest, object : PaymentResultWithDataListener {
                    override fun onPaymentSuccess(paymentId: String?, data: PaymentData?) {
                        resetOtp()
                        if (continuation.isActive) {
                            continuation.resume(PaymentSubmitResult.Success(
                                if (data != null) {
                                    // Prefers the payment id inside PaymentData and falls back to
                                    // the listener argument. When there is no data and no
                                    // paymentId, the Success result carries null.
                                    PaymentResultData(data.paymentId ?: paymentId, data.orderId, data.signature)
                                } else {
                                    paymentId?.let { PaymentResultData(it, null, null) }
                                }
                            ))
                        }
                    }

                    override fun onPaymentError(errorCode: Int, errorDescription: String?, data: PaymentData?) {
                        resetOtp()
                        if (continuation.isActive) {
                            // The SDK error code and description are passed through unchanged.
                            continuation.resume(PaymentSubmitResult.Error(
                                errorCode, errorDescription,
                                data?.let { PaymentResultData(it.paymentId, it.orderId, it.signature) }
                            ))
                        }
                    }
                })
            }
        }

    override fun startPayment(
        method: PaymentMethod,
        instrument: PaymentInstrument?,
        detail: PaymentDetail,
        plan: PaymentPlan,
        userInfo: PaymentsUserInfo
    ): Any {
        // Only builds the request; nothing is sent until submitPayment. A missing amount or
        // currency is sent as an empty string.
        return JSONObject().apply {
            put("amount", detail.amount?.toString() ?: "")
            put("currency", plan.currency ?: "")
            // Placeholder email and contact values fill in when the user's values are null or
            // empty.
            put("email", userInfo.emailId?.ifEmpty { "noreply@example.com" } ?: "noreply@example.com")
            put("contact", userInfo.phoneNumber?.ifEmpty { "9999999999" } ?: "9999999999")
            put("notes", JSONObject().apply {
                put("os", "Android")
                userInfo.displayName?.let { put("display_name", it) }
            })

            // A top-up is tied to its order id and a subscription to its gateway subscription id.
            // Other detail types send neither.
            if (detail is TopUpDetail) {
                detail.orderId?.let { put("order_id", it) }
            } else if (detail is SubscriptionDetail) {
                detail.gatewaySubscriptionId?.let { put("subscription_id", it) }
            }

            when (instrument) {
                is PaymentInstrument.Card -> {
                    put("method", "card")
                    put("card[number]", instrument.card.cardNumber)
                    put("card[name]", instrument.card.cardHolderName)
                    put("card[expiry_month]", instrument.card.expiryMonth)
                    put("card[expiry_year]", instrument.card.expiryYear)
                    put("card[cvv]", instrument.card.cvv)
                }
                is PaymentInstrument.UpiApp -> {
                    put("method", "upi")
                    // Uses the intent flow, which targets the chosen UPI app by its package name.
                    put("_[flow]", "intent")
                    put("upi_app_package_name", instrument.appInfo.packageName)
                }
                is PaymentInstrument.UpiVpa -> {
                    put("method", "upi")
                    instrument.vpa?.let { put("vpa", it) }
                    instrument.vpaToken?.let { put("vpa_token", it) }
                }
                // With no instrument, no "method" key is written, so submitPayment reads an empty
                // method and resets OTP.
                null -> {}
            }
        }
    }

    override suspend fun getUpiApps(): List<AppInfo> {
        // Uses the SDK's static lookup rather than the configured client, so it works before
        // configure.
        return suspendCancellableCoroutine { continuation ->
            BaseRazorpay.getAppsWhichSupportUpi(activity.applicationContext, object : RzpUpiSupportedAppsCallback {
                override fun onReceiveUpiSupportedApps(apps: List<ApplicationDetails>) {
                    val appInfoList = apps.map {
                        AppInfo(
                            appName = it.appName,
                            iconBase64 = it.iconBase64,
                            packageName = it.packageName,
                            appLogoUrl = it.appLogoUrl
                        )
                    }
                    // Resume on the main thread
                    Handler(Looper.getMainLooper()).post {
                        if (continuation.isActive) {
                            continuation.resume(appInfoList)
                        }
                    }
                }
            })
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards the host's activity results to the client; these are ignored before configure.
        razorpay?.onActivityResult(requestCode, resultCode, data)
    }

    fun setWebView(webView: WebView?) {
        // The stored view is used by a later configure and by card OTP. Passing null clears only
        // the stored reference, and the client keeps the view it already has.
        this.webView = webView
        if (webView != null) {
            razorpay?.setWebView(webView)
        }
    }

    override fun release() {
        // OTP is reset before the client is dropped, because resetOtp reaches the OTP assist
        // through razorpay.
        resetOtp()
        razorpay = null
        webView = null
    }

    private fun resetOtp() {
        // Does nothing when the client or its OTP assist is null.
        razorpay?.otpAssist?.reset()
    }

    private companion object
}
