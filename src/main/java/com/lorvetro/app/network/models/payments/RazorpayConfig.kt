/*
 * Gson parses checkout settings into this, with nested classes that follow the JSON path
 * checkout_options.config.display.block.banks.name.
 */
package com.lorvetro.app.network.models.payments

import com.google.gson.annotations.SerializedName

data class RazorpayConfig(
    @SerializedName("client_id")
    val clientId: String?,

    @SerializedName("merchant_name")
    val merchantName: String?,

    @SerializedName("merchant_logo")
    val merchantLogo: String?,

    @SerializedName("merchant_color")
    val merchantColor: String?,

    @SerializedName("checkout_options")
    val checkoutOptions: CheckoutOptions?
) {
    /**
     * Every nested level is nullable, so reading the bank name needs a safe call at each step.
     */
    data class CheckoutOptions(
        @SerializedName("config")
        val paymentConfig: CheckoutConfig?,
    )

    data class CheckoutConfig(
        @SerializedName("display")
        val display: CheckoutDisplay?,
    )

    /**
     * The Kotlin name paymentBlock reads the JSON key block, just as paymentConfig reads config.
     */
    data class CheckoutDisplay(
        @SerializedName("block")
        val paymentBlock: CheckoutBlock?,
    )

    data class CheckoutBlock(
        @SerializedName("banks")
        val banks: CheckoutBanks?,
    )

    data class CheckoutBanks(
        @SerializedName("name")
        val name: String?,
    )
}
