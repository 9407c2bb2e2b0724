package com.prirador.autoread.model

/**
 * Outcome of an OTP auto-read (SMS or WhatsApp): the OTP read, or the error why none was.
 */
data class OTPAutoReadResult(
    val otpString: String? = null,
    val error: String? = null
)
