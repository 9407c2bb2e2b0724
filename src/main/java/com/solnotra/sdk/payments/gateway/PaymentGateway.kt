package com.solnotra.sdk.payments.gateway

import com.solnotra.sdk.payments.data.model.AppInfo

/**
 * Extends PaymentProvider with a card-number check, VPA validation and the UPI apps on the device.
 */
interface PaymentGateway : PaymentProvider {
    fun isValidCardNumber(cardNumber: String): Boolean
    suspend fun validateVpa(vpa: String?): VpaValidationResult
    suspend fun getUpiApps(): List<AppInfo>
}
