package com.prirador.v2.android.sdk.dto

/**
 * The flow stage a PriradorResponse comes from: initiating a channel, verifying, the signed-in
 * one-tap result, delivery and fallback updates, auto-read OTPs and the SDK's own states.
 */
enum class ResponseTypes {
    INITIATE,
    VERIFY,
    ONETAP,
    FAILED,
    AUTH_TERMINATED,
    AUTO_FLOW_ACTION,
    DELIVERY_STATUS,
    FALLBACK_TRIGGERED,
    OTP_AUTO_READ,
    SDK_READY
}
