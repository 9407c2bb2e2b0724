/*
 * Gson model for stock cards: a watch list plus top losers and top gainers, where each top group
 * carries an update stamp and its own list of the shared item type.
 */
package com.lorvetro.app.network.models.stocks

import com.google.gson.annotations.SerializedName

data class StocksCardsData(
    @SerializedName("watch_list") val watchList: List<StockListItem>? = null,
    @SerializedName("top_losers") val topLosers: TopData? = null,
    @SerializedName("top_gainers") val topGainers: TopData? = null
) {
    /**
     * Item type shared by the watch list and both top groups.
     */
    data class StockListItem(
        @SerializedName("id") val id: String? = null,
        @SerializedName("rank") val rank: Int? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("url") val url: String? = null
    )

    data class TopData(
        @SerializedName("updated_at") val updatedAt: String? = null,
        @SerializedName("stock_list") val stockList: List<StockListItem>? = null
    )
}
