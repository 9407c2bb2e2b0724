/*
 * Receives PaymentDetails as Gson JSON in an intent extra, opens Razorpay Checkout with options
 * built from it, and finishes with RESULT_SUCCESS or RESULT_ERROR. The error result is set before
 * anything else, so any early finish, back press or exception reports an error unless
 * onPaymentSuccess replaces it. The activity closes without opening Checkout when the details lack
 * any subscription or order id, or lack a client id. Both payment callbacks clear Checkout's user
 * data and finish.
 */
package com.lorvetro.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.OnBackPressedCallback
import com.google.gson.Gson
import com.lorvetro.app.network.models.payments.PaymentDetails
import com.lorvetro.app.ui.base.BaseJetpackActivity
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import org.json.JSONObject

class RazorpayActivity : BaseJetpackActivity(), PaymentResultWithDataListener {
    private var paymentDetails: PaymentDetails? = null

    private val tag: String = RazorpayActivity::class.java.simpleName

    private val resultIntent = Intent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the failure result as the default, because several paths below call finish without
        // setting their own result.
        setResult(RESULT_ERROR, resultIntent)

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back simply finishes, which leaves the default RESULT_ERROR.
                    finish()
                }
            }
        )

        readPaymentDetails(intent)

        // TextUtils.isEmpty treats null as empty, so missing details, for example when the extra
        // was absent, also reach this finish.
        if (TextUtils.isEmpty(paymentDetails?.subscriptionId) &&
            TextUtils.isEmpty(paymentDetails?.orderId) &&
            TextUtils.isEmpty(paymentDetails?.razorPaySubId)
        ) {
            finish()
            return
        } else {
            val clientId = paymentDetails?.razorpayConfig?.clientId
            if (TextUtils.isEmpty(clientId)) {
                finish()
                return
            }
        }

        // Exceptions from Checkout or from building the options, including JSON errors, end the
        // activity with the default error result.
        try {
            val checkout = Checkout().also {
                it.setKeyID(paymentDetails?.razorpayConfig?.clientId)
            }
            checkout.open(this, buildCheckoutOptions(paymentDetails))
        } catch (e: Exception) {
            Log.e(tag, "Error while applying checkout data: $e")
            finish()
        }
    }

    override fun onPaymentError(errorCode: Int, errorDescription: String?, paymentData: PaymentData?) {
        setResult(RESULT_ERROR, resultIntent)
        Checkout.clearUserData(this)
        finish()
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        setResult(RESULT_SUCCESS, resultIntent)
        Checkout.clearUserData(this)
        finish()
    }

    /**
     * Returns null when the details, the Razorpay config or the user info is missing. Otherwise it
     * builds the Checkout options from merchant branding, currency, one subscription or order id,
     * the prefill contact data and the nested payment config.
     */
    private fun buildCheckoutOptions(paymentDetails: PaymentDetails?): JSONObject? {
        if (paymentDetails == null) {
            return null
        }

        val razorpayConfig = paymentDetails.razorpayConfig
        if (razorpayConfig == null) {
            return null
        }

        val userInfo = paymentDetails.userInfo
        if (userInfo == null) {
            return null
        }

        val gson = Gson()
        // Gson serialises paymentConfig to JSON text, which is then parsed so it can be nested as
        // a JSONObject. A null paymentConfig becomes the text null, which JSONObject rejects by
        // throwing.
        val razorpayConfigString = gson.toJson(razorpayConfig.checkoutOptions?.paymentConfig)
        val razorpayConfigJsonObject = JSONObject(razorpayConfigString)

        val checkoutDataJsonObject = JSONObject()
        checkoutDataJsonObject.put("name", razorpayConfig.merchantName)
        checkoutDataJsonObject.put("theme.color", razorpayConfig.merchantColor)
        checkoutDataJsonObject.put("currency", paymentDetails.currency)
        checkoutDataJsonObject.put("image", razorpayConfig.merchantLogo)

        // Only one id is sent, in priority order: razorPaySubId, then subscriptionId, both as
        // subscription_id, then orderId. Example: a blank razorPaySubId with subscriptionId set
        // sends that value as subscription_id.
        if (!TextUtils.isEmpty(paymentDetails.razorPaySubId)) {
            checkoutDataJsonObject.put("subscription_id", paymentDetails.razorPaySubId)
        } else if (!TextUtils.isEmpty(paymentDetails.subscriptionId)) {
            checkoutDataJsonObject.put("subscription_id", paymentDetails.subscriptionId)
        } else {
            checkoutDataJsonObject.put("order_id", paymentDetails.orderId)
        }

        val prefill = JSONObject()
        prefill.put("email", userInfo.emailId)
        prefill.put("contact", userInfo.phoneNumber)
        checkoutDataJsonObject.put("prefill", prefill)
        checkoutDataJsonObject.put("config", razorpayConfigJsonObject)

        // Returns a copy made by reparsing the built object's text.
        return JSONObject(checkoutDataJsonObject.toString())
    }

    private fun readPaymentDetails(intent: Intent) {
        // When the extra is absent, paymentDetails stays null.
        if (intent.hasExtra(EXTRA_PAYMENT_DETAILS)) {
            paymentDetails = Gson().fromJson(
                intent.getStringExtra(EXTRA_PAYMENT_DETAILS),
                PaymentDetails::class.java
            )
        }
    }

    companion object {
        private const val EXTRA_PAYMENT_DETAILS = "payment_details"
        /**
         * These custom result codes are what callers check in the activity result; the intent sent
         * back carries no extras.
         */
        private const val RESULT_SUCCESS = 2001
        private const val RESULT_ERROR = 2002

        fun createIntent(context: Context?, paymentDetails: PaymentDetails): Intent {
            val intent = Intent(context, RazorpayActivity::class.java)
            // The details are sent as a JSON string and decoded again in readPaymentDetails.
            intent.putExtra(EXTRA_PAYMENT_DETAILS, Gson().toJson(paymentDetails))
            return intent
        }
    }
}
