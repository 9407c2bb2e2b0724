package com.solnotra.sdk.payments.gateway

internal data class PlayBillingPaymentRequest(
  val planId: String,
  val obfuscatedAccountId: String?,
)
