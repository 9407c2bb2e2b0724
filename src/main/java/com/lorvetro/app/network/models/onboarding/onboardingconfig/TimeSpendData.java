/*
 * Gson model of a time entry with a time string, a description and an id. Its fields are
 * package-private and have getters only.
 */
package com.lorvetro.app.network.models.onboarding.onboardingconfig;

import com.google.gson.annotations.SerializedName;

public class TimeSpendData {


    @SerializedName("time")
    String time;

    @SerializedName("description")
    String description;

    @SerializedName("id")
    Integer id;


    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

}
