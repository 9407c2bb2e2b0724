/*
 * Gson model pairing a "type" string with a value of any type, to be serialized as a response.
 */
package com.lorvetro.app.network.models.custom_card_js;

import com.google.gson.annotations.SerializedName;

public class ParamsResponse {

    @SerializedName("type")
    private String type;

    /**
     * Declared as Object, so Gson writes it using the runtime type of whatever is passed in.
     */
    @SerializedName("value")
    private Object value;

    public ParamsResponse() {
    }

    public ParamsResponse(String type, Object value) {
        this.type = type;
        this.value = value;
    }
}
