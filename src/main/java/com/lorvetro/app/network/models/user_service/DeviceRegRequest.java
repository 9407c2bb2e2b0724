/*
 * Holds the fields Gson writes into the device registration body, each under its annotated JSON
 * name; the constructor fills them all at once and nothing else reads or changes them.
 */
package com.lorvetro.app.network.models.user_service;

import com.google.gson.annotations.SerializedName;

/**
 * Registers this device with the user service, with the signed-in user's profile where there is
 * one.
 */
public class DeviceRegRequest {

    @SerializedName("device_reg_id")
    private String deviceRegId;

    @SerializedName("fb_profile_id")
    private String fbProfileId;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("profile_image")
    private String profileImage;

    /**
     * A primitive, so unlike the String fields beside it this one always has a value, false unless
     * the caller passes true.
     */
    @SerializedName("notification_enabled")
    private boolean notificationEnabled;

    @SerializedName("advertising_id")
    private String advertisingId;

    /**
     * Arguments are stored as given, without checks, and follow the field order; seven of them are
     * Strings, so a swapped pair still compiles.
     */
    public DeviceRegRequest(String deviceRegId, String fbProfileId, String name, String email,
                            String phoneNumber, String profileImage, boolean notificationEnabled,
                            String advertisingId) {
        this.deviceRegId = deviceRegId;
        this.fbProfileId = fbProfileId;
        this.name = name;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.profileImage = profileImage;
        this.notificationEnabled = notificationEnabled;
        this.advertisingId = advertisingId;
    }
}
