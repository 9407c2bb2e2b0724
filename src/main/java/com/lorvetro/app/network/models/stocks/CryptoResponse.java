/*
 * Gson body of the crypto price reply: the "coins" array is read into a list of StocksItemNetwork
 * entries, one per coin.
 */
package com.lorvetro.app.network.models.stocks;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CryptoResponse {
    @SerializedName("coins")
    List<StocksItemNetwork> coins;

    public CryptoResponse(List<StocksItemNetwork> coins) {
        this.coins = coins;
    }

    public List<StocksItemNetwork> getCoins() {
        return coins;
    }
}
