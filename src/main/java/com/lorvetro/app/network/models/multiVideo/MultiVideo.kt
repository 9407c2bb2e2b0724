/*
 * Holds the multi-video settings that Gson reads from JSON: autoplay switches and duration, an
 * audio flag, call-to-action text, the button click action and the action ids.
 */
package com.lorvetro.app.network.models.multiVideo

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.network.models.config.ClickAction

/**
 * Every property is nullable, so Gson leaves a property null when its key is absent from the JSON.
 */
data class MultiVideo(
    @SerializedName("action_id") val actionId: String?,
    @SerializedName("autoplay_audio") val autoplayAudio: Boolean?,
    @SerializedName("autoplay_duration") val autoplayDuration: Int?,
    @SerializedName("autoplay_enabled") val autoplayEnabled: Boolean?,
    @SerializedName("button_click_action") val clickAction: ClickAction?,
    @SerializedName("cta") val cta: String?,
    @SerializedName("play_action") val playAction: String?,
)
