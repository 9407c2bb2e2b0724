/*
 * Holds the districts array of a search reply, null when that key is absent.
 */
package com.lorvetro.app.network.models.districts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchDistrictResponse {

    @SerializedName("districts")
    public List<DistrictNetwork> districts = null;

}
