/*
 * Wraps the major_districts JSON array; the list stays null when that key is missing.
 */
package com.lorvetro.app.network.models.districts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MajorDistrictResponse {

    @SerializedName("major_districts")
    public List<MajorDistrict> majorDistricts = null;

}
