/*
 * Receives SMS broadcasts for two flows and turns them into OTP handling. For the SMS User Consent
 * flow it launches the consent screen from the held activity with request code 990, so the chosen
 * message comes back in that activity's activity result. For the plain SMS_RECEIVED broadcast it
 * reads the message body directly and passes it to the InternalOtpListener. The companion flag
 * isMessageProcessing is shared by every instance and suppresses delivery while it is true.
 */
package com.razorpay

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Telephony
import android.telephony.SmsMessage
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.json.JSONException

class EdgeSmsReceiver(activity: Activity, internalOtpListener: InternalOtpListener) :
    BroadcastReceiver() {
    /**
     * Last body passed to the listener; an identical follow-up broadcast is ignored for the
     * lifetime of this receiver.
     */
    private var previousDetectedMessage = ""
    private var internalOtpListener: InternalOtpListener
    var activity: Activity
    override fun onReceive(context: Context?, intent: Intent?) {
        EdgeUtil.log("onReceive triggered")
        EdgeAnalytics.trackEvent("edge_sms:received_called")
        if (intent != null) {
            if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                val extras = intent.extras
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // The typed getParcelable overload exists only from API 33; older releases
                        // need the untyped, deprecated form.
                        val intentValue = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            extras!!.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        } else {
                            extras!!.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                        }
                        try {
                            EdgeAnalytics.trackEvent("edge_api:auto_fill_checkout_permission_asked")
                            if (intentValue != null) {
                                activity.startActivityForResult(
                                    intentValue,
                                    990
                                )
                            }
                        } catch (anf: ActivityNotFoundException) {
                            EdgeUtil.log(anf.message.toString())
                            val payload = EdgeAnalyticsUtil.getErrorPayload(anf.message)
                            payload?.let { EdgeAnalytics.trackEvent("edge_sms:received_failed", it) }
                        }
                    }
                    // A timeout means no consent message arrived; it is only tracked, and nothing
                    // is launched.
                    CommonStatusCodes.TIMEOUT -> {
                        EdgeAnalytics.trackEvent("edge_sms:received:timeout_called")
                    }
                }
            } else if (intent.action == Telephony.Sms.Intents.SMS_RECEIVED_ACTION) {
                val extras = intent.extras
                if (extras != null) {
                    try {
                        val smsMessage = Telephony.Sms.Intents.getMessagesFromIntent(intent)
                        // Only the first part is read, so for a message split across several parts
                        // the listener sees just the opening segment.
                        val currentSMS: SmsMessage? = smsMessage[0]
                        if (currentSMS != null) {
                            // A null body becomes "unknown", which is then compared and delivered
                            // like any other text.
                            val message = currentSMS.messageBody ?: "unknown"
                            if (previousDetectedMessage != message && !isMessageProcessing) {
                                previousDetectedMessage = message
                                internalOtpListener.onOtpReceived("razorpay", message)
                            }
                        }
                    } catch (e: Exception) {
                        val payload = EdgeAnalyticsUtil.getErrorPayload(e.message)
                        payload?.let { EdgeAnalytics.trackEvent("edge_sms:received_failed", it) }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * While true, SMS_RECEIVED messages are dropped without updating previousDetectedMessage.
         */
        var isMessageProcessing : Boolean = false
    }

    init {
        this.activity = activity
        this.internalOtpListener = internalOtpListener
    }

    interface InternalOtpListener {
        @Throws(JSONException::class)
        fun onOtpReceived(brandName: String, otpInMessage: String)
    }
}
