/*
 * Single entry point for reading one-time codes, either from SMS through SmsOtpReaderManager or
 * from WhatsApp through one shared WhatsappOtpReader. Both paths report an OTPAutoReadResult that
 * carries either otpString or error. The WhatsApp calls first check support and report an error at
 * once if that check fails. stop tears down only the SMS reader.
 */
package com.prirador.autoread.main

import android.content.Context
import com.prirador.autoread.model.OTPAutoReadResult
import com.prirador.autoread.utils.Logger

object AutoReadSDK {

    /**
     * Created on first use and shared by the one-tap and zero-tap calls, so a later call replaces
     * the callback stored by an earlier one.
     */
    private val whatsappOtpReader by lazy {
        WhatsappOtpReader()
    }

    private var smsOtpReaderManager: SmsOtpReaderManager? = null

    fun startSmsAutoRead(
        context: Context,
        onComplete: (OTPAutoReadResult) -> Unit
    ) {
        // While an SMS reader is running, further calls do nothing and their onComplete is never
        // called, so stop must run before a new start.
        if (smsOtpReaderManager != null) {
            return
        }

        smsOtpReaderManager = SmsOtpReaderManager(context, onComplete)
    }


    fun registerWhatsAppOneTap(
        context: Context,
        onComplete: (OTPAutoReadResult) -> Unit
    ) {
        if (!whatsappOtpReader.checkSupport(context)) {
            val result =
                OTPAutoReadResult(
                    error = "Handshake with WhatsApp not supported."
                )
            onComplete(result)
            return
        }

        whatsappOtpReader.startOneTap(context) { response ->
            val responseOtp = response.otp
            // Success needs both the flag and a non-null otp; anything else becomes an error
            // result, with a default message when none is given.
            val result = if (response.isSuccess && responseOtp != null) {
                Logger.log(response.toString())
                OTPAutoReadResult(
                    otpString = responseOtp
                )
            } else {
                Logger.log(response.errorMessage ?: response.toString())
                OTPAutoReadResult(
                    error = response.errorMessage ?: "Could not complete operation."
                )
            }
            onComplete(result)
        }
    }

    fun registerWhatsAppZeroTap(
        context: Context,
        onComplete: (OTPAutoReadResult) -> Unit
    ) {
        if (!whatsappOtpReader.checkSupport(context)) {
            val result =
                OTPAutoReadResult(
                    error = "Handshake with WhatsApp not supported."
                )
            onComplete(result)
            return
        }

        whatsappOtpReader.startZeroTap(context) { response ->
            val otp = response.otp
            val result = if (response.isSuccess && otp != null) {
                Logger.log(response.toString())
                OTPAutoReadResult(
                    otpString = otp
                )
            } else {
                Logger.log(response.errorMessage ?: response.toString())
                OTPAutoReadResult(
                    error = response.errorMessage ?: "Could not complete operation."
                )
            }
            onComplete(result)
        }
    }

    fun stop() {
        smsOtpReaderManager?.stopReceiver()
        smsOtpReaderManager = null
    }

}
