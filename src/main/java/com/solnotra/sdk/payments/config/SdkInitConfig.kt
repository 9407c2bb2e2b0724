/*
 * Lists what SDK initialization takes: an enable flag, a key, result callbacks, a preference store
 * and a user-info map supplier.
 */
package com.solnotra.sdk.payments.config

interface SdkInitConfig {
    val isEnabled: Boolean
    val sdkKey: String
    val onSuccess: (Any?) -> Unit
    val onFailure: (Any?) -> Unit
    val preferenceStore: com.solnotra.sdk.payments.preferences.PaymentsPreferenceStore
    val userInfoProvider: () -> Map<String, String>
}
