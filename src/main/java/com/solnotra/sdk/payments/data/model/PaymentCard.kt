/*
 * Holds a payment card's number, holder name, expiry month and year, and CVV, all as strings.
 */
package com.solnotra.sdk.payments.data.model

data class PaymentCard(
    val cardNumber: String,
    val cardHolderName: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cvv: String
)
