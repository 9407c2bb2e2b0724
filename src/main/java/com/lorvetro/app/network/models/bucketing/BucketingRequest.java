/*
 * Data holder describing a device's screen and system state, serialized by Gson under the
 * snake_case keys given in each SerializedName annotation; fields are set only through the full
 * constructor and have no getters.
 */
package com.lorvetro.app.network.models.bucketing;

import com.google.gson.annotations.SerializedName;

public class BucketingRequest {

    @SerializedName("device")
    private String device;

    @SerializedName("android_sdk_version")
    private int androidSdkVersion;

    @SerializedName("screen_width_px")
    private int screenWidthPx;

    @SerializedName("screen_height_px")
    private int screenHeightPx;

    @SerializedName("screen_size_in")
    private float screenSizeIn;

    @SerializedName("bucket")
    private String bucket;

    @SerializedName("ratio")
    private float ratio;

    @SerializedName("navbar")
    private boolean navbar;

    @SerializedName("immersive")
    private boolean immersive;

    /**
     * The no-argument constructor leaves every field at its Java default (null, 0, 0f, false),
     * which Gson can use when deserializing.
     */
    public BucketingRequest() {
    }

    public BucketingRequest(String device, int androidSdkVersion, int screenWidthPx,
        int screenHeightPx, float screenSizeIn, String bucket, float ratio, boolean navbar,
        boolean immersive) {
        this.device = device;
        this.androidSdkVersion = androidSdkVersion;
        this.screenWidthPx = screenWidthPx;
        this.screenHeightPx = screenHeightPx;
        this.screenSizeIn = screenSizeIn;
        this.bucket = bucket;
        this.ratio = ratio;
        this.navbar = navbar;
        this.immersive = immersive;
    }
}
