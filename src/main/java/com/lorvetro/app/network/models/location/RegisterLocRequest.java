/*
 * Builds the body for registering a user's location for a tenant. The selectedLocation argument is
 * sent under the JSON key sub_district_code, not under its own name.
 */
package com.lorvetro.app.network.models.location;

import com.google.gson.annotations.SerializedName;

public class RegisterLocRequest {
  @SerializedName(value = "tenant") public String tenant;
  @SerializedName(value = "user_location_type") public String userLocationType;
  @SerializedName(value = "sub_district_code") public String selectedLocation;

  public RegisterLocRequest(String tenant, String userLocationType, String selectedLocation) {
    this.tenant = tenant;
    this.userLocationType = userLocationType;
    this.selectedLocation = selectedLocation;
  }
}
