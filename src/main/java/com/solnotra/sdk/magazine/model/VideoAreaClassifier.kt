/*
 * Holds the settings for one video area, read by Gson from snake_case JSON keys: two URLs and a
 * set of nullable playback flags. Every annotated property has a private setter, so outside code
 * can only read these values. Null means the key was absent or null in the JSON, so callers must
 * choose their own default.
 */
package com.solnotra.sdk.magazine.model

import com.google.gson.annotations.SerializedName

class VideoAreaClassifier : AreaClassifier() {
    @SerializedName("video_url")
    var videoUrl : String? = null
        private set

    @SerializedName("thumbnail_url")
    var thumbnailUrl : String? = null
        private set

    @SerializedName("show_replay")
    var showReplay : Boolean? = null
        private set

    @SerializedName("show_audio_button")
    var showAudioButton : Boolean? = null
        private set

    @SerializedName("show_play_button")
    var showPlayButton : Boolean? = null
        private set

    @SerializedName("default_unmute")
    var defaultUnmute : Boolean? = null
        private set

    @SerializedName("loop")
    var loop : Boolean? = null
        private set

    @SerializedName("auto_switch")
    var autoSwitch : Boolean? = null
        private set

    @SerializedName("is_youtube_video")
    var isYouTubeVideo : Boolean? = null
        private set

    var classifierId : Long? = null
}
