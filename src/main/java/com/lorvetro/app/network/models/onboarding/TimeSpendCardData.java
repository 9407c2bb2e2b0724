package com.lorvetro.app.network.models.onboarding;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.network.models.onboarding.onboardingconfig.TimeSpendData;

import java.util.List;

/**
 * The time-spend onboarding card's options, in the order sent.
 */
public class TimeSpendCardData {

    @SerializedName("time_spend_data")
    List<TimeSpendData> timeSpendData;

    public List<TimeSpendData> getTimeSpendData() {
        return timeSpendData;
    }
}
