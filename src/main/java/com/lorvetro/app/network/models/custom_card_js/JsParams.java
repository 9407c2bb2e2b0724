package com.lorvetro.app.network.models.custom_card_js;

import com.google.gson.annotations.SerializedName;

/**
 * The "params" object of a message a custom card's page sends to the app. Absent flags read false.
 */
public class JsParams {

    @SerializedName("play")
    private boolean play;

    @SerializedName("pause")
    private boolean pause;

    public boolean getPlay() {
        return play;
    }

    public boolean getPause() {
        return pause;
    }
}
