/*
 * A single flat record for a legacy magazine card. It holds the click, impression and share
 * fields, a title, the card's position, and a type string. The remaining fields cover video
 * settings, images and placement offsets, all nullable. The id is an Int here, while Carousal and
 * MagazineDots use Long ids.
 */
package com.solnotra.sdk.magazine.model.legacy

import com.google.gson.annotations.SerializedName

data class LegacyMagazineCard(
    @SerializedName("click_url") var clickUrl: String?,
    @SerializedName("full_share") var fullShare: Boolean,
    @SerializedName("id") var id: Int,
    @SerializedName("image_url") var imageUrl: String?,
    @SerializedName("impression_url") var impressionUrl: String?,
    @SerializedName("position") var position: Int,
    @SerializedName("share_image_url") var shareImageUrl: String?,
    @SerializedName("show_share") var showShare: Boolean?,
    @SerializedName("title") var title: String?,
    @SerializedName("type") var type: String,
    @SerializedName("click_height") var clickHeight: String?,
    @SerializedName("share_height") var shareHeight: String?,
    @SerializedName("video_url") var videoUrl: String?,
    @SerializedName("thumbnail_image") var thumbnailImage: String?,
    @SerializedName("background_image") var backgroundImage: String?,
    @SerializedName("distance_from_bottom") var distanceFromBottom: Int?,
    @SerializedName("distance_from_left") var distanceFromLeft: Int?,
    @SerializedName("loop") var loop: Boolean?,
    @SerializedName("play") var play: Boolean?,
    @SerializedName("replay") var replay: Boolean?,
    @SerializedName("video_height") var videoHeight: Int?,
    @SerializedName("video_width") var videoWidth: Int?,
    @SerializedName("audio") var audio: Boolean?,
    @SerializedName("default_unmute") var defaultUnmute: Boolean?
)
