/*
 * Holds the payment plan screen payload decoded from JSON with kotlinx.serialization, where each
 * SerialName maps a snake_case key to a property, so the key icons fills infoItems.
 */
package com.solnotra.sdk.payments.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default value, so an explicit null decodes, while a
 * missing key fails decoding unless the Json instance is configured to allow it.
 */
@Serializable
data class PaymentPlanData(
    @SerialName("payment_plans")
    val paymentPlans: List<PaymentPlan>?,
    @SerialName("reward_tips")
    val rewardTips: List<String>?,
    @SerialName("gateway_config")
    val gatewayConfig: GatewayConfig?,
    @SerialName("upi_apps_order")
    val upiAppsOrder: List<String>?,
    @SerialName("header_text")
    val headerText: String?,
    @SerialName("sub_text")
    val subText: String?,
    @SerialName("icons")
    val infoItems: List<PlanInfoItem>?,
    @SerialName("pay_button_text")
    val payButtonText: String?,
    @SerialName("support_banner")
    val supportBanner: PlanSupportBanner?,
    @SerialName("display_type")
    val displayType: String?,
    @SerialName("video_url")
    val videoUrl: String?,
    @SerialName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerialName("actions")
    val actions: List<PlanAction>?,
    @SerialName("enabled_payment_methods") val enabledPaymentMethods: List<String>?
)
