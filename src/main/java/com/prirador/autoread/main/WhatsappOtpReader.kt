/*
 * Wraps the WhatsApp OTP handler for one-tap and zero-tap flows. Both start methods store the
 * caller's callback and send the OTP intent to WhatsApp. Zero-tap also registers this reader with
 * the zero-tap receiver, which later calls onOtpReceived or onError. Those two methods build a
 * WhatsAppOTPResult and pass it to whichever callback was stored last.
 */
package com.prirador.autoread.main

import android.content.Context
import com.prirador.autoread.utils.Logger
import com.prirador.autoread.utils.WhatsAppOTPResult
import com.whatsapp.otp.android.sdk.WhatsAppOtpHandler
import com.whatsapp.otp.android.sdk.WhatsAppOtpIncomingIntentHandler
import com.whatsapp.otp.android.sdk.enums.WhatsAppOtpError
import java.lang.ref.WeakReference

class WhatsappOtpReader {

    /**
     * Public so the zero-tap receiver can use it to parse the incoming intent.
     */
    val incomingIntentHandler by lazy {
        WhatsAppOtpIncomingIntentHandler()
    }

    private val otpHandler = WhatsAppOtpHandler()

    /**
     * Caches the result of the installed check from the first checkSupport call for the lifetime
     * of this reader.
     */
    private var handshakeResult: Boolean? = null
    private var callback: ((WhatsAppOTPResult) -> Unit)? = null

    fun startOneTap(
        context: Context,
        callback: (WhatsAppOTPResult) -> Unit
    ) {
        Logger.log("handshaking with whatsapp for onetap otp read")
        this.callback = callback
        otpHandler.sendOtpIntentToWhatsApp(
            context
        )
    }

    fun startZeroTap(
        context: Context,
        callback: (WhatsAppOTPResult) -> Unit
    ): Boolean {
        Logger.log("handshaking with whatsapp for zerotap otp read")
        this.callback = callback
        otpHandler.sendOtpIntentToWhatsApp(context)
        PriradorAutoReadZeroTapReceiver.setCallbackRef(WeakReference(this))
        return true
    }

    fun checkSupport(context: Context): Boolean {
        if (handshakeResult == null) {
            handshakeResult = otpHandler.isWhatsAppInstalled(context)
        }
        return handshakeResult!!
    }

    fun onError(error: WhatsAppOtpError?, exception: Exception?) {
        val errorMsg = StringBuilder()
        // Joins the error name and the exception message with a newline: with only an error the
        // text ends in a newline, and with neither it is empty.
        if (error != null)
            errorMsg.append(error.name).append('\n')
        if (exception != null)
            exception.message?.let {
                errorMsg.append(it)
            }
        val errorMessage = errorMsg.toString()
        Logger.log("whatsapp otp error: $errorMessage")
        // Without a stored callback the error is only logged.
        callback?.let {
            val failPayload = WhatsAppOTPResult(
                false,
                null,
                errorMessage
            ).setStatusCode(0)
            it(failPayload)
        }
    }

    fun onOtpReceived(otp: String) {
        Logger.log("whatsapp otp received: $otp")
        callback?.invoke(
            WhatsAppOTPResult(
                true,
                otp,
                null
            )
        )
    }

}
