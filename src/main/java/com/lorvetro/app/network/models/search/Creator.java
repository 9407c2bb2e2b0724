/*
 * Gson fills each field from its annotated key, and the class only returns them through getters;
 * the follow flags are boxed and may be null.
 */
package com.lorvetro.app.network.models.search;

import com.google.gson.annotations.SerializedName;

/**
 * A user who publishes posts, as search lists them.
 */
public class Creator {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("name")
    private String name;

    @SerializedName("profile_image")
    private String profileImageUrl;

    @SerializedName("user_type")
    private String userType;

    /**
     * Boxed, so an absent key gives null. isFollowed returns that null as is, and unboxing it into
     * a boolean would throw.
     */
    @SerializedName("is_followed")
    private Boolean followed;

    /**
     * Also boxed; null when the server leaves the key out.
     */
    @SerializedName("show_follow_button")
    private Boolean showFollowButton;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getUserType() {
        return userType;
    }

    public Boolean isFollowed() {
        return followed;
    }

    public Boolean getShowFollowButton() {
        return showFollowButton;
    }
}
