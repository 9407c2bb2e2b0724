/*
 * Gson reads the "languages" array into this list; the list stays null when the key is absent.
 */
package com.lorvetro.app.network.models.onboarding;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnboardingLanguageResponse {

    @SerializedName("languages")
    private List<OnboardingLanguage> languages;

    public List<OnboardingLanguage> getLanguages() {
        return languages;
    }
}
