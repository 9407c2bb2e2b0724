package com.lorvetro.app.network.models.onboarding;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What the user chose on the onboarding cards: the topics marked relevant, the location, and the
 * time-spend option. A null field is left out of the request.
 */
public class OnboardingDataRequest {

    @SerializedName("relevancy_preference")
    private List<String> relevancyPreference;

    @SerializedName("location")
    private String location;

    @SerializedName("time_spend_id")
    private String timeSpendId;

    public OnboardingDataRequest(List<String> relevancyPreference, String location, String timeSpendId) {
        this.relevancyPreference = relevancyPreference;
        this.location = location;
        this.timeSpendId = timeSpendId;
    }

    public List<String> getRelevancyPreference() {
        return relevancyPreference;
    }

    public String getLocation() {
        return location;
    }

    public String getTimeSpendId() {
        return timeSpendId;
    }
}
