package com.prirador.v2.android.sdk.dto

/**
 * What identifies the user in a PriradorRequest: a phone number, an e-mail address, or an OAuth
 * channel (Google, Facebook, WhatsApp, Truecaller ...).
 */
enum class AuthenticationMedium {
    PHONE,
    EMAIL,
    OAUTH
}
