/*
 * Handles SMS Retriever broadcasts and turns each matching one into a single OTPAutoReadResult for
 * resultListener. onReceive checks the action, the extras bundle and the Status extra in turn. A
 * success status sends the message text through extractOtp, while timeout and any other status map
 * to fixed error texts. Null intents, and intents with another action, are ignored without a
 * result.
 */
package com.prirador.autoread.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.prirador.autoread.model.OTPAutoReadResult
import java.util.regex.Pattern

class SmsOtpReaderReceiver(
    private val resultListener: (OTPAutoReadResult) -> Unit,
) : BroadcastReceiver() {

    companion object {
        private const val SMS_RETRIEVED_ACTION =
            "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"

        /**
         * Matches only the SMS retrieved action, and the manager registers its receiver with this
         * filter.
         */
        fun createIntentFilter(): IntentFilter {
            val intentFilter = IntentFilter()
            intentFilter.addAction(SMS_RETRIEVED_ACTION)
            return intentFilter
        }
    }

    private fun extractOtp(smsMessage: String): OTPAutoReadResult {
        // Takes the first run of 4 to 6 digits: "Your code is 48213" yields "48213", and "Code
        // 1234567" yields "123456" because the match is greedy.
        val pattern = Pattern.compile("\\d{4,6}")
        val matcher = pattern.matcher(smsMessage)
        return if (matcher.find()) {
            OTPAutoReadResult(
                otpString = matcher.group(0) ?: ""
            )
        } else {
            OTPAutoReadResult(
                error = "Invalid Sms: No otp string found in sms."
            )
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null)
            return
        if (SMS_RETRIEVED_ACTION != intent.action) {
            return
        }
        val smsData = intent.extras
        if (smsData == null) {
            val result =
                OTPAutoReadResult(
                    error = "Invalid Argument: In intent extra data not provided."
                )
            resultListener(result)
            return
        }
        // Status and message are read by key from the extras; because as? yields null, a missing
        // or wrongly typed value becomes an error result.
        val status = smsData["com.google.android.gms.auth.api.phone.EXTRA_STATUS"] as? Status
        if (status == null) {
            val result =
                OTPAutoReadResult(
                    error = "Invalid Argument: Status data is not provided."
                )
            resultListener(result)
            return
        }

        // Only SUCCESS and TIMEOUT have their own handling; every other status code gets the same
        // generic error.
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val smsMessage =
                    smsData["com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"] as? String
                if (smsMessage != null) {
                    resultListener(
                        extractOtp(smsMessage)
                    )
                } else {
                    val result =
                        OTPAutoReadResult(
                            error = "Invalid Argument: Otp message string is not found."
                        )
                    resultListener(result)
                }
            }

            CommonStatusCodes.TIMEOUT -> {
                val result =
                    OTPAutoReadResult(
                        error = "Timeout: SmsRetriever sent the timeout error."
                    )
                resultListener(result)
            }

            else -> {
                val result =
                    OTPAutoReadResult(
                        error = "Unknown Error: Something went wrong."
                    )
                resultListener(result)
            }
        }
    }
}
