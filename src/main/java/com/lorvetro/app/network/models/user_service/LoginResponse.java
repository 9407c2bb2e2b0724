/*
 * Gson model of the login reply with premium account details and two video opinion flags. The
 * fields are filled by the JSON reader or the full constructor and exposed through getters only.
 */
package com.lorvetro.app.network.models.user_service;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    /**
     * Primitive, so an absent "is_premium_user" key reads as false, never null.
     */
    @SerializedName("is_premium_user")
    private boolean isPremiumUser;

    @SerializedName("premium_user_id")
    private String premiumUserId;

    @SerializedName("premium_user_name")
    private String premiumUserName;

    @SerializedName("premium_user_description")
    private String premiumUserDescription;

    @SerializedName("premium_user_image")
    private String premiumUserImage;

    /**
     * Boxed, unlike isPremiumUser, so a missing key stays null and callers must check before
     * unboxing; the "_hi" flag below is read separately.
     */
    @SerializedName("video_opinion_enabled")
    private Boolean videoOpinionEnabled;

    @SerializedName("video_opinion_enabled_hi")
    private Boolean videoOpinionEnabledHi;

    public LoginResponse() {
    }

    public LoginResponse(boolean isPremiumUser, String premiumUserId, String premiumUserName, String premiumUserDescription, String premiumUserImage, Boolean videoOpinionEnabled, Boolean videoOpinionEnabledHi) {
        this.isPremiumUser = isPremiumUser;
        this.premiumUserId = premiumUserId;
        this.premiumUserName = premiumUserName;
        this.premiumUserDescription = premiumUserDescription;
        this.premiumUserImage = premiumUserImage;
        this.videoOpinionEnabled = videoOpinionEnabled;
        this.videoOpinionEnabledHi = videoOpinionEnabledHi;
    }

    public String getPremiumUserDescription() {
        return premiumUserDescription;
    }

    public String getPremiumUserId() {
        return premiumUserId;
    }

    public String getPremiumUserImage() {
        return premiumUserImage;
    }

    public String getPremiumUserName() {
        return premiumUserName;
    }

    /**
     * May return null when the reply lacks "video_opinion_enabled"; unboxing it directly would
     * throw.
     */
    public Boolean getVideoOpinionEnabled() {
        return videoOpinionEnabled;
    }

    public Boolean getVideoOpinionEnabledHi() {
        return videoOpinionEnabledHi;
    }

    public boolean isPremiumUser() {
        return isPremiumUser;
    }
}
