package com.lorvetro.app.network.models.search

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Extra metadata for header topics: texts, colors for light and dark mode,
 * button styling and an optional animation config.
 */
data class HeaderTopicExtraMetadata(
    @SerializedName("text") val text: String,
    @SerializedName("text_color") val textColor: String,
    @SerializedName("text_color_dark_mode") val textColorDarkMode: String,
    @SerializedName("sub_text") val subText: String,
    @SerializedName("sub_text_color") val subTextColor: String,
    @SerializedName("sub_text_color_dark_mode") val subTextColorDarkMode: String,
    @SerializedName("button_text") val buttonText: String,
    @SerializedName("button_text_color") val buttonTextColor: String,
    @SerializedName("button_text_color_dark_mode") val buttonTextColorDarkMode: String,
    @SerializedName("button_color") val buttonColor: String,
    @SerializedName("button_color_dark_mode") val buttonColorDarkMode: String,
    @SerializedName("animation_config") val animationConfig: HeaderAnimationConfig? = null,
) {
    /**
     * Every parameter has a default, so Kotlin also emits a no-arg constructor; Gson calls it and
     * then overwrites only the keys present, so a config missing the min-swipe keys keeps 5 and
     * 10.
     */
    data class HeaderAnimationConfig(
        @SerializedName("pugmark_enabled") val pugmarkEnabled: Boolean = false,
        @SerializedName("swipe_up_pugmark_enabled") val swipeUpPugmarkEnabled: Boolean = false,
        @SerializedName("ticker_pugmark_enabled") val tickerPugmarkEnabled: Boolean = false,
        @SerializedName("button_highlight_enabled") val buttonHighlightEnabled: Boolean = false,
        @SerializedName("button_highlight_min_swipes_in_session") val buttonHighlightMinSwipesInSession: Int = 5,
        @SerializedName("arrow_highlight_enabled") val arrowHighlightEnabled: Boolean = false,
        @SerializedName("arrow_highlight_min_swipes_in_session") val arrowHighlightMinSwipe: Int = 10,
    )

    companion object {
        /**
         * One shared Gson instance serves both fromJson and toJson; Gson instances are
         * thread-safe, so concurrent calls can reuse it.
         */
        private val gson = Gson()

        fun fromJson(json: String?): HeaderTopicExtraMetadata? {
            // Null, empty or whitespace-only input returns null without invoking Gson.
            if (json.isNullOrBlank()) return null
            return try {
                gson.fromJson(json, HeaderTopicExtraMetadata::class.java)
            } catch (_: Exception) {
                // Malformed JSON or a type mismatch ends up here, so callers get the same null as
                // for absent input.
                null
            }
        }
    }

    fun toJson(): String = try {
        gson.toJson(this)
    } catch (_: Exception) {
        ""
    }
}
