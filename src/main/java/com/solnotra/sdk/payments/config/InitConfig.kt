/*
 * Adapts the host app's setup values to the SdkInitConfig contract that PaymentsSdk reads,
 * exposing each value under the interface's names: the base URL as sdkKey, the header provider as
 * userInfoProvider, and the debug flag as isEnabled. The two callbacks cast their argument. Each
 * forwards only a subscription detail or an analytics event respectively, and ignores anything
 * else.
 */
package com.solnotra.sdk.payments.config

import android.app.Application
import com.solnotra.sdk.payments.analytics.PaymentsAnalyticsEvent
import com.solnotra.sdk.payments.data.response.SubscriptionDetail
import com.solnotra.sdk.payments.preferences.DefaultPaymentsPreferenceStore
import com.solnotra.sdk.payments.preferences.PaymentsPreferenceStore
import com.solnotra.sdk.payments.ui.theme.PaymentsThemeColors

class InitConfig(
    val application: Application,
    private val baseApiUrl: String,
    private val headersProvider: () -> Map<String, String>,
    private val debug: Boolean = false,
    private val onAnalyticsEvent: (PaymentsAnalyticsEvent) -> Unit = {},
    private val onSubscriptionDetailChanged: (SubscriptionDetail) -> Unit = {},
    val themeColors: PaymentsThemeColors = PaymentsThemeColors()
) : SdkInitConfig {
    override val isEnabled: Boolean get() = debug
    override val sdkKey: String get() = baseApiUrl
    override val userInfoProvider: () -> Map<String, String> get() = headersProvider
    override val onSuccess: (Any?) -> Unit get() = { (it as? SubscriptionDetail)?.let(onSubscriptionDetailChanged) }
    override val onFailure: (Any?) -> Unit get() = { (it as? PaymentsAnalyticsEvent)?.let(onAnalyticsEvent) }
    // Built once per config instance from the application passed in.
    override val preferenceStore: PaymentsPreferenceStore = DefaultPaymentsPreferenceStore(application)
}
