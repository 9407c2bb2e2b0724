/*
 * Request body for a district search by coordinates, with a result cap and page number; the first
 * coordinate goes out under the key latitide exactly as that key is spelled here.
 */
package com.lorvetro.app.network.models.districts;

import com.google.gson.annotations.SerializedName;

public class SearchDistrictRequest {

    @SerializedName("latitide")
    public Double latitide;
    @SerializedName("longitude")
    public Double longitude;
    @SerializedName("max_limit")
    public Integer maxLimit;
    @SerializedName("page")
    public Integer page;

    public SearchDistrictRequest() {
    }

    public SearchDistrictRequest(Double latitide, Double longitude, Integer maxLimit, Integer page) {
        this.latitide = latitide;
        this.longitude = longitude;
        this.maxLimit = maxLimit;
        this.page = page;
    }
}
