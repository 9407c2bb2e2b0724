package com.lorvetro.app.network.models.onboarding;

import com.google.gson.annotations.SerializedName;

/**
 * One language the app offers: its code is the id, and the tag is the name shown in that language.
 */
public class OnboardingLanguage {

    @SerializedName("code")
    private String id;

    @SerializedName("native_name")
    private String tag;

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }
}
