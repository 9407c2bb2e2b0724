/*
 * Holds one option of a relevancy tag, read by Gson from the JSON keys disabled, label, message
 * and type. It can also be built in code through the constructor and is read through plain
 * getters; RelevancyTagDto keeps a list of these.
 */
package com.lorvetro.app.network.models.relevancy;

import com.google.gson.annotations.SerializedName;

public class Option {

    /**
     * Boxed, so a missing key leaves null rather than false, and unboxing getDisabled directly
     * would throw.
     */
    @SerializedName("disabled")
    public Boolean disabled;

    @SerializedName("label")
    public String label;

    @SerializedName("message")
    public String message;

    @SerializedName("type")
    public String type;

    public Option(String type, String message, String label, Boolean disabled) {
        this.type = type;
        this.message = message;
        this.label = label;
        this.disabled = disabled;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public String getLabel() {
        return label;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }
}
