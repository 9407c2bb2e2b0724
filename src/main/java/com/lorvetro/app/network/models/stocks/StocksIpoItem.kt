package com.lorvetro.app.network.models.stocks

import com.google.gson.annotations.SerializedName

/**
 * An IPO in the markets sheet; status is "upcoming" before it opens.
 */
data class StocksIpoItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("status_label") val statusLabel: String? = null,
    @SerializedName("cta") val cta: String? = null,
)
