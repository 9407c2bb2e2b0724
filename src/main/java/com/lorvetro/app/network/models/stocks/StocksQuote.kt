package com.lorvetro.app.network.models.stocks

import com.google.gson.annotations.SerializedName

/**
 * One quote of the markets bar: an index, stock, currency pair or commodity. changePercent is the
 * day's move in percent.
 */
data class StocksQuote(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("change") val change: Double? = null,
    @SerializedName("fluctuation") val changePercent: Double? = null,
    @SerializedName("image") val image: String? = null,
)
