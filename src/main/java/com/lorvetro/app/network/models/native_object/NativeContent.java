/*
 * Deserialized description of one native content element: the type string selects image, text or
 * video handling, and propertyMap carries the matching text, image source or video source.
 */
package com.lorvetro.app.network.models.native_object;

import com.google.gson.annotations.SerializedName;

public class NativeContent {

    static final String TYPE_IMAGE_VIEW = "IMAGE";
    static final String TYPE_TEXT_VIEW = "TEXT";
    static final String TYPE_VIDEO_VIEW = "VIDEO";

    @SerializedName("type")
    public String type;

    @SerializedName("property_map")
    public ContentProperty propertyMap;

    /**
     * Calling equals on the constant means a null or unknown type makes all three checks return
     * false.
     */
    public boolean isImageView() {
        return TYPE_IMAGE_VIEW.equals(type);
    }

    public boolean isTextView() {
        return TYPE_TEXT_VIEW.equals(type);
    }

    public boolean isVideoView() {
        return TYPE_VIDEO_VIEW.equals(type);
    }

    public static class ContentProperty {
        @SerializedName("TEXT_VALUE")
        public String textValue;

        @SerializedName("IMAGE_SRC")
        public String imageSource;

        @SerializedName("VIDEO_SRC")
        public String videoSource;
    }
}
