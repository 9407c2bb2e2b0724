/*
 * Gson reads the payment service's answer into this data class and its two nested classes, each
 * property from its annotated key. Every constructor parameter has a default, so Kotlin emits a
 * no-argument constructor. Gson uses that constructor, so keys missing from the answer keep their
 * null defaults rather than bypassing Kotlin's null handling. The properties are vals, so a parsed
 * answer is changed only by copy().
 */
package com.lorvetro.app.network.models.payments

import com.google.gson.annotations.SerializedName

/**
 * A subscription or order as the payment service returns it. Every field is nullable, so an empty
 * answer (no subscription yet) still parses.
 */
data class PaymentDetails(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("plan_id")
    val planId: String? = null,

    @SerializedName("category")
    val category: String? = null,

    @SerializedName("group")
    val group: String? = null,

    @SerializedName("amount")
    val amount: Int? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("is_cancelled")
    val isCancelled: Boolean? = null,

    @SerializedName("subscription_start_at")
    val subscriptionStartAt: String? = null,

    @SerializedName("subscription_end_at")
    val subscriptionEndAt: String? = null,

    @SerializedName("subscription_period")
    val subscriptionPeriod: String? = null,

    @SerializedName("subscription_id")
    val subscriptionId: String? = null,

    @SerializedName("razorpay_sub_id")
    val razorPaySubId: String? = null,

    @SerializedName("order_id")
    val orderId: String? = null,

    @SerializedName("payment_info")
    val paymentInfo: PaymentInfo? = null,

    @SerializedName("razorpay_config")
    val razorpayConfig: RazorpayConfig? = null,

    @SerializedName("user_info")
    val userInfo: UserInfo? = null,
) {
    /**
     * The payment link and its state. paymentLinkExpiry is a Long, so a value beyond Int range
     * still parses. Each property is null when its key is absent.
     */
    data class PaymentInfo(
        @SerializedName("status")
        val status: String? = null,

        @SerializedName("payment_link")
        val paymentLink: String? = null,

        @SerializedName("payment_link_expiry")
        val paymentLinkExpiry: Long? = null,

        @SerializedName("gateway")
        val gateway: String? = null,
    )

    /** Prefills the checkout form. */
    data class UserInfo(
        @SerializedName("display_name")
        val displayName: String? = null,

        @SerializedName("phone_number")
        val phoneNumber: String? = null,

        @SerializedName("email_id")
        val emailId: String? = null,
    )
}
