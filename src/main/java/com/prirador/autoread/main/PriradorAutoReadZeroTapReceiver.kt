/*
 * Receives the zero-tap broadcast from WhatsApp and passes the intent to the reader most recently
 * registered by startZeroTap. That reader is held weakly in a companion field shared by all
 * instances. The parsed code goes to the reader's onOtpReceived, and failures go to its onError.
 */
package com.prirador.autoread.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.prirador.autoread.utils.Logger
import com.whatsapp.otp.android.sdk.enums.WhatsAppOtpError
import java.lang.ref.WeakReference

class PriradorAutoReadZeroTapReceiver : BroadcastReceiver() {

    companion object {
        // reader waiting for the zero tap otp, held weakly
        private var callbackRef: WeakReference<WhatsappOtpReader?> =
            WeakReference(null)

        fun setCallbackRef(callbackRef: WeakReference<WhatsappOtpReader?>) {
            this.callbackRef = callbackRef
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        Logger.log("received zerotap broadcast from whatsapp")
        val handler = callbackRef.get()
        // If no reader was registered, or the reader has been collected, the broadcast is logged
        // and ignored.
        if (handler == null) {
            Logger.log("weak callback reference expired")
            return
        }
        handler.incomingIntentHandler
            .processOtpCode(
                intent,
                { otp: String -> handler.onOtpReceived(otp) },
                { whatsAppOtpError: WhatsAppOtpError?, exception: Exception? ->
                    handler.onError(
                        whatsAppOtpError,
                        exception
                    )
                }
            )
    }
}
