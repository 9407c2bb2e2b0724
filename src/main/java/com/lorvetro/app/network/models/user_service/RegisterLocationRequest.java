/*
 * Request body that sends one district code under "district_code".
 */
package com.lorvetro.app.network.models.user_service;

import com.google.gson.annotations.SerializedName;

public class RegisterLocationRequest {

    public RegisterLocationRequest() {}

    public RegisterLocationRequest(String districtCode) {
        this.districtCode = districtCode;
    }

    @SerializedName("district_code")
    String districtCode;
}
