/*
 * Gson model for one entry of the onboarding response. It holds a plain card list, card lists
 * keyed by string in a map, and an experiment name. It has only getters, so its fields are set
 * solely by deserialization and any of them may be null.
 */
package com.lorvetro.app.network.models.onboarding.onboardingconfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class OnboardingCards {

    @SerializedName("experiment_onboarding_cards")
    private Map<String, List<OnboardingCardData>> experimentOnboardingCards;

    @SerializedName("onboarding_cards")
    private List<OnboardingCardData> onboardingCards;

    @SerializedName("experiment_name")
    private String experimentName;

    public String getExperimentName() {
        return experimentName;
    }

    public Map<String, List<OnboardingCardData>> getExperimentOnboardingCards() {
        return experimentOnboardingCards;
    }

    public List<OnboardingCardData> getOnboardingCards() {
        return onboardingCards;
    }

}
