/*
 * A Gson model for the "height" and "width" of an ad size.
 */
package com.lorvetro.app.network.models.ads;

import com.google.gson.annotations.SerializedName;

public class AdSizeObj {

    @SerializedName("height")
    private Integer adHeight;

    @SerializedName("width")
    private Integer adWidth;

    /**
     * A missing or null field in the JSON is reported as 0, not as null.
     */
    public int getAdHeight() {
        return adHeight == null ? 0 : adHeight;
    }

    public int getAdWidth() {
        return adWidth == null ? 0 : adWidth;
    }
}
