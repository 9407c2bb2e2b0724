/*
 * Area variant carrying a video URL and a thumbnail URL, plus loop and audio-button flags that are
 * private and not read here.
 */
package com.solnotra.sdk.magazine.model

import com.google.gson.annotations.SerializedName

class GalleryAreaClassifier : AreaClassifier() {

    @SerializedName("video_url")
    var videoUrl: String? = null

    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = null

    @SerializedName("loop")
    private var loop: Boolean? = null

    @SerializedName("show_audio_button")
    private var showAudioButton: Boolean = false
}
