/*
 * Keeps payment-screen choices and subscription flags in the app-private "payments_sdk_prefs"
 * SharedPreferences file, so they survive process restarts. Each setter writes one key through the
 * core-ktx edit block, and the matching getter reads that key back. Reads fall back to null or
 * false when a key is missing. The selected payment method is stored as a JSON string, and the
 * other values are stored as plain strings or booleans. No call order is needed, because the keys
 * are independent of each other.
 */
package com.solnotra.sdk.payments.preferences

import android.content.Context
import androidx.core.content.edit
import com.solnotra.sdk.payments.data.model.PaymentMethod
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class DefaultPaymentsPreferenceStore(context: Context) : PaymentsPreferenceStore {

    private val prefs = context.getSharedPreferences("payments_sdk_prefs", Context.MODE_PRIVATE)
    /**
     * encodeDefaults writes default-valued fields, ignoreUnknownKeys lets stored JSON that has
     * extra fields still decode, and explicitNulls = false leaves out null properties when
     * encoding.
     */
    private val json = Json { encodeDefaults = true; ignoreUnknownKeys = true; explicitNulls = false }

    override fun saveLastSelectedPaymentMethod(method: PaymentMethod?) {
        // A null method stores a null string, which SharedPreferences treats as removing the key,
        // so the next read returns null.
        prefs.edit { putString(KEY_LAST_SELECTED_PAYMENT_METHOD, method?.let { json.encodeToString(it) }) }
    }

    override fun getLastSelectedPaymentMethod(): PaymentMethod? {
        val data = prefs.getString(KEY_LAST_SELECTED_PAYMENT_METHOD, null) ?: return null
        return try {
            json.decodeFromString<PaymentMethod>(data)
        } catch (_: Exception) {
            null
        }
    }

    override fun setFreeTrialActive(value: Boolean) {
        prefs.edit { putBoolean(KEY_FREE_TRIAL_ACTIVE, value) }
    }

    /**
     * Returns false until setFreeTrialActive has written the key.
     */
    override fun isFreeTrialActive(): Boolean = prefs.getBoolean(KEY_FREE_TRIAL_ACTIVE, false)

    override fun setSubscriptionCancelled(value: Boolean) {
        prefs.edit { putBoolean(KEY_SUBSCRIPTION_CANCELLED, value) }
    }

    override fun isSubscriptionCancelled(): Boolean = prefs.getBoolean(KEY_SUBSCRIPTION_CANCELLED, false)

    override fun setSubscriptionStatus(status: String?) {
        // Passing null removes the key, so getSubscriptionStatus then returns null.
        prefs.edit { putString(KEY_SUBSCRIPTION_STATUS, status) }
    }

    override fun getSubscriptionStatus(): String? = prefs.getString(KEY_SUBSCRIPTION_STATUS, null)

    override fun setLastSelectedUpiAppPackage(packageName: String?) {
        prefs.edit { putString(KEY_LAST_SELECTED_UPI_APP_PACKAGE, packageName) }
    }

    override fun getLastSelectedUpiAppPackage(): String? {
        return prefs.getString(KEY_LAST_SELECTED_UPI_APP_PACKAGE, null)
    }

    companion object {
        private const val KEY_LAST_SELECTED_PAYMENT_METHOD = "last_selected_payment_method"
        private const val KEY_FREE_TRIAL_ACTIVE = "free_trial_active"
        private const val KEY_SUBSCRIPTION_CANCELLED = "subscription_cancelled"
        private const val KEY_SUBSCRIPTION_STATUS = "subscription_status"
        private const val KEY_LAST_SELECTED_UPI_APP_PACKAGE = "last_selected_upi_app_package"
    }
}
