/*
 * Gson model holding the "callback" string read from an incoming request.
 */
package com.lorvetro.app.network.models.custom_card_js;

import com.google.gson.annotations.SerializedName;

public class ParamsRequest {

    @SerializedName("callback")
    private String callback;

    public String getCallback() {
        return callback;
    }
}
