package com.lorvetro.app.network.models.custom_card_js;

import com.google.gson.annotations.SerializedName;

/**
 * A custom card's request to share into one app: the target package and what to share.
 */
public class JsAppShare {

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("params")
    private JsParams params;

    public String getPackageName() {
        return packageName;
    }

    public JsParams getParams() {
        return params;
    }
}
