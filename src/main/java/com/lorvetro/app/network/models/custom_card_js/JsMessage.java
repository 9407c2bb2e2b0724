package com.lorvetro.app.network.models.custom_card_js;

import com.google.gson.annotations.SerializedName;

/**
 * A message a custom card's page posts to the app: the action to run and its parameters.
 */
public class JsMessage {

    @SerializedName("action_type")
    private String actionType;

    @SerializedName("params")
    private JsParams params;

    public String getActionType() {
        return actionType;
    }

    public JsParams getParams() {
        return params;
    }
}
