package com.solnotra.sdk.payments.gateway

import com.solnotra.sdk.payments.data.model.AppInfo

/**
 * Extends PaymentProvider with session refresh and order lookup, both reported as Result.
 */
interface PaymentGateway : PaymentProvider {
    fun isValidCardNumber(cardNumber: String): Boolean
    suspend fun validateVpa(vpa: String?): VpaValidationResult
    suspend fun getUpiApps(): List<AppInfo>
}
