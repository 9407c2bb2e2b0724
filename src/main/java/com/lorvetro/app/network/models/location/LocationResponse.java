/*
 * Maps one location lookup result from JSON: district and sub-district codes, locality and
 * administrative area names, postal code and coordinates. Latitude and longitude are boxed
 * Doubles, so they stay null when the JSON omits them.
 */
package com.lorvetro.app.network.models.location;

import com.google.gson.annotations.SerializedName;

public class LocationResponse {
    @SerializedName("district_code")
    public String districtCode;
    @SerializedName("sub_district_code")
    public String subDistrictCode;
    @SerializedName("locality")
    public String locality;
    @SerializedName("admin_area")
    public String adminArea;
    @SerializedName("sub_admin_area")
    public String subAdminArea;
    @SerializedName("postal_code")
    public String postalCode;
    @SerializedName("latitude")
    public Double latitude;
    @SerializedName("longitude")
    public Double longitude;
}
