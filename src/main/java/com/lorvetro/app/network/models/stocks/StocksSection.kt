package com.lorvetro.app.network.models.stocks

import com.google.gson.annotations.SerializedName

/**
 * A titled group of the markets bar, told apart by its key ("tickers", "index", "fx",
 * "commodity", "ipo"). The ipo section carries ipos instead of quotes.
 */
data class StocksSection(
    @SerializedName("id") val key: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("items") val quotes: List<StocksQuote?>? = null,
    @SerializedName("ipos") val ipos: List<StocksIpoItem?>? = null,
)
