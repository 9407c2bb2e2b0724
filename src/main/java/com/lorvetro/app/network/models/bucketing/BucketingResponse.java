package com.lorvetro.app.network.models.bucketing;

import com.google.gson.annotations.SerializedName;

/**
 * The display bucket the server assigns to a device, with the values it decided for it.
 */
public class BucketingResponse {

    @SerializedName("bucket")
    private String bucket;

    @SerializedName("ratio")
    private float ratio;

    @SerializedName("navbar")
    private boolean navbar;

    @SerializedName("immersive")
    private boolean immersive;

    public String getBucket() {
        return bucket;
    }

    public float getRatio() {
        return ratio;
    }

    public boolean isNavbar() {
        return navbar;
    }

    public boolean isImmersive() {
        return immersive;
    }
}
