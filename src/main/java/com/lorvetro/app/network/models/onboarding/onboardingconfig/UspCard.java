package com.lorvetro.app.network.models.onboarding.onboardingconfig;

import com.google.gson.annotations.SerializedName;

/**
 * One selling-point page of a USP onboarding card: an id, a title, an optional description and
 * an image URL.
 */
public class UspCard {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    public UspCard(String id, String title, String description, String image) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
