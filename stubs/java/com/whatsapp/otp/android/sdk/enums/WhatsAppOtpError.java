/*
 * Stand-in for the WhatsApp OTP SDK (com.whatsapp.otp:whatsapp-otp-android-sdk), which the registry
 * does not serve. A plain stand-in: it looks WhatsApp up with the package manager, sends the
 * handshake broadcast only to an installed WhatsApp, and reads the code extra of an incoming
 * OTP intent; it creates no codes.
 */
package com.whatsapp.otp.android.sdk.enums;

public enum WhatsAppOtpError {
    GENERIC_ERROR,
    INVALID_CALLER,
    INCOMING_INTENT_NULL,
    OTP_CODE_NOT_FOUND
}
