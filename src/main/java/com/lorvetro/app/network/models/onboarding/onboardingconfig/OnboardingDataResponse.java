/*
 * Top-level Gson model of the onboarding config response. It maps string keys to OnboardingCards
 * and carries the config id read from config_id.
 */
package com.lorvetro.app.network.models.onboarding.onboardingconfig;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class OnboardingDataResponse {

    @SerializedName("onboarding_responses")
    private Map<String, OnboardingCards> onboardingResponses;

    @SerializedName("config_id")
    private String onboardingConfigId;

    public String getOnboardingConfigId() {
        return onboardingConfigId;
    }

    public Map<String, OnboardingCards> getOnboardingResponses() {
        return onboardingResponses;
    }
}
