/*
 * Stand-in for the WhatsApp OTP SDK (com.whatsapp.otp:whatsapp-otp-android-sdk), which the registry
 * does not serve. A plain stand-in: it looks WhatsApp up with the package manager, sends the
 * handshake broadcast only to an installed WhatsApp, and reads the code extra of an incoming
 * OTP intent; it creates no codes.
 */
package com.whatsapp.otp.android.sdk;

import android.content.Intent;
import com.whatsapp.otp.android.sdk.enums.WhatsAppOtpError;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class WhatsAppOtpIncomingIntentHandler {
    public void processOtpCode(Intent intent, Consumer<String> onOtpReceived, BiConsumer<WhatsAppOtpError, Exception> onError) {
        if (intent == null) {
            onError.accept(WhatsAppOtpError.INCOMING_INTENT_NULL, null);
            return;
        }
        String code = intent.getStringExtra("code");
        if (code == null || code.isEmpty()) {
            onError.accept(WhatsAppOtpError.OTP_CODE_NOT_FOUND, null);
        } else {
            onOtpReceived.accept(code);
        }
    }
}
