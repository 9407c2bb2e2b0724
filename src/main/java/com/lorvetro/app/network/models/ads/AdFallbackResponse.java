/*
 * A Gson model for an ad fallback reply that carries only the JSON "card" object.
 */
package com.lorvetro.app.network.models.ads;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.network.models.news.CustomCardFromApi;

public class AdFallbackResponse {


    @SerializedName("card")
    CustomCardFromApi card;

    public AdFallbackResponse() {
    }

    public CustomCardFromApi getCard() {
        return card;
    }
}
