/*
 * Request body of user profile fields sent at login, set once through the constructor and read
 * only by the JSON writer, as the class has no getters.
 */
package com.lorvetro.app.network.models.user_service;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("display_name")
    private String displayName;

    @SerializedName("email_id")
    private String emailId;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("photo_url")
    private String photoUrl;

    /**
     * Boxed, so an unknown verification state stays null instead of being sent as false.
     */
    @SerializedName("is_email_verified")
    private Boolean isEmailVerified;

    @SerializedName("provider_user_id")
    private String providerUserId;

    @SerializedName("provider")
    private String provider;

    /**
     * Leaves every field null.
     */
    public LoginRequest() {

    }

    public LoginRequest(String displayName, String emailId, String phoneNumber, String photoUrl, Boolean isEmailVerified, String providerUserId, String provider) {
        this.displayName = displayName;
        this.emailId = emailId;
        this.phoneNumber = phoneNumber;
        this.photoUrl = photoUrl;
        this.isEmailVerified = isEmailVerified;
        this.providerUserId = providerUserId;
        this.provider = provider;
    }
}
