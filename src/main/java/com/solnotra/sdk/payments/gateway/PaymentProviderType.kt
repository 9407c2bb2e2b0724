/*
 * Names the supported provider kinds, and each key is used to look up its registered provider.
 */
package com.solnotra.sdk.payments.gateway

enum class PaymentProviderType(val key: String) {
    Razorpay("razorpay"),
    GooglePlay("google_play"),
}
