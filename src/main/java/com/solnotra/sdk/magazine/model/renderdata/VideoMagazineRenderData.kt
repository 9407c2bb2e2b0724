/*
 * Holds video magazine card settings that Gson deserializes from snake_case keys, with read-only
 * accessors for callers. Most values are nullable, so an absent key stays null, while lastPosition
 * defaults to 0. The audio button bottom distance is stored raw and reaches callers only through a
 * getter that inverts it.
 */
package com.solnotra.sdk.magazine.model.renderdata

import com.google.gson.annotations.SerializedName
import com.solnotra.sdk.magazine.model.Entity

class VideoMagazineRenderData : RenderData() {
    @SerializedName("entities")
    var entities: List<Entity>? = null
        private set

    @SerializedName("background_audio_url")
    private var backgroundAudioUrl: String? = null
    /**
     * This field is private so that callers read the inverted value from
     * getAudioButtonBottomDistance and never the raw one.
     */
    @SerializedName("audio_button_bottom_distance")
    private var audioButtonBottomDistanceRaw: Float? = null

    // Returns 1 minus the raw value, or null when it is absent
    fun getAudioButtonBottomDistance(): Float? {
        // For example, raw 0.25 gives 0.75 and raw 1.0 gives 0.0. The result is not clamped, so
        // raw 1.5 gives -0.5.
        return audioButtonBottomDistanceRaw?.let { 1 - it }
    }


    @SerializedName("audio_button_left_distance")
    var audioButtonLeftDistance: Float? = null
        private set

    @SerializedName("unmute_by_default")
    var unmuteByDefault: Boolean? = null
        private set

    @SerializedName("unmute_on_first_tap")
    var unmuteOnFirstTap: Boolean? = null
        private set

    @SerializedName("randomised_play_video_numbers")
    private var randomisedPlayVideoNumbers: Boolean? = null

    @SerializedName("vibrate_on_change")
    var vibrateOnChange: Boolean? = null
        private set

    @SerializedName("vibration_time")
    var vibrationTime: Long? = null
        private set

    /**
     * Unlike the nullable fields, this stays 0 when the key is missing.
     */
    @SerializedName("last_position")
    var lastPosition: Int = 0
        private set

    @SerializedName("start_bar_frame")
    private var startBarFrame: Int? = null

    @SerializedName("progress_bar_color")
    var progressBarColor: String? = null
        private set

    @SerializedName("progress_bar_background_color")
    var progressBarBackgroundColor: String? = null
        private set

    @SerializedName("hide_progress_bar")
    var hideProgressBar: Boolean? = null
        private set

    @SerializedName("play_background_audio")
    private var playBackgroundAudio: Boolean? = null

    @SerializedName("is_back_allowed")
    var isBackAllowed: Boolean? = null
        private set

    @SerializedName("fix_videos_from_bottom")
    var fixVideosFromBottom: Boolean? = null
        private set

    @SerializedName("show_unmute_text")
    private var showUnmuteText: Boolean? = null

    @SerializedName("progress_bar_position")
    var progressBarPosition: Float? = null
        private set
}
